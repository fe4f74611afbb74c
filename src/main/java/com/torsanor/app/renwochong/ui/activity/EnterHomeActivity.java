/*
 * Once the view is shown, it waits SPLASH_MILLIS on the main thread, then opens MainActivity and
 * finishes itself. Leaving earlier cancels the wait.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.EnterHomeBinding;

/**
 * Splash shown for a moment before the home screen. Log-in is not asked here: the home screen
 * asks for it where a job needs it.
 */
public class EnterHomeActivity extends ActivityDirector {

    /**
     * In milliseconds, so the splash lasts two seconds.
     */
    private static final long SPLASH_MILLIS = 2000;

    /**
     * Bound to the main looper, so enterHome runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public ViewBinding initViewBinding() {
        return EnterHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showView() {
        handler.postDelayed(this::enterHome, SPLASH_MILLIS);
    }

    private void enterHome() {
        // A back press during the wait finishes the activity; the home screen must not open after
        // that.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so the delayed enterHome cannot fire after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
    }
}
