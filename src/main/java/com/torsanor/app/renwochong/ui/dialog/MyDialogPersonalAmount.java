/*
 * Shows a summary of three amount strings (available, frozen and amount) plus a message, with a
 * single confirm button. Amounts arrive as already formatted strings and are displayed as they
 * are; each shows "--" until its setter is called. All setters must be called before show(),
 * because onCreate copies the fields into the views only once. Confirm calls the ConfirmListener
 * and then dismisses the dialog.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

public class MyDialogPersonalAmount extends AlertDialog implements View.OnClickListener {

    /**
     * Placeholder shown for any amount whose setter was not called before show().
     */
    private String availableAmount = "--";
    private String frozenAmount = "--";
    private String amount = "--";
    private String message;

    private String confirmText = "确定";

    /**
     * onCreate applies this value as the confirm button's text colour, not its background.
     */
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#0DCC6C");

    private TextView tvAvailableAmount;
    private TextView tvFrozenAmount;
    private TextView tvAmount;
    private TextView tvMessage;
    private TextView tvConfirm;

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public MyDialogPersonalAmount(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_personal_amount);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps do not close it, so the user normally leaves through the confirm button.
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();

        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setAttributes(lp);
        tvAvailableAmount.setText(availableAmount);
        tvFrozenAmount.setText(frozenAmount);
        tvAmount.setText(amount);
        tvConfirm.setText(confirmText);
        // A message that was never set is null, which leaves the message view empty.
        tvMessage.setText(message);
        tvConfirm.setTextColor(confirmColorBg);
    }

    private void initView() {
        tvAvailableAmount = (TextView) findViewById(R.id.tv_available_amount);
        tvFrozenAmount = (TextView) findViewById(R.id.tv_frozen_amount);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The listener must be set before the user can confirm, as it is called without a
                // null check. dismiss runs only after the listener returns.
                confirmListener.onConfirmClick();
                dismiss();
                break;
            default:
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

    /**
     * Takes display text rather than a number, so the caller formats the value; it must be called
     * before show() to appear.
     */
    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
