// Stand-in for the Umeng/agoo vivo push channel (not served): a vendor channel needs the vendor's
// push service on the phone, which this host lacks, so nothing is registered.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("VivoRegister", "no vivo push service here, channel not registered");
    }
}
