/*
 * Wraps the pop_acquire_coupon layout, whose ConstraintLayout root holds an ImageView, three
 * LinearLayouts and a ListView. Callers get a holder from either inflate overload, or from bind on
 * an existing tree. bind resolves the five ids one after another and throws a NullPointerException
 * naming the first one it cannot find. A returned holder therefore has every field set.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class PopAcquireCouponBinding implements ViewBinding {
  /**
   * This field is typed as ConstraintLayout, unlike the LinearLayout roots of the sibling
   * bindings, and getRoot narrows its return type to match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llMarker;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * Field names are the layout ids in camel case; for example, lv_get_coupon_activity_list becomes
   * lvGetCouponActivityList. bind searches by the underscore form.
   */
  @NonNull
  public final ListView lvGetCouponActivityList;

  private PopAcquireCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llMarker, @NonNull LinearLayout llPopup,
      @NonNull ListView lvGetCouponActivityList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llMarker = llMarker;
    this.llPopup = llPopup;
    this.lvGetCouponActivityList = lvGetCouponActivityList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAcquireCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAcquireCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the popup root rather than parent.
    // Attaching happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_acquire_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAcquireCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search starts with iv_close, so a layout lacking several of these ids reports
      // whichever comes first in this sequence.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_marker;
      LinearLayout llMarker = ViewBindings.findChildViewById(rootView, id);
      if (llMarker == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.lv_get_coupon_activity_list;
      ListView lvGetCouponActivityList = ViewBindings.findChildViewById(rootView, id);
      if (lvGetCouponActivityList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PopAcquireCouponBinding((ConstraintLayout) rootView, ivClose, llClose, llMarker,
          llPopup, lvGetCouponActivityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
