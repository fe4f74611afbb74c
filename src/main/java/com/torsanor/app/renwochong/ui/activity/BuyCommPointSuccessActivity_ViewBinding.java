/*
 * Binds the purchase success screen's free-amount label and finish button to
 * BuyCommPointSuccessActivity, on top of the parent's title and back-button binding. The finish
 * tap is debounced and forwarded to onClickFinish. unbind clears both and then calls the parent.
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

public class BuyCommPointSuccessActivity_ViewBinding extends ActivityDirector_ViewBinding {
    private BuyCommPointSuccessActivity target;

    private View finishBtnView;

    @UiThread
    public BuyCommPointSuccessActivity_ViewBinding(BuyCommPointSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCommPointSuccessActivity_ViewBinding(final BuyCommPointSuccessActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws IllegalStateException when the screen binds if tv_amount_free is missing or is
        // not a TextView.
        target.tvAmountFree = Utils.findRequiredViewAsType(source, R.id.tv_amount_free, "field 'tvAmountFree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finishBtn, "method 'onClickFinish'");
        finishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCommPointSuccessActivity target = this.target;
        // A null target means unbind already ran, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmountFree = null;

        finishBtnView.setOnClickListener(null);
        finishBtnView = null;

        // The parent clears its title field and back listener after this class is done.
        super.unbind();
    }
}
