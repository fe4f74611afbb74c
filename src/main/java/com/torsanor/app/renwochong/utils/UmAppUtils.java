/*
 * Converts between dp and pixels using the screen density, and reads the default display's width
 * and height in pixels.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UmAppUtils {

    public static int dp2px(Context context, float dipValue) {
        int px;
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28 px. If reading the density throws, the value is
            // returned unchanged, as if the density were 1.
            px = (int) (dipValue * scale + 0.5f);
        } catch (Exception ignored) {
            px = (int) dipValue;
        }
        return px;
    }

    public static int px2dp(Context context, float pxValue) {
        int dp;
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // The same rounding works the other way: 28 px at density 2.75 gives 10.18 + 0.5,
            // truncated to 10 dp.
            dp = (int) (pxValue / scale + 0.5f);
        } catch (Exception ignored) {
            dp = (int) pxValue;
        }
        return dp;
    }

    public static int getPhoneWidthPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // If no window manager is returned, the metrics keep their zero defaults and the method
        // returns 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

}
