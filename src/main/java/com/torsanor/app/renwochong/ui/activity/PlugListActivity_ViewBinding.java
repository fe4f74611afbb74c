/*
 * Binds PlugListActivity's site name, the DC and AC summary rows and their texts, the plug list
 * and the scan view from a root view, with no click handlers. unbind nulls the same seven fields.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;

public class PlugListActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private PlugListActivity target;

  public PlugListActivity_ViewBinding(PlugListActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlugListActivity_ViewBinding(PlugListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // string names the field in that error.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.llDcSummary = Utils.findRequiredViewAsType(source, R.id.ll_dc_summary, "field 'llDcSummary'", LinearLayout.class);
    target.tvDcSummary = Utils.findRequiredViewAsType(source, R.id.tv_dc_summary, "field 'tvDcSummary'", TextView.class);
    target.llAcSummary = Utils.findRequiredViewAsType(source, R.id.ll_ac_summary, "field 'llAcSummary'", LinearLayout.class);
    target.tvAcSummary = Utils.findRequiredViewAsType(source, R.id.tv_ac_summary, "field 'tvAcSummary'", TextView.class);
    target.rvPlugs = Utils.findRequiredViewAsType(source, R.id.rv_plugs, "field 'rvPlugs'", RecyclerView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", SiteInfoScanView.class);
  }

  @Override
  public void unbind() {
    PlugListActivity target = this.target;
    // Calling unbind twice throws; target is cleared first so that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiteName = null;
    target.llDcSummary = null;
    target.tvDcSummary = null;
    target.llAcSummary = null;
    target.tvAcSummary = null;
    target.rvPlugs = null;
    target.scanView = null;

    // Runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
