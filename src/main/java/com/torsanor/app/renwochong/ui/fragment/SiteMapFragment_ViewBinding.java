/*
 * Binds the map fragment's layout: the constructor finds each required view by id, stores seven of
 * them on the fragment (map view, quick-menu containers, minimal icon, site popup, bottom
 * padding). It attaches debouncing click listeners to seven views that forward to the fragment's
 * handlers. Five of the clickable views have no field on the fragment and are kept only here.
 * unbind must follow construction exactly once; it nulls the fields and detaches all seven
 * listeners.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.view.PopSiteInfoView;

public class SiteMapFragment_ViewBinding implements Unbinder {
  private SiteMapFragment target;

  /**
   * For login, city, site list, favorite, message and customer service, these private references
   * are the only handle on the view, so unbind needs them to remove the listeners.
   */
  private View siteInfoClick;
  private View loginClick;
  private View cityClick;
  private View siteListClick;
  private View favoriteClick;
  private View messageClick;
  private View customerServiceClick;

  public SiteMapFragment_ViewBinding(final SiteMapFragment target, View source) {
    this.target = target;

    View view;
    target.llQuickMenu = Utils.findRequiredViewAsType(source, R.id.ll_quick_menu, "field 'llQuickMenu'", CardView.class);
    target.rlQuickMenu2 = Utils.findRequiredViewAsType(source, R.id.rl_quick_menu_2, "field 'rlQuickMenu2'", RelativeLayout.class);
    target.llMinimalIcon = Utils.findRequiredViewAsType(source, R.id.ll_minimal_icon, "field 'llMinimalIcon'", LinearLayout.class);
    target.ivMinimalIcon = Utils.findRequiredViewAsType(source, R.id.iv_minimal_icon, "field 'ivMinimalIcon'", ImageView.class);
    // The site popup is cast to the app's PopSiteInfoView type; a view of another class under this
    // id fails the cast here.
    view = Utils.findRequiredView(source, R.id.v_site_info, "field 'siteInfoView' and method 'onClickSiteDetailInfo'");
    target.siteInfoView = Utils.castView(view, R.id.v_site_info, "field 'siteInfoView'", PopSiteInfoView.class);
    siteInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteDetailInfo();
      }
    });
    // findRequiredView without a type, so the field is a plain View and no cast can fail.
    target.vBottomPadding = Utils.findRequiredView(source, R.id.v_bottom_padding, "field 'vBottomPadding'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // Bound for its click only: the description names just the method, and nothing is stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onClickLogin'");
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClickCity'");
    cityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_list, "method 'onClickSiteList'");
    siteListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'onClickFavoriteSite'");
    favoriteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavoriteSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClickMessage'");
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    // The iv_cs view forwards to onClickCustomerService; like the others, each click goes through
    // DebouncingOnClickListener.doClick rather than onClick.
    view = Utils.findRequiredView(source, R.id.iv_cs, "method 'onClickCustomerService'");
    customerServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerService();
      }
    });
  }

  @Override
  public void unbind() {
    SiteMapFragment target = this.target;
    // A second call finds target already null and throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven stored fields are cleared; the click-only views never had fragment fields.
    target.llQuickMenu = null;
    target.rlQuickMenu2 = null;
    target.llMinimalIcon = null;
    target.ivMinimalIcon = null;
    target.siteInfoView = null;
    target.vBottomPadding = null;
    target.mMapView = null;

    // Every listener is removed, including those on click-only views, so none keep a reference to
    // the fragment.
    siteInfoClick.setOnClickListener(null);
    siteInfoClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;
    cityClick.setOnClickListener(null);
    cityClick = null;
    siteListClick.setOnClickListener(null);
    siteListClick = null;
    favoriteClick.setOnClickListener(null);
    favoriteClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
    customerServiceClick.setOnClickListener(null);
    customerServiceClick = null;
  }
}
