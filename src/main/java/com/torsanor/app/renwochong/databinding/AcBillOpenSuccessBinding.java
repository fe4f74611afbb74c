/*
 * Binds the ac_bill_open_success layout: two TextViews and a FrameLayout held under a LinearLayout
 * root. Both inflate overloads end in bind, which looks each child up by id in a fixed order. The
 * private constructor runs only after all three lookups succeed, so every public field is non-null
 * once an instance exists. If any child is absent, bind fails at once with a NullPointerException
 * naming that id.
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

public final class AcBillOpenSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backindexBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView orderdetailBtn;

  private AcBillOpenSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backindexBtn, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView orderdetailBtn) {
    this.rootView = rootView;
    this.backindexBtn = backindexBtn;
    this.fragmentContainer = fragmentContainer;
    this.orderdetailBtn = orderdetailBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBillOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBillOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because LayoutInflater.inflate with attachToParent
    // true returns the parent rather than the layout's own root. The parent is still passed so the
    // root gets its layout params from it.
    View root = inflater.inflate(R.layout.ac_bill_open_success, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBillOpenSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backindexBtn;
      TextView backindexBtn = ViewBindings.findChildViewById(rootView, id);
      if (backindexBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.orderdetailBtn;
      TextView orderdetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AcBillOpenSuccessBinding((LinearLayout) rootView, backindexBtn, fragmentContainer,
          orderdetailBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
