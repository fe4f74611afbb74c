/*
 * Holds typed references to the views of the ac_plug_list layout so that callers reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind searches for each required child by id in a fixed order and
 * throws at the first one that is absent, so an instance exists only when all nine children were
 * found.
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

public final class AcPlugListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llAcSummary;

  @NonNull
  public final LinearLayout llDcSummary;

  @NonNull
  public final RecyclerView rvPlugs;

  @NonNull
  public final SiteInfoScanView scanView;

  @NonNull
  public final TextView tvAcSummary;

  @NonNull
  public final TextView tvAcSummaryPrefix;

  @NonNull
  public final TextView tvDcSummary;

  @NonNull
  public final TextView tvDcSummaryPrefix;

  @NonNull
  public final TextView tvSiteName;

  /**
   * The constructor is private, so bind is the only place instances are built, and each field
   * therefore refers to a view that was actually found.
   */
  private AcPlugListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llAcSummary, @NonNull LinearLayout llDcSummary,
      @NonNull RecyclerView rvPlugs, @NonNull SiteInfoScanView scanView,
      @NonNull TextView tvAcSummary, @NonNull TextView tvAcSummaryPrefix,
      @NonNull TextView tvDcSummary, @NonNull TextView tvDcSummaryPrefix,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.llAcSummary = llAcSummary;
    this.llDcSummary = llDcSummary;
    this.rvPlugs = rvPlugs;
    this.scanView = scanView;
    this.tvAcSummary = tvAcSummary;
    this.tvAcSummaryPrefix = tvAcSummaryPrefix;
    this.tvDcSummary = tvDcSummary;
    this.tvDcSummaryPrefix = tvDcSummaryPrefix;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPlugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPlugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but
    // attachToRoot is always false here, so bind receives the inflated root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.ac_plug_list, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPlugListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching. When a search returns null and breaks out, id
    // still names that view. For example, if both summary layouts are found but rv_plugs is
    // absent, scan_view and the later ids are never searched, and the message names rv_plugs.
    missingId: {
      id = R.id.ll_ac_summary;
      LinearLayout llAcSummary = ViewBindings.findChildViewById(rootView, id);
      if (llAcSummary == null) {
        break missingId;
      }

      id = R.id.ll_dc_summary;
      LinearLayout llDcSummary = ViewBindings.findChildViewById(rootView, id);
      if (llDcSummary == null) {
        break missingId;
      }

      id = R.id.rv_plugs;
      RecyclerView rvPlugs = ViewBindings.findChildViewById(rootView, id);
      if (rvPlugs == null) {
        break missingId;
      }

      id = R.id.scan_view;
      SiteInfoScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_ac_summary;
      TextView tvAcSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAcSummary == null) {
        break missingId;
      }

      id = R.id.tv_ac_summary_prefix;
      TextView tvAcSummaryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAcSummaryPrefix == null) {
        break missingId;
      }

      id = R.id.tv_dc_summary;
      TextView tvDcSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDcSummary == null) {
        break missingId;
      }

      id = R.id.tv_dc_summary_prefix;
      TextView tvDcSummaryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDcSummaryPrefix == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // This line is reached only after all nine searches succeed. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new AcPlugListBinding((CoordinatorLayout) rootView, llAcSummary, llDcSummary, rvPlugs,
          scanView, tvAcSummary, tvAcSummaryPrefix, tvDcSummary, tvDcSummaryPrefix, tvSiteName);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
