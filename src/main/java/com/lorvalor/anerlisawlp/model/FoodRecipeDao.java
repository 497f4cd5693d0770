/*
 * Declares Room access for the food_recipe table. Replace-on-conflict inserts, a delete and an
 * update act on single objects, and reads are Singles for category, favorite, all-rows and id
 * lookups, with list results ordered highest id first. deleteAllOld prunes one category's rows
 * stamped before a given date.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

@Dao
public interface FoodRecipeDao {
    /**
     * A row that clashes with an existing one is replaced instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FoodRecipe foodRecipe);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FoodRecipe> foodRecipes);

    @Delete
    void delete(FoodRecipe foodRecipe);

    @Update()
    void update(FoodRecipe foodRecipe);

    @Query("SELECT * FROM food_recipe where category=:category order by id desc")
    Single<List<FoodRecipe>> findAllByCategory(long category);

    @Query("SELECT * FROM food_recipe where favorite=1")
    Single<List<FoodRecipe>> findFavorites();

    /**
     * Unlike findAllByCategory, this covers every category and keeps the same highest-id-first
     * order.
     */
    @Query("SELECT * FROM food_recipe order by id desc")
    Single<List<FoodRecipe>> findAll();

    @Query("SELECT * FROM food_recipe WHERE id=:id")
    Single<FoodRecipe> findById(long id);


    /**
     * The cutoff is strict: with date at 1000, rows of catId stamped 999 go and rows stamped 1000
     * stay.
     */
    @Query("DELETE FROM food_recipe WHERE updated<:date AND category=:catId")
    void deleteAllOld(Date date, long catId);

    /**
     * Returns the row directly rather than through a Single, so the query runs on the calling
     * thread as soon as the method is called.
     */
    @Query("SELECT * FROM food_recipe WHERE id=:id")
    FoodRecipe findOneById(long id);

}
