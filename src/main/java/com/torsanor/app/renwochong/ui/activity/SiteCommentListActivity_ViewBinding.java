/*
 * Binds SiteCommentListActivity's site name label and its RecyclerView, and clears both again in
 * unbind; no clicks are wired here.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class SiteCommentListActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private SiteCommentListActivity target;

  /**
   * Searches the whole window through the decor view, so it must be called after the content view
   * is set.
   */
  public SiteCommentListActivity_ViewBinding(SiteCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteCommentListActivity_ViewBinding(SiteCommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    // The list field is taken from the id rv_plugs; the view with that id must be a RecyclerView
    // or the type check throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_plugs, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SiteCommentListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields again.
    this.target = null;

    target.tvSiteName = null;
    target.recyclerView = null;

    super.unbind();
  }
}
