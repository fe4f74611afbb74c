/*
 * Wraps the ac_comm_account_list layout, giving typed access to its RecyclerView and
 * SwipeRefreshLayout under a LinearLayout root. Both inflate overloads end in bind. bind finds
 * each required child and returns a binding only if every one is present; otherwise it throws.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcCommAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAccList;

  @NonNull
  public final SwipeRefreshLayout srlAccList;

  private AcCommAccountListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAccList,
      @NonNull SwipeRefreshLayout srlAccList) {
    this.rootView = rootView;
    this.rvAccList = rvAccList;
    this.srlAccList = srlAccList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_comm_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommAccountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each lookup. On a break it still holds the id that was not found, so
      // the exception names that view. The views are checked in order, so only the first missing
      // one is reported.
      id = R.id.rv_acc_list;
      RecyclerView rvAccList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccList == null) {
        break missingId;
      }

      id = R.id.srl_acc_list;
      SwipeRefreshLayout srlAccList = ViewBindings.findChildViewById(rootView, id);
      if (srlAccList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new AcCommAccountListBinding((LinearLayout) rootView, rvAccList, srlAccList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
