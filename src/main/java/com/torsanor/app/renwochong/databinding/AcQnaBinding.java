/*
 * Wraps the ac_qna layout, whose root is a LinearLayout with no child views bound, so an instance
 * carries only that root. Both inflate methods end in bind.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;

public final class AcQnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcQnaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcQnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout parameters. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcQnaBinding bind(@NonNull View rootView) {
    // Since there are no child lookups that could fail first, a null root is rejected here, before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcQnaBinding((LinearLayout) rootView);
  }
}
