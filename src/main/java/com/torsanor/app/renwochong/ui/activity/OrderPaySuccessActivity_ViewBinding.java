/*
 * Binds a refund-prompt TextView and a RelativeLayout of OrderPaySuccessActivity to fields and
 * routes taps on two buttons to onClickGotoHome and onClickGoComment through debouncing listeners.
 * The constructor binds the parent first. unbind nulls the two fields, detaches both listeners and
 * then releases the parent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class OrderPaySuccessActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private OrderPaySuccessActivity target;

  private View bnGoHomeView;

  private View bnGoCommentView;

  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // The decor view is searched, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvRefundPrompt = Utils.findRequiredViewAsType(source, R.id.tv_refund_prompt, "field 'tvRefundPrompt'", TextView.class);
    target.rlCredit = Utils.findRequiredViewAsType(source, R.id.rl_credit, "field 'rlCredit'", RelativeLayout.class);
    // Ids are looked up within this activity's own view tree, so sharing the bn_go_home id with
    // another screen does not clash.
    view = Utils.findRequiredView(source, R.id.bn_go_home, "method 'onClickGotoHome'");
    bnGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_go_comment, "method 'onClickGoComment'");
    bnGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoComment();
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // A repeat call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundPrompt = null;
    target.rlCredit = null;

    // The listeners capture the activity, so they are removed before the views are dropped.
    bnGoHomeView.setOnClickListener(null);
    bnGoHomeView = null;
    bnGoCommentView.setOnClickListener(null);
    bnGoCommentView = null;

    super.unbind();
  }
}
