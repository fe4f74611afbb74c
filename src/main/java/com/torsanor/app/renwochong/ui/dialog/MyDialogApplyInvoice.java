/*
 * Asks the user to confirm an invoice request. The message shows the buyer company name and tax
 * code in red within a fixed notice that ends with the customer-service phone. Setters store the
 * buyer details, phone and listeners. onCreate inflates my_dialog_apply_invoice, binds the views
 * and click handlers, then setContent builds the message, so the setters must run before the first
 * show. Confirm and cancel each call their own listener, if set, and then dismiss.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

/**
 * 自定义提示框
 */

public class MyDialogApplyInvoice extends AlertDialog implements View.OnClickListener {

    /**
     * Inputs to setContent: the name and code are optional, and the phone is appended as given.
     */
    private String buyerCompanyName;
    private String buyerCompanyCode;
    private String csPhone;
    private String title = "温馨提示";
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private int confirmColorBg = Color.parseColor("#0DCC6C");
    private int cancelColorBg = Color.parseColor("#0DCC6C");
    private ConfirmListener confirmListener;
    private MyDialogApplyInvoice.CancelListener cancelListener;

    private TextView tvTitle, tvDes, tvConfirm, tvCancel;

    public void setBuyerCompanyName(final String buyerCompanyName) {
        this.buyerCompanyName = buyerCompanyName;
    }

    public void setBuyerCompanyCode(final String buyerCompanyCode) {
        this.buyerCompanyCode = buyerCompanyCode;
    }

    public void setCsPhone(final String csPhone) {
        this.csPhone = csPhone;
    }

    public MyDialogApplyInvoice(Context context) {
        super(context);
    }

    public void setCancelListener(final MyDialogApplyInvoice.CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_apply_invoice);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not cancel, so the dialog closes through its buttons or the back key.
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);

        // Must follow initView, which assigns the tvDes that setContent writes.
        setContent();
    }

    /**
     * The tax code part is added only inside the name check, so a code without a company name is
     * left out. A null csPhone is appended as the text "null".
     */
    private void setContent() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(buyerCompanyName)) {
            builder.append("您当前开具的发票抬头为: ").append(buyerCompanyName).append(", ");
            if (!TextUtils.isEmpty(buyerCompanyCode)) {
                builder.append("税号为: ").append(buyerCompanyCode).append(", ");
            }
        }
        builder.append("发票仅能开具一次，请确认是否开票，如有疑问请致电我司客服热线").append(csPhone);
        final String content = builder.toString();
        SpannableString spannableString = new SpannableString(content);
        // Span ranges come from the first indexOf match. With name "ABC" and code "123", the name
        // follows the 13-character prefix, running from 13 to 16. The ", " and the 5-character tax
        // label then put the code at 23 to 26.
        if (!TextUtils.isEmpty(buyerCompanyName)) {
            final int companyNameStart = content.indexOf(buyerCompanyName);
            final int companyNameEnd = companyNameStart + buyerCompanyName.length();
            ForegroundColorSpan spanName = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(spanName,companyNameStart,companyNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(buyerCompanyCode)) {
                final int companyCodeStart = content.indexOf(buyerCompanyCode);
                final int companyCodeEnd = companyCodeStart + buyerCompanyCode.length();
                ForegroundColorSpan spanCode = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(spanCode,companyCodeStart,companyCodeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvDes.setText(spannableString);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    private void initEvent() {

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel calls this class's own CancelListener.onCancelClick, not Dialog's
        // OnCancelListener.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (confirmListener != null)
                    confirmListener.onConfirmClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.onCancelClick();
                dismiss();
                break;
        }
    }

    /**
     * A String overload of AlertDialog.setTitle that only stores the value.
     */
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

    public interface ConfirmListener {

        void onConfirmClick();
    }

    /**
     * Callback for the cancel button, set through setCancelListener.
     */
    public interface CancelListener {
        void onCancelClick();
    }
}
