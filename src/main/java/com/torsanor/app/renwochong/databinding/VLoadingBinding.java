/*
 * Binds the v_loading layout, a LinearLayout root with one required RelativeLayout child,
 * rl_loading. inflate creates the views and then relies on bind, which either returns the holder
 * or throws naming rl_loading when that child is absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLoading;

  private VLoadingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlLoading) {
    this.rootView = rootView;
    this.rlLoading = rlLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.v_loading, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_loading;
      // If a view with this ID exists but is not a RelativeLayout, the assignment throws
      // ClassCastException instead.
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new VLoadingBinding((LinearLayout) rootView, rlLoading);
    }
    // With only one lookup, reaching this line always means rl_loading was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
