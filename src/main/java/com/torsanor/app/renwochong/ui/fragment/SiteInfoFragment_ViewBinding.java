/*
 * Wires the site-info fragment's layout to its fields and click handlers: the constructor looks up
 * each required view in the given root by resource id, casts it to the field's widget type and
 * stores it on the target fragment. For six of those views it also attaches a debouncing click
 * listener that forwards to the matching no-argument handler on the fragment. unbind reverses this
 * by clearing every field and detaching those listeners. The two calls must come in that order,
 * once each.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private SiteInfoFragment target;

  /**
   * These six views have click listeners attached; keeping them here lets unbind detach the
   * listeners after the fragment's own fields are cleared.
   */
  private View priceDetailClick;
  private View tvSitePhoneClick;
  private View llFoodClick;
  private View llStoreOtherClick;
  private View llCarServiceClick;
  private View llMoreSiteAroundInfoClick;

  /**
   * source must contain every id looked up below with a compatible widget type, otherwise a lookup
   * throws partway through and the fragment is left with only the earlier fields set.
   */
  public SiteInfoFragment_ViewBinding(final SiteInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.priceDetail, "field 'priceDetail' and method 'onClickPrice'");
    target.priceDetail = Utils.castView(view, R.id.priceDetail, "field 'priceDetail'", TextView.class);
    priceDetailClick = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice();
      }
    });
    // findRequiredViewAsType is the lookup-plus-cast form, used for views that need a field but no
    // click handler.
    target.df_price_tv = Utils.findRequiredViewAsType(source, R.id.df_price_tv, "field 'df_price_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.yyf_layout = Utils.findRequiredViewAsType(source, R.id.yyf_layout, "field 'yyf_layout'", LinearLayout.class);
    target.yyf_tv = Utils.findRequiredViewAsType(source, R.id.yyf_tv, "field 'yyf_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_site_phone, "field 'tvSitePhone' and method 'onClickSitePhone'");
    target.tvSitePhone = Utils.castView(view, R.id.tv_site_phone, "field 'tvSitePhone'", TextView.class);
    tvSitePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSitePhone();
      }
    });
    target.parkFee_tv = Utils.findRequiredViewAsType(source, R.id.parkFee_tv, "field 'parkFee_tv'", TextView.class);
    target.parkFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_parkFee_desc, "field 'parkFeeDesc'", TextView.class);
    target.fptgf_tv = Utils.findRequiredViewAsType(source, R.id.fptgf_tv, "field 'fptgf_tv'", TextView.class);
    target.workTimeWorkDay_tv = Utils.findRequiredViewAsType(source, R.id.workTimeWorkDay_tv, "field 'workTimeWorkDay_tv'", TextView.class);
    target.holidayTimeWorkDay_tv = Utils.findRequiredViewAsType(source, R.id.holidayTimeWorkDay_tv, "field 'holidayTimeWorkDay_tv'", TextView.class);
    target.llSiteService = Utils.findRequiredViewAsType(source, R.id.ll_site_service, "field 'llSiteService'", LinearLayout.class);
    target.llToilet = Utils.findRequiredViewAsType(source, R.id.ll_toilet, "field 'llToilet'", LinearLayout.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.llRestroom = Utils.findRequiredViewAsType(source, R.id.ll_restroom, "field 'llRestroom'", LinearLayout.class);
    // Tapping the food row calls onClickSiteAroundFood; the row is also kept as a field so the
    // fragment can change it directly.
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onClickSiteAroundFood'");
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    llFoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_other, "field 'llStoreOther' and method 'onClickSiteAroundStoreOther'");
    target.llStoreOther = Utils.castView(view, R.id.ll_store_other, "field 'llStoreOther'", LinearLayout.class);
    llStoreOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundStoreOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_service, "field 'llCarService' and method 'onClickSiteAroundCarService'");
    target.llCarService = Utils.castView(view, R.id.ll_car_service, "field 'llCarService'", LinearLayout.class);
    llCarServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteAroundCarService();
      }
    });
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.ivStoreOther = Utils.findRequiredViewAsType(source, R.id.iv_store_other, "field 'ivStoreOther'", ImageView.class);
    target.ivCarService = Utils.findRequiredViewAsType(source, R.id.iv_car_service, "field 'ivCarService'", ImageView.class);
    // The field is filled from the lv_site_around_info id; the id, not the field name, is what
    // must exist in the layout.
    target.rvSiteAroundList = Utils.findRequiredViewAsType(source, R.id.lv_site_around_info, "field 'rvSiteAroundList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_site_around_info, "field 'llMoreSiteAroundInfo' and method 'onClickMoreSiteAroundInfo'");
    target.llMoreSiteAroundInfo = Utils.castView(view, R.id.ll_more_site_around_info, "field 'llMoreSiteAroundInfo'", LinearLayout.class);
    llMoreSiteAroundInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreSiteAroundInfo();
      }
    });
  }

  /**
   * Must be called at most once after construction, typically when the fragment's view is
   * destroyed.
   */
  @Override
  public void unbind() {
    SiteInfoFragment target = this.target;
    // Clearing this.target before the fields are nulled makes any later unbind fail here instead
    // of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree; code in the
    // fragment that runs after this will see null views.
    target.priceDetail = null;
    target.df_price_tv = null;
    target.time_tv = null;
    target.yyf_layout = null;
    target.yyf_tv = null;
    target.tvSitePhone = null;
    target.parkFee_tv = null;
    target.parkFeeDesc = null;
    target.fptgf_tv = null;
    target.workTimeWorkDay_tv = null;
    target.holidayTimeWorkDay_tv = null;
    target.llSiteService = null;
    target.llToilet = null;
    target.llStore = null;
    target.llRestroom = null;
    target.llFood = null;
    target.llStoreOther = null;
    target.llCarService = null;
    target.ivFood = null;
    target.ivStoreOther = null;
    target.ivCarService = null;
    target.rvSiteAroundList = null;
    target.llMoreSiteAroundInfo = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target.
    priceDetailClick.setOnClickListener(null);
    priceDetailClick = null;
    tvSitePhoneClick.setOnClickListener(null);
    tvSitePhoneClick = null;
    llFoodClick.setOnClickListener(null);
    llFoodClick = null;
    llStoreOtherClick.setOnClickListener(null);
    llStoreOtherClick = null;
    llCarServiceClick.setOnClickListener(null);
    llCarServiceClick = null;
    llMoreSiteAroundInfoClick.setOnClickListener(null);
    llMoreSiteAroundInfoClick = null;
  }
}
