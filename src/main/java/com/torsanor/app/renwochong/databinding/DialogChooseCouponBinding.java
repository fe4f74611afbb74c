/*
 * Binds the choose-coupon dialog layout, exposing its LinearLayout root and a NoScrollListView for
 * the coupon list. bind finds that single view by id and throws, naming lv_coupon_list, when it
 * cannot.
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
import com.torsanor.app.renwochong.ui.view.NoScrollListView;

public final class DialogChooseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView lvCouponList;

  private DialogChooseCouponBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView lvCouponList) {
    this.rootView = rootView;
    this.lvCouponList = lvCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCouponBinding bind(@NonNull View rootView) {
    // The result is cast to NoScrollListView, so a view with this id but of another type throws
    // ClassCastException rather than the missing-view error.
    NoScrollListView lvCouponList = (NoScrollListView) ViewBindings.findChildViewById(rootView, R.id.lv_coupon_list);
    if (lvCouponList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lv_coupon_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new DialogChooseCouponBinding((LinearLayout) rootView, lvCouponList);
  }
}
