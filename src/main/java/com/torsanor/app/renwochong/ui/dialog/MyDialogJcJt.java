/*
 * Shows a notice with a title, a tappable description paired with a check box, and confirm and
 * cancel buttons. Texts and colours are held in fields that the setters fill before show(), and
 * onCreate copies them into the views once. The check box is public so the caller can read whether
 * it was ticked. The dialog itself only toggles the box and never tests it before confirming.
 * Confirm calls the listener and then dismisses; cancel only dismisses.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

/**
 * 即充即退提示弹框
 */
public class MyDialogJcJt extends AlertDialog implements View.OnClickListener {

    /**
     * The default title carries the whole notice text; setTitle replaces it.
     */
    private String title = "即充即退，需先充值，最低需要 充100元，充电结束后多余金额 会立即退回到您的付款账户";
    private String message;

    private String confirmText = "去充值";
    private String cancelText = "取消";

    /**
     * Assigned in initView during onCreate, so it is null until the dialog has been shown for the
     * first time.
     */
    public CheckBox checkBox;
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#0DCC6C");

    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvConfirm;
    private TextView tvCancel;

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public MyDialogJcJt(Context context) {
        super(context);
    }

    private static final String TAG = "MyDialogJcJt";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_jcjt);
        // A zero colour is transparent, so only the shape drawn by the layout shows instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();

        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setAttributes(lp);
        tvTitle.setText(title);
        tvDes.setText(message);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        tvConfirm.setBackgroundColor(confirmColorBg);
        tvCancel.setBackgroundColor(cancelColorBg);

        // Makes the description act as the check box's label: each tap on the text flips the box's
        // current state.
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
        checkBox = (CheckBox) findViewById(R.id.check_radio);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // An unticked box does not block confirming; any check of checkBox is up to the
                // listener. The listener must be set beforehand, as it is called without a null
                // check.
                confirmListener.onConfirmClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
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
    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }
}
