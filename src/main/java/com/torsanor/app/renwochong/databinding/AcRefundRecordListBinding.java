/*
 * Binds the seven required child views of the ac_refund_record_list layout under a LinearLayout
 * root. These include a PullableListView, a plain ListView, a LoadMoreRecyclerView, a
 * PullToRefreshLayout and a SwipeRefreshLayout. bind requires every one of them, and the inflate
 * overloads inflate the layout and then call bind. The first child that is not found stops the
 * search and raises a NullPointerException carrying its resource name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;

public final class AcRefundRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alldataLayout;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The constructor is private, so a built instance always holds all seven found views together
   * with the cast root.
   */
  private AcRefundRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alldataLayout, @NonNull PullableListView contentView,
      @NonNull ListView listview, @NonNull TextView noDataTv,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull PullToRefreshLayout refreshView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.alldataLayout = alldataLayout;
    this.contentView = contentView;
    this.listview = listview;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRefundRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRefundRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. When attachToParent is
    // true, the root is then added with addView, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_refund_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRefundRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a null result breaks out with that id still
    // held. For example, if alldata_layout and content_view are found but listview is absent, the
    // error names listview, and noData_tv and the later ids are never searched.
    missingId: {
      id = R.id.alldata_layout;
      RelativeLayout alldataLayout = ViewBindings.findChildViewById(rootView, id);
      if (alldataLayout == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // This line is reached only when all seven searches succeed. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new AcRefundRecordListBinding((LinearLayout) rootView, alldataLayout, contentView,
          listview, noDataTv, recyclerView, refreshView, swipeLayout);
    }
    // The numeric id is turned into a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
