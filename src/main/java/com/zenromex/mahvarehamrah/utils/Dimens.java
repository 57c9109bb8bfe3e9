/*
 * Reads the screen's pixel size once, from the given activity's display, and scales it by a
 * fraction on request. getInstance builds a new object each time.
 */
package com.zenromex.mahvarehamrah.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, read from the given activity's display, and fractions of it.
 */
public class Dimens {
    private final int width;
    private final int height;

    public static Dimens getInstance(Activity activity) {
        return new Dimens(activity);
    }

    private Dimens(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth(double fraction) {
        // The cast truncates: a width of 1080 with 0.3 gives 324, and with 0.333 gives 359 from
        // 359.64.
        return (int) (width * fraction);
    }

    public int getHeight(double fraction) {
        return (int) (height * fraction);
    }
}
