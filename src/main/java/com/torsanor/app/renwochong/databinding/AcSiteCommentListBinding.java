/*
 * Holds typed references to a RecyclerView and a TextView inside layout ac_site_comment_list,
 * whose root is a CoordinatorLayout rather than a LinearLayout. inflate builds the tree and passes
 * it to bind. bind resolves both ids in order and either returns the holder or throws, naming the
 * first missing id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcSiteCommentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvPlugs;

  @NonNull
  public final TextView tvSiteName;

  private AcSiteCommentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvPlugs, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.rvPlugs = rvPlugs;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, so callers can use its API without casting.
    return rootView;
  }

  @NonNull
  public static AcSiteCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSiteCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_site_comment_list, parent, false);
    // A true attachToParent needs a non-null parent; the inflate call above passed false, so the
    // root is attached only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSiteCommentListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_plugs;
      RecyclerView rvPlugs = ViewBindings.findChildViewById(rootView, id);
      if (rvPlugs == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new AcSiteCommentListBinding((CoordinatorLayout) rootView, rvPlugs, tvSiteName);
    }
    // With rv_plugs present and tv_site_name absent, id holds R.id.tv_site_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
