/*
 * Wraps the ac_order_comment_success layout, exposing its two Buttons under a LinearLayout root.
 * inflate builds the tree and passes it on to bind. bind finds both buttons by id and returns the
 * binding only when both are present; otherwise it throws.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcOrderCommentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnGoHome;

  @NonNull
  public final Button bnOrderDetail;

  private AcOrderCommentSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button bnGoHome,
      @NonNull Button bnOrderDetail) {
    this.rootView = rootView;
    this.bnGoHome = bnGoHome;
    this.bnOrderDetail = bnOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderCommentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderCommentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking the parent's layout params. It is attached only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_order_comment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderCommentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The go-home button is checked first, so if both buttons are missing the exception names
      // bn_go_home.
      id = R.id.bn_go_home;
      Button bnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (bnGoHome == null) {
        break missingId;
      }

      id = R.id.bn_order_detail;
      Button bnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (bnOrderDetail == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout.
      return new AcOrderCommentSuccessBinding((LinearLayout) rootView, bnGoHome, bnOrderDetail);
    }
    // id still holds the id of the failing lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
