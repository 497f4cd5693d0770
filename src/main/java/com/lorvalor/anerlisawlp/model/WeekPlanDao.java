/*
 * Declares the Room operations on weekly_plans rows: both inserts replace conflicting rows, and
 * delete and update match rows by key. The two reads return a Single whose query runs only when it
 * is subscribed. findAll lists the highest ids first.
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
public interface WeekPlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(WeekPlan... weekPlan);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void inserAll(List<WeekPlan> weekPlans);
    @Delete
    public void delete(WeekPlan weekPlan);
    @Update
    public void update(WeekPlan weekPlan);
    @Query("SELECT * FROM weekly_plans WHERE id=:id")
    public Single<WeekPlan>findById(long id);
    @Query("SELECT * FROM weekly_plans order by id desc")
    public Single<List<WeekPlan>>findAll();

}
