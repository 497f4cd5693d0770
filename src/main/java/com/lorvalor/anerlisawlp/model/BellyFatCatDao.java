/*
 * Declares the Room operations for the belly_fat_cat table: reads returned as Single results,
 * inserts that replace on conflict, delete and update of one entity, and removal of rows older
 * than a date. BellyFatCatDao_Impl carries these operations out.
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
public interface BellyFatCatDao {
    @Query("SELECT * FROM belly_fat_cat ")
    Single<List<BellyFatCategory>> findAll();

    @Query("SELECT * FROM belly_fat_cat  WHERE id=:id")
    Single<BellyFatCategory> findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(BellyFatCategory... bellyFatCategories);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BellyFatCategory> bellyFatCategories);

    @Delete
    void delete(BellyFatCategory bellyFatCategory);

    @Update
    void update(BellyFatCategory bellyFatCategory);

    /**
     * Removes rows whose converted updated value is strictly below the converted date, so rows
     * stamped exactly at the cut-off survive.
     */
    @Query("DELETE FROM belly_fat_cat WHERE updated<:date")
    void deleteAllOld(Date date);

}
