/*
 * Holds typed references to the nine views of layout ac_site_around_list under its LinearLayout
 * root: three ImageViews, three nested LinearLayouts, a RecyclerView, a SwipeRefreshLayout and a
 * TextView. inflate builds the tree and passes it to bind. bind resolves the ids in a fixed order
 * and returns the holder only when all nine are present. The first absent id stops binding with a
 * NullPointerException naming it, so callers never receive a holder with a missing view.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcSiteAroundListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarService;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llCarService;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Private, so every argument comes from a checked lookup in bind.
   */
  private AcSiteAroundListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarService,
      @NonNull ImageView ivFood, @NonNull ImageView ivStore, @NonNull LinearLayout llCarService,
      @NonNull LinearLayout llFood, @NonNull LinearLayout llStore, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlList, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivCarService = ivCarService;
    this.ivFood = ivFood;
    this.ivStore = ivStore;
    this.llCarService = llCarService;
    this.llFood = llFood;
    this.llStore = llStore;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSiteAroundListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSiteAroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent set the root's layout params without attaching it. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_site_around_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSiteAroundListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_car_service;
      ImageView ivCarService = ViewBindings.findChildViewById(rootView, id);
      if (ivCarService == null) {
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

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

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findChildViewById searches below rootView, so a view is found at any depth under the root,
      // not only among its direct children.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      // The assignment casts to SwipeRefreshLayout, so an unrelated view class under srl_list
      // throws ClassCastException rather than reaching the break.
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // All nine checks have passed; the cast still requires the layout's root to be a
      // LinearLayout.
      return new AcSiteAroundListBinding((LinearLayout) rootView, ivCarService, ivFood, ivStore,
          llCarService, llFood, llStore, rvList, srlList, tvSiteName);
    }
    // id names the lookup that stopped binding: with ll_food and tv_site_name both absent, the
    // message reports ll_food.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
