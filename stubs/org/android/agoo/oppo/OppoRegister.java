// Stand-in for the Umeng/agoo OPPO push channel (not served): a vendor channel needs the vendor's
// push service on the phone, which this host lacks, so nothing is registered.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "no OPPO push service here, channel not registered");
    }
}
