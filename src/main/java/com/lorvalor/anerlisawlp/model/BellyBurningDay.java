/*
 * A Room row of table "fat_belly_day", keyed by dayId, for one day of a belly-fat plan. It holds
 * the day label, a planId, an update time and a list of exercise Plan entries. Room cannot store
 * the Date and List<Plan> fields directly, so the database needs type converters registered for
 * them. planId is a plain column, and nothing here checks that it refers to an existing row.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Filled by Gson: the field names are the JSON keys. Plan here is the nested class, not model.Plan.
 */
@Entity(tableName = "fat_belly_day")
public class BellyBurningDay {
    @PrimaryKey
    private long dayId;
    private String day;
    private List<Plan> plans;
    /**
     * Starts as the object's creation time. If the JSON has no "updated" key, Gson keeps that
     * value.
     */
    private Date updated = new Date();
    private long planId;

    public BellyBurningDay() {
    }

    public long getDayId() {
        return dayId;
    }

    public void setDayId(long dayId) {
        this.dayId = dayId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    /**
     * Because it is static, Gson can create a Plan on its own, without an enclosing
     * BellyBurningDay. It has no id, so a plan exists only inside its day's list.
     */
    public static class Plan implements Serializable {
        private String name;
        private String image;
        /**
         * Held as one String rather than a list of steps.
         */
        private String steps;
        private String variation;
        private String caution;

        public Plan() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSteps() {
            return steps;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public String getVariation() {
            return variation;
        }

        public void setVariation(String variation) {
            this.variation = variation;
        }

        public String getCaution() {
            return caution;
        }

        public void setCaution(String caution) {
            this.caution = caution;
        }
    }
}
