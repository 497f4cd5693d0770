/*
 * Detox recipe row: every FoodRecipe column, stored in the detox table.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;

@Entity(tableName = "detox")
public class DetoxWater extends FoodRecipe {
}
