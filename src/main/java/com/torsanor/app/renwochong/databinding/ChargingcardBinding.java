/*
 * Binds the chargingcard layout: a RelativeLayout root holding a Material TabLayout and a
 * ViewPager, both found by ID. inflate hands the inflated root to bind. bind returns the instance
 * or throws NullPointerException naming the missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.google.android.material.tabs.TabLayout;

public final class ChargingcardBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots in the other bindings here, this root is a RelativeLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout myTab;

  @NonNull
  public final ViewPager viewPage;

  private ChargingcardBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout myTab,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.myTab = myTab;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the chargingcard root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.chargingcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingcardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.myTab;
      TabLayout myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      // viewPage is checked only once myTab has been found, and both must exist for bind to
      // return.
      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ChargingcardBinding((RelativeLayout) rootView, myTab, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
