/*
 * Gives typed access to the foote_layout layout: a LinearLayout root holding one LinearLayout,
 * ll_bottom; bind returns an instance only when that child is found.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FooteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  private FooteLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next line, not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.foote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooteLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed: the id stays in this local so a miss can
    // be reported by its resource name.
    int id = R.id.ll_bottom;
    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
    if (llBottom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
    return new FooteLayoutBinding((LinearLayout) rootView, llBottom);
  }
}
