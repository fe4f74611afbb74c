/*
 * Binds the v_login_title_bar layout, a ConstraintLayout root with an ImageView and a TextView for
 * the title. inflate delegates to bind, which finds both children by ID and returns the holder, or
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VLoginTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView outLogin;

  @NonNull
  public final TextView tvTitle;

  private VLoginTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView outLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.outLogin = outLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLoginTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLoginTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.v_login_title_bar, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLoginTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // outLogin is searched before tv_title; if both are missing only outLogin is reported,
      // because id still holds its ID when the block is left.
      id = R.id.outLogin;
      ImageView outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new VLoginTitleBarBinding((ConstraintLayout) rootView, outLogin, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/tv_title, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
