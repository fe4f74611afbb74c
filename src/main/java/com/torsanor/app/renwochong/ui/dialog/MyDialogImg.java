/*
 * Shows a prompt dialog with an optional image, title, message, and confirm and cancel buttons
 * whose background colours can be set. Setters store values in fields. onCreate inflates
 * my_dialog_img, finds the views and applies the fields in initView, so they must be set before
 * the first show. Confirm runs its listener, if set, then dismisses; cancel only dismisses.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

/**
 * 自定义提示框
 */

public class MyDialogImg extends AlertDialog implements View.OnClickListener {

    private String title = "温馨提示";
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    /**
     * Both default to the same colour, and each is applied only to a button that is shown.
     */
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#0DCC6C");
    private ConfirmListener confirmListener;
    /**
     * Null or non-positive keeps the layout's own image.
     */
    private Integer imageDrawable = null;

    private TextView tvTitle, tvDes, tvConfirm, tvCancel;
    private ImageView ivImage;

    public MyDialogImg(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_img);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not cancel; the dialog closes through its buttons or the back key.
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_title);
        ivImage = findViewById(R.id.iv_image);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);

        initView();
        initEvent();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        // An id that is not a drawable makes getDrawable throw during onCreate.
        if (this.imageDrawable != null && this.imageDrawable > 0) {
            ivImage.setImageDrawable(getContext().getResources().getDrawable(this.imageDrawable));
        }

        if (TextUtils.isEmpty(this.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(this.title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.message)) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(this.message);
            tvDes.setVisibility(View.VISIBLE);
        }
        // A null or empty text hides the button, and its colour is then not applied.
        if (TextUtils.isEmpty(this.confirmText)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(this.confirmText);
            tvConfirm.setBackgroundColor(confirmColorBg);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.cancelText)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(this.cancelText);
            tvCancel.setBackgroundColor(cancelColorBg);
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
            case R.id.tv_confirm:
                if (confirmListener != null)
                    confirmListener.onConfirmClick();
                dismiss();
                break;
            // There is no cancel callback here; the button only dismisses.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * A String overload of AlertDialog.setTitle that only stores the value, so it must be called
     * before the first show.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageDrawable(Integer imageDrawable) {
        this.imageDrawable = imageDrawable;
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

    public void setConfirmBg(int confirmColorBg) {
        this.confirmColorBg = confirmColorBg;
    }

    public void setCancelBg(int cancelColorBg) {
        this.cancelColorBg = cancelColorBg;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setTitleBg(int titleColorBg) {

    }

    /**
     * Callback for the confirm button, run before dismiss.
     */
    public interface ConfirmListener {

        void onConfirmClick();
    }
}
