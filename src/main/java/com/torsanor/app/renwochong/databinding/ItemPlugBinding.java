/*
 * Binds the item_plug layout, the widest of these rows: a LinearLayout root with one ImageView,
 * four LinearLayouts, one RelativeLayout and ten TextViews. inflate builds the tree and calls
 * bind, which fetches the sixteen children one at a time and passes them in the same order to the
 * private constructor. The resulting object therefore only exists with every field non-null. A
 * single absent id aborts the whole bind with a NullPointerException naming that id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemPlugBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below refers to a view found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llVoltage;

  @NonNull
  public final RelativeLayout rlPlug;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPlugName;

  @NonNull
  public final TextView tvPlugNo;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupplyType;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Only bind calls this constructor, and its parameter order matches the lookup order in bind, so
   * adding a view means updating the field, this constructor and the bind sequence together.
   */
  private ItemPlugBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llPower, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llVoltage, @NonNull RelativeLayout rlPlug, @NonNull TextView tvCurrent,
      @NonNull TextView tvPlugName, @NonNull TextView tvPlugNo, @NonNull TextView tvPower,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSuffix, @NonNull TextView tvSoc,
      @NonNull TextView tvStatus, @NonNull TextView tvSupplyType, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llCurrent = llCurrent;
    this.llPower = llPower;
    this.llPrice = llPrice;
    this.llVoltage = llVoltage;
    this.rlPlug = rlPlug;
    this.tvCurrent = tvCurrent;
    this.tvPlugName = tvPlugName;
    this.tvPlugNo = tvPlugNo;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvSoc = tvSoc;
    this.tvStatus = tvStatus;
    this.tvSupplyType = tvSupplyType;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no LayoutParams are generated for the root, so width and height set on it
    // in the layout are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which is the view bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_plug, parent, false);
    // Attaching happens here instead of in the inflater, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlugBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return once all sixteen lookups succeed, or by a
    // break that skips the rest. Lookups run in alphabetical order of the id names, so if both
    // ll_price and tv_status are missing the exception names ll_price.
    missingId: {
      id = R.id.iv_copy;
      // A view with this id but of another type makes the implicit cast in the assignment throw
      // ClassCastException, not the missing-view exception.
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_voltage;
      LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage == null) {
        break missingId;
      }

      id = R.id.rl_plug;
      RelativeLayout rlPlug = ViewBindings.findChildViewById(rootView, id);
      if (rlPlug == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_plug_name;
      TextView tvPlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugName == null) {
        break missingId;
      }

      id = R.id.tv_plug_no;
      TextView tvPlugNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugNo == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_suffix;
      TextView tvPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_supply_type;
      TextView tvSupplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyType == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a wrong root type surfaces as
      // ClassCastException even though all sixteen ids resolved.
      return new ItemPlugBinding((LinearLayout) rootView, ivCopy, llCurrent, llPower, llPrice,
          llVoltage, rlPlug, tvCurrent, tvPlugName, tvPlugNo, tvPower, tvPrice, tvPriceSuffix,
          tvSoc, tvStatus, tvSupplyType, tvVoltage);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
