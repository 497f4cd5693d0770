package com.lorvalor.anerlisawlp.model;

import java.io.Serializable;

/**
 * A quick-fix or weekly-plan item, filled by Gson: the field names are the JSON keys.
 */
public class Plan implements Serializable {
    private String title;
    private String description;

    public Plan() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
