/*
 * Binds a title bar layout whose root is a Toolbar holding left and right icons, a right-hand text
 * and a title text. bind finds the five children in order. Once all are present, it builds the
 * binding with the root in two roles: as rootView and as the public toolbar field. inflate builds
 * R.layout.app_title and calls bind.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AppTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Refers to the same Toolbar object as rootView and getRoot, so changes made through either one
   * affect the same view.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView leftIv,
      @NonNull RelativeLayout leftRl, @NonNull ImageView rightIv, @NonNull TextView rightTv,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.leftRl = leftRl;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // left_iv is searched first; if it and title_tv are both missing, the message names left_iv.
      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      // left_rl must be on a RelativeLayout, or the assignment throws ClassCastException.
      id = R.id.left_rl;
      RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The toolbar comes from casting the root, not from a lookup, because findChildViewById only
      // searches below rootView. This cast runs only after all five children were found, and it
      // throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppTitleBinding((Toolbar) rootView, leftIv, leftRl, rightIv, rightTv, titleTv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
