/*
 * Holds one week of a plan: Gson maps week_id and week from JSON, while the list of WPlanDays,
 * which has no @Expose, is filled through setwPlanDays.
 */
package com.lorvalor.anerlisawlp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WPlanWeek implements Serializable {
    @Expose
    @SerializedName("week_id")
    private long weekId;
    @Expose
    @SerializedName("week")
    private long week;
    private List<WPlanDays> wPlanDays;

    public long getWeekId() {
        return weekId;
    }

    public void setWeekId(long weekId) {
        this.weekId = weekId;
    }

    public long getWeek() {
        return week;
    }

    public void setWeek(long week) {
        this.week = week;
    }

    public List<WPlanDays> getwPlanDays() {
        return wPlanDays;
    }

    public void setwPlanDays(List<WPlanDays> wPlanDays) {
        this.wPlanDays = wPlanDays;
    }
}
