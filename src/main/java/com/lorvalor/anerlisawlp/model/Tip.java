/*
 * Holds a named group of tip texts with an image as a row of the tips table.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tips")
public class Tip {
    /**
     * An id of 0 lets SQLite pick the next id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String image;
    /**
     * Room stores an array field in a single column only through a registered type converter.
     */
    private String[] tips;

    public Tip() {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
