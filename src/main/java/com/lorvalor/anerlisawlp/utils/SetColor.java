package com.lorvalor.anerlisawlp.utils;

import android.graphics.Color;

/**
 * Colours of the BMI gauge's ranges (underweight, normal, overweight, obese). The gauge spans 240
 * degrees, so each range takes degreeDivide degrees.
 */
public class SetColor {

    public static final int[] arrColor = {Color.parseColor("#1E88E5"), Color.parseColor("#43A047"),
            Color.parseColor("#FB8C00"), Color.parseColor("#E53935")};

    public static final int degreeDivide = 240 / 4;
}
