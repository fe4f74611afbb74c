/*
 * Exposes the two children of the v_site_info_scan layout as typed fields. inflate builds the
 * layout, optionally attaches it, and calls bind, which resolves both children before constructing
 * the instance. A missing child makes bind throw instead of returning a partial binding.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llScan;

  private VSiteInfoScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCs,
      @NonNull LinearLayout llScan) {
    this.rootView = rootView;
    this.llCs = llCs;
    this.llScan = llScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteInfoScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static VSiteInfoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_site_info_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteInfoScanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported.
    int id;
    // ll_cs is checked before ll_scan, so when both are missing the message names ll_cs.
    missingId: {
      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new VSiteInfoScanBinding((LinearLayout) rootView, llCs, llScan);
    }
    // Example: with ll_cs present and ll_scan absent, id is R.id.ll_scan and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
