/*
 * Holds the views of the icon_map_city_marker layout: a root LinearLayout with a city-name
 * TextView and a plug-number TextView. The inflate overloads create the tree and pass it to bind,
 * which finds both children in order and returns the holder only when both exist.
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

public final class IconMapCityMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvPlugNum;

  private IconMapCityMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCityName,
      @NonNull TextView tvPlugNum) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvPlugNum = tvPlugNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconMapCityMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconMapCityMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation. Attaching is done by
    // addView, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.icon_map_city_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconMapCityMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the exception names whichever view failed first. If
    // tv_city_name is missing, tv_plug_num is not looked up and the message names tv_city_name.
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_plug_num;
      TextView tvPlugNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugNum == null) {
        break missingId;
      }

      return new IconMapCityMarkerBinding((LinearLayout) rootView, tvCityName, tvPlugNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
