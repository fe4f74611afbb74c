/*
 * Binds the car_item layout: a LinearLayout root, a nested LinearLayout named llCarItem and the
 * TextView tvCarNo. inflate feeds the inflated root to bind. bind resolves both children by ID and
 * returns an instance, or throws NullPointerException naming the first ID not found.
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

public final class CarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout looked up by ID among the root's descendants, held separately from the root
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llCarItem;

  @NonNull
  public final TextView tvCarNo;

  private CarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCarItem,
      @NonNull TextView tvCarNo) {
    this.rootView = rootView;
    this.llCarItem = llCarItem;
    this.tvCarNo = tvCarNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run llCarItem first, then tvCarNo. When the block is left by break, id holds
    // whichever of the two failed.
    missingId: {
      id = R.id.llCarItem;
      LinearLayout llCarItem = ViewBindings.findChildViewById(rootView, id);
      if (llCarItem == null) {
        break missingId;
      }

      id = R.id.tvCarNo;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      return new CarItemBinding((LinearLayout) rootView, llCarItem, tvCarNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
