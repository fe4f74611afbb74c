package com.torsanor.app.renwochong.utils;

/**
 * 防止按钮连续点击
 */
public class Utils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime = 0;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME (1000 ms) has passed since the last click
     * that returned true, so a second tap within a second is dropped. The first call returns true.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
