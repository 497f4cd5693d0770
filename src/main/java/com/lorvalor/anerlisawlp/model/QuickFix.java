/*
 * Holds one quick-fix entry, which Gson fills from JSON and Room stores as a row of quick_fixes
 * through QuickFixesDao. The id comes from the data rather than from SQLite, so inserting an entry
 * whose id is already present replaces that row. The updated stamp defaults to the moment the
 * object is built, which lets QuickFixesDao.deleteAllOld remove rows that were not written again
 * after a cutoff.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * Filled by Gson: the field names are the JSON keys. The parser sets schedules from "schedule".
 */
@Entity(tableName = "quick_fixes")
public class QuickFix {
    @PrimaryKey
    private long id;
    /**
     * Matched by QuickFixesDao.findAllByMainId to pick the entries belonging to one parent.
     */
    private long mainId;
    private long dayId;
    private String day;
    private String topImage;
    private String smallDescription;
    private String description;
    private String secondImage;
    /**
     * Room stores a List field in a single column only through a registered type converter, as
     * ShoppingListDao_Impl does for its ingredients.
     */
    private List<Schedule> schedules;
    private List<Plan> plans;
    /**
     * Gson calls the no-argument constructor, so this initializer runs and an entry parsed without
     * an "updated" key carries its parse time. For example, entries parsed just now survive
     * deleteAllOld with a cutoff an hour ago, while rows last written yesterday are deleted.
     */
    private Date updated = new Date();
    private String image;

    /**
     * Needed by Gson and Room, which build the object first and then set the fields.
     */
    public QuickFix() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMainId() {
        return mainId;
    }

    public void setMainId(long mainId) {
        this.mainId = mainId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSecondImage() {
        return secondImage;
    }

    public void setSecondImage(String secondImage) {
        this.secondImage = secondImage;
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

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
