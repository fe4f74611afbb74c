/*
 * Holds typed references to the twenty-one child views of the pop_site_info layout, whose root
 * must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated view straight to bind. bind
 * looks up every child by id in a fixed order and builds the holder only when all of them are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 * The fields are final and set once, so a holder keeps pointing at the views of the one tree it
 * was bound to.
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

public final class PopSiteInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; every public field below refers to one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once bind has returned, because bind throws rather than build a
   * holder with a missing view.
   */
  @NonNull
  public final ImageView ivHlht;

  @NonNull
  public final ImageView ivSiteImage;

  @NonNull
  public final LinearLayout llAcPlug;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llDcPlug;

  @NonNull
  public final LinearLayout llNavi;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TextView tvAcPlugNumIdle;

  @NonNull
  public final TextView tvAcPlugNumTotal;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvDcPlugNumIdle;

  @NonNull
  public final TextView tvDcPlugNumTotal;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvParkFeeDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvServFeeDiscount;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PopSiteInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHlht,
      @NonNull ImageView ivSiteImage, @NonNull LinearLayout llAcPlug,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llDcPlug, @NonNull LinearLayout llNavi,
      @NonNull LinearLayout llSearchBar, @NonNull TextView tvAcPlugNumIdle,
      @NonNull TextView tvAcPlugNumTotal, @NonNull TextView tvCity, @NonNull TextView tvCouponTag,
      @NonNull TextView tvDcPlugNumIdle, @NonNull TextView tvDcPlugNumTotal,
      @NonNull TextView tvDistance, @NonNull TextView tvPark, @NonNull TextView tvParkFeeDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvScope,
      @NonNull TextView tvServFeeDiscount, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivHlht = ivHlht;
    this.ivSiteImage = ivSiteImage;
    this.llAcPlug = llAcPlug;
    this.llCity = llCity;
    this.llDcPlug = llDcPlug;
    this.llNavi = llNavi;
    this.llSearchBar = llSearchBar;
    this.tvAcPlugNumIdle = tvAcPlugNumIdle;
    this.tvAcPlugNumTotal = tvAcPlugNumTotal;
    this.tvCity = tvCity;
    this.tvCouponTag = tvCouponTag;
    this.tvDcPlugNumIdle = tvDcPlugNumIdle;
    this.tvDcPlugNumTotal = tvDcPlugNumTotal;
    this.tvDistance = tvDistance;
    this.tvPark = tvPark;
    this.tvParkFeeDesc = tvParkFeeDesc;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvScope = tvScope;
    this.tvServFeeDiscount = tvServFeeDiscount;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root produce no layout params and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static PopSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root even when attachToParent is
   * false. parent must be non-null when attachToParent is true, because it is then dereferenced.
   */
  @NonNull
  public static PopSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root pointing at the
    // inflated layout. Inflating with attachment would return the parent instead, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.pop_site_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches pop_site_info, including one inflated elsewhere or
   * already in a hierarchy. The ids are checked in field order, so if both tv_city and tv_price
   * are absent, the exception names tv_city because it is checked first.
   */
  @NonNull
  public static PopSiteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    missingId: {
      id = R.id.iv_hlht;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id; that null is what triggers each break.
      ImageView ivHlht = ViewBindings.findChildViewById(rootView, id);
      if (ivHlht == null) {
        break missingId;
      }

      id = R.id.iv_site_image;
      ImageView ivSiteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteImage == null) {
        break missingId;
      }

      id = R.id.ll_ac_plug;
      LinearLayout llAcPlug = ViewBindings.findChildViewById(rootView, id);
      if (llAcPlug == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_dc_plug;
      LinearLayout llDcPlug = ViewBindings.findChildViewById(rootView, id);
      if (llDcPlug == null) {
        break missingId;
      }

      id = R.id.ll_navi;
      LinearLayout llNavi = ViewBindings.findChildViewById(rootView, id);
      if (llNavi == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_ac_plug_num_idle;
      TextView tvAcPlugNumIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPlugNumIdle == null) {
        break missingId;
      }

      id = R.id.tv_ac_plug_num_total;
      TextView tvAcPlugNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPlugNumTotal == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag;
      TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tv_dc_plug_num_idle;
      TextView tvDcPlugNumIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPlugNumIdle == null) {
        break missingId;
      }

      id = R.id.tv_dc_plug_num_total;
      TextView tvDcPlugNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPlugNumTotal == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_park;
      TextView tvPark = ViewBindings.findChildViewById(rootView, id);
      if (tvPark == null) {
        break missingId;
      }

      id = R.id.tv_park_fee_desc;
      TextView tvParkFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvParkFeeDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_serv_fee_discount;
      TextView tvServFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvServFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout. A root of another type fails here with a
      // ClassCastException, even after every child was found.
      return new PopSiteInfoBinding((LinearLayout) rootView, ivHlht, ivSiteImage, llAcPlug, llCity,
          llDcPlug, llNavi, llSearchBar, tvAcPlugNumIdle, tvAcPlugNumTotal, tvCity, tvCouponTag,
          tvDcPlugNumIdle, tvDcPlugNumTotal, tvDistance, tvPark, tvParkFeeDesc, tvPrice,
          tvPriceUnit, tvScope, tvServFeeDiscount, tvSiteName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; a missing R.id.tv_scope yields a message ending in id/tv_scope.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
