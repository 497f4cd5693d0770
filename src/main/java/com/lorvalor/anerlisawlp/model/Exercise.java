/*
 * Holds one exercise as a row of the exercises table, with text fields for media, description and
 * directions and two string arrays for steps and benefits. The database code builds it with the
 * public no-argument constructor and fills or reads it through the getters and setters, turning
 * each array into one stored string and back. Serializable lets a whole exercise, arrays included,
 * travel as Java-serialized data.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "exercises")
public class Exercise implements Serializable {
    /**
     * The only key: inserting an exercise whose id is already stored replaces that row.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String video;
    private String icon;
    private String description;
    private String breathing;
    /**
     * Kept as text here, unlike the numeric calories of FoodRecipe.
     */
    private String calories;
    private String photo;
    private String videoImage;
    private String directions;
    /**
     * Saved in the steps column as one string built by MyTypeConverters, and converted back into
     * an array on reading.
     */
    private String[] steps;
    private String[] benefits;

    public Exercise() {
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBreathing() {
        return breathing;
    }

    public void setBreathing(String breathing) {
        this.breathing = breathing;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String[] getSteps() {
        return steps;
    }

    public void setSteps(String[] steps) {
        this.steps = steps;
    }

    public String[] getBenefits() {
        return benefits;
    }

    public void setBenefits(String[] benefits) {
        this.benefits = benefits;
    }
}
