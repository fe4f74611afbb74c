/*
 * Offers three presets for an activity's status bar, each setting the bar colour and then
 * replacing the decor view's system UI flags with one combination.
 */
package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarHelper {

    public static void green(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.parseColor("#0DCC6C"));
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including a light status bar set
        // by white or transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void white(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        // The light-status-bar flag draws dark icons so they stay visible on white.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void transparent(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw under the transparent bar, and the light flag keeps
        // its icons dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
