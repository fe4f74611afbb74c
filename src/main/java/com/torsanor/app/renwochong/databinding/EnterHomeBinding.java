/*
 * Wraps the enter_home layout, exposing only its ConstraintLayout root and no child views. inflate
 * ends in bind, which rejects a null root and otherwise wraps it.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;

public final class EnterHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EnterHomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. addView attaches only when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root and throws ClassCastException for any other view
    // type.
    return new EnterHomeBinding((ConstraintLayout) rootView);
  }
}
