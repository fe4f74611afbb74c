/*
 * Wraps the ac_welcome layout, holding its LinearLayout root and an ImageView found under id
 * iv_splash. bind is the only path to a holder, reached directly or after inflate, and it throws
 * when the ImageView cannot be found.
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

public final class AcWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  private AcWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater ignores layout_ attributes on the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind expects; attaching, when
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.ac_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor call and falls through to the exception below.
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; otherwise the cast throws ClassCastException.
      return new AcWelcomeBinding((LinearLayout) rootView, ivSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
