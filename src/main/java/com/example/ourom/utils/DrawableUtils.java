/*
 * Builds an outlined GradientDrawable with rounded corners. The radius and stroke width pass
 * through DisplayUtil's dp2px and dip2px before they are set.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public abstract class DrawableUtils {
    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeWidth, int strokeColor){
        GradientDrawable background=new GradientDrawable();
        background.setCornerRadius(DisplayUtil.dp2px(context, radius));
        background.setStroke(DisplayUtil.dip2px(context, strokeWidth), strokeColor);
        return background;
    }
}
