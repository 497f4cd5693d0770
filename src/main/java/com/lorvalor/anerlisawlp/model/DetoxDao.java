/*
 * Declares the detox table calls for DetoxWater rows, which Room implements. Every read except
 * findOneById returns an RxJava Single that runs its query when subscribed.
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
public interface DetoxDao {
    /**
     * REPLACE means a row whose id is already stored is removed and the new one written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DetoxWater> recipes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DetoxWater recipe);

    @Delete
    void delete(DetoxWater recipe);

    @Update
    void update(DetoxWater recipe);

    /**
     * Drops rows whose updated value is earlier than date, compared in the form the date converter
     * stores.
     */
    @Query("DELETE FROM detox WHERE updated<:date")
    void deleteAllOld(Date date);

    @Query("SELECT * FROM detox WHERE id=:id")
    Single<DetoxWater> findById(long id);

    @Query("SELECT * FROM detox order by id desc")
    Single<List<DetoxWater>> findAll();

    @Query("SELECT * FROM detox where category=:category  order by id desc")
    Single<List<DetoxWater>> findAllByCategory(long category);

    /**
     * Matches favorite exactly 1, so 0 or any other number counts as not favourite.
     */
    @Query("SELECT * FROM detox where favorite=1")
    Single<List<DetoxWater>> findFavorites();

    /**
     * Blocks the calling thread; null when no row has this id.
     */
    @Query("SELECT * FROM detox WHERE id=:id")
    FoodRecipe findOneById(long id);
}
