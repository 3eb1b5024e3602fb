/*
 * Converts dp to pixels by multiplying by the display density. dp2px returns the raw float, and
 * dip2px adds 0.5 before truncating. For example, 3 dp at density 2.625 is 7.875, which dip2px
 * turns into 8.
 */
package com.example.ourom.utils;

import android.content.Context;

/**
 * dp to px conversions by the screen density.
 */
public abstract class DisplayUtil {

    public static float dp2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest whole pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dp2px(context, dpValue) + 0.5F);
    }
}
