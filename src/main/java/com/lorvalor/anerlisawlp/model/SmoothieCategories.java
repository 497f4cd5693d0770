/*
 * Holds one smoothie category, which Gson fills from JSON and Room stores in smoothie_categories.
 * The id comes from the data, and updated defaults to the moment of construction so that older
 * rows can be told apart by this stamp.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * Filled by Gson: the field names are the JSON keys. name comes first to keep the column order.
 */
@Entity(tableName = "smoothie_categories")
public class SmoothieCategories {
    private String name;
    @PrimaryKey
    private long id;
    private int count;
    private String imageUrl;
    /**
     * Set when the object is built, including when Gson builds it through the no-argument
     * constructor, unless the JSON carries its own value.
     */
    private Date updated = new Date();

    public SmoothieCategories() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}
