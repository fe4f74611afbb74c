package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

import com.torsanor.app.renwochong.R;

/**
 * 自定义描述居中提示框: MyDialog without a title, in the layout that centres the message.
 */

public class MyDialogDescCenter extends MyDialog {

    public MyDialogDescCenter(Context context) {
        super(context, R.layout.my_dialog_desc_center);
        setTitle((String) null);
    }
}
