/*
 * Holds typed references to the views of layout ac_scanbuy_success: four TextViews and one Button
 * under a LinearLayout root. inflate produces the tree and passes it to bind, which resolves five
 * ids in a fixed order. The holder is built only when all five are present; otherwise a
 * NullPointerException names the first absent id. The fields are final, so a holder keeps pointing
 * at the same views for its whole life.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcScanbuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView djbTv;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAmountFree;

  @NonNull
  public final TextView xfjrTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private AcScanbuySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView djbTv,
      @NonNull Button finishBtn, @NonNull TextView name, @NonNull TextView tvAmountFree,
      @NonNull TextView xfjrTv) {
    this.rootView = rootView;
    this.djbTv = djbTv;
    this.finishBtn = finishBtn;
    this.name = name;
    this.tvAmountFree = tvAmountFree;
    this.xfjrTv = xfjrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcScanbuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcScanbuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here; attachment happens through
    // addView below.
    View root = inflater.inflate(R.layout.ac_scanbuy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcScanbuySuccessBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.djb_tv;
      TextView djbTv = ViewBindings.findChildViewById(rootView, id);
      if (djbTv == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      // finishBtn is the only Button in this layout; a non-Button view under this id fails the
      // typed assignment with ClassCastException.
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_amount_free;
      TextView tvAmountFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFree == null) {
        break missingId;
      }

      id = R.id.xfjr_tv;
      TextView xfjrTv = ViewBindings.findChildViewById(rootView, id);
      if (xfjrTv == null) {
        break missingId;
      }

      return new AcScanbuySuccessBinding((LinearLayout) rootView, djbTv, finishBtn, name,
          tvAmountFree, xfjrTv);
    }
    // With name and xfjr_tv both absent, id holds R.id.name, because the lookups stop at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
