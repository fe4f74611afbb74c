/*
 * Binds the item_plug_select_4_fault_report row, a LinearLayout holding a CheckBox cb_plug and the
 * TextViews tv_plug_name and tv_plug_no. Callers get an instance from inflate, which inflates and
 * then binds, or from bind on an existing view. Both routes fail with NullPointerException if one
 * of the three ids is absent below the root.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemPlugSelect4FaultReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPlug;

  @NonNull
  public final TextView tvPlugName;

  @NonNull
  public final TextView tvPlugNo;

  private ItemPlugSelect4FaultReportBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPlug, @NonNull TextView tvPlugName, @NonNull TextView tvPlugNo) {
    this.rootView = rootView;
    this.cbPlug = cbPlug;
    this.tvPlugName = tvPlugName;
    this.tvPlugNo = tvPlugNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlugSelect4FaultReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlugSelect4FaultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false; when attachToParent is true the parent
    // receives the root through addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plug_select_4_fault_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlugSelect4FaultReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null: with cb_plug missing, tv_plug_name and tv_plug_no are
      // never searched and id stays on cb_plug for the message.
      id = R.id.cb_plug;
      CheckBox cbPlug = ViewBindings.findChildViewById(rootView, id);
      if (cbPlug == null) {
        break missingId;
      }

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

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemPlugSelect4FaultReportBinding((LinearLayout) rootView, cbPlug, tvPlugName,
          tvPlugNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
