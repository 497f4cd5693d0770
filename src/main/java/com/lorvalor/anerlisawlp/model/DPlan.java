/*
 * Holds one daily plan entry as plain mutable data: its own id, the diet plan id it belongs to, a
 * day label and its plans as a single string. It has a no-argument constructor plus getters and
 * setters.
 */
package com.lorvalor.anerlisawlp.model;

public class DPlan {
    private long id;
    private long dietPlanId;
    private String day;
    private String plans;
    public DPlan(){

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDietPlanId() {
        return dietPlanId;
    }

    public void setDietPlanId(long dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPlans() {
        return plans;
    }

    public void setPlans(String plans) {
        this.plans = plans;
    }
}
