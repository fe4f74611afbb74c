/*
 * Connects PersonalFragment to its view: it finds the coupon count and binds the coupon and
 * customer-service rows to the fragment's handlers through debouncing listeners. unbind clears the
 * field and the listeners.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Kept so unbind can remove the listeners it set on these rows.
   */
  private View view7f090273;

  private View view7f090277;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_couponNum, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClickCoupon'");
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cs, "method 'onClickCustomService'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomService();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponNum = null;

    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
  }
}
