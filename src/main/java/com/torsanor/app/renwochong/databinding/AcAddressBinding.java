/*
 * Binds the ac_address layout, a LinearLayout root with twelve required child views: five EditText
 * inputs, two TextViews (cityTv and submitBtn) and five LinearLayout sections. An instance is
 * built only through bind, which is reached either directly with an inflated view or through the
 * inflate overloads. bind fetches the views one at a time in a fixed order and constructs the
 * binding only after all twelve are found. The first missing view stops the search, and its
 * resource name goes into a NullPointerException.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressTv;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout bankNoLayout;

  @NonNull
  public final LinearLayout billtaitouLayout;

  /**
   * Typed as TextView rather than EditText, unlike the inputs around it, so callers get no
   * EditText methods on it without a cast.
   */
  @NonNull
  public final TextView cityTv;

  @NonNull
  public final EditText detailaddressTv;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final LinearLayout qyaddressLayout;

  @NonNull
  public final LinearLayout qyphoneLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final EditText youbianTv;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private AcAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText addressTv,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankNoLayout,
      @NonNull LinearLayout billtaitouLayout, @NonNull TextView cityTv,
      @NonNull EditText detailaddressTv, @NonNull EditText nameTv, @NonNull EditText phoneTv,
      @NonNull LinearLayout qyaddressLayout, @NonNull LinearLayout qyphoneLayout,
      @NonNull TextView submitBtn, @NonNull EditText youbianTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.bankLayout = bankLayout;
    this.bankNoLayout = bankNoLayout;
    this.billtaitouLayout = billtaitouLayout;
    this.cityTv = cityTv;
    this.detailaddressTv = detailaddressTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.qyaddressLayout = qyaddressLayout;
    this.qyphoneLayout = qyphoneLayout;
    this.submitBtn = submitBtn;
    this.youbianTv = youbianTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back for bind; parent only
    // supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ac_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks here with id holding its id. For example, if address_tv,
    // bank_layout and bankNo_layout are found but billtaitou_layout is absent, id stops at
    // R.id.billtaitou_layout and the remaining eight lookups are never tried.
    missingId: {
      id = R.id.address_tv;
      EditText addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankNo_layout;
      LinearLayout bankNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNoLayout == null) {
        break missingId;
      }

      id = R.id.billtaitou_layout;
      LinearLayout billtaitouLayout = ViewBindings.findChildViewById(rootView, id);
      if (billtaitouLayout == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.detailaddress_tv;
      EditText detailaddressTv = ViewBindings.findChildViewById(rootView, id);
      if (detailaddressTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      EditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.qyaddress_layout;
      LinearLayout qyaddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyaddressLayout == null) {
        break missingId;
      }

      id = R.id.qyphone_layout;
      LinearLayout qyphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyphoneLayout == null) {
        break missingId;
      }

      // AcAddbankcardBinding looks up the same R.id.submitBtn constant, but each lookup searches
      // only below its own root view, so the two layouts do not clash.
      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.youbian_tv;
      EditText youbianTv = ViewBindings.findChildViewById(rootView, id);
      if (youbianTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown after all lookups succeed.
      return new AcAddressBinding((LinearLayout) rootView, addressTv, bankLayout, bankNoLayout,
          billtaitouLayout, cityTv, detailaddressTv, nameTv, phoneTv, qyaddressLayout,
          qyphoneLayout, submitBtn, youbianTv);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
