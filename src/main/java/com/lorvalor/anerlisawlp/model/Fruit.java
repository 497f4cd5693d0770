/*
 * Holds one fruit row of the fruits table: a name, an image address, nutrition text and an updated
 * time, keyed by id.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * Filled by Gson: the field names are the JSON keys.
 */
@Entity(tableName = "fruits")
public class Fruit {
    @PrimaryKey
    private long id;
    private String name;
    private String imageUrl;
    /**
     * A single string, unlike the nutrition array of FoodRecipe, so no array converter is
     * involved.
     */
    private String nutrition;
    /**
     * Starts as the time the object was built, since Gson uses the no-argument constructor; a JSON
     * updated key overrides it.
     */
    private Date updated = new Date();

    public Fruit() {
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNutrition() {
        return nutrition;
    }

    public void setNutrition(String nutrition) {
        this.nutrition = nutrition;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}
