package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;

import com.torsanor.app.renwochong.R;

/**
 * 待支付订单提示框: MyDialog in its own layout. The confirm button leads on to payment through the
 * listener, which is read on each click, so it may be replaced between shows.
 */

public class MyDialogPay extends MyDialog {

    public MyDialogPay(Context context) {
        super(context, R.layout.my_dialog_pay);
    }
}
