/*
 * Binds a SiteInfoPlugView's DC and AC summary containers and texts, its plug container and its
 * plug grid to views found by id under a source view. It also routes debounced clicks on the
 * tv_more view to onClickMorePlug. The constructor must finish before the target reads these
 * fields. unbind clears the fields, detaches the click listener, and may run only once.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoPlugView_ViewBinding implements Unbinder {
    private SiteInfoPlugView target;

    /**
     * Kept only so unbind can remove the click listener, since the target has no field for this
     * view.
     */
    private View tvMore;

    public SiteInfoPlugView_ViewBinding(SiteInfoPlugView target) {
        // Uses the target itself as the root, so every id must be found inside the view's own
        // hierarchy.
        this(target, target);
    }

    public SiteInfoPlugView_ViewBinding(final SiteInfoPlugView target, View source) {
        this.target = target;

        target.llDcSummary = Utils.findRequiredViewAsType(source, R.id.ll_dc_summary, "field 'llDcSummary'", LinearLayout.class);
        target.tvDcSummary = Utils.findRequiredViewAsType(source, R.id.tv_dc_summary, "field 'tvDcSummary'", TextView.class);
        target.llAcSummary = Utils.findRequiredViewAsType(source, R.id.ll_ac_summary, "field 'llAcSummary'", LinearLayout.class);
        target.tvAcSummary = Utils.findRequiredViewAsType(source, R.id.tv_ac_summary, "field 'tvAcSummary'", TextView.class);
        target.llPlugs = Utils.findRequiredViewAsType(source, R.id.ll_plugs, "field 'llPlugs'", LinearLayout.class);
        target.gvPlugs = Utils.findRequiredViewAsType(source, R.id.gv_plugs, "field 'gvPlugs'", GridView.class);
        View view;
        // Throws if the id is absent; the quoted text names the bound method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickMorePlug'");
        tvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMorePlug();
            }
        });
    }

    @Override
    public void unbind() {
        SiteInfoPlugView target = this.target;
        // A second unbind reaches this throw because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDcSummary = null;
        target.tvDcSummary = null;
        target.llAcSummary = null;
        target.tvAcSummary = null;
        target.llPlugs = null;
        target.gvPlugs = null;

        tvMore.setOnClickListener(null);
        tvMore = null;
    }
}
