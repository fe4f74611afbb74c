/*
 * Binds the bill_history_item layout: a LinearLayout root with three TextViews found by ID. Both
 * inflate overloads end in bind, which builds the instance through the private constructor. If a
 * child is missing, bind throws NullPointerException naming the first one, checked in the order
 * billDate, billName, billPrice.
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

public final class BillHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billName;

  @NonNull
  public final TextView billPrice;

  private BillHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView billDate,
      @NonNull TextView billName, @NonNull TextView billPrice) {
    this.rootView = rootView;
    this.billDate = billDate;
    this.billName = billName;
    this.billPrice = billPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, the same as calling the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the layout
    // root that bind expects. Parent only supplies layout params.
    View root = inflater.inflate(R.layout.bill_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the failing ID; reaching the return means all
    // three views were found.
    missingId: {
      id = R.id.billDate;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.billName;
      TextView billName = ViewBindings.findChildViewById(rootView, id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.billPrice;
      TextView billPrice = ViewBindings.findChildViewById(rootView, id);
      if (billPrice == null) {
        break missingId;
      }

      return new BillHistoryItemBinding((LinearLayout) rootView, billDate, billName, billPrice);
    }
    // getResourceName turns the numeric ID into a readable name, for example package:id/billPrice
    // when only billPrice is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
