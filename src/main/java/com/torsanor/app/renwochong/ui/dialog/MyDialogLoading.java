/*
 * Shows a blocking wait dialog with a single line of text and no buttons of its own. The message
 * can be set before or after show(). Before, it is stored and applied in onCreate; after,
 * setMessage writes it to the view directly.
 */
package com.torsanor.app.renwochong.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsanor.app.renwochong.R;

/**
 * 公共加载等待Dialog
 */
public class MyDialogLoading extends AlertDialog implements View.OnClickListener {

    private String message = null;

    private TextView tvContent;

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public MyDialogLoading(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside do not close the wait dialog, so closing is left to dismiss() or the back
        // key.
        setCanceledOnTouchOutside(false);

        initView();

        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setAttributes(lp);
        // A null or empty message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
    }

    private void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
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

    public void setMessage(String message) {
        this.message = message;
        // tvContent is null until onCreate runs, so before that only the field is updated. An
        // empty message is ignored and the text already shown stays.
        if (tvContent != null && !TextUtils.isEmpty(message)) {
            tvContent.setText(this.message);
        }
    }


    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }
}
