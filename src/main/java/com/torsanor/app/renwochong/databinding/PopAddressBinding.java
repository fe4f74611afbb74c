/*
 * Binds the pop_address layout: a LinearLayout root containing a ListView and a station_detail
 * LinearLayout. inflate creates the tree and hands it to bind. bind requires both ids to be found
 * beneath the root before it builds the holder.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class PopAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Named from the id station_detail; bind looks it up under that underscore form.
   */
  @NonNull
  public final LinearLayout stationDetail;

  private PopAddressBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout stationDetail) {
    this.rootView = rootView;
    this.listview = listview;
    this.stationDetail = stationDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_address, parent, false);
    // When attachToParent is true, a null parent leads to NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listview is checked first, so if both children are absent the exception names listview.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.station_detail;
      LinearLayout stationDetail = ViewBindings.findChildViewById(rootView, id);
      if (stationDetail == null) {
        break missingId;
      }

      return new PopAddressBinding((LinearLayout) rootView, listview, stationDetail);
    }
    // Only reached by a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
