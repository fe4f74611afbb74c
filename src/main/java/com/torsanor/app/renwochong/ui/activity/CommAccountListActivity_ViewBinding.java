/*
 * Looks up the activity's swipe-refresh layout and recycler view by id under a root view and
 * stores them in its fields, then nulls them in unbind. The parent binding is set up first and
 * torn down last.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class CommAccountListActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private CommAccountListActivity target;

  public CommAccountListActivity_ViewBinding(CommAccountListActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommAccountListActivity_ViewBinding(CommAccountListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.srl_acc_list, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acc_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so a second unbind throws instead of clearing
    // twice.
    CommAccountListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
