/*
 * Meat recipe row: all FoodRecipe columns, stored in the meat_recipe table.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;

@Entity(tableName = "meat_recipe")
public class MeatRecipe extends FoodRecipe {
}
