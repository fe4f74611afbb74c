/*
 * Wraps the ac_orderjcjt_success layout, whose root LinearLayout, two TextViews and a FrameLayout
 * are looked up once and held in final fields. inflate creates the tree and hands the root to
 * bind. bind checks backindexBtn, fragment_container and orderdetailBtn in that order. It either
 * builds the binding through the private constructor or throws for the first id it cannot find.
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

@SuppressWarnings("unused")
public final class AcOrderjcjtSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backindexBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView orderdetailBtn;

  private AcOrderjcjtSuccessBinding(@NonNull LinearLayout rootView,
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
  public static AcOrderjcjtSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderjcjtSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the same two steps as the other bindings here. It inflates without attaching so
    // the root itself comes back, then adds it to parent only when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.ac_orderjcjt_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderjcjtSuccessBinding bind(@NonNull View rootView) {
    int id;
    // If backindexBtn is found but fragment_container is not, id is left at
    // R.id.fragment_container when the break runs, and that name goes into the exception.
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

      // Every argument is non-null at this point; the root cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new AcOrderjcjtSuccessBinding((LinearLayout) rootView, backindexBtn,
          fragmentContainer, orderdetailBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
