/*
 * Shows a prompt dialog with an optional image, title, message, and confirm and cancel buttons.
 * The setters only store values in fields. onCreate inflates dialog_image_b, finds the views and
 * applies those fields in initView, so values must be set before the dialog is first shown. Each
 * button runs its listener, if one is set, and then dismisses the dialog.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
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
 *  自定义带图标的提示框
 */

public class DialogImageB extends AlertDialog implements View.OnClickListener {

    /**
     * Title and button texts start with defaults; a null or empty text hides its view in initView.
     */
    private String title = "温馨提示";
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#0DCC6C");
    private ConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Null or non-positive keeps whatever image the layout defines.
     */
    private Integer imageDrawable = null;

    private TextView tvTitle, tvDes, tvConfirm, tvCancel;
    private ImageView ivImage;
    private View vButtonDivider;

    public DialogImageB(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_b);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the dialog cancels it, but setOnCancelListener below does not pass the
        // listener to Dialog, so that cancel does not reach cancelListener.
        setCanceledOnTouchOutside(true);
        tvTitle = findViewById(R.id.tv_title);
        ivImage = findViewById(R.id.iv_image);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);
        vButtonDivider = findViewById(R.id.v_button_divider);
        tvCancel = findViewById(R.id.tv_cancel);

        initView();
        initEvent();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        // Resource ids are positive, so this check skips unset values. An id that is not a
        // drawable makes getDrawable throw during onCreate.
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
        // Hiding either button also hides the divider, so the divider shows only when both button
        // texts are non-empty.
        if (TextUtils.isEmpty(this.confirmText)) {
            tvConfirm.setVisibility(View.GONE);
            vButtonDivider.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(this.confirmText);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.cancelText)) {
            tvCancel.setVisibility(View.GONE);
            vButtonDivider.setVisibility(View.GONE);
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
        // Each listener runs before dismiss is called.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (confirmListener != null)
                    confirmListener.onConfirmClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.onCancel(this);
                dismiss();
                break;
        }
    }

    /**
     * Overloads AlertDialog.setTitle(CharSequence) with a String version that only stores the
     * value, so a String title set after the first show does not appear.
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

    /**
     * Stores the listener without calling super, so it runs only from the cancel button;
     * cancelling with the back key or an outside touch does not call it.
     */
    @Override
    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setTitleBg(int titleColorBg) {

    }

    /**
     * Callback for the confirm button; it takes no arguments.
     */
    public interface ConfirmListener {

        void onConfirmClick();
    }
}
