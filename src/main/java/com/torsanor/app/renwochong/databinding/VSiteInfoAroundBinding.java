/*
 * Gives typed, non-null references to the five child views of the v_site_info_around layout, so
 * callers avoid repeated lookups. An instance comes from an inflate overload, which builds the
 * layout and passes its root to bind, or from calling bind on a root the caller already holds.
 * bind resolves every child before the private constructor stores it, so no instance exists with a
 * missing field.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoAroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCarService;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llMoreSiteAroundInfo;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView lvSiteAroundInfo;

  private VSiteInfoAroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCarService, @NonNull LinearLayout llFood,
      @NonNull LinearLayout llMoreSiteAroundInfo, @NonNull LinearLayout llStore,
      @NonNull RecyclerView lvSiteAroundInfo) {
    this.rootView = rootView;
    this.llCarService = llCarService;
    this.llFood = llFood;
    this.llMoreSiteAroundInfo = llMoreSiteAroundInfo;
    this.llStore = llStore;
    this.lvSiteAroundInfo = lvSiteAroundInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteInfoAroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays outside any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSiteInfoAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching happens
    // in the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.v_site_info_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteInfoAroundBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried;
    // the String of the same name below is legal because labels and local variables are separate
    // namespaces.
    missingId: {
      id = R.id.ll_car_service;
      LinearLayout llCarService = ViewBindings.findChildViewById(rootView, id);
      if (llCarService == null) {
        break missingId;
      }

      id = R.id.ll_food;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.ll_more_site_around_info;
      LinearLayout llMoreSiteAroundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSiteAroundInfo == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.lv_site_around_info;
      RecyclerView lvSiteAroundInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvSiteAroundInfo == null) {
        break missingId;
      }

      return new VSiteInfoAroundBinding((LinearLayout) rootView, llCarService, llFood,
          llMoreSiteAroundInfo, llStore, lvSiteAroundInfo);
    }
    // Reached only through a break, so id is the first id in lookup order with no view: if
    // ll_car_service is found but ll_food is not, the message ends with the ll_food resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
