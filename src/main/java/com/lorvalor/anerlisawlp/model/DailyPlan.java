/*
 * A Room row of table "daily_plans" for one day: an id, a day label, a recommendation and the
 * plans as a String array. DailyPlanDao_Impl turns the array into a single text column through
 * MyTypeConverters and rebuilds it on read.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "daily_plans")
public class DailyPlan implements Serializable {
    @PrimaryKey
    private long id;
    private String day;
    private String recommendation;
    /**
     * Stored as one text column, so arrayStringConverter and arrayTypeConverter must reverse each
     * other.
     */
    private String[] plans;

    public DailyPlan() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String[] getPlans() {
        return plans;
    }

    public void setPlans(String[] plans) {
        this.plans = plans;
    }
}
