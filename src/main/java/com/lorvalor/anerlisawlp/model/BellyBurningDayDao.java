/*
 * Room DAO for the fat_belly_day table: reads come back as Single, for every row, one plan's rows
 * or one day, while inserts replace and deleteAllOld prunes by the updated date.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface BellyBurningDayDao {

    @Query("SELECT * FROM fat_belly_day ")
    Single<List<BellyBurningDay>> findAll();

    @Query("SELECT * FROM fat_belly_day WHERE planId=:planId ")
    Single<List<BellyBurningDay>> findAllByPlan(long planId);

    /**
     * Matches dayId; as with other Single queries, no matching row ends in an error, not null.
     */
    @Query("SELECT * FROM fat_belly_day  WHERE dayId=:id")
    Single<BellyBurningDay> findById(long id);

    @Update
    void update(BellyBurningDay bellyBurningDay);

    @Insert(onConflict = REPLACE)
    void insertAll(BellyBurningDay... bellyBurningDays);

    @Insert(onConflict = REPLACE)
    void insertAll(List<BellyBurningDay> bellyBurningDays);

    @Delete
    void delete(BellyBurningDay bellyBurningDay);

    /**
     * Strictly older only: a row whose updated equals date is kept.
     */
    @Query("DELETE FROM fat_belly_day WHERE updated<:date")
    void deleteAllOld(Date date);
}
