/*
 * Binds the order-list activity's three card text views, its swipe-refresh layout and its recycler
 * view from a root view into the activity's fields, after the parent binding has bound its own
 * views; unbind() clears them and then lets the parent release its views.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class VinRecordOrderActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private VinRecordOrderActivity target;

  @UiThread
  public VinRecordOrderActivity_ViewBinding(VinRecordOrderActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinRecordOrderActivity_ViewBinding(VinRecordOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.card_no_tv = Utils.findRequiredViewAsType(source, R.id.card_no_tv, "field 'card_no_tv'", TextView.class);
    target.card_status_tv = Utils.findRequiredViewAsType(source, R.id.card_status_tv, "field 'card_status_tv'", TextView.class);
    target.card_name_tv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'card_name_tv'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.srl_order_list, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VinRecordOrderActivity target = this.target;
    // A second unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_no_tv = null;
    target.card_status_tv = null;
    target.card_name_tv = null;
    target.swipeLayout = null;
    target.recyclerView = null;

    // The parent's views are released last, the reverse of the constructor, which binds them
    // first.
    super.unbind();
  }
}
