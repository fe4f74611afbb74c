/*
 * Binds the payconfirmprice_item layout: a LinearLayout root with eight TextViews and one
 * ImageView under imgs, exposed as final public fields. inflate inflates the layout and hands the
 * view to bind, which checks the nine ids in turn and either builds the binding or throws naming
 * the first missing id. The fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the views of one inflation.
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

public final class PayconfirmpriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charprice;

  @NonNull
  public final TextView dfTv;

  @NonNull
  public final TextView dfprice;

  @NonNull
  public final TextView fwfTv;

  @NonNull
  public final TextView fwfprice;

  /**
   * The only field that is not a TextView; the layout must hold an ImageView or a subclass at id
   * imgs.
   */
  @NonNull
  public final ImageView imgs;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView pricedate;

  private PayconfirmpriceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView charprice,
      @NonNull TextView dfTv, @NonNull TextView dfprice, @NonNull TextView fwfTv,
      @NonNull TextView fwfprice, @NonNull ImageView imgs, @NonNull TextView moneyTv,
      @NonNull TextView powerTv, @NonNull TextView pricedate) {
    this.rootView = rootView;
    this.charprice = charprice;
    this.dfTv = dfTv;
    this.dfprice = dfprice;
    this.fwfTv = fwfTv;
    this.fwfprice = fwfprice;
    this.imgs = imgs;
    this.moneyTv = moneyTv;
    this.powerTv = powerTv;
    this.pricedate = pricedate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayconfirmpriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view whose root layout attributes are not applied as layout params,
    // since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayconfirmpriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the layout's
    // own root, whether or not it is attached.
    View root = inflater.inflate(R.layout.payconfirmprice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayconfirmpriceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine lookups run in field order, charprice through pricedate; a missing pricedate is only
      // detected after the other eight succeed, and the message then names pricedate.
      id = R.id.charprice;
      TextView charprice = ViewBindings.findChildViewById(rootView, id);
      if (charprice == null) {
        break missingId;
      }

      id = R.id.df_tv;
      TextView dfTv = ViewBindings.findChildViewById(rootView, id);
      if (dfTv == null) {
        break missingId;
      }

      id = R.id.dfprice;
      TextView dfprice = ViewBindings.findChildViewById(rootView, id);
      if (dfprice == null) {
        break missingId;
      }

      id = R.id.fwf_tv;
      TextView fwfTv = ViewBindings.findChildViewById(rootView, id);
      if (fwfTv == null) {
        break missingId;
      }

      id = R.id.fwfprice;
      TextView fwfprice = ViewBindings.findChildViewById(rootView, id);
      if (fwfprice == null) {
        break missingId;
      }

      id = R.id.imgs;
      // This generic call casts on assignment, so a view of the wrong type at imgs fails with
      // ClassCastException, not with the missing-view NullPointerException.
      ImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.pricedate;
      TextView pricedate = ViewBindings.findChildViewById(rootView, id);
      if (pricedate == null) {
        break missingId;
      }

      return new PayconfirmpriceItemBinding((LinearLayout) rootView, charprice, dfTv, dfprice,
          fwfTv, fwfprice, imgs, moneyTv, powerTv, pricedate);
    }
    // The message joins a fixed prefix with the resource name, for example a name ending in
    // id/df_tv when df_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
