/*
 * Holds the views of the ac_favorite_site_list layout: a PullableListView, a ListView, a TextView
 * and a PullToRefreshLayout under a LinearLayout root. inflate creates the tree and passes its
 * root to bind, which fetches each child by id with the declared type. bind throws on the first
 * child it cannot find, so a constructed binding has all four fields set.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;

public final class AcFavoriteSiteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final PullToRefreshLayout refreshView;

  private AcFavoriteSiteListBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView contentView, @NonNull ListView listview, @NonNull TextView noDataTv,
      @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.listview = listview;
    this.noDataTv = noDataTv;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFavoriteSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFavoriteSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned root is always the layout root,
    // with parent used only for layout params. When attachToParent is true, the later addView call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_favorite_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFavoriteSiteListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each child is searched once. A null result jumps past the constructor call with id still set
    // to that child, so, for example, a missing listview is reported even when noData_tv and
    // refresh_view are present.
    missingId: {
      id = R.id.content_view;
      PullableListView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.noData_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed. The root is cast to
      // LinearLayout, so a different root type fails here.
      return new AcFavoriteSiteListBinding((LinearLayout) rootView, contentView, listview, noDataTv,
          refreshView);
    }
    // getResourceName converts the failing id into its resource name for the message; this is
    // reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
