/*
 * Room data access for the vegan_recipe table: replacing inserts, updates and deletes, a purge by
 * age, and reads by id, by category, of favourites and of all rows, wrapped in Single.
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
public interface VeganRecipeDao {
    /**
     * With REPLACE, a recipe whose id is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<VeganRecipe> recipes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VeganRecipe recipe);

    @Delete
    void delete(VeganRecipe recipe);

    @Update
    void update(VeganRecipe recipe);

    /**
     * Removes rows whose updated value is strictly earlier than date; rows equal to it stay.
     */
    @Query("DELETE FROM vegan_recipe WHERE updated<:date")
    void deleteAllOld(Date date);

    @Query("SELECT * FROM vegan_recipe WHERE id=:id")
    Single<VeganRecipe> findById(long id);

    @Query("SELECT * FROM vegan_recipe order by id desc")
    Single<List<VeganRecipe>> findAll();

    /**
     * Ascending order, so the oldest updated recipe comes first.
     */
    @Query("SELECT * FROM vegan_recipe where category=:category order by updated")
    Single<List<VeganRecipe>> findAllByCategory(long category);

    @Query("SELECT * FROM vegan_recipe where favorite=1")
    Single<List<VeganRecipe>> findFavorites();

    /**
     * Blocks the calling thread; null when no row has this id.
     */
    @Query("SELECT * FROM vegan_recipe WHERE id=:id")
    VeganRecipe findOneById(long id);
}
