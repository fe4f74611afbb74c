// Stand-in for com.nicodelee.utils (not served): "press back again to exit" - a second press
// within three seconds of the first one means exit.
package com.nicodelee.utils;

import android.os.SystemClock;

public class IsExit {
    private static final long WINDOW_MS = 3000;
    private long firstPressAt = -1;

    public boolean isExit() {
        return firstPressAt >= 0 && SystemClock.uptimeMillis() - firstPressAt < WINDOW_MS;
    }

    /** Records the first press; isExit answers true for the next three seconds. */
    public void doExitInThreeSecond() {
        firstPressAt = SystemClock.uptimeMillis();
    }
}
