/*
 * Shows a modal prompt with a title, a description, an editable text field and confirm and cancel
 * buttons, and passes the field's text to the APP singleton through setGunnum. Callers set the
 * strings, colours and ConfirmListener before show(). onCreate copies them into the views once, so
 * setter calls made after the dialog is first created do not reach the screen. The message is both
 * displayed and used as the field's starting value. Confirm stores the edited text again before
 * notifying the listener; cancel only closes.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;

public class MyDialogInput extends AlertDialog implements View.OnClickListener {

    private String title = "温馨提示";
    private String message;

    private String confirmText = "确定";
    private String cancelText = "取消";

    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#CDCDCD");

    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvConfirm;
    private TextView tvCancel;
    private EditText inputgun;

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public MyDialogInput(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.my_dialog_input);
        // A zero colour is fully transparent, so only the layout's own background is drawn and not
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside the dialog do not close it, leaving the two buttons or the back key to
        // close it.
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();


        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        this.getWindow().setAttributes(lp);

        tvTitle.setText(title);
        tvDes.setText(message);
        // The message doubles as the field's starting value, so a caller can pass a current value
        // for the user to edit.
        inputgun.setText(message);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        // Stores the starting value right away, so APP already holds it even if the user then
        // cancels.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Written before the listener runs so that onConfirmClick reads the edited value
                // from APP. The listener must have been set beforehand, as it is called without a
                // null check.
                APP.getInstance().setGunnum(inputgun.getText().toString());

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
