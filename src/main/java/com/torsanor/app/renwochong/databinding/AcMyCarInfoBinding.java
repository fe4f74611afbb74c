/*
 * Gives typed access to the views of the ac_my_car_info layout: a save Button, a back ImageView,
 * three RecyclerViews and a TextView, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which checks the six required children one after another. Only when all six
 * are present does it build the binding. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcMyCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button carInfoBnSaveCar;

  @NonNull
  public final ImageView carInfoIvCarNoBack;

  @NonNull
  public final RecyclerView carInfoRvCarNoEn;

  @NonNull
  public final RecyclerView carInfoRvCarNoNum;

  @NonNull
  public final RecyclerView carInfoRvCarNoZh;

  @NonNull
  public final TextView carInfoTvCarNo;

  private AcMyCarInfoBinding(@NonNull LinearLayout rootView, @NonNull Button carInfoBnSaveCar,
      @NonNull ImageView carInfoIvCarNoBack, @NonNull RecyclerView carInfoRvCarNoEn,
      @NonNull RecyclerView carInfoRvCarNoNum, @NonNull RecyclerView carInfoRvCarNoZh,
      @NonNull TextView carInfoTvCarNo) {
    this.rootView = rootView;
    this.carInfoBnSaveCar = carInfoBnSaveCar;
    this.carInfoIvCarNoBack = carInfoIvCarNoBack;
    this.carInfoRvCarNoEn = carInfoRvCarNoEn;
    this.carInfoRvCarNoNum = carInfoRvCarNoNum;
    this.carInfoRvCarNoZh = carInfoRvCarNoZh;
    this.carInfoTvCarNo = carInfoTvCarNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. The root is added to it
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.ac_my_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyCarInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break out of the block leaves id pointing at the
      // missing view, and the later lookups are skipped.
      id = R.id.car_info_bnSaveCar;
      Button carInfoBnSaveCar = ViewBindings.findChildViewById(rootView, id);
      if (carInfoBnSaveCar == null) {
        break missingId;
      }

      id = R.id.car_info_ivCarNoBack;
      ImageView carInfoIvCarNoBack = ViewBindings.findChildViewById(rootView, id);
      if (carInfoIvCarNoBack == null) {
        break missingId;
      }

      id = R.id.car_info_rvCarNoEn;
      RecyclerView carInfoRvCarNoEn = ViewBindings.findChildViewById(rootView, id);
      if (carInfoRvCarNoEn == null) {
        break missingId;
      }

      id = R.id.car_info_rvCarNoNum;
      RecyclerView carInfoRvCarNoNum = ViewBindings.findChildViewById(rootView, id);
      if (carInfoRvCarNoNum == null) {
        break missingId;
      }

      id = R.id.car_info_rvCarNoZh;
      RecyclerView carInfoRvCarNoZh = ViewBindings.findChildViewById(rootView, id);
      if (carInfoRvCarNoZh == null) {
        break missingId;
      }

      id = R.id.car_info_tvCarNo;
      TextView carInfoTvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carInfoTvCarNo == null) {
        break missingId;
      }

      // All six lookups succeeded to get here. The root is cast to LinearLayout, so a layout whose
      // root is another type fails with a ClassCastException.
      return new AcMyCarInfoBinding((LinearLayout) rootView, carInfoBnSaveCar, carInfoIvCarNoBack,
          carInfoRvCarNoEn, carInfoRvCarNoNum, carInfoRvCarNoZh, carInfoTvCarNo);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
