/*
 * Binds the full-photo dialog layout, exposing its LinearLayout root and the iv_full_photo image.
 * bind finds the image by id and throws, naming iv_full_photo, when the lookup returns null.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFullPhoto;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFullPhoto) {
    this.rootView = rootView;
    this.ivFullPhoto = ivFullPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it. The addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    ImageView ivFullPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_full_photo);
    if (ivFullPhoto == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_full_photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast succeeds only for a LinearLayout; other types throw ClassCastException.
    return new DialogPhotoBinding((LinearLayout) rootView, ivFullPhoto);
  }
}
