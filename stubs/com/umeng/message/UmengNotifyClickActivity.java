// Stand-in for Umeng push (the served 6.0.1 lacks the calls the code makes, and the push service is remote): the activity a tapped notification opens; the message JSON comes as the "body" extra and is
// handed to onMessage on the main thread once the activity is created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        post(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        post(intent);
    }

    private void post(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            });
        }
    }

    /** Called with the intent that carries a message; subclasses read its "body". */
    public void onMessage(Intent intent) {
    }
}
