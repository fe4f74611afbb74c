/*
 * Binds the item_car_no layout, a FrameLayout root with one Button, to a typed field. Inflating
 * passes through bind, which throws naming the id if the button is missing.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemCarNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bnCarNo;

  private ItemCarNoBinding(@NonNull FrameLayout rootView, @NonNull Button bnCarNo) {
    this.rootView = rootView;
    this.bnCarNo = bnCarNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if given, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_car_no, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarNoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bnCarNo;
      Button bnCarNo = ViewBindings.findChildViewById(rootView, id);
      if (bnCarNo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the button lookup succeeds, so a missing bnCarNo is
      // reported first.
      return new ItemCarNoBinding((FrameLayout) rootView, bnCarNo);
    }
    // Only R.id.bnCarNo can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
