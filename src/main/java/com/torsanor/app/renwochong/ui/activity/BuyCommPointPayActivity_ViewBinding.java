/*
 * Binds the point-purchase payment screen: an order title label, two payment option rows and a
 * confirm button whose debounced tap calls onClickConfirm. The parent binding runs first for the
 * title and back button. unbind clears this class's state before calling the parent's unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class BuyCommPointPayActivity_ViewBinding extends ActivityDirector_ViewBinding {
    private BuyCommPointPayActivity target;

    private View inverstBtnView;

    @UiThread
    public BuyCommPointPayActivity_ViewBinding(BuyCommPointPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCommPointPayActivity_ViewBinding(final BuyCommPointPayActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        // The two payment rows are only stored as LinearLayout fields and get no listener here, so
        // any click handling for them lives in the activity.
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        // If inverstBtn is missing, the constructor throws rather than leaving the screen without
        // its confirm action.
        view = Utils.findRequiredView(source, R.id.inverstBtn, "method 'onClickConfirm'");
        inverstBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCommPointPayActivity target = this.target;
        // A null target means unbind already ran, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderTitle = null;
        target.llAlipay = null;
        target.llWxPay = null;

        // Removing the listener drops its reference to the activity before the parent's unbind
        // runs.
        inverstBtnView.setOnClickListener(null);
        inverstBtnView = null;

        super.unbind();
    }
}
