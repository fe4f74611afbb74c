/*
 * Attaches debounced click listeners to the ll_cs and ll_scan views under a source view,
 * forwarding them to a SiteInfoScanView's onClickCustomerService and onClickScan. No target fields
 * are assigned. unbind removes both listeners and may run only once.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoScanView_ViewBinding implements Unbinder {
    private SiteInfoScanView target;

    private View llCs;
    private View llScan;

    public SiteInfoScanView_ViewBinding(SiteInfoScanView target) {
        this(target, target);
    }

    public SiteInfoScanView_ViewBinding(final SiteInfoScanView target, View source) {
        this.target = target;

        // One local is reused for both lookups, and each view is also saved in its own field for
        // unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_cs, "method 'onClickCustomerService'");
        llCs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCustomerService();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClickScan'");
        llScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan();
            }
        });
    }

    @Override
    public void unbind() {
        SiteInfoScanView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With no target fields to clear, only the two listeners remain to be dropped.
        this.target = null;


        llCs.setOnClickListener(null);
        llCs = null;
        llScan.setOnClickListener(null);
        llScan = null;
    }
}
