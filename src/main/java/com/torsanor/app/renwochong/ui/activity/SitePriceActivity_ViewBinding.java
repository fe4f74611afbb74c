/*
 * Binds SitePriceActivity's site name label, its price list RecyclerView and a scan section view,
 * with no click handlers, and clears them again in unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;

public class SitePriceActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private SitePriceActivity target;

  /**
   * Uses the window's decor view as the lookup root, so call it after the content view is set.
   */
  public SitePriceActivity_ViewBinding(SitePriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SitePriceActivity_ViewBinding(SitePriceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    // The field named lvPriceItems holds a RecyclerView; the class passed here is what the type
    // check compares against.
    target.lvPriceItems = Utils.findRequiredViewAsType(source, R.id.rv_price_items, "field 'lvPriceItems'", RecyclerView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", SiteInfoScanView.class);
  }

  @Override
  public void unbind() {
    SitePriceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.tvSiteName = null;
    target.lvPriceItems = null;
    target.scanView = null;

    super.unbind();
  }
}
