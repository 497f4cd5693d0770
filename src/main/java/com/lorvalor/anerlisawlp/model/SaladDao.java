/*
 * Declares the Room queries and writes for the salad table: lookups by id, lists filtered by
 * category or favorite flag, and a purge of rows older than a date. The Single-returning queries
 * run when subscribed, while findOneById and the write methods run directly on the calling thread.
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
public interface SaladDao {
    @Query("SELECT * FROM salad WHERE id=:id")
    Single<Salad> findById(long id);

    @Query("SELECT * FROM salad")
    Single<List<Salad>> findAll();

    @Query("SELECT * FROM salad where category=:category  order by id desc")
    Single<List<Salad>> findAllByCategory(long category);

    @Query("SELECT * FROM salad where favorite=1")
    Single<List<Salad>> findFavorites();

    /**
     * Only strictly older rows go; a row whose updated equals the cutoff is kept.
     */
    @Query("DELETE FROM salad WHERE updated<:date ")
    void deleteAllOld(Date date);

    @Query("SELECT * FROM salad WHERE id=:id")
    FoodRecipe findOneById(long id);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Salad> salads);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Salad salad);

    @Delete
    void delete(Salad salad);

    @Update
    void update(Salad salad);
}
