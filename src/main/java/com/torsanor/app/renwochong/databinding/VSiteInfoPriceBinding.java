/*
 * Binds twenty-one child views of the v_site_info_price layout to typed final fields, from a grid,
 * a horizontal scroll view and an image through layouts, text views and plain views. inflate
 * creates the layout, attaches it only when asked, and passes the root to bind. bind runs one
 * lookup per field in field order and stops at the first absent id, so either every field is
 * filled or an exception names that id. The private constructor only copies references, so an
 * instance can only come from bind, directly or through inflate.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are in alphabetical order, and bind's lookups and the constructor's parameters
   * follow the same order.
   */
  @NonNull
  public final GridView gvPrice;

  @NonNull
  public final HorizontalScrollView hsvPrice;

  @NonNull
  public final ImageView ivCouponActivityArrow;

  @NonNull
  public final LinearLayout llAcTab;

  /**
   * Typed RelativeLayout, not LinearLayout; the lookup for ll_coupon_activity assigns to
   * RelativeLayout, so only that class or a subclass passes.
   */
  @NonNull
  public final RelativeLayout llCouponActivity;

  @NonNull
  public final LinearLayout llDcTab;

  @NonNull
  public final LinearLayout llMorePrice;

  @NonNull
  public final LinearLayout llPriceItemChart;

  @NonNull
  public final LinearLayout llPriceTypeTabs;

  @NonNull
  public final TextView tvAcTab;

  @NonNull
  public final TextView tvCouponActivityName;

  @NonNull
  public final TextView tvCouponGetCouponPrefix;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvCurPrice2;

  @NonNull
  public final TextView tvDcTab;

  @NonNull
  public final TextView tvServFeeDiscount;

  @NonNull
  public final TextView tvTimeSlot;

  @NonNull
  public final TextView tvTimeSlot2;

  /**
   * Typed as plain View, so any view class under this id is accepted and only its absence fails.
   */
  @NonNull
  public final View vAcTabBottom;

  @NonNull
  public final View vDcTabBottom;

  @NonNull
  public final View vPriceTabDivider;

  /**
   * Many parameters share the TextView or LinearLayout type, so swapping two of them in bind's
   * call would still compile; the argument list there has to keep this exact order.
   */
  private VSiteInfoPriceBinding(@NonNull LinearLayout rootView, @NonNull GridView gvPrice,
      @NonNull HorizontalScrollView hsvPrice, @NonNull ImageView ivCouponActivityArrow,
      @NonNull LinearLayout llAcTab, @NonNull RelativeLayout llCouponActivity,
      @NonNull LinearLayout llDcTab, @NonNull LinearLayout llMorePrice,
      @NonNull LinearLayout llPriceItemChart, @NonNull LinearLayout llPriceTypeTabs,
      @NonNull TextView tvAcTab, @NonNull TextView tvCouponActivityName,
      @NonNull TextView tvCouponGetCouponPrefix, @NonNull TextView tvCurPrice,
      @NonNull TextView tvCurPrice2, @NonNull TextView tvDcTab, @NonNull TextView tvServFeeDiscount,
      @NonNull TextView tvTimeSlot, @NonNull TextView tvTimeSlot2, @NonNull View vAcTabBottom,
      @NonNull View vDcTabBottom, @NonNull View vPriceTabDivider) {
    this.rootView = rootView;
    this.gvPrice = gvPrice;
    this.hsvPrice = hsvPrice;
    this.ivCouponActivityArrow = ivCouponActivityArrow;
    this.llAcTab = llAcTab;
    this.llCouponActivity = llCouponActivity;
    this.llDcTab = llDcTab;
    this.llMorePrice = llMorePrice;
    this.llPriceItemChart = llPriceItemChart;
    this.llPriceTypeTabs = llPriceTypeTabs;
    this.tvAcTab = tvAcTab;
    this.tvCouponActivityName = tvCouponActivityName;
    this.tvCouponGetCouponPrefix = tvCouponGetCouponPrefix;
    this.tvCurPrice = tvCurPrice;
    this.tvCurPrice2 = tvCurPrice2;
    this.tvDcTab = tvDcTab;
    this.tvServFeeDiscount = tvServFeeDiscount;
    this.tvTimeSlot = tvTimeSlot;
    this.tvTimeSlot2 = tvTimeSlot2;
    this.vAcTabBottom = vAcTabBottom;
    this.vDcTabBottom = vDcTabBottom;
    this.vPriceTabDivider = vPriceTabDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteInfoPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSiteInfoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.v_site_info_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteInfoPriceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported.
    int id;
    // The labelled block lets any one of the twenty-one failed lookups jump straight to the error
    // path with id set to the failed id.
    missingId: {
      id = R.id.gv_price;
      GridView gvPrice = ViewBindings.findChildViewById(rootView, id);
      if (gvPrice == null) {
        break missingId;
      }

      id = R.id.hsv_price;
      HorizontalScrollView hsvPrice = ViewBindings.findChildViewById(rootView, id);
      if (hsvPrice == null) {
        break missingId;
      }

      id = R.id.iv_coupon_activity_arrow;
      ImageView ivCouponActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponActivityArrow == null) {
        break missingId;
      }

      id = R.id.ll_ac_tab;
      LinearLayout llAcTab = ViewBindings.findChildViewById(rootView, id);
      if (llAcTab == null) {
        break missingId;
      }

      // Assigned to RelativeLayout, so a view of another class under this id throws a
      // ClassCastException rather than counting as missing.
      id = R.id.ll_coupon_activity;
      RelativeLayout llCouponActivity = ViewBindings.findChildViewById(rootView, id);
      if (llCouponActivity == null) {
        break missingId;
      }

      id = R.id.ll_dc_tab;
      LinearLayout llDcTab = ViewBindings.findChildViewById(rootView, id);
      if (llDcTab == null) {
        break missingId;
      }

      id = R.id.ll_more_price;
      LinearLayout llMorePrice = ViewBindings.findChildViewById(rootView, id);
      if (llMorePrice == null) {
        break missingId;
      }

      id = R.id.ll_price_item_chart;
      LinearLayout llPriceItemChart = ViewBindings.findChildViewById(rootView, id);
      if (llPriceItemChart == null) {
        break missingId;
      }

      id = R.id.ll_price_type_tabs;
      LinearLayout llPriceTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTypeTabs == null) {
        break missingId;
      }

      id = R.id.tv_ac_tab;
      TextView tvAcTab = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTab == null) {
        break missingId;
      }

      id = R.id.tv_coupon_activity_name;
      TextView tvCouponActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponActivityName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_get_coupon_prefix;
      TextView tvCouponGetCouponPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponGetCouponPrefix == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      // The id here is tv_cur_price2, without an underscore before the digit, while the
      // next-but-one lookup uses tv_time_slot_2; each id has to match its R name exactly.
      id = R.id.tv_cur_price2;
      TextView tvCurPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_dc_tab;
      TextView tvDcTab = ViewBindings.findChildViewById(rootView, id);
      if (tvDcTab == null) {
        break missingId;
      }

      id = R.id.tv_serv_fee_discount;
      TextView tvServFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvServFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_time_slot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_time_slot_2;
      TextView tvTimeSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot2 == null) {
        break missingId;
      }

      // The last three lookups assign to View, so they fail only when the id is absent, never on
      // view class.
      id = R.id.v_ac_tab_bottom;
      View vAcTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (vAcTabBottom == null) {
        break missingId;
      }

      id = R.id.v_dc_tab_bottom;
      View vDcTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDcTabBottom == null) {
        break missingId;
      }

      id = R.id.v_price_tab_divider;
      View vPriceTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPriceTabDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all lookups have succeeded by this point,
      // so every argument is non-null.
      return new VSiteInfoPriceBinding((LinearLayout) rootView, gvPrice, hsvPrice,
          ivCouponActivityArrow, llAcTab, llCouponActivity, llDcTab, llMorePrice, llPriceItemChart,
          llPriceTypeTabs, tvAcTab, tvCouponActivityName, tvCouponGetCouponPrefix, tvCurPrice,
          tvCurPrice2, tvDcTab, tvServFeeDiscount, tvTimeSlot, tvTimeSlot2, vAcTabBottom,
          vDcTabBottom, vPriceTabDivider);
    }
    // Example: if the first eleven lookups succeed and tv_coupon_get_coupon_prefix is absent, id
    // holds that id here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
