/*
 * Binds the card record order screen's pull-to-refresh container and its RecyclerView to
 * CardRecordOrderActivity, after the parent binding handles the title and back button. No
 * listeners are set here, so unbind only clears the two fields before calling the parent's unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class CardRecordOrderActivity_ViewBinding extends ActivityDirector_ViewBinding {
    private CardRecordOrderActivity target;

    @UiThread
    public CardRecordOrderActivity_ViewBinding(CardRecordOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardRecordOrderActivity_ViewBinding(CardRecordOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups are required: if srl_order_list or rv_order_list is missing, or has another
        // type, binding throws.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.srl_order_list, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardRecordOrderActivity target = this.target;
        // A null target means unbind already ran, so a second call throws before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
