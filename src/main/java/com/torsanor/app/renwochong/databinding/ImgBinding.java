/*
 * Gives typed access to the img layout: a FrameLayout root, three buttons, an image container, an
 * ImageView and a RelativeLayout. The inflate overloads create the view and call bind, which looks
 * up the six children in order and throws on the first one missing. The frameLayout field is the
 * root itself rather than a found child.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the same cast as rootView, so it is the same object that getRoot returns, not a
   * separate child view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button imageBig;

  @NonNull
  public final Button imageClose;

  @NonNull
  public final Button imageSmall;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ImgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull Button imageBig, @NonNull Button imageClose, @NonNull Button imageSmall,
      @NonNull LinearLayout layoutImage, @NonNull ImageView myImageView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageBig = imageBig;
    this.imageClose = imageClose;
    this.imageSmall = imageSmall;
    this.layoutImage = layoutImage;
    this.myImageView = myImageView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. addView attaches afterwards and
    // therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for frameLayout, so it can never be the view named in the error. A root
      // that is not a FrameLayout fails here with ClassCastException before any child is searched.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Each of the six lookups sets id first. If image_close is missing, image_big has already
      // been found, image_small onward are skipped, and the exception names image_close.
      id = R.id.image_big;
      Button imageBig = ViewBindings.findChildViewById(rootView, id);
      if (imageBig == null) {
        break missingId;
      }

      id = R.id.image_close;
      Button imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_small;
      Button imageSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as the public frameLayout
      // field.
      return new ImgBinding((FrameLayout) rootView, frameLayout, imageBig, imageClose, imageSmall,
          layoutImage, myImageView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
