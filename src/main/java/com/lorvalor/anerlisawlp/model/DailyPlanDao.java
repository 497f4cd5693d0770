/*
 * Declares the Room operations for the daily_plans table: listing sorted by id from highest to
 * lowest, lookup by id, and inserts from an array or a list that replace on conflict. It also
 * covers delete and update of one DailyPlan, and both reads return RxJava Single results.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DailyPlanDao {
    @Query("SELECT * FROM daily_plans order by id desc")
    Single<List<DailyPlan>> findAll();

    /**
     * With no matching id, the returned Single fails rather than emitting a value.
     */
    @Query("SELECT * FROM daily_plans WHERE id=:id")
    Single<DailyPlan> findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(DailyPlan... dailyPlans);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserAll(List<DailyPlan> dailyPlans);

    @Delete
    void delete(DailyPlan dailyPlan);

    @Update
    void update(DailyPlan dailyPlan);

}
