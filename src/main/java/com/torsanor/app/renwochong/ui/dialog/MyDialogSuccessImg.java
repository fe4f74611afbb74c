package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

import com.torsanor.app.renwochong.R;

/**
 * 自定义成功提示框: MyDialog in the layout with the success picture, and without a title unless one
 * is set.
 */

public class MyDialogSuccessImg extends MyDialog {

    public MyDialogSuccessImg(Context context) {
        super(context, R.layout.my_dialog_success_img);
        setTitle((String) null);
    }
}
