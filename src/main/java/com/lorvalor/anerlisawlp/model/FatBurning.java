/*
 * Fat-burning recipe row: all FoodRecipe columns, kept in the fat_burning table.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;

@Entity(tableName = "fat_burning")
public class FatBurning extends FoodRecipe {
}
