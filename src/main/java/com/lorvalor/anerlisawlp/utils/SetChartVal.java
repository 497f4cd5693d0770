package com.lorvalor.anerlisawlp.utils;

/**
 * Lower BMI bound of each gauge range, in the order of SetColor.arrColor.
 */
public class SetChartVal {

    public static final float[] chartVal = {0, 18.5f, 25f, 30f};
}
