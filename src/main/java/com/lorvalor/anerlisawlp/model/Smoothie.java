/*
 * Stores the fields inherited from FoodRecipe as rows of the smoothies table.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;

@Entity(tableName = "smoothies")
public class Smoothie extends FoodRecipe {
}
