/*
 * Shows a dialog whose title holds a top-up notice, with a description text, a checkbox, and
 * confirm and cancel buttons; tapping outside the dialog cancels it. The setters store values that
 * onCreate copies into the views when the dialog is first shown, so they take effect only if
 * called before show. Tapping the description toggles the checkbox. Confirm calls the registered
 * ConfirmListener and dismisses; cancel only dismisses. The dialog itself never reads the
 * checkbox, which is exposed as a public field.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

public class MyDialogJcJt extends AlertDialog implements View.OnClickListener {
    private static final String TAG = "MyDialogJcJt";
    private TextView tvTitle, tvDes, tvConfirm, tvCancel;
    /**
     * The default title is a long notice rather than a short heading, and setTitle replaces it if
     * called before display. message has no default, so the description stays empty unless it is
     * set.
     */
    private String title = "即充即退，需先充值，最低需要 充100元，充电结束后多余金额 会立即退回到您的付款账户",
            message, confirmText = "去充值", cancelText = "取消";
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#0DCC6C");
    public CheckBox checkBox;
    public MyDialogJcJt(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_jcjt);
        //获取当前Activity所对应的Window窗体
        Window window = this.getWindow();
        //设置窗体背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setAttributes(attributes);
        tvTitle.setText(title);
        tvDes.setText(message);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        tvConfirm.setBackgroundColor(confirmColorBg);
        tvCancel.setBackgroundColor(cancelColorBg);
        // Makes the description act as the checkbox's label: each tap flips the current state,
        // from checked to unchecked and back.
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDes = (TextView) findViewById(R.id.tv_des);
        // Assigned here, so the public field stays null until the dialog has been created by
        // showing it.
        checkBox = (CheckBox) findViewById(R.id.check_radio);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The caller's action runs first and the dialog closes afterwards; the checkbox
                // state is neither checked nor passed along here.
                confirmListener.onConfirmClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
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
    public void setTitleBg(int titleColorBg) {
    }
    public void setConfirmBg(int confirmColorBg) {
        this.confirmColorBg = confirmColorBg;
    }
    public void setCancelBg(int cancelColorBg) {
        this.cancelColorBg = cancelColorBg;
    }
    public interface ConfirmListener {
        void onConfirmClick();
    }
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
