/*
 * Holds references to the eleven TextViews of the vin_order_item layout so callers fill them
 * through fields. inflate builds the view tree and passes it to bind, which searches below the
 * root for each required ID in a fixed order. bind stops at the first absent ID and throws a
 * NullPointerException naming it; otherwise it casts the root to LinearLayout and calls the
 * private constructor. The fields are final and set once, so an instance stays tied to the single
 * tree it was bound from.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VinOrderItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it unchanged on each call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargingname;

  @NonNull
  public final TextView chargingposition;

  @NonNull
  public final TextView charginkw;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView orderBe;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderfrom;

  @NonNull
  public final TextView ordernumber;

  @NonNull
  public final TextView tvTagComment;

  /**
   * Only bind calls this, after confirming that all eleven lookups returned views, so the
   * arguments are stored without checks.
   */
  private VinOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chargingname,
      @NonNull TextView chargingposition, @NonNull TextView charginkw, @NonNull TextView createDate,
      @NonNull TextView orderBe, @NonNull TextView orderErrorTv, @NonNull TextView orderMoney,
      @NonNull TextView orderStatus, @NonNull TextView orderfrom, @NonNull TextView ordernumber,
      @NonNull TextView tvTagComment) {
    this.rootView = rootView;
    this.chargingname = chargingname;
    this.chargingposition = chargingposition;
    this.charginkw = charginkw;
    this.createDate = createDate;
    this.orderBe = orderBe;
    this.orderErrorTv = orderErrorTv;
    this.orderMoney = orderMoney;
    this.orderStatus = orderStatus;
    this.orderfrom = orderfrom;
    this.ordernumber = ordernumber;
    this.tvTagComment = tvTagComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, which leaves the root without the layout params from the XML and unattached.
   * The caller must add getRoot to a container.
   */
  @NonNull
  public static VinOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachment is wanted, because attaching during
   * inflation would make the inflater return the parent instead of the layout root. The parent,
   * when given, still supplies layout params, and it must be non-null if attachToParent is true.
   */
  @NonNull
  public static VinOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vin_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so the code after the block can report exactly which view was
   * absent. Field names and resource names differ in places: orderErrorTv comes from
   * order_error_tv and tvTagComment from tv_tag_comment. The error message shows the resource
   * name, not the field name.
   */
  @NonNull
  public static VinOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.orderBe;
      TextView orderBe = ViewBindings.findChildViewById(rootView, id);
      if (orderBe == null) {
        break missingId;
      }

      id = R.id.order_error_tv;
      TextView orderErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderMoney;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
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

      id = R.id.tv_tag_comment;
      TextView tvTagComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTagComment == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new VinOrderItemBinding((LinearLayout) rootView, chargingname, chargingposition,
          charginkw, createDate, orderBe, orderErrorTv, orderMoney, orderStatus, orderfrom,
          ordernumber, tvTagComment);
    }
    // Reached only via a break. If orderMoney is absent, for example, id still holds
    // R.id.orderMoney, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
