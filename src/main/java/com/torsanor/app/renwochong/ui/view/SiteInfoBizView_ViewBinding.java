/*
 * Binds SiteInfoBizView's four text views to fields and sends clicks from three separate views to
 * the same onClickOpName: the operator name text, its row and its icon. The service phone text
 * calls onClickSitePhone instead. The four stored views let unbind detach every listener.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoBizView_ViewBinding implements Unbinder {
  private SiteInfoBizView target;

  private View view7f0904a0;

  private View view7f0904c1;

  private View view7f09028e;

  private View view7f090221;

  public SiteInfoBizView_ViewBinding(SiteInfoBizView target) {
    // Uses the target itself as the search root; it must already contain every id listed below.
    this(target, target);
  }

  public SiteInfoBizView_ViewBinding(final SiteInfoBizView target, View source) {
    this.target = target;

    View view;
    // The open-time and park-fee texts are display-only fields with no listeners attached.
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvParkFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_park_fee_desc, "field 'tvParkFeeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_op_name, "field 'tvOpName' and method 'onClickOpName'");
    target.tvOpName = Utils.castView(view, R.id.tv_op_name, "field 'tvOpName'", TextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onClickSitePhone'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSitePhone();
      }
    });
    // The row and the icon are extra tap areas for the same handler. Each has its own listener
    // instance and its own field, so unbind can clear them one by one.
    view = Utils.findRequiredView(source, R.id.ll_op_name, "method 'onClickOpName'");
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_op_name, "method 'onClickOpName'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpName();
      }
    });
  }

  @Override
  public void unbind() {
    SiteInfoBizView target = this.target;
    // unbind may run only once; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTime = null;
    target.tvParkFeeDesc = null;
    target.tvOpName = null;
    target.tvServicePhone = null;

    // Listeners are detached in the order they were attached, and each reference is dropped right
    // after.
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
