/*
 * Wires two clickable views of the fault-report start screen, the scan and manual-report rows, to
 * the activity's click handlers; nothing is stored on the activity itself. The views are kept in
 * this binding only so unbind can clear their listeners and release them before the parent's
 * unbind runs.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class FaultReportMainActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private FaultReportMainActivity target;

  private View llScanView;

  private View llManualReportView;

  public FaultReportMainActivity_ViewBinding(FaultReportMainActivity target) {
    // The activity's layout must already be set, since lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaultReportMainActivity_ViewBinding(final FaultReportMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Construction fails if either row is missing from the layout, and the quoted text names the
    // handler in the error.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClickScan'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manual_report, "method 'onClickManualReport'");
    llManualReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManualReport();
      }
    });
  }

  @Override
  public void unbind() {
    FaultReportMainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    llScanView.setOnClickListener(null);
    llScanView = null;
    llManualReportView.setOnClickListener(null);
    llManualReportView = null;

    super.unbind();
  }
}
