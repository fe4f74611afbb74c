/*
 * Gives typed references to the views of the ac_payconfirm_price_detail layout: eight child views
 * under a LinearLayout root. The inflate methods create the layout and hand its root to bind. bind
 * finds each child by ID in a fixed order, stops at the first one missing, and throws an exception
 * naming it; otherwise it builds the instance through the private constructor. Several IDs, such
 * as listview, ll_discount and tv_orderNo, also appear in the payment confirmation binding. Each
 * lookup is limited to the root it is given, so each binding gets its own layout's views.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

/**
 * Every field is set once, from a bind call that succeeded, so all eight views are non-null for as
 * long as the instance lives.
 */
public final class AcPayconfirmPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dfTv;

  @NonNull
  public final TextView fwfTv;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * Private, so bind, which checks each view first, is the only way to build an instance.
   */
  private AcPayconfirmPriceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dfTv,
      @NonNull TextView fwfTv, @NonNull ListView listview, @NonNull LinearLayout llDiscount,
      @NonNull TextView powerTv, @NonNull TextView tvDiscount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.dfTv = dfTv;
    this.fwfTv = fwfTv;
    this.listview = listview;
    this.llDiscount = llDiscount;
    this.powerTv = powerTv;
    this.tvDiscount = tvDiscount;
    this.tvOrderNo = tvOrderNo;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPayconfirmPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPayconfirmPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root and not the parent.
    // Attaching, when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_payconfirm_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPayconfirmPriceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding its ID. For example, if df_tv
    // is found but fwf_tv is not, the message names fwf_tv and the remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.df_tv;
      TextView dfTv = ViewBindings.findChildViewById(rootView, id);
      if (dfTv == null) {
        break missingId;
      }

      id = R.id.fwf_tv;
      TextView fwfTv = ViewBindings.findChildViewById(rootView, id);
      if (fwfTv == null) {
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

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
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

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // though all eight children were found.
      return new AcPayconfirmPriceDetailBinding((LinearLayout) rootView, dfTv, fwfTv, listview,
          llDiscount, powerTv, tvDiscount, tvOrderNo, tvPayAmount);
    }
    // Turns the failed numeric ID into its resource name, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
