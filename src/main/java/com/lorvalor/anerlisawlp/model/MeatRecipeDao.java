/*
 * Declares the database calls for MeatRecipe rows in meat_recipe: bulk and single inserts that
 * replace on a shared id, delete and update by id, removal of rows last updated before a date, and
 * reads by id, category or favourite flag. Every read except findOneById returns an RxJava Single
 * that queries when subscribed.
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
public interface MeatRecipeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MeatRecipe> recipes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MeatRecipe recipe);

    @Delete
    void delete(MeatRecipe recipe);

    @Update
    void update(MeatRecipe recipe);

    @Query("DELETE FROM meat_recipe WHERE updated<:date")
    void deleteAllOld(Date date);

    /**
     * A missing id ends the Single with an EmptyResultSetException error rather than a null value.
     */
    @Query("SELECT * FROM meat_recipe WHERE id=:id")
    Single<MeatRecipe> findById(long id);

    @Query("SELECT * FROM meat_recipe order by id desc")
    Single<List<MeatRecipe>> findAll();

    @Query("SELECT * FROM meat_recipe where category=:category order by id desc")
    Single<List<MeatRecipe>> findAllByCategory(long category);

    @Query("SELECT * FROM meat_recipe where favorite=1")
    Single<List<MeatRecipe>> findFavorites();

    /**
     * Blocks the calling thread; null when no row has this id.
     */
    @Query("SELECT * FROM meat_recipe WHERE id=:id")
    FoodRecipe findOneById(long id);
}
