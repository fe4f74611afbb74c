package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

/**
 * 自定义描述居中提示框
 */

public class MyDialogDescCenter extends AlertDialog implements View.OnClickListener {

    /**
     * Short message centred in the dialog, with a single confirm button and no title. Setters only
     * store values, and onCreate reads them once, so they must be called before the first show.
     */
    private String message;
    private String confirmText = "确定";
    private ConfirmListener confirmListener;

    private TextView tvDes, tvConfirm;

    public MyDialogDescCenter(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout centres the message text.
        setContentView(R.layout.my_dialog_desc_center);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the button or back close it; touching outside does nothing.
        setCanceledOnTouchOutside(false);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvDes.setText(this.message);
        tvConfirm.setText(this.confirmText);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it can still read dialog state.
        if (v.getId() == R.id.tv_confirm) {
            if (confirmListener != null)
                confirmListener.onConfirmClick();
            dismiss();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {

        void onConfirmClick();
    }
}
