/*
 * Exposes the ac_fault_report_choose_site layout's RecyclerView, SwipeRefreshLayout and TextView,
 * under a LinearLayout root, as non-null final fields. inflate produces the view tree and
 * delegates to bind, which finds the three children by id, throws naming the first one absent, and
 * otherwise builds the binding.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcFaultReportChooseSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvTopPrompt;

  private AcFaultReportChooseSiteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlList,
      @NonNull TextView tvTopPrompt) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvTopPrompt = tvTopPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFaultReportChooseSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes are not applied until
    // the caller places the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFaultReportChooseSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that root is always the layout's own root,
    // which bind expects. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ac_fault_report_choose_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFaultReportChooseSiteBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // naming the failing view. For example, a missing srl_list leaves id equal to R.id.srl_list,
    // and tv_top_prompt is not looked up.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_top_prompt;
      TextView tvTopPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPrompt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new AcFaultReportChooseSiteBinding((LinearLayout) rootView, rvList, srlList,
          tvTopPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
