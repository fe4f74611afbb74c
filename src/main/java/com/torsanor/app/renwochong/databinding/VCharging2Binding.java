/*
 * Binds the v_charging_2 layout: a ConstraintLayout root holding a LineChart from the charting
 * library and five TextViews. The TextViews label the chart, its axes and the start type. Callers
 * inflate through one of the two inflate methods or hand an existing root to bind. bind finds all
 * six children by ID in a fixed order and returns a holder with every field set. If any child is
 * absent it throws NullPointerException with that child's resource name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.github.mikephil.charting.charts.LineChart;

public final class VCharging2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView starttypenameTv;

  @NonNull
  public final TextView titleGlName;

  @NonNull
  public final TextView titleSocName;

  @NonNull
  public final TextView titleXName;

  @NonNull
  public final TextView titleYName;

  private VCharging2Binding(@NonNull ConstraintLayout rootView, @NonNull LineChart lineChart,
      @NonNull TextView starttypenameTv, @NonNull TextView titleGlName,
      @NonNull TextView titleSocName, @NonNull TextView titleXName, @NonNull TextView titleYName) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.starttypenameTv = starttypenameTv;
    this.titleGlName = titleGlName;
    this.titleSocName = titleSocName;
    this.titleXName = titleXName;
    this.titleYName = titleYName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCharging2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCharging2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; attaching is done separately
    // below when requested.
    View root = inflater.inflate(R.layout.v_charging_2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCharging2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a lookup returns null and breaks out, the code
    // after the block knows which view was missing without tracking it separately.
    missingId: {
      id = R.id.lineChart;
      // The result is cast to LineChart on assignment, so a view with this ID of another class
      // throws ClassCastException instead of the missing-view error.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.starttypename_tv;
      TextView starttypenameTv = ViewBindings.findChildViewById(rootView, id);
      if (starttypenameTv == null) {
        break missingId;
      }

      id = R.id.title_gl_name;
      TextView titleGlName = ViewBindings.findChildViewById(rootView, id);
      if (titleGlName == null) {
        break missingId;
      }

      id = R.id.title_soc_name;
      TextView titleSocName = ViewBindings.findChildViewById(rootView, id);
      if (titleSocName == null) {
        break missingId;
      }

      id = R.id.title_x_name;
      TextView titleXName = ViewBindings.findChildViewById(rootView, id);
      if (titleXName == null) {
        break missingId;
      }

      id = R.id.title_y_name;
      TextView titleYName = ViewBindings.findChildViewById(rootView, id);
      if (titleYName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new VCharging2Binding((ConstraintLayout) rootView, lineChart, starttypenameTv,
          titleGlName, titleSocName, titleXName, titleYName);
    }
    // Example: a layout lacking title_soc_name passes the first three lookups, breaks at the
    // fourth, and the message carries the resource name ending in id/title_soc_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
