/*
 * Room entity for the salad table, with all columns inherited from FoodRecipe.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;

@Entity(tableName = "salad")
public class Salad extends FoodRecipe{


}
