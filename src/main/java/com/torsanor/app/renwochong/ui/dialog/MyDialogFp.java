package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

/**
 * 自定义说明提示框
 */

public class MyDialogFp extends AlertDialog implements View.OnClickListener {

    /**
     * Explanation with a message and a confirm button; the cancel button shows only when a
     * non-empty cancel text is set. Used for the invoice issuer note and for the prompt to turn on
     * notifications. Setters only store values, and onCreate reads them once, so they must be
     * called before the first show.
     */
    private String message;
    private String confirmText = "确定";
    private String cancelText;
    private ConfirmListener confirmListener;

    private TextView tvDes, tvConfirm, tvCancel;

    public MyDialogFp(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_fp);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the buttons or back close it; touching outside does nothing.
        setCanceledOnTouchOutside(false);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);

        initView();
        initEvent();
    }

    private void initView() {
        tvDes.setText(this.message);
        tvConfirm.setText(this.confirmText);
        if (TextUtils.isEmpty(this.cancelText)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(this.cancelText);
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before dismiss, so it can still read dialog state.
            case R.id.tv_confirm:
                if (confirmListener != null)
                    confirmListener.onConfirmClick();
                dismiss();
                break;
            // The cancel button cancels like the back key.
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {

        void onConfirmClick();
    }
}
