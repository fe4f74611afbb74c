package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

import com.torsanor.app.renwochong.R;

/**
 * 自定义无标题提示框: MyDialogCancel in its own layout, without a default title or cancel text, so
 * that by default it has a message and a single confirm button.
 */

public class MyDialogNoTitle extends MyDialogCancel {

    public MyDialogNoTitle(Context context) {
        super(context, R.layout.my_dialog_no_title);
        setTitle((String) null);
        setCancelText(null);
    }
}
