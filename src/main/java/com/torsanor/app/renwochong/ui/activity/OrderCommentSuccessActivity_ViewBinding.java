/*
 * Routes taps on two buttons of OrderCommentSuccessActivity, bn_go_home and bn_order_detail, to
 * its handlers through debouncing listeners. unbind detaches both listeners and then releases the
 * parent's bindings.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class OrderCommentSuccessActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private OrderCommentSuccessActivity target;

  private View bnGoHomeView;

  private View bnOrderDetailView;

  public OrderCommentSuccessActivity_ViewBinding(OrderCommentSuccessActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentSuccessActivity_ViewBinding(final OrderCommentSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws IllegalStateException quoting the
    // description.
    view = Utils.findRequiredView(source, R.id.bn_go_home, "method 'onClickGoHome'");
    bnGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_order_detail, "method 'onClickOrderDetail'");
    bnOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderDetail();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentSuccessActivity target = this.target;
    // Calling unbind twice throws, since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bnGoHomeView.setOnClickListener(null);
    bnGoHomeView = null;
    bnOrderDetailView.setOnClickListener(null);
    bnOrderDetailView = null;

    // Parent bindings are released after this class's own.
    super.unbind();
  }
}
