/*
 * Wraps the ac_coupon_list layout: a LinearLayout root holding a TabLayout and a ViewPager,
 * exposed as final fields. inflate builds the view tree and hands it to bind. bind resolves both
 * children by id and either constructs the binding or throws when one is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.google.android.material.tabs.TabLayout;

public final class AcCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlCouponTabs;

  @NonNull
  public final ViewPager vpCouponList;

  private AcCouponListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlCouponTabs,
      @NonNull ViewPager vpCouponList) {
    this.rootView = rootView;
    this.tlCouponTabs = tlCouponTabs;
    this.vpCouponList = vpCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent, when given, only lends its layout params. The
    // root is attached by addView afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCouponListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tl_coupon_tabs;
      TabLayout tlCouponTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlCouponTabs == null) {
        break missingId;
      }

      id = R.id.vp_coupon_list;
      ViewPager vpCouponList = ViewBindings.findChildViewById(rootView, id);
      if (vpCouponList == null) {
        break missingId;
      }

      return new AcCouponListBinding((LinearLayout) rootView, tlCouponTabs, vpCouponList);
    }
    // Reached only by breaking out of the labelled block. getResourceName turns the failing id
    // into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
