/*
 * Binds the item_price_list row: a LinearLayout root holding the ImageView iv_price_tag and six
 * TextViews. inflate builds the tree from the layout, optionally adds it to a parent, and passes
 * it to bind. bind looks up the seven children in the order of the constructor's parameters and
 * builds the instance only after all seven are found. The first missing id turns into a
 * NullPointerException whose message carries that id's resource name, and later ids are not
 * checked.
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

public final class ItemPriceListBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it and declares LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriceTag;

  @NonNull
  public final TextView tvElecPrice;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvPriceTotalSuffix;

  @NonNull
  public final TextView tvServPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ItemPriceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPriceTag,
      @NonNull TextView tvElecPrice, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvPriceTotalSuffix, @NonNull TextView tvServPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPriceTag = ivPriceTag;
    this.tvElecPrice = tvElecPrice;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPriceTotalSuffix = tvPriceTotalSuffix;
    this.tvServPrice = tvServPrice;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root, so its layout_ sizes take
    // effect only when a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater build matching LayoutParams
    // yet still return the root view itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if tv_price_total and tv_tag are both missing, the break
    // at tv_price_total leaves id there and tv_tag is never searched.
    missingId: {
      id = R.id.iv_price_tag;
      ImageView ivPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_elec_price;
      TextView tvElecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvElecPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_price_total_suffix;
      TextView tvPriceTotalSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalSuffix == null) {
        break missingId;
      }

      id = R.id.tv_serv_price;
      TextView tvServPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemPriceListBinding((LinearLayout) rootView, ivPriceTag, tvElecPrice,
          tvPriceTotal, tvPriceTotalSuffix, tvServPrice, tvTag, tvTime);
    }
    // getResourceName turns the int id into package:type/entry text, for example
    // <package>:id/tv_price_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
