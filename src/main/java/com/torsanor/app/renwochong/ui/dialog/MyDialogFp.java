package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

/**
 * 自定义说明提示框: MyDialogNoTitle, a message and a confirm button, the cancel button only when a
 * cancel text is set. Used for the invoice issuer note and for the prompt to turn on notifications.
 */

public class MyDialogFp extends MyDialogNoTitle {

    public MyDialogFp(Context context) {
        super(context);
    }
}
