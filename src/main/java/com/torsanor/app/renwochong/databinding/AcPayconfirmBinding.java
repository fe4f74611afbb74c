/*
 * Gives typed, ready-to-use references to the views of the ac_payconfirm layout, so callers reach
 * them without calling findViewById again. Both inflate methods create the layout and pass its
 * root to bind, while bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up twenty-three child views by ID in a fixed order and stops at the first one that is
 * absent. Only bind calls the private constructor, so every instance has all its fields set and
 * non-null, and none of them can be changed later.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;

/**
 * All views are public final fields. Because an instance can only come out of a bind call that
 * succeeded, callers can use any field without checking it for null.
 */
public final class AcPayconfirmBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot. It is the same object that was
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnArrow;

  @NonNull
  public final LinearLayout couponVis;

  @NonNull
  public final LinearLayout djjeLayout;

  @NonNull
  public final TextView djjePriceTv;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llScoreDiscount;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView payAccountTv;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderOrigFee;

  @NonNull
  public final TextView tvOrigElecFee;

  @NonNull
  public final TextView tvOrigServFee;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvScoreDiscount;

  @NonNull
  public final TextView tvServFeeDiscountRule;

  /**
   * Declared as a plain View, so bind only requires that some view with this ID exists. It does
   * not check for any narrower type.
   */
  @NonNull
  public final View vScoreDiscountDivider;

  @NonNull
  public final ViewPager vpCouponList;

  /**
   * Private and reached only from bind, after every lookup has returned a view. It stores each
   * reference exactly as given and does no checks of its own.
   */
  private AcPayconfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView bnArrow,
      @NonNull LinearLayout couponVis, @NonNull LinearLayout djjeLayout,
      @NonNull TextView djjePriceTv, @NonNull ListView listview, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llScoreDiscount, @NonNull TextView orderErrorTv,
      @NonNull TextView payAccountTv, @NonNull TextView payBtn, @NonNull TextView powerTv,
      @NonNull TextView priceDetail, @NonNull ScrollView scrollview, @NonNull TextView tvDiscount,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderOrigFee,
      @NonNull TextView tvOrigElecFee, @NonNull TextView tvOrigServFee, @NonNull TextView tvPay,
      @NonNull TextView tvScoreDiscount, @NonNull TextView tvServFeeDiscountRule,
      @NonNull View vScoreDiscountDivider, @NonNull ViewPager vpCouponList) {
    this.rootView = rootView;
    this.bnArrow = bnArrow;
    this.couponVis = couponVis;
    this.djjeLayout = djjeLayout;
    this.djjePriceTv = djjePriceTv;
    this.listview = listview;
    this.llDiscount = llDiscount;
    this.llScoreDiscount = llScoreDiscount;
    this.orderErrorTv = orderErrorTv;
    this.payAccountTv = payAccountTv;
    this.payBtn = payBtn;
    this.powerTv = powerTv;
    this.priceDetail = priceDetail;
    this.scrollview = scrollview;
    this.tvDiscount = tvDiscount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderOrigFee = tvOrderOrigFee;
    this.tvOrigElecFee = tvOrigElecFee;
    this.tvOrigServFee = tvOrigServFee;
    this.tvPay = tvPay;
    this.tvScoreDiscount = tvScoreDiscount;
    this.tvServFeeDiscountRule = tvServFeeDiscountRule;
    this.vScoreDiscountDivider = vScoreDiscountDivider;
    this.vpCouponList = vpCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPayconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPayconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is always
    // left to the explicit addView below, which makes inflate return the layout root itself rather
    // than the parent; bind then receives the right view.
    View root = inflater.inflate(R.layout.ac_payconfirm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. In that case parent must be non-null, because it
      // is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPayconfirmBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup. If a lookup fails, control leaves the block while this
    // variable still names the missing view, and the error message below uses it.
    int id;
    // Each break skips the rest of the labeled block, so the lookups run in the listed order and
    // only the first absent view is reported. For example, if bn_arrow is found but couponVis is
    // not, id equals R.id.couponVis when control reaches the throw, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.bn_arrow;
      // findChildViewById searches the views below rootView. The assignment to a TextView variable
      // is a checked cast, so a view with this ID but an unrelated class fails with
      // ClassCastException instead of returning null.
      TextView bnArrow = ViewBindings.findChildViewById(rootView, id);
      if (bnArrow == null) {
        break missingId;
      }

      id = R.id.couponVis;
      LinearLayout couponVis = ViewBindings.findChildViewById(rootView, id);
      if (couponVis == null) {
        break missingId;
      }

      id = R.id.djjeLayout;
      LinearLayout djjeLayout = ViewBindings.findChildViewById(rootView, id);
      if (djjeLayout == null) {
        break missingId;
      }

      id = R.id.djje_price_tv;
      TextView djjePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (djjePriceTv == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_score_discount;
      LinearLayout llScoreDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDiscount == null) {
        break missingId;
      }

      id = R.id.order_error_tv;
      TextView orderErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.pay_account_tv;
      TextView payAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAccountTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.price_detail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_orig_fee;
      TextView tvOrderOrigFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOrigFee == null) {
        break missingId;
      }

      id = R.id.tv_orig_elec_fee;
      TextView tvOrigElecFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigElecFee == null) {
        break missingId;
      }

      id = R.id.tv_orig_serv_fee;
      TextView tvOrigServFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigServFee == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_score_discount;
      TextView tvScoreDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDiscount == null) {
        break missingId;
      }

      id = R.id.tv_serv_fee_discount_rule;
      TextView tvServFeeDiscountRule = ViewBindings.findChildViewById(rootView, id);
      if (tvServFeeDiscountRule == null) {
        break missingId;
      }

      id = R.id.v_score_discount_divider;
      View vScoreDiscountDivider = ViewBindings.findChildViewById(rootView, id);
      if (vScoreDiscountDivider == null) {
        break missingId;
      }

      id = R.id.vp_coupon_list;
      ViewPager vpCouponList = ViewBindings.findChildViewById(rootView, id);
      if (vpCouponList == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The cast requires rootView
      // itself to be a LinearLayout and throws ClassCastException for any other container passed
      // to bind.
      return new AcPayconfirmBinding((LinearLayout) rootView, bnArrow, couponVis, djjeLayout,
          djjePriceTv, listview, llDiscount, llScoreDiscount, orderErrorTv, payAccountTv, payBtn,
          powerTv, priceDetail, scrollview, tvDiscount, tvOrderNo, tvOrderOrigFee, tvOrigElecFee,
          tvOrigServFee, tvPay, tvScoreDiscount, tvServFeeDiscountRule, vScoreDiscountDivider,
          vpCouponList);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, in the form
    // package:id/entry, so the message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens inside bind, before any instance exists, so a layout missing one of
    // these views can never produce a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
