/*
 * Holds the row view for the item_plug_4_fault_report layout together with its three TextViews.
 * Both inflate overloads end in bind, which checks tv_plug_name, tv_plug_no and tv_supply_type in
 * that order. It builds the instance only after all three are found; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemPlug4FaultReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlugName;

  @NonNull
  public final TextView tvPlugNo;

  @NonNull
  public final TextView tvSupplyType;

  private ItemPlug4FaultReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlugName, @NonNull TextView tvPlugNo,
      @NonNull TextView tvSupplyType) {
    this.rootView = rootView;
    this.tvPlugName = tvPlugName;
    this.tvPlugNo = tvPlugNo;
    this.tvSupplyType = tvSupplyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlug4FaultReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent, so the inflater turns none of the root's layout_
    // attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlug4FaultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent still supplies matching LayoutParams even though it is not attached here;
    // attaching is left to the addView below, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.item_plug_4_fault_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlug4FaultReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_plug_name;
      TextView tvPlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugName == null) {
        break missingId;
      }

      id = R.id.tv_plug_no;
      TextView tvPlugNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugNo == null) {
        break missingId;
      }

      id = R.id.tv_supply_type;
      TextView tvSupplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemPlug4FaultReportBinding((LinearLayout) rootView, tvPlugName, tvPlugNo,
          tvSupplyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
