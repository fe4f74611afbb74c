/*
 * Binds the order_fragment layout: a RelativeLayout root with a headtitle RelativeLayout, a
 * title_name TextView, a Material TabLayout under myTab and an androidx ViewPager under viewPage.
 * inflate and bind both return only when all four are found, so callers can use myTab and viewPage
 * directly without null checks.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.google.android.material.tabs.TabLayout;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headtitle;

  @NonNull
  public final TabLayout myTab;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ViewPager viewPage;

  private OrderFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headtitle,
      @NonNull TabLayout myTab, @NonNull TextView titleName, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.headtitle = headtitle;
    this.myTab = myTab;
    this.titleName = titleName;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added below instead, so this method always gets
    // the layout's own root back to bind rather than parent.
    View root = inflater.inflate(R.layout.order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headtitle;
      RelativeLayout headtitle = ViewBindings.findChildViewById(rootView, id);
      if (headtitle == null) {
        break missingId;
      }

      // Each R.id name must match the layout id exactly, case included, as in myTab next to
      // title_name; a mismatch makes the lookup return null and bind throw.
      id = R.id.myTab;
      TabLayout myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; headtitle is a separate child looked up
      // by id, not the root.
      return new OrderFragmentBinding((RelativeLayout) rootView, headtitle, myTab, titleName,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
