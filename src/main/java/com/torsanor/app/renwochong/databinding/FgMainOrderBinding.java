/*
 * Binds the fg_main_order layout and exposes a recycler view and a swipe-refresh layout as typed
 * fields. The inflate overloads build the view tree and hand its root to bind. bind looks up both
 * children and constructs the binding only if both exist; otherwise it throws, naming the absent
 * one.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FgMainOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout srlOrderList;

  private FgMainOrderBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvOrderList,
      @NonNull SwipeRefreshLayout srlOrderList) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
    this.srlOrderList = srlOrderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_main_order, parent, false);
    // The root was inflated unattached so the parent could supply layout parameters. It is added
    // here only on request, and a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMainOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      // findChildViewById checks each child of rootView and everything below it, but not rootView
      // itself. This id therefore has to sit below the root, even when that view is nested deeply.
      id = R.id.srl_order_list;
      SwipeRefreshLayout srlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderList == null) {
        break missingId;
      }

      return new FgMainOrderBinding((RelativeLayout) rootView, rvOrderList, srlOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
