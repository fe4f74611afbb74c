/*
 * Binds the fault-report plug-choice screen. Display views (texts, an arrow image and a plug list)
 * go into the activity's fields, and four clickable views are routed to the activity's no-argument
 * click handlers. The clickable views are kept only in this binding, so unbind can detach them.
 * Unbind nulls the activity's fields, clears each listener, then calls the parent's unbind; it may
 * run only once.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class FaultReportChoosePlugActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private FaultReportChoosePlugActivity target;

  private View llChoosePlugView;

  private View llChooseOrderView;

  private View tvSkipView;

  private View btnNextView;

  public FaultReportChoosePlugActivity_ViewBinding(FaultReportChoosePlugActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FaultReportChoosePlugActivity_ViewBinding(final FaultReportChoosePlugActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Lookups run in a fixed order and stop at the first missing or mistyped view, so a broken
    // layout makes the constructor throw and leaves later fields unset.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.ivChoosePlugArrow = Utils.findRequiredViewAsType(source, R.id.iv_choose_plug_arrow, "field 'ivChoosePlugArrow'", ImageView.class);
    target.lvPlug = Utils.findRequiredViewAsType(source, R.id.lv_plug, "field 'lvPlug'", ListView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // One local is reused for each clickable view; its value is copied into a field before it is
    // reassigned, so every listener can still be removed in unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_plug, "method 'onClickChoosePlug'");
    llChoosePlugView = view;
    // The tapped view is not passed on, so a handler knows which view fired only from which method
    // was called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoosePlug();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_order, "method 'onClickChooseOrder'");
    llChooseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClickSkip'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing after this.target is nulled, and
    // the null check makes a repeat call throw.
    FaultReportChoosePlugActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSiteName = null;
    target.ivChoosePlugArrow = null;
    target.lvPlug = null;
    target.tvOrderNo = null;

    // Each listener is set to null before its reference is dropped; dropping the reference alone
    // would leave the view still calling the activity.
    llChoosePlugView.setOnClickListener(null);
    llChoosePlugView = null;
    llChooseOrderView.setOnClickListener(null);
    llChooseOrderView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
