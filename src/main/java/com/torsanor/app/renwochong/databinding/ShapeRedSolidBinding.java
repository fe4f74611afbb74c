/*
 * Binds the shape_red_solid layout, a LinearLayout root with an ImageView and two TextViews, to a
 * holder with typed references. Both inflate methods end in bind. bind checks iv_tab_red, payNum
 * and tv_tab_title in that order and builds the holder only if all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ShapeRedSolidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabRed;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final TextView tvTabTitle;

  private ShapeRedSolidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabRed,
      @NonNull TextView payNum, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabRed = ivTabRed;
    this.payNum = payNum;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeRedSolidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeRedSolidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout. When attachToParent is true, the
    // view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shape_red_solid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeRedSolidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tab_red;
      ImageView ivTabRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRed == null) {
        break missingId;
      }

      // This id is spelled payNum in R.id, unlike the underscored ids around it, so the layout
      // must use exactly that name.
      id = R.id.payNum;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException after all
      // three lookups have succeeded.
      return new ShapeRedSolidBinding((LinearLayout) rootView, ivTabRed, payNum, tvTabTitle);
    }
    // Reached only through a break, when id holds the first missing id. For example, if iv_tab_red
    // exists but payNum does not, id is R.id.payNum and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
