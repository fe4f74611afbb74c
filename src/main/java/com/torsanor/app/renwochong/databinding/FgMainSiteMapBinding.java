/*
 * Binds the fg_main_site_map layout and exposes its sixteen named descendants as typed fields.
 * Among them are a MapView from the com.amap.api.maps package and the app's own PopSiteInfoView.
 * The inflate overloads create the tree and hand its root to bind, which checks every id in field
 * order. bind constructs the binding only when all sixteen views exist; otherwise it throws,
 * naming the first id not found. The binding only holds references and calls nothing on the views,
 * so all setup and behaviour belong to the code that owns it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.view.PopSiteInfoView;

public final class FgMainSiteMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chargNum;

  @NonNull
  public final RelativeLayout chargingRela;

  @NonNull
  public final ImageView ivCs;

  @NonNull
  public final ImageView ivMinimalIcon;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMinimalIcon;

  /**
   * Typed CardView, unlike the LinearLayout fields around it. A view with id ll_quick_menu of any
   * class other than CardView or a subclass makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView llQuickMenu;

  @NonNull
  public final LinearLayout llSiteList;

  @NonNull
  public final RelativeLayout loginRela;

  @NonNull
  public final TextView loginTv;

  /**
   * bind only locates this map view and the binding makes no calls on it, so any initialisation
   * the map needs falls to the code holding the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mylocationImg;

  @NonNull
  public final RelativeLayout rlQuickMenu2;

  @NonNull
  public final View vBottomPadding;

  /**
   * Typed to the app's PopSiteInfoView, so bind succeeds only if the layout places that class, or
   * a subclass of it, at v_site_info.
   */
  @NonNull
  public final PopSiteInfoView vSiteInfo;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have succeeded.
   */
  private FgMainSiteMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView chargNum,
      @NonNull RelativeLayout chargingRela, @NonNull ImageView ivCs,
      @NonNull ImageView ivMinimalIcon, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMinimalIcon,
      @NonNull CardView llQuickMenu, @NonNull LinearLayout llSiteList,
      @NonNull RelativeLayout loginRela, @NonNull TextView loginTv, @NonNull MapView mapView,
      @NonNull ImageView mylocationImg, @NonNull RelativeLayout rlQuickMenu2,
      @NonNull View vBottomPadding, @NonNull PopSiteInfoView vSiteInfo) {
    this.rootView = rootView;
    this.chargNum = chargNum;
    this.chargingRela = chargingRela;
    this.ivCs = ivCs;
    this.ivMinimalIcon = ivMinimalIcon;
    this.llFavorite = llFavorite;
    this.llMessage = llMessage;
    this.llMinimalIcon = llMinimalIcon;
    this.llQuickMenu = llQuickMenu;
    this.llSiteList = llSiteList;
    this.loginRela = loginRela;
    this.loginTv = loginTv;
    this.mapView = mapView;
    this.mylocationImg = mylocationImg;
    this.rlQuickMenu2 = rlQuickMenu2;
    this.vBottomPadding = vBottomPadding;
    this.vSiteInfo = vSiteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMainSiteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMainSiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent shape the layout parameters. The root is added by hand only
    // when attachToParent is true, and a null parent with that flag throws at addView.
    View root = inflater.inflate(R.layout.fg_main_site_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMainSiteMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups follow field order, starting at chargNum. If map_view and v_site_info are both
    // absent, the block breaks at map_view, so the message names map_view and v_site_info is never
    // checked.
    missingId: {
      id = R.id.chargNum;
      TextView chargNum = ViewBindings.findChildViewById(rootView, id);
      if (chargNum == null) {
        break missingId;
      }

      id = R.id.charging_rela;
      RelativeLayout chargingRela = ViewBindings.findChildViewById(rootView, id);
      if (chargingRela == null) {
        break missingId;
      }

      id = R.id.iv_cs;
      ImageView ivCs = ViewBindings.findChildViewById(rootView, id);
      if (ivCs == null) {
        break missingId;
      }

      id = R.id.iv_minimal_icon;
      ImageView ivMinimalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimalIcon == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_minimal_icon;
      LinearLayout llMinimalIcon = ViewBindings.findChildViewById(rootView, id);
      if (llMinimalIcon == null) {
        break missingId;
      }

      id = R.id.ll_quick_menu;
      CardView llQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (llQuickMenu == null) {
        break missingId;
      }

      id = R.id.ll_site_list;
      LinearLayout llSiteList = ViewBindings.findChildViewById(rootView, id);
      if (llSiteList == null) {
        break missingId;
      }

      id = R.id.login_rela;
      RelativeLayout loginRela = ViewBindings.findChildViewById(rootView, id);
      if (loginRela == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic lookup casts to MapView on assignment. A plain view carrying map_view throws
      // ClassCastException here rather than breaking out with its id.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mylocation_img;
      ImageView mylocationImg = ViewBindings.findChildViewById(rootView, id);
      if (mylocationImg == null) {
        break missingId;
      }

      id = R.id.rl_quick_menu_2;
      RelativeLayout rlQuickMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickMenu2 == null) {
        break missingId;
      }

      id = R.id.v_bottom_padding;
      View vBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPadding == null) {
        break missingId;
      }

      id = R.id.v_site_info;
      PopSiteInfoView vSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (vSiteInfo == null) {
        break missingId;
      }

      // All sixteen references are non-null at this point, matching the @NonNull fields. The cast
      // still requires the layout's root to be a RelativeLayout.
      return new FgMainSiteMapBinding((RelativeLayout) rootView, chargNum, chargingRela, ivCs,
          ivMinimalIcon, llFavorite, llMessage, llMinimalIcon, llQuickMenu, llSiteList, loginRela,
          loginTv, mapView, mylocationImg, rlQuickMenu2, vBottomPadding, vSiteInfo);
    }
    // id still holds the lookup that failed, and getResourceName expands it to package:type/name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
