/*
 * Gives typed access to the two LinearLayout children of the ac_fault_report_main layout, whose
 * root is also a LinearLayout. inflate builds the views and calls bind, which resolves both
 * children and throws if either is missing, so both fields of a returned binding are always
 * non-null.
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

public final class AcFaultReportMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llManualReport;

  @NonNull
  public final LinearLayout llScan;

  private AcFaultReportMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llManualReport, @NonNull LinearLayout llScan) {
    this.rootView = rootView;
    this.llManualReport = llManualReport;
    this.llScan = llScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFaultReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFaultReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is a separate step, so
    // the returned root is the layout root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_fault_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFaultReportMainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // ll_manual_report is checked before ll_scan; if both are missing, the error names
    // ll_manual_report, because the block exits at the first failure.
    missingId: {
      id = R.id.ll_manual_report;
      LinearLayout llManualReport = ViewBindings.findChildViewById(rootView, id);
      if (llManualReport == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if this layout's root is changed to
      // another view type.
      return new AcFaultReportMainBinding((LinearLayout) rootView, llManualReport, llScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
