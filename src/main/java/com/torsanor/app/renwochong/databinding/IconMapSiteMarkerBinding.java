/*
 * Binds the icon_map_site_marker layout, a RelativeLayout root whose background image, AC and DC
 * plug containers, their count texts and a price text become typed fields. It has the same fields
 * and lookup order as IconMapMarkerSelectedBinding but inflates a different layout. bind throws on
 * the first child it cannot find.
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

public final class IconMapSiteMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerBg;

  /**
   * llAcPlugNum and tvAcPlugNum, like the DC pair, are separate lookups from the root. Each id
   * must be present in the layout on its own, or bind throws.
   */
  @NonNull
  public final LinearLayout llAcPlugNum;

  @NonNull
  public final LinearLayout llDcPlugNum;

  @NonNull
  public final TextView tvAcPlugNum;

  @NonNull
  public final TextView tvDcPlugNum;

  @NonNull
  public final TextView tvPrice;

  private IconMapSiteMarkerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMarkerBg,
      @NonNull LinearLayout llAcPlugNum, @NonNull LinearLayout llDcPlugNum,
      @NonNull TextView tvAcPlugNum, @NonNull TextView tvDcPlugNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivMarkerBg = ivMarkerBg;
    this.llAcPlugNum = llAcPlugNum;
    this.llDcPlugNum = llDcPlugNum;
    this.tvAcPlugNum = tvAcPlugNum;
    this.tvDcPlugNum = tvDcPlugNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconMapSiteMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconMapSiteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets it supply layout parameters. A true
    // attachToParent then calls addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.icon_map_site_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconMapSiteMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in sequence, each assigning id first. When one returns null the block exits,
    // leaving id on that view, so a layout lacking tv_price passes five lookups and then throws
    // naming tv_price.
    missingId: {
      id = R.id.iv_marker_bg;
      ImageView ivMarkerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerBg == null) {
        break missingId;
      }

      id = R.id.ll_ac_plug_num;
      LinearLayout llAcPlugNum = ViewBindings.findChildViewById(rootView, id);
      if (llAcPlugNum == null) {
        break missingId;
      }

      id = R.id.ll_dc_plug_num;
      LinearLayout llDcPlugNum = ViewBindings.findChildViewById(rootView, id);
      if (llDcPlugNum == null) {
        break missingId;
      }

      id = R.id.tv_ac_plug_num;
      TextView tvAcPlugNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPlugNum == null) {
        break missingId;
      }

      id = R.id.tv_dc_plug_num;
      TextView tvDcPlugNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPlugNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root element must keep that type or
      // binding fails with ClassCastException.
      return new IconMapSiteMarkerBinding((RelativeLayout) rootView, ivMarkerBg, llAcPlugNum,
          llDcPlugNum, tvAcPlugNum, tvDcPlugNum, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
