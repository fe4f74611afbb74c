/*
 * Binds the ac_bill_history layout, whose root is a RelativeLayout, to a ListView, a Material
 * TabLayout and a ViewPager. bind checks listview, myTab and viewPage in that order and builds the
 * binding only if all three are found. Otherwise it throws a NullPointerException naming the first
 * absent id. getRoot returns the RelativeLayout type, unlike the bindings in the document that
 * have a LinearLayout root.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.google.android.material.tabs.TabLayout;

public final class AcBillHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TabLayout myTab;

  @NonNull
  public final ViewPager viewPage;

  private AcBillHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ListView listview,
      @NonNull TabLayout myTab, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.listview = listview;
    this.myTab = myTab;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the RelativeLayout root is returned; parent only
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBillHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to it, so if myTab is missing the message names
    // myTab and viewPage is never looked up.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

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

      // Requires a RelativeLayout root; a different root type throws a ClassCastException here.
      return new AcBillHistoryBinding((RelativeLayout) rootView, listview, myTab, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
