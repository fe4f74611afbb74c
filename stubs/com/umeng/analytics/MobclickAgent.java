// Stand-in for Umeng analytics' MobclickAgent (served, but its classes fail the JVM's bytecode
// verifier). Page views are logged on this machine; the remote statistics service is not rebuilt.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static boolean debugMode;
    private static PageMode pageMode = PageMode.AUTO;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void onResume(Context context) {
        if (debugMode && pageMode == PageMode.AUTO) {
            Log.d(TAG, "page start " + context.getClass().getSimpleName());
        }
    }

    public static void onPause(Context context) {
        if (debugMode && pageMode == PageMode.AUTO) {
            Log.d(TAG, "page end " + context.getClass().getSimpleName());
        }
    }
}
