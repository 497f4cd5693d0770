package com.lorvalor.anerlisawlp.utils;

public class Constants {

    /**
     * Placeholder: no YouTube developer key is shipped.
     */
    public static final String API_KEY = "";

    /**
     * Keys of the BMI calculator's values in its prefs file; each key is the constant's name.
     */
    public enum SPKeys {
        HeightCm, HeightFt, HeightInc, Weight, Age, Gender, HeightUnit, WeightUnit
    }
}
