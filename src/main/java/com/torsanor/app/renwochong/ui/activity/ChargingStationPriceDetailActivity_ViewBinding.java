/*
 * Binds the site name label of the charging station price detail screen to
 * ChargingStationPriceDetailActivity, after the parent binding handles the title and back button.
 * unbind clears that label and then calls the parent's unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class ChargingStationPriceDetailActivity_ViewBinding extends ActivityDirector_ViewBinding {
    private ChargingStationPriceDetailActivity target;

    @UiThread
    public ChargingStationPriceDetailActivity_ViewBinding(ChargingStationPriceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingStationPriceDetailActivity_ViewBinding(ChargingStationPriceDetailActivity target,
            View source) {
        super(target, source);
        this.target = target;

        // This is a required lookup: a missing tv_site_name, or a view that is not a TextView,
        // makes binding throw.
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingStationPriceDetailActivity target = this.target;
        // A repeated unbind throws here before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSiteName = null;

        super.unbind();
    }
}
