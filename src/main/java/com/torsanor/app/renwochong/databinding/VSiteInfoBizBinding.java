/*
 * Looks up the six child views of the v_site_info_biz layout once and exposes them as typed final
 * fields. The inflate overloads inflate that layout and hand its root to bind; bind can also be
 * called on an existing root. Either way, bind checks every child before the private constructor
 * stores it, so each public field of a returned instance is non-null. If any child is absent, no
 * object is built and an exception names the first absent id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoBizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the lookup of iv_op_name; because the lookup result is assigned to an ImageView, a
   * view of an unrelated class under that id fails with a ClassCastException.
   */
  @NonNull
  public final ImageView ivOpName;

  @NonNull
  public final LinearLayout llOpName;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvParkFeeDesc;

  @NonNull
  public final TextView tvServicePhone;

  private VSiteInfoBizBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpName,
      @NonNull LinearLayout llOpName, @NonNull TextView tvOpName, @NonNull TextView tvOpenTime,
      @NonNull TextView tvParkFeeDesc, @NonNull TextView tvServicePhone) {
    this.rootView = rootView;
    this.ivOpName = ivOpName;
    this.llOpName = llOpName;
    this.tvOpName = tvOpName;
    this.tvOpenTime = tvOpenTime;
    this.tvParkFeeDesc = tvParkFeeDesc;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteInfoBizBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSiteInfoBizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so bind sees the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.v_site_info_biz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteInfoBizBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported.
    int id;
    // Lookups run in field order, which decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_op_name;
      ImageView ivOpName = ViewBindings.findChildViewById(rootView, id);
      if (ivOpName == null) {
        break missingId;
      }

      id = R.id.ll_op_name;
      LinearLayout llOpName = ViewBindings.findChildViewById(rootView, id);
      if (llOpName == null) {
        break missingId;
      }

      id = R.id.tv_op_name;
      TextView tvOpName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_park_fee_desc;
      TextView tvParkFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvParkFeeDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; the argument order has to match the
      // constructor's parameter list.
      return new VSiteInfoBizBinding((LinearLayout) rootView, ivOpName, llOpName, tvOpName,
          tvOpenTime, tvParkFeeDesc, tvServicePhone);
    }
    // Example: with iv_op_name and ll_op_name present but tv_op_name absent, the break leaves id
    // at R.id.tv_op_name and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
