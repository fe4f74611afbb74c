/*
 * Finds the PopSiteInfoView's text, image and layout children inside a source view and stores each
 * one in a field of the target. It then gives the search-bar and navigation rows debounced click
 * listeners that call the target's onClickSearchBar and onClickNavi. All binding happens in the
 * constructor. unbind is the only teardown: it clears the fields and detaches both listeners, and
 * it can succeed only once per instance.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class PopSiteInfoView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards; unbind checks it to detect a second
   * call.
   */
  private PopSiteInfoView target;

  /**
   * Kept only so unbind can remove the search-bar click listener; the target gets no field for
   * this view.
   */
  private View view7f090297;

  private View view7f09028c;

  /**
   * Searches the target itself for every id, so the PopSiteInfoView must already contain the
   * layout's children, or the required lookups throw.
   */
  public PopSiteInfoView_ViewBinding(PopSiteInfoView target) {
    this(target, target);
  }

  public PopSiteInfoView_ViewBinding(final PopSiteInfoView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivSiteImage = Utils.findRequiredViewAsType(source, R.id.iv_site_image, "field 'ivSiteImage'", ImageView.class);
    target.ivHlht = Utils.findRequiredViewAsType(source, R.id.iv_hlht, "field 'ivHlht'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.llDcPlug = Utils.findRequiredViewAsType(source, R.id.ll_dc_plug, "field 'llDcPlug'", LinearLayout.class);
    target.tvDcPlugNumIdle = Utils.findRequiredViewAsType(source, R.id.tv_dc_plug_num_idle, "field 'tvDcPlugNumIdle'", TextView.class);
    target.tvDcPlugNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_dc_plug_num_total, "field 'tvDcPlugNumTotal'", TextView.class);
    target.llAcPlug = Utils.findRequiredViewAsType(source, R.id.ll_ac_plug, "field 'llAcPlug'", LinearLayout.class);
    target.tvAcPlugNumIdle = Utils.findRequiredViewAsType(source, R.id.tv_ac_plug_num_idle, "field 'tvAcPlugNumIdle'", TextView.class);
    target.tvAcPlugNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_ac_plug_num_total, "field 'tvAcPlugNumTotal'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvParkFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_park_fee_desc, "field 'tvParkFeeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_bar, "method 'onClickSearchBar'");
    view7f090297 = view;
    // The debounced listener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap reaches onClickSearchBar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navi, "method 'onClickNavi'");
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavi();
      }
    });
  }

  @Override
  public void unbind() {
    PopSiteInfoView target = this.target;
    // A second unbind on the same instance fails here instead of silently nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.ivSiteImage = null;
    target.ivHlht = null;
    target.tvSiteName = null;
    target.tvPrice = null;
    target.tvScope = null;
    target.tvPark = null;
    target.llDcPlug = null;
    target.tvDcPlugNumIdle = null;
    target.tvDcPlugNumTotal = null;
    target.llAcPlug = null;
    target.tvAcPlugNumIdle = null;
    target.tvAcPlugNumTotal = null;
    target.tvDistance = null;
    target.tvParkFeeDesc = null;

    // Removing the listener detaches the anonymous class, and with it the target, from a view that
    // may outlive this binding.
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
  }
}
