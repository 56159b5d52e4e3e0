/*
 * Static helpers that read the screen size from the context's display metrics, either in pixels or
 * in density-independent units.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 广告请求用到的屏幕尺寸。
 */
public class ChuanShanJiaUtil {
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 100 px at
        // density 3.0 gives 33.33 + 0.5 = 33.83, so 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
