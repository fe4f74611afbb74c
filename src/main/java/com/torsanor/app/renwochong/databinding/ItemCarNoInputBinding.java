/*
 * Binds the item_car_no_input layout to typed fields: a FrameLayout root with a LinearLayout and a
 * TextView beneath it. Both inflate overloads call bind, which looks up the two children in order.
 * It throws with the resource name of the first one absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemCarNoInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout icoiLlCarNo;

  @NonNull
  public final TextView icoiTvCarNo;

  private ItemCarNoInputBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout icoiLlCarNo, @NonNull TextView icoiTvCarNo) {
    this.rootView = rootView;
    this.icoiLlCarNo = icoiLlCarNo;
    this.icoiTvCarNo = icoiTvCarNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarNoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarNoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below; a non-null parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.item_car_no_input, parent, false);
    // If attachToParent is true, a null parent fails at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarNoInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icoi_ll_car_no;
      LinearLayout icoiLlCarNo = ViewBindings.findChildViewById(rootView, id);
      if (icoiLlCarNo == null) {
        break missingId;
      }

      // This lookup is reached only when icoi_ll_car_no was found; otherwise the break above
      // leaves id pointing at that first id.
      id = R.id.icoi_tv_car_no;
      TextView icoiTvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (icoiTvCarNo == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups, so missing children are reported before a
      // wrong root type.
      return new ItemCarNoInputBinding((FrameLayout) rootView, icoiLlCarNo, icoiTvCarNo);
    }
    // For example, if only icoi_tv_car_no is absent, the message ends in
    // package:id/icoi_tv_car_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
