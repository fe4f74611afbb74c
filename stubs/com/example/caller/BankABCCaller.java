// Stand-in for the bank app caller (local module, not served): paying goes through the bank's own
// app, which is not installed here, so it is never available and nothing is ever paid.
package com.example.caller;

import android.content.Context;
import android.util.Log;

public class BankABCCaller {
    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    /** Without the bank app there is nothing to start; the order stays unpaid. */
    public static void startBankABC(Context context, String packageName, String resultActivity, String method, String token) {
        Log.w("BankABCCaller", "bank app not installed, payment not started for " + resultActivity);
    }
}
