// Stand-in for Umeng common's UMConfigure (served, but its classes fail the JVM's bytecode verifier:
// they lack the stack map frames their class version needs). It keeps the configuration the app
// gives; the analytics service itself is remote and not rebuilt.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String appkey, String channelName) {
        appKey = appkey;
        channel = channelName;
    }

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        preInit(context, appkey, channelName);
        initialized = true;
        Log.i("UMConfigure", "init " + appKey + " / " + channel + ", device type " + deviceType);
    }

    public static boolean isInit() {
        return initialized;
    }
}
