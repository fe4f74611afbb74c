/*
 * Wraps the ac_fault_report_choose_order layout as typed fields: a LinearLayout root holding a
 * LinearLayout, a RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate overloads end in
 * bind, and bind is also the entry point for a view that is already inflated. bind looks up each
 * child once and throws if any is absent, so no field of a constructed instance is ever null.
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

public final class AcFaultReportChooseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvNoData;

  private AcFaultReportChooseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFaultReportChooseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFaultReportChooseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root instead
    // of the parent. The parent is still passed so the root's layout attributes become params for
    // that parent. The parent is only dereferenced in the attach step, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_fault_report_choose_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFaultReportChooseOrderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup either succeeds or breaks out of this labelled block with id still holding the
    // failing view's id. For example, if rv_list is absent, ll_no_data is found, the rv_list
    // lookup returns null, and the error names rv_list; srl_list and tv_no_data are never
    // searched.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AcFaultReportChooseOrderBinding((LinearLayout) rootView, llNoData, rvList, srlList,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
