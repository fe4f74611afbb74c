/*
 * Shows a two-button dialog with a title, a message and an editable text field, and records that
 * field's text through APP.getInstance().setGunnum. The setters only store values; onCreate, which
 * runs when the dialog is first shown, copies them into the views, so they must be called before
 * show. The message is used twice: as the description text and as the initial content of the
 * input. That content is recorded once at creation and again on confirm. Confirm calls the
 * registered ConfirmListener and then dismisses; cancel only dismisses.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;

public class MyDialogInput extends AlertDialog implements View.OnClickListener {

    private TextView tvTitle, tvDes, tvConfirm, tvCancel;
    /**
     * These defaults are shown when the caller sets nothing. message has no default and stays null
     * unless set, leaving both the description and the input empty.
     */
    private String title = "温馨提示", message, confirmText = "确定";

    private String cancelText = "取消";
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#CDCDCD");

    private EditText inputgun;

    public MyDialogInput(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_input);
        //获取当前Activity所对应的Window窗体
        Window window = this.getWindow();
        //设置窗体背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部不可取消
        setCanceledOnTouchOutside(false);
        // Views must be looked up before listeners are attached and before any setText call below,
        // or these calls would hit null fields.
        initView();
        initEvent();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setAttributes(attributes);
        tvTitle.setText(title);
        tvDes.setText(message);
        inputgun.setText(message);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        // Records the prefilled text right away, so the stored number equals the message even if
        // the dialog is later cancelled.
        APP.getInstance().setGunnum(inputgun.getText().toString());
        tvConfirm.setBackgroundColor(confirmColorBg);
        tvCancel.setBackgroundColor(cancelColorBg);

    }


    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDes = (TextView) findViewById(R.id.tv_des);
        inputgun = (EditText) findViewById(R.id.inputgun);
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
                // Reads the field again at confirm time, so edits made by the user replace the
                // value stored in onCreate before the listener runs.
                APP.getInstance().setGunnum(inputgun.getText().toString());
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
