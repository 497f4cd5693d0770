/*
 * Holds one recipe's ingredient list as a row of the shopping table, which ShoppingListDao_Impl
 * reads and writes.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "shopping")
public class ShoppingList {
    /**
     * An id of 0 makes the insert bind NULL, so SQLite assigns a new id; any other id targets that
     * exact row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String recipeName;
    private List<Ingradient> ingradients;

    public ShoppingList() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public List<Ingradient> getIngradients() {
        return ingradients;
    }

    public void setIngradients(List<Ingradient> ingradients) {
        this.ingradients = ingradients;
    }
}
