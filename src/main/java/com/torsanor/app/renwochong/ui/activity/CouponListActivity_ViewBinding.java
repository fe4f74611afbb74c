/*
 * Finds the activity's tab strip and view pager by id under a root view, assigns them to its
 * fields, and nulls them in unbind. No listeners are attached, so unbind only clears references
 * before calling the parent's unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class CouponListActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private CouponListActivity target;

  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not the
    // stated class, and the message names the quoted field.
    target.couponTabs = Utils.findRequiredViewAsType(source, R.id.tl_coupon_tabs, "field 'couponTabs'", TabLayout.class);
    target.couponListViewPager = Utils.findRequiredViewAsType(source, R.id.vp_coupon_list, "field 'couponListViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.couponTabs = null;
    target.couponListViewPager = null;

    super.unbind();
  }
}
