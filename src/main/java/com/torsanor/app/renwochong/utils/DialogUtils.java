/*
 * Shows prompt dialogs in two variants: one has a single OK button that only closes it, and the
 * other has cancel and agree buttons, where agree runs the caller's Callback and then closes the
 * dialog.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;

import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;

public class DialogUtils {
    public static void showInfo(Context context, String info) {
        final MyDialog roundCornerDialog = new MyDialog(context);
        roundCornerDialog.setTitle("提示");
        roundCornerDialog.setMessage(info);
        roundCornerDialog.setConfirmText("确定");
        roundCornerDialog.setConfirmListener(new MyDialog.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                roundCornerDialog.dismiss();
            }
        });
        roundCornerDialog.show();
    }

    /**
     * ok must be non-null because the agree handler calls it without a check; it runs before
     * dismiss, so the dialog is still showing while the callback executes.
     */
    public static void showInfo(Context context, String info, final Callback ok) {
        final MyDialogCancel roundCornerDialog = new MyDialogCancel(context);
        roundCornerDialog.setMessage(info);
        roundCornerDialog.setCancelText("取消");
        roundCornerDialog.setConfirmText("同意");
        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                ok.confirm();
                roundCornerDialog.dismiss();
            }
        });
        roundCornerDialog.show();
    }

    /**
     * Implemented by callers to react to the agree button.
     */
    public interface Callback {
        void confirm();
    }
}
