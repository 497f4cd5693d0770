package com.lorvalor.anerlisawlp.model;

import java.io.Serializable;

/**
 * Filled by Gson: the field names are the JSON keys.
 */
public class Story implements Serializable {
    private String name;
    private String city;
    private String imageUrl;
    private String story;

    public Story() {
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStory() {
        return story;
    }
}
