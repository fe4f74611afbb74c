/*
 * Holds typed references to the nine TextViews of the person_order_item layout, which sit under a
 * LinearLayout root, so callers can fill an order row without repeated id lookups. Both inflate
 * overloads lead into bind. bind resolves every child by id and only then calls the private
 * constructor, so an instance exists only when all nine views were found. Each holder is tied to
 * one inflated view tree, and getRoot returns that tree's root so a caller can add it to a
 * container.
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

public final class PersonOrderItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object bind received, cast to LinearLayout, and it
   * is what getRoot hands back.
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
  public final TextView orderMoney;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderfrom;

  @NonNull
  public final TextView ordernumber;

  /**
   * The constructor is private, so the only path to an instance is bind, which has already checked
   * that every argument is non-null.
   */
  private PersonOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chargingname,
      @NonNull TextView chargingposition, @NonNull TextView charginkw, @NonNull TextView createDate,
      @NonNull TextView orderBe, @NonNull TextView orderMoney, @NonNull TextView orderStatus,
      @NonNull TextView orderfrom, @NonNull TextView ordernumber) {
    this.rootView = rootView;
    this.chargingname = chargingname;
    this.chargingposition = chargingposition;
    this.charginkw = charginkw;
    this.createDate = createDate;
    this.orderBe = orderBe;
    this.orderMoney = orderMoney;
    this.orderStatus = orderStatus;
    this.orderfrom = orderfrom;
    this.ordernumber = ordernumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built for the root from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams for
    // that parent but return the inflated view itself. Attaching is then done explicitly below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.person_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was absent, and the code after the block reports it. Lookups run in field order and the
    // first missing one wins. For example, if both orderMoney and ordernumber are absent, only
    // orderMoney is named.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PersonOrderItemBinding((LinearLayout) rootView, chargingname, chargingposition,
          charginkw, createDate, orderBe, orderMoney, orderStatus, orderfrom, ordernumber);
    }
    // Reached only through a break. It turns the numeric id into its package:type/name resource
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
