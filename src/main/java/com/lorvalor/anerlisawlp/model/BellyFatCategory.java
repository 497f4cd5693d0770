/*
 * A Room row of table "belly_fat_cat", keyed by id, naming a belly-fat category with its level
 * text, image and an update time. It implements Serializable, so it can be passed in Intent
 * extras.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Filled by Gson: the field names are the JSON keys.
 */
@Entity(tableName = "belly_fat_cat")
public class BellyFatCategory implements Serializable {
    @PrimaryKey
    private long id;
    private String name;
    private String level;
    private String image;
    /**
     * Starts as the object's creation time and keeps it when the JSON lacks "updated". Room stores
     * it through a Date converter.
     */
    private Date updated = new Date();

    public BellyFatCategory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}
