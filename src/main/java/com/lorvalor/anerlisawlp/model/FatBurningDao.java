/*
 * Declares the Room queries over the fat_burning table. Reads come back as RxJava Singles and
 * writes are plain blocking calls. Category lists are ordered highest id first, and deleteAllOld
 * prunes the rows of one category whose updated stamp is before a given date.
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
public interface FatBurningDao {
    /**
     * A row that clashes with an existing one, for example on the key, replaces it instead of
     * raising an error; insertAll applies the same rule to each item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FatBurning fatBurning);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FatBurning> fatBurningList);

    @Delete
    void delete(FatBurning fatBurning);

    @Update()
    void update(FatBurning fatBurning);

    /**
     * Only rows of the given category are returned, highest id first; a category with no rows
     * emits an empty list.
     */
    @Query("SELECT * FROM fat_burning where category=:category order by id desc")
    Single<List<FatBurning>> findAllByCategory(long category);

    @Query("SELECT * FROM fat_burning where favorite=1")
    Single<List<FatBurning>> findFavorites();

    @Query("SELECT * FROM fat_burning")
    Single<List<FatBurning>> findAll();

    @Query("SELECT * FROM fat_burning WHERE id=:id")
    Single<FatBurning> findById(long id);

    /**
     * The comparison is strict, so a row stamped exactly at date survives, and rows of other
     * categories are never touched.
     */
    @Query("DELETE FROM fat_burning WHERE updated<:date AND category=:catId")
    void deleteAllOld(Date date, long catId);

    @Query("SELECT * FROM fat_burning WHERE id=:id")
    FoodRecipe findOneById(long id);

}
