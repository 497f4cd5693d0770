/*
 * Holds one mytip table row: a long id used as primary key, a name and an array of tip strings.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Filled by Gson: the field names are the JSON keys.
 */
@Entity(tableName = "mytip")
public class MyTip {
    /**
     * Set by the caller, not generated; a repeated id replaces the stored row on insert.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String[] tips;

    public MyTip() {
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

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
