/*
 * A Room row of table "about", keyed by id, holding a video's URL and preview image, a description
 * and a showed flag. It implements Serializable, so it can go into a Bundle or Intent. Gson and
 * Room both build it through the no-arg constructor.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * Filled by Gson: the field names are the JSON keys.
 */
@Entity(tableName = "about")
public class About implements Serializable {
    @PrimaryKey
    private long id;
    private String videoUrl;
    private String videoImage;
    private String description;
    /**
     * Stays false when the JSON has no "showed" key, because Gson leaves missing fields at their
     * Java default.
     */
    private boolean showed;

    public About() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
