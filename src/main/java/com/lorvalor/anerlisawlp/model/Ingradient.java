/*
 * Maps one shopping list entry to the shopping_list table: an id key plus name, image, value and
 * striked text.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A recipe ingredient, also stored as JSON inside recipe and shopping rows, so the field names
 * are the JSON keys.
 */
@Entity(tableName = "shopping_list")
public class Ingradient {
    /**
     * An insert with an existing id replaces that entry; update and delete find the row by this id
     * alone.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String image;
    private String value;
    /**
     * Text, not a boolean: IngradientDao_Impl binds and reads it as a string, null included.
     */
    private String striked;

    public Ingradient() {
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStriked() {
        return striked;
    }

    public void setStriked(String striked) {
        this.striked = striked;
    }
}
