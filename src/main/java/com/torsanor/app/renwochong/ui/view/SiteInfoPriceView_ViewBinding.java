/*
 * Looks up two sets of time-slot and current-price texts, the price chart container, the price
 * grid and its horizontal scroll view inside a source view, and stores them in a
 * SiteInfoPriceView's fields. It also wires the ll_more_price view so a click calls
 * onClickMorePrice through a debouncing listener. The fields are filled in the constructor. unbind
 * nulls them, drops the listener, and throws if it is called a second time.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoPriceView_ViewBinding implements Unbinder {
    private SiteInfoPriceView target;

    /**
     * Held here because the target does not store this view, yet unbind needs it to clear the
     * listener.
     */
    private View llMorePrice;

    public SiteInfoPriceView_ViewBinding(SiteInfoPriceView target) {
        this(target, target);
    }

    public SiteInfoPriceView_ViewBinding(final SiteInfoPriceView target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not of the given class, so a
        // layout change breaks binding at construction rather than at first use.
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
        target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tvCurPrice'", TextView.class);
        target.llPriceItemChart = Utils.findRequiredViewAsType(source, R.id.ll_price_item_chart, "field 'llPriceItemChart'", LinearLayout.class);
        target.tvTimeSlot2 = Utils.findRequiredViewAsType(source, R.id.tv_time_slot_2, "field 'tvTimeSlot2'", TextView.class);
        target.tvCurPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cur_price2, "field 'tvCurPrice2'", TextView.class);
        target.gvPrice = Utils.findRequiredViewAsType(source, R.id.gv_price, "field 'gvPrice'", GridView.class);
        target.hsvPrice = Utils.findRequiredViewAsType(source, R.id.hsv_price, "field 'hsvPrice'", HorizontalScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_more_price, "method 'onClickMorePrice'");
        llMorePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMorePrice();
            }
        });
    }

    @Override
    public void unbind() {
        SiteInfoPriceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.tvTimeSlot = null;
        target.tvCurPrice = null;
        target.llPriceItemChart = null;
        target.tvTimeSlot2 = null;
        target.tvCurPrice2 = null;
        target.gvPrice = null;
        target.hsvPrice = null;

        llMorePrice.setOnClickListener(null);
        llMorePrice = null;
    }
}
