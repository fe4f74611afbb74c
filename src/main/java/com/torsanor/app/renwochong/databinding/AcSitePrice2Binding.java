/*
 * Binds the six child views of the ac_site_price_2 layout, under a CoordinatorLayout root, to
 * typed fields along the same inflate-then-bind path: inflate expands the layout and bind looks up
 * each ID in alphabetical order, throwing on the first one absent. It binds the scan_view ID to
 * the same SiteInfoScanView type that AcSiteInfoBinding uses, and rv_price_items and tv_site_name
 * are also bound by AcSitePriceBinding, each within its own layout.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;

public final class AcSitePrice2Binding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so ac_site_price_2 must keep that class at its root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bnAcPrice;

  @NonNull
  public final TextView bnDcPrice;

  @NonNull
  public final LinearLayout llChargePrice;

  @NonNull
  public final RecyclerView rvPriceItems;

  @NonNull
  public final SiteInfoScanView scanView;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Only bind calls this, after all six lookups return non-null views.
   */
  private AcSitePrice2Binding(@NonNull CoordinatorLayout rootView, @NonNull TextView bnAcPrice,
      @NonNull TextView bnDcPrice, @NonNull LinearLayout llChargePrice,
      @NonNull RecyclerView rvPriceItems, @NonNull SiteInfoScanView scanView,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.bnAcPrice = bnAcPrice;
    this.bnDcPrice = bnDcPrice;
    this.llChargePrice = llChargePrice;
    this.rvPriceItems = rvPriceItems;
    this.scanView = scanView;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSitePrice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSitePrice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root, not parent; the attach flag is honored just
    // below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_site_price_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSitePrice2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id set to the lookup that failed, so each id assignment must stay ahead
    // of its lookup.
    missingId: {
      id = R.id.bn_ac_price;
      TextView bnAcPrice = ViewBindings.findChildViewById(rootView, id);
      if (bnAcPrice == null) {
        break missingId;
      }

      id = R.id.bn_dc_price;
      TextView bnDcPrice = ViewBindings.findChildViewById(rootView, id);
      if (bnDcPrice == null) {
        break missingId;
      }

      id = R.id.ll_charge_price;
      LinearLayout llChargePrice = ViewBindings.findChildViewById(rootView, id);
      if (llChargePrice == null) {
        break missingId;
      }

      id = R.id.rv_price_items;
      RecyclerView rvPriceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceItems == null) {
        break missingId;
      }

      id = R.id.scan_view;
      SiteInfoScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      return new AcSitePrice2Binding((CoordinatorLayout) rootView, bnAcPrice, bnDcPrice,
          llChargePrice, rvPriceItems, scanView, tvSiteName);
    }
    // Example: if rv_price_items is missing, the three lookups before it succeed and the thrown
    // message names that ID in package:id/rv_price_items form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
