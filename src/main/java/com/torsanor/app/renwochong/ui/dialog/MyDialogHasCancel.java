/*
 * Confirm/cancel question whose behaviour all comes from MyDialogCancel; only the layout resource
 * differs.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

import com.torsanor.app.renwochong.R;

/**
 * 自定义确认/取消提示框: MyDialogCancel in its own layout.
 */

public class MyDialogHasCancel extends MyDialogCancel {

    public MyDialogHasCancel(Context context) {
        super(context, R.layout.my_dialog_has_cancel);
    }
}
