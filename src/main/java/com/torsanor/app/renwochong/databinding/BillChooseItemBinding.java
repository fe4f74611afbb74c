/*
 * Holds typed references to the views of the bill_choose_item layout: a LinearLayout root, one
 * CheckBox and eight TextViews. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by ID and hands them all to the private constructor, so every field
 * is set once and is non-null. If a layout edit drops or renames a view, bind throws
 * NullPointerException naming the first ID it cannot find, so the failure happens at bind time
 * rather than later when a field is used.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final and
 * public, so callers read them directly.
 */
public final class BillChooseItemBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns. It is the view passed to bind itself, not a child
   * looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView chargingname;

  @NonNull
  public final TextView chargingposition;

  @NonNull
  public final TextView charginkw;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderfrom;

  @NonNull
  public final TextView ordernumber;

  @NonNull
  public final TextView tvName;

  private BillChooseItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView chargingname, @NonNull TextView chargingposition,
      @NonNull TextView charginkw, @NonNull TextView createDate, @NonNull TextView orderMoney,
      @NonNull TextView orderfrom, @NonNull TextView ordernumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cb = cb;
    this.chargingname = chargingname;
    this.chargingposition = chargingposition;
    this.charginkw = charginkw;
    this.createDate = createDate;
    this.orderMoney = orderMoney;
    this.orderfrom = orderfrom;
    this.ordernumber = ordernumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. This way the inflater
    // returns the layout's own root rather than parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.bill_choose_item, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillChooseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID,
    // which skips the return. If all nine views are found, the constructor call returns and the
    // code after the block never runs.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.chargingname;
      TextView chargingname = ViewBindings.findChildViewById(rootView, id);
      if (chargingname == null) {
        break missingId;
      }

      id = R.id.chargingposition;
      TextView chargingposition = ViewBindings.findChildViewById(rootView, id);
      if (chargingposition == null) {
        break missingId;
      }

      id = R.id.charginkw;
      TextView charginkw = ViewBindings.findChildViewById(rootView, id);
      if (charginkw == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.orderMoney;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.orderfrom;
      TextView orderfrom = ViewBindings.findChildViewById(rootView, id);
      if (orderfrom == null) {
        break missingId;
      }

      id = R.id.ordernumber;
      TextView ordernumber = ViewBindings.findChildViewById(rootView, id);
      if (ordernumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new BillChooseItemBinding((LinearLayout) rootView, cb, chargingname, chargingposition,
          charginkw, createDate, orderMoney, orderfrom, ordernumber, tvName);
    }
    // Example: if only createDate is absent, the first four lookups pass and id is
    // R.id.createDate. The message then ends with that ID's full resource name, in the form
    // package:id/createDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
