package com.lorvalor.anerlisawlp.model;

/**
 * An example plan, filled by Gson: the field names are the JSON keys.
 */
public class EPlan {
    private String name;
    private String link;

    public EPlan() {
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
