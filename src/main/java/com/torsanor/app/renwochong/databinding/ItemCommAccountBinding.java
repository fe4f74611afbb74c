/*
 * Binds the item_comm_account layout to eleven typed fields: TextViews, ImageViews and two nested
 * LinearLayouts under a LinearLayout root. Both inflate overloads inflate the layout and call
 * bind. bind finds the children one by one in the order of the constructor's parameters.
 * Construction happens only after all eleven are found; otherwise it throws with the resource name
 * of the first missing id.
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

public final class ItemCommAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView, so the view with id bn_buy must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView bnBuy;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView stopitImg;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRefund;

  private ItemCommAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView bnBuy,
      @NonNull LinearLayout headLayout, @NonNull ImageView ivLevel, @NonNull ImageView ivLogo,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView price,
      @NonNull LinearLayout priceLayout, @NonNull ImageView stopitImg, @NonNull TextView tvLevel,
      @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.bnBuy = bnBuy;
    this.headLayout = headLayout;
    this.ivLevel = ivLevel;
    this.ivLogo = ivLogo;
    this.name = name;
    this.phone = phone;
    this.price = price;
    this.priceLayout = priceLayout;
    this.stopitImg = stopitImg;
    this.tvLevel = tvLevel;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and a non-null parent only supplies layout params;
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_comm_account, parent, false);
    // attachToParent true requires a non-null parent for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in a fixed sequence. When several views are missing, only the earliest one
      // in this sequence is reported.
      id = R.id.bn_buy;
      TextView bnBuy = ViewBindings.findChildViewById(rootView, id);
      if (bnBuy == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // priceLayout is looked up directly under the root, just like price, and the code does not
      // require one to sit inside the other.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.stopit_img;
      ImageView stopitImg = ViewBindings.findChildViewById(rootView, id);
      if (stopitImg == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after every child is found, so any
      // missing child is reported before a wrong root type.
      return new ItemCommAccountBinding((LinearLayout) rootView, bnBuy, headLayout, ivLevel, ivLogo,
          name, phone, price, priceLayout, stopitImg, tvLevel, tvRefund);
    }
    // For example, if stopit_img and tv_level are both absent, id was last set to R.id.stopit_img
    // before the break, so only package:id/stopit_img appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
