package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

import com.torsanor.app.renwochong.R;

/**
 * 温馨提示框: MyDialog under its default title "温馨提示", in the layout whose cancel view stays
 * hidden.
 */

public class MyDialogTishi extends MyDialog {

    public MyDialogTishi(Context context) {
        super(context, R.layout.my_dialog_tishi);
    }
}
