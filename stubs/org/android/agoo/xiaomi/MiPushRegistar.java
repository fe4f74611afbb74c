// Stand-in for the Umeng/agoo Xiaomi push channel (not served): a vendor channel needs the
// vendor's push service on the phone, which this host lacks, so nothing is registered.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean checkDevice) {
        Log.i("MiPushRegistar", "no Xiaomi push service here, channel not registered");
    }
}
