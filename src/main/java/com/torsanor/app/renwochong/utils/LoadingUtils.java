package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torsanor.app.renwochong.ui.dialog.MyDialogLoading;

/**
 * The one loading dialog of the app: show() opens it over a screen, autoClose() closes it from any
 * thread (the HTTP helpers call it when an answer or a failure arrives).
 */
public class LoadingUtils {

    private static MyDialogLoading dialog;

    public static void newInstance(Activity activity) {
        dialog = new MyDialogLoading(activity);
    }

    public static void show(Activity activity, boolean cancelable) {
        autoClose();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new MyDialogLoading(activity);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void autoClose() {
        final MyDialogLoading current = dialog;
        dialog = null;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current.isShowing()) {
                try {
                    current.dismiss();
                } catch (Exception ignored) {
                    // 页面已关闭
                }
            }
        });
    }
}
