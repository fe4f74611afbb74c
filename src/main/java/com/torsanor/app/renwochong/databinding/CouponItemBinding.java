/*
 * Holds typed references to the views of the coupon_item layout, so callers can reach them without
 * repeated lookups. A caller either gets an instance from inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already has. bind checks that each of the
 * fifteen child views exists, then hands them all to the private constructor. All fields are final
 * and there is no other state, so the references stay fixed for the life of the binding.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class CouponItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so
   * a root of any other type fails there with ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnArrow;

  @NonNull
  public final TextView bnAvailableSites;

  @NonNull
  public final ImageView ivCouponStatus;

  @NonNull
  public final ImageView ivCouponTagSelected;

  @NonNull
  public final LinearLayout llBnAvailableSites;

  @NonNull
  public final LinearLayout llMoreInfo;

  /**
   * Declared as RelativeLayout, the type its lookup in bind is assigned to.
   */
  @NonNull
  public final RelativeLayout llShowMoreInfo;

  @NonNull
  public final TextView tvCouponAccounts;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponNo;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCouponUsage;

  @NonNull
  public final TextView tvRmb;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDashLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private CouponItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bnArrow,
      @NonNull TextView bnAvailableSites, @NonNull ImageView ivCouponStatus,
      @NonNull ImageView ivCouponTagSelected, @NonNull LinearLayout llBnAvailableSites,
      @NonNull LinearLayout llMoreInfo, @NonNull RelativeLayout llShowMoreInfo,
      @NonNull TextView tvCouponAccounts, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponNo, @NonNull TextView tvCouponType,
      @NonNull TextView tvCouponUsage, @NonNull TextView tvRmb, @NonNull View vDashLine) {
    this.rootView = rootView;
    this.bnArrow = bnArrow;
    this.bnAvailableSites = bnAvailableSites;
    this.ivCouponStatus = ivCouponStatus;
    this.ivCouponTagSelected = ivCouponTagSelected;
    this.llBnAvailableSites = llBnAvailableSites;
    this.llMoreInfo = llMoreInfo;
    this.llShowMoreInfo = llShowMoreInfo;
    this.tvCouponAccounts = tvCouponAccounts;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponNo = tvCouponNo;
    this.tvCouponType = tvCouponType;
    this.tvCouponUsage = tvCouponUsage;
    this.tvRmb = tvRmb;
    this.vDashLine = vDashLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached instance: with a null parent the root gets no parent-derived layout params,
   * and nothing is attached.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so the call returns the layout root itself rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent.
   * Lookups go through the views under rootView.
   */
  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId leaves this labeled block and skips the return, so control reaches the throw
    // with id still holding the id that was not found. For example, if tv_coupon_amount were
    // absent, the eight lookups before it succeed and id is R.id.tv_coupon_amount. The label and
    // the local String below share a name, but Java keeps labels and variables apart.
    missingId: {
      id = R.id.bn_arrow;
      TextView bnArrow = ViewBindings.findChildViewById(rootView, id);
      if (bnArrow == null) {
        break missingId;
      }

      id = R.id.bn_available_sites;
      TextView bnAvailableSites = ViewBindings.findChildViewById(rootView, id);
      if (bnAvailableSites == null) {
        break missingId;
      }

      id = R.id.iv_coupon_status;
      ImageView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.iv_coupon_tag_selected;
      ImageView ivCouponTagSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTagSelected == null) {
        break missingId;
      }

      id = R.id.ll_bn_available_sites;
      LinearLayout llBnAvailableSites = ViewBindings.findChildViewById(rootView, id);
      if (llBnAvailableSites == null) {
        break missingId;
      }

      id = R.id.ll_more_info;
      LinearLayout llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_show_more_info;
      RelativeLayout llShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_accounts;
      TextView tvCouponAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAccounts == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_date;
      TextView tvCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_no;
      TextView tvCouponNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_usage;
      TextView tvCouponUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUsage == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.v_dash_line;
      View vDashLine = ViewBindings.findChildViewById(rootView, id);
      if (vDashLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so no constructor argument is null. The
      // cast still requires the root to be a LinearLayout.
      return new CouponItemBinding((LinearLayout) rootView, bnArrow, bnAvailableSites,
          ivCouponStatus, ivCouponTagSelected, llBnAvailableSites, llMoreInfo, llShowMoreInfo,
          tvCouponAccounts, tvCouponAmount, tvCouponDate, tvCouponNo, tvCouponType, tvCouponUsage,
          tvRmb, vDashLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
