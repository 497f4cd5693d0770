/*
 * Room entity for the weekly_plans table: one row per plan id, holding a week label and its array
 * of DPlan entries.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "weekly_plans")
public class WeekPlan {
    @PrimaryKey
    private long id;
    private String week;
    private DPlan[] dplans;

    public WeekPlan() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public DPlan[] getDplans() {
        return dplans;
    }

    public void setDplans(DPlan[] dplans) {
        this.dplans = dplans;
    }
}
