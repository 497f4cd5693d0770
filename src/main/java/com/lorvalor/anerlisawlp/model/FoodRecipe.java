/*
 * Holds one recipe: numeric calories, preparation and category values, text fields, a favourite
 * flag, a colour id, an updated time and four array fields. DetoxWater, FatBurning and MeatRecipe
 * add no fields, so each of their tables has exactly these columns under its own name. The recipe
 * DAOs look rows up by id, filter them by category and favorite, and delete them by comparing
 * updated against a cut-off date.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * Base of every recipe table. Subclasses must not re-declare fields: recipes travel through Gson.
 * updated starts as now: the date converter cannot take null and most parsers never set it.
 */
@Entity(tableName = "food_recipe")
public class FoodRecipe {
    /**
     * Shared key for lookups, deletes and updates; an insert with an existing id replaces the
     * stored recipe.
     */
    @PrimaryKey
    private long id;
    private long calories;
    private long preparation;
    /**
     * Compared for equality by findAllByCategory.
     */
    private long category;
    private String name;
    private String video;
    private String difficulty;
    private String description;
    private String videoCover;
    private String type;
    /**
     * findFavorites picks rows where this is exactly 1; 0 or any other number is left out.
     */
    private int favorite;
    private int colorId;
    private Date updated = new Date();
    /**
     * Arrays have no column type of their own, so each is saved through a type converter as one
     * value per row.
     */
    private String[] images;
    private String[] directions;
    private String[] nutrition;
    private Ingradient[] ingradients;

    public FoodRecipe() {
    }

    public long getId() {
        return id;
    }

    /**
     * Changing the id of a loaded recipe makes later saves target the row with the new id; the row
     * under the old id is left as it was.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getPreparation() {
        return preparation;
    }

    public void setPreparation(long preparation) {
        this.preparation = preparation;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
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

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFavorite() {
        return favorite;
    }

    /**
     * Only changes this object; an update or insert call is needed before findFavorites sees the
     * new value.
     */
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String[] getDirections() {
        return directions;
    }

    public void setDirections(String[] directions) {
        this.directions = directions;
    }

    public String[] getNutrition() {
        return nutrition;
    }

    public void setNutrition(String[] nutrition) {
        this.nutrition = nutrition;
    }

    public Ingradient[] getIngradients() {
        return ingradients;
    }

    public void setIngradients(Ingradient[] ingradients) {
        this.ingradients = ingradients;
    }
}
