/*
 * Holds one row of the notes Room table, keyed by a non-null String id, with a title, a recipe
 * name, a recipe image value and the note text; being Serializable, Java serialization writes all
 * five fields.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "notes")
public class Note implements Serializable {
    /**
     * Room never generates a String key, so callers must set it before insert; saving again under
     * the same id overwrites the note.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String recipeName;
    private String recipeImage;
    private String text;

    public Note() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public void setRecipeImage(String recipeImage) {
        this.recipeImage = recipeImage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
