/*
 * Holds one day of a weekly plan read from JSON. Gson fills the six annotated fields from the
 * snake_case keys named in @SerializedName. The schedules and plans lists carry no @Expose and are
 * normally set through their setters. Serializable lets the whole object, lists included, go
 * through Java serialization, but only while the list elements are serializable as well.
 */
package com.lorvalor.anerlisawlp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WPlanDays implements Serializable {
    @Expose
    @SerializedName("day_id")
    private long dayId;
    @Expose
    @SerializedName("day")
    private long day;
    @Expose
    @SerializedName("top_image")
    private String topImage;
    @Expose
    @SerializedName("small_description")
    private String smallDescription;
    @Expose
    @SerializedName("second_image")
    private String secondImage;
    @Expose
    @SerializedName("description")
    private String description;
    private List<Schedule> schedules;
    /**
     * Treated the same as schedules, under the key plans.
     */
    private List<Plan> plans;

    public long getDayId() {
        return dayId;
    }

    public void setDayId(long dayId) {
        this.dayId = dayId;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getSmallDescription() {
        return smallDescription;
    }

    public void setSmallDescription(String smallDescription) {
        this.smallDescription = smallDescription;
    }

    public String getSecondImage() {
        return secondImage;
    }

    public void setSecondImage(String secondImage) {
        this.secondImage = secondImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }
}
