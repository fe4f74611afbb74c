/*
 * Binds the custom switch layout, exposing its RelativeLayout root and the container_other child.
 * With only one child to find, bind checks it directly and throws, naming container_other, when
 * the lookup returns null.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class CustomSwitchOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerOther;

  private CustomSwitchOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerOther) {
    this.rootView = rootView;
    this.containerOther = containerOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. The addView below attaches it
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_switch_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchOtherBinding bind(@NonNull View rootView) {
    RelativeLayout containerOther = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container_other);
    if (containerOther == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container_other);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a RelativeLayout at the top of the tree; another type throws
    // ClassCastException.
    return new CustomSwitchOtherBinding((RelativeLayout) rootView, containerOther);
  }
}
