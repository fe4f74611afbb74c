// Stand-in for the Umeng/agoo Huawei push channel (not served): a vendor channel needs the
// vendor's push service on the phone, which this host lacks, so nothing is registered.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "no Huawei push service here, channel not registered");
    }
}
