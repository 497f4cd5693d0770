/*
 * Room access to the smoothies table. Inserts replace any row with the same id, list queries
 * return newest ids first, and deleteAllOld prunes rows whose updated stamp is before a cutoff.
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
public interface SmoothiesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Smoothie> recipes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Smoothie recipe);

    @Delete
    void delete(Smoothie recipe);

    /**
     * No conflict strategy is given here, so a constraint clash aborts the update, unlike the
     * inserts above.
     */
    @Update
    void update(Smoothie recipe);

    @Query("DELETE FROM smoothies WHERE updated<:date")
    void deleteAllOld(Date date);

    @Query("SELECT * FROM smoothies WHERE id=:id")
    Single<Smoothie> findById(long id);

    @Query("SELECT * FROM smoothies order by id desc")
    Single<List<Smoothie>> findAll();

    /**
     * category holds a long id, so callers pass the category's id, not its name.
     */
    @Query("SELECT * FROM smoothies where category=:category order by id desc")
    Single<List<Smoothie>> findAllByCategory(long category);

    /**
     * Matches rows whose favorite column holds 1, which is how a true flag is stored.
     */
    @Query("SELECT * FROM smoothies where favorite=1")
    Single<List<Smoothie>> findFavorites();

    /**
     * Blocks the calling thread; null when no row has this id.
     */
    @Query("SELECT * FROM smoothies WHERE id=:id")
    FoodRecipe findOneById(long id);
}
