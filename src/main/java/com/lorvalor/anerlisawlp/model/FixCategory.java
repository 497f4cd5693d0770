/*
 * Holds one category row of the fix_categories table, keyed by mainId, with a numeric type,
 * display text, an image address and an updated time.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * Filled by Gson: the field names are the JSON keys.
 */
@Entity(tableName = "fix_categories")
public class FixCategory {
    /**
     * mainId, not a field named id, is the key, so two categories with the same mainId collide in
     * the table.
     */
    @PrimaryKey
    private long mainId;
    private long type;
    private String title;
    private String imageUrl;
    private String description;
    /**
     * Set when the object is built. Gson calls the no-argument constructor, so this time stays
     * unless the JSON carries an updated key.
     */
    private Date updated = new Date();

    public FixCategory() {
    }

    public long getMainId() {
        return mainId;
    }

    public void setMainId(long mainId) {
        this.mainId = mainId;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}
