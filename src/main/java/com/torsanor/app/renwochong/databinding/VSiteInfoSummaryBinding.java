/*
 * Holds direct references to sixteen descendant views of the v_site_info_summary layout: one
 * ImageView, eight LinearLayouts and seven TextViews. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves every required ID under the root in a fixed order and only
 * then calls the private constructor, so an instance never exists with a null field. The first ID
 * that cannot be found ends binding with a NullPointerException naming that resource.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoSummaryBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout. The lookups search below it, so it is not
   * one of the sixteen children, and getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llCreditAlipay;

  @NonNull
  public final LinearLayout llCreditWxpay;

  @NonNull
  public final LinearLayout llNavi;

  @NonNull
  public final LinearLayout llRestroom;

  @NonNull
  public final LinearLayout llSiteService;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llToilet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that bind is the only way in. It stores each reference as given without checks,
   * because bind has already stopped at any missing view.
   */
  private VSiteInfoSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout llCredit, @NonNull LinearLayout llCreditAlipay,
      @NonNull LinearLayout llCreditWxpay, @NonNull LinearLayout llNavi,
      @NonNull LinearLayout llRestroom, @NonNull LinearLayout llSiteService,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llToilet, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvOpType, @NonNull TextView tvScope,
      @NonNull TextView tvSiteName, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.llCredit = llCredit;
    this.llCreditAlipay = llCreditAlipay;
    this.llCreditWxpay = llCreditWxpay;
    this.llNavi = llNavi;
    this.llRestroom = llRestroom;
    this.llSiteService = llSiteService;
    this.llStore = llStore;
    this.llToilet = llToilet;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvOpType = tvOpType;
    this.tvScope = tvScope;
    this.tvSiteName = tvSiteName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_* attributes from the XML are ignored and the root is left unattached.
   */
  @NonNull
  public static VSiteInfoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the inflater
   * returns the layout's own root rather than the parent, which is what bind needs. A given parent
   * still supplies layout params. When attachToParent is true the parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static VSiteInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_site_info_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so a break out of the labeled block leaves id on the
   * view that was missing. Example: if tv_distance and tv_status are both absent, the walk stops
   * at tv_distance and only that name is reported.
   */
  @NonNull
  public static VSiteInfoSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_credit_alipay;
      LinearLayout llCreditAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llCreditAlipay == null) {
        break missingId;
      }

      id = R.id.ll_credit_wxpay;
      LinearLayout llCreditWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llCreditWxpay == null) {
        break missingId;
      }

      id = R.id.ll_navi;
      LinearLayout llNavi = ViewBindings.findChildViewById(rootView, id);
      if (llNavi == null) {
        break missingId;
      }

      id = R.id.ll_restroom;
      LinearLayout llRestroom = ViewBindings.findChildViewById(rootView, id);
      if (llRestroom == null) {
        break missingId;
      }

      id = R.id.ll_site_service;
      LinearLayout llSiteService = ViewBindings.findChildViewById(rootView, id);
      if (llSiteService == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_toilet;
      LinearLayout llToilet = ViewBindings.findChildViewById(rootView, id);
      if (llToilet == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_op_type;
      TextView tvOpType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpType == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new VSiteInfoSummaryBinding((LinearLayout) rootView, ivFavorite, llCredit,
          llCreditAlipay, llCreditWxpay, llNavi, llRestroom, llSiteService, llStore, llToilet,
          tvAddress, tvDistance, tvOpType, tvScope, tvSiteName, tvStatus, tvType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
