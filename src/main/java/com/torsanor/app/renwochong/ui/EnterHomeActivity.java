/*
 * Splash screen that waits two seconds and then routes by whether a login token is stored. The
 * delayed callback reads MMKV: with no token it opens LoginActivity, and otherwise it copies token
 * and cusId into the APP singleton and opens MainActivity, finishing itself either way. onDestroy
 * drops the pending callback so routing never runs after the screen is gone.
 */
package com.torsanor.app.renwochong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.tencent.mmkv.MMKV;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.ac_welcome)
public class EnterHomeActivity extends Activity {
    private static final String TAG = "EnterHomeActivity";
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enter_home, set directly here, is the layout this screen shows.
        setContentView(R.layout.enter_home);
        // Waits 2000 ms before routing, unless this screen is destroyed first. The Handler posts
        // to the looper of the thread that created this activity, here the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterHomeActivity();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so a screen destroyed early
        // cannot start another activity later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void enterHomeActivity() {
        MMKV mmkv = MMKV.defaultMMKV();
        Log.d(TAG, "enterHomeActivity");
        // With "" as the default, a missing key and a stored empty token both lead to login.
        if (mmkv.decodeString("token", "").equals("")) {
            Intent intent = new Intent(EnterHomeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The values are placed in APP before MainActivity starts; a missing cusId is stored
            // as "".
            APP.getInstance().setToken(mmkv.decodeString("token", ""));
            APP.getInstance().setCusId(mmkv.decodeString("cusId", ""));
            Intent intent = new Intent(EnterHomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
