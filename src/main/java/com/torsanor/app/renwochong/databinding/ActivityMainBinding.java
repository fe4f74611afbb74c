/*
 * Wraps the views of the main activity layout in one object, so callers reach the bottom menu
 * items and the content pager through typed fields instead of repeated id lookups. A caller gets
 * an instance in one of two ways: inflate builds R.layout.activity_main and hands its root to
 * bind, or bind is called directly on a view tree that already exists. bind looks up fifteen
 * children in a fixed order and stops at the first absent one, throwing with that id's resource
 * name. Only a complete set of views reaches the private constructor, so every field of a returned
 * binding holds a non-null view.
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
import com.torsanor.app.renwochong.utils.CustomScrollViewPager;

/**
 * Every field is final and set once in the constructor, and the constructor is private, so bind is
 * the only way to get an instance.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object bind received, and getRoot returns it; bind casts it, so the layout's
   * root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgvBottomMenuScan;

  @NonNull
  public final ImageView ivMenuMembership;

  @NonNull
  public final ImageView ivMenuOrders;

  @NonNull
  public final ImageView ivMenuSites;

  @NonNull
  public final ImageView ivMenuUc;

  @NonNull
  public final LinearLayout llBottomMenuMap;

  @NonNull
  public final LinearLayout llBottomMenuMine;

  @NonNull
  public final LinearLayout llBottomMenuOrder;

  @NonNull
  public final LinearLayout llBottomMenuScan;

  @NonNull
  public final LinearLayout llBottomMenuWallet;

  @NonNull
  public final TextView tvMenuMembership;

  @NonNull
  public final TextView tvMenuOrders;

  @NonNull
  public final TextView tvMenuSites;

  @NonNull
  public final TextView tvMenuUc;

  @NonNull
  public final CustomScrollViewPager vpMainMenuContent;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgvBottomMenuScan,
      @NonNull ImageView ivMenuMembership, @NonNull ImageView ivMenuOrders,
      @NonNull ImageView ivMenuSites, @NonNull ImageView ivMenuUc,
      @NonNull LinearLayout llBottomMenuMap, @NonNull LinearLayout llBottomMenuMine,
      @NonNull LinearLayout llBottomMenuOrder, @NonNull LinearLayout llBottomMenuScan,
      @NonNull LinearLayout llBottomMenuWallet, @NonNull TextView tvMenuMembership,
      @NonNull TextView tvMenuOrders, @NonNull TextView tvMenuSites, @NonNull TextView tvMenuUc,
      @NonNull CustomScrollViewPager vpMainMenuContent) {
    this.rootView = rootView;
    this.imgvBottomMenuScan = imgvBottomMenuScan;
    this.ivMenuMembership = ivMenuMembership;
    this.ivMenuOrders = ivMenuOrders;
    this.ivMenuSites = ivMenuSites;
    this.ivMenuUc = ivMenuUc;
    this.llBottomMenuMap = llBottomMenuMap;
    this.llBottomMenuMine = llBottomMenuMine;
    this.llBottomMenuOrder = llBottomMenuOrder;
    this.llBottomMenuScan = llBottomMenuScan;
    this.llBottomMenuWallet = llBottomMenuWallet;
    this.tvMenuMembership = tvMenuMembership;
    this.tvMenuOrders = tvMenuOrders;
    this.tvMenuSites = tvMenuSites;
    this.tvMenuUc = tvMenuUc;
    this.vpMainMenuContent = vpMainMenuContent;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
   * own layout_ attributes are not applied, and the caller must add the view somewhere itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that the call returns the layout's root rather than the parent, and
    // bind always gets that root; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and the first null ends the block. For example, if
      // imgv_bottomMenu_scan is found but iv_menu_membership is not, id keeps
      // R.id.iv_menu_membership, the thirteen later ids are never looked up, and that name is the
      // one reported.
      id = R.id.imgv_bottomMenu_scan;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the assigned type; a view with this id but of another type throws ClassCastException here
      // instead of taking the missing-view path.
      ImageView imgvBottomMenuScan = ViewBindings.findChildViewById(rootView, id);
      if (imgvBottomMenuScan == null) {
        break missingId;
      }

      id = R.id.iv_menu_membership;
      ImageView ivMenuMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMembership == null) {
        break missingId;
      }

      id = R.id.iv_menu_orders;
      ImageView ivMenuOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuOrders == null) {
        break missingId;
      }

      id = R.id.iv_menu_sites;
      ImageView ivMenuSites = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSites == null) {
        break missingId;
      }

      id = R.id.iv_menu_uc;
      ImageView ivMenuUc = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUc == null) {
        break missingId;
      }

      id = R.id.ll_bottomMenu_map;
      LinearLayout llBottomMenuMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuMap == null) {
        break missingId;
      }

      id = R.id.ll_bottomMenu_mine;
      LinearLayout llBottomMenuMine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuMine == null) {
        break missingId;
      }

      id = R.id.ll_bottomMenu_order;
      LinearLayout llBottomMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuOrder == null) {
        break missingId;
      }

      id = R.id.ll_bottomMenu_scan;
      LinearLayout llBottomMenuScan = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuScan == null) {
        break missingId;
      }

      id = R.id.ll_bottomMenu_wallet;
      LinearLayout llBottomMenuWallet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuWallet == null) {
        break missingId;
      }

      id = R.id.tv_menu_membership;
      TextView tvMenuMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMembership == null) {
        break missingId;
      }

      id = R.id.tv_menu_orders;
      TextView tvMenuOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOrders == null) {
        break missingId;
      }

      id = R.id.tv_menu_sites;
      TextView tvMenuSites = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSites == null) {
        break missingId;
      }

      id = R.id.tv_menu_uc;
      TextView tvMenuUc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuUc == null) {
        break missingId;
      }

      id = R.id.vp_main_menuContent;
      CustomScrollViewPager vpMainMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMainMenuContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, imgvBottomMenuScan,
          ivMenuMembership, ivMenuOrders, ivMenuSites, ivMenuUc, llBottomMenuMap, llBottomMenuMine,
          llBottomMenuOrder, llBottomMenuScan, llBottomMenuWallet, tvMenuMembership, tvMenuOrders,
          tvMenuSites, tvMenuUc, vpMainMenuContent);
    }
    // getResourceName gives the full form, e.g. "com.torsanor.app.renwochong:id/tv_menu_uc". It
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as an IllegalStateException, with the
    // fixed prefix followed by the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
