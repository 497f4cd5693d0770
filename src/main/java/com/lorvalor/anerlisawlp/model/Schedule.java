package com.lorvalor.anerlisawlp.model;

import java.io.Serializable;

/**
 * A quick-fix or weekly-plan schedule line, filled by Gson: the field names are the JSON keys.
 */
public class Schedule implements Serializable {
    private String time;
    private String activity;

    public Schedule() {
    }

    public String getTime() {
        return time;
    }

    public String getActivity() {
        return activity;
    }
}
