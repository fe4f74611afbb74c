/*
 * Binds the account screen's phone label, its two payment-status labels and four tappable rows to
 * AccountActivity, on top of the title and back button that the parent binding handles. The
 * constructor runs the parent first, then looks up required views and forwards each debounced tap
 * to its handler. unbind undoes this and ends with the parent's unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class AccountActivity_ViewBinding extends ActivityDirector_ViewBinding {
    /**
     * Holds the activity with its exact subclass type, apart from the parent's field, so that the
     * subclass-only fields can be set and cleared.
     */
    private AccountActivity target;

    private View updatePhoneView;
    private View wxView;
    private View alipayView;
    private View deregisterView;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        // The parent binds the title and back button first, and both bindings search the same
        // source root.
        super(target, source);
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view is not a TextView. Layout mismatches therefore show up when the screen
        // opens.
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.tvWxStatus = Utils.findRequiredViewAsType(source, R.id.tv_wx_status, "field 'tvWxStatus'", TextView.class);
        target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.updatePhone, "method 'onClickModifyPhone'");
        updatePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickModifyPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClickWx'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWx();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClickAlipay'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAlipay();
            }
        });
        // The quoted text only feeds the error message. The real link is the direct call to
        // clickDeregister below, so renaming that method means editing this call.
        view = Utils.findRequiredView(source, R.id.ll_deregister, "method 'clickDeregister'");
        deregisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDeregister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        // This class checks its own target before the parent checks its own, so a repeated unbind
        // throws here before reaching the parent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, any code that reads these activity fields gets null instead of a view
        // from a torn-down layout.
        target.phone_tv = null;
        target.tvWxStatus = null;
        target.tvAlipayStatus = null;

        updatePhoneView.setOnClickListener(null);
        updatePhoneView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        deregisterView.setOnClickListener(null);
        deregisterView = null;

        // Called last so the parent clears the title and back-button state only after the subclass
        // state is gone. @CallSuper requires this call.
        super.unbind();
    }
}
