/*
 * Wraps the ac_order_list layout in an object holding its root RelativeLayout, a TabLayout and a
 * ViewPager. inflate builds the tree and passes its root to bind, which looks up the two children
 * by id in turn. bind throws naming the first one missing; otherwise the private constructor
 * stores all three.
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

@SuppressWarnings("unused")
public final class AcOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout myTab;

  @NonNull
  public final ViewPager viewPage;

  private AcOrderListBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout myTab,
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
  public static AcOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when attaching is asked for, so bind receives the
    // inflated root, not parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.ac_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderListBinding bind(@NonNull View rootView) {
    int id;
    // If myTab is found but viewPage is not, the break leaves id at R.id.viewPage, and that
    // resource name ends up in the exception message.
    missingId: {
      id = R.id.myTab;
      TabLayout myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new AcOrderListBinding((RelativeLayout) rootView, myTab, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
