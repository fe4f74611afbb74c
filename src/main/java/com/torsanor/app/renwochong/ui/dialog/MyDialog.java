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
 * 自定义提示框
 */

public class MyDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Notice with a title, a message and a single confirm button. Setters only store values, and
     * onCreate reads them once, so they must be called before the first show.
     */
    private String title = "温馨提示";
    private String message;
    private String confirmText = "确定";
    private ConfirmListener confirmListener;

    private TextView tvTitle, tvDes, tvConfirm;

    private final int layout;

    public MyDialog(Context context) {
        this(context, R.layout.my_dialog);
    }

    /** The same dialog in another layout with the same views. */
    protected MyDialog(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the button or back close it; touching outside does nothing.
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        tvConfirm = findViewById(R.id.tv_confirm);

        initView();
        tvConfirm.setOnClickListener(this);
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
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it can still read dialog state.
        if (v.getId() == R.id.tv_confirm) {
            if (confirmListener != null)
                confirmListener.onConfirmClick();
            dismiss();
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

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {

        void onConfirmClick();
    }
}
