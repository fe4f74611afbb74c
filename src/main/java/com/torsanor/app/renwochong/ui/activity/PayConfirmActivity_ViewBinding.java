/*
 * Binds an order-number TextView and a discount TextView of PayConfirmActivity to fields and
 * routes taps on payBtn and ll_discount to onClickPayOrder and onCLickDiscount. The constructor
 * binds the parent first and installs debouncing listeners. unbind clears the fields and
 * listeners, then releases the parent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class PayConfirmActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private PayConfirmActivity target;

  private View payBtnView;

  private View llDiscountView;

  public PayConfirmActivity_ViewBinding(PayConfirmActivity target) {
    // Uses the decor view, so the content layout must be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PayConfirmActivity_ViewBinding(final PayConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'onClickPayOrder'");
    payBtnView = view;
    // Debouncing ignores a second rapid tap, so one burst of taps calls onClickPayOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayOrder();
      }
    });
    // ll_discount is clickable only; the discount text is shown through the separate tvDiscount
    // field.
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onCLickDiscount'");
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickDiscount();
      }
    });
  }

  @Override
  public void unbind() {
    PayConfirmActivity target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvDiscount = null;

    // Removing listeners drops their reference to the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;

    super.unbind();
  }
}
