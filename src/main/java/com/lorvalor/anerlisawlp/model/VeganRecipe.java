/*
 * Stores FoodRecipe's fields as rows of the Room table vegan_recipe.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;

@Entity(tableName = "vegan_recipe")
public class VeganRecipe extends FoodRecipe {
}
