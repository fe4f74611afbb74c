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
 * 自定义确认/取消提示框
 */

public class MyDialogCancel extends AlertDialog implements View.OnClickListener {

    /**
     * Question with a title, a message, a confirm and a cancel button (an empty title or cancel text
     * hides its view). Setters only store values, and onCreate reads them once, so they must be
     * called before the first show.
     */
    private String title = "温馨提示";
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private ConfirmListener confirmListener;

    private TextView tvTitle, tvDes, tvConfirm, tvCancel;

    private final int layout;

    public MyDialogCancel(Context context) {
        this(context, R.layout.my_dialogcancel);
    }

    /** The same dialog in another layout with the same views. */
    protected MyDialogCancel(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the buttons or back close it; touching outside does nothing.
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);

        initView();
        initEvent();
    }

    private void initView() {
        // An empty title hides its view.
        if (TextUtils.isEmpty(this.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(this.title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvDes.setText(this.message);
        tvConfirm.setText(this.confirmText);
        // An empty cancel text hides the cancel button.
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
            // The cancel button cancels like the back key, even when setCancelable(false) blocks
            // that key: the dialog's OnCancelListener, if one was set, is called and the dialog is
            // dismissed.
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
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
