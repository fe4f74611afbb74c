/*
 * Binds the discount purchase screen's six text labels and its confirm row to
 * BuyCommPointDiscountActivity, after the parent binding has set up the title and back button. A
 * tap on the confirm row is debounced and forwarded to onClickBuy. unbind clears the labels,
 * removes the listener and then hands over to the parent.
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

public class BuyCommPointDiscountActivity_ViewBinding extends ActivityDirector_ViewBinding {
    private BuyCommPointDiscountActivity target;

    private View confirmView;

    @UiThread
    public BuyCommPointDiscountActivity_ViewBinding(BuyCommPointDiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCommPointDiscountActivity_ViewBinding(final BuyCommPointDiscountActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // All six labels are required TextViews. If any id is missing or has another type, the
        // constructor throws IllegalStateException naming the field and the screen fails to bind.
        target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
        target.tvDiscountTime = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tvDiscountTime'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvAmountCost = Utils.findRequiredViewAsType(source, R.id.tv_amount_cost, "field 'tvAmountCost'", TextView.class);
        target.tvAmountFree = Utils.findRequiredViewAsType(source, R.id.tv_amount_free, "field 'tvAmountFree'", TextView.class);
        target.tvAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'tvAmountTotal'", TextView.class);
        // findRequiredView asks only for a View, so the confirm row can be any view type with the
        // id ll_confirm.
        view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onClickBuy'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCommPointDiscountActivity target = this.target;
        // A second unbind throws here. The local copy lets the fields be cleared after this.target
        // has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscountTitle = null;
        target.tvDiscountTime = null;
        target.tvDescription = null;
        target.tvAmountCost = null;
        target.tvAmountFree = null;
        target.tvAmountTotal = null;

        // Removing the listener drops its reference to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;

        // The parent's unbind runs last and makes its own already-cleared check.
        super.unbind();
    }
}
