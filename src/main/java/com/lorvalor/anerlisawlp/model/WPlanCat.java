package com.lorvalor.anerlisawlp.model;

import java.io.Serializable;

/**
 * A weekly-plan category, filled by Gson: the field names are the JSON keys.
 */
public class WPlanCat implements Serializable {
    private long id;
    private String name;
    private String image;

    public WPlanCat() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
