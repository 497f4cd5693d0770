/*
 * Converts dp to pixels by the system display density and reads the default display's size.
 */
package com.lorvalor.anerlisawlp.utils;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen measures for the story deck.
 */
public class Utils {

    public static int dpToPx(int dp) {
        // At density 2.75, 3 dp is 8.25, rounded to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Point getDisplaySize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
