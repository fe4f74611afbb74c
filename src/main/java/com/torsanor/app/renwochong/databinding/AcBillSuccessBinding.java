/*
 * Wraps the ac_bill_success layout, holding its LinearLayout root and eight TextViews so callers
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind searches the tree for each id in declaration order and builds the object through the
 * private constructor only when none is missing. No other path creates an instance, so a caller
 * holding one can use every field without null checks.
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

public final class AcBillSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankTv;

  @NonNull
  public final TextView banknoTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView sbhTv;

  @NonNull
  public final TextView seefp;

  @NonNull
  public final TextView ttTv;

  @NonNull
  public final TextView tvDownloadReceipt;

  private AcBillSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView bankTv,
      @NonNull TextView banknoTv, @NonNull TextView dateTv, @NonNull TextView moneyTv,
      @NonNull TextView sbhTv, @NonNull TextView seefp, @NonNull TextView ttTv,
      @NonNull TextView tvDownloadReceipt) {
    this.rootView = rootView;
    this.bankTv = bankTv;
    this.banknoTv = banknoTv;
    this.dateTv = dateTv;
    this.moneyTv = moneyTv;
    this.sbhTv = sbhTv;
    this.seefp = seefp;
    this.ttTv = ttTv;
    this.tvDownloadReceipt = tvDownloadReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBillSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params while still returning the layout's own root, which bind needs. Attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.ac_bill_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBillSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a find returns null the break leaves id
    // pointing at that view. For example, with bank_tv and bankno_tv present and date_tv absent,
    // the third check breaks and the message names date_tv.
    missingId: {
      id = R.id.bank_tv;
      TextView bankTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTv == null) {
        break missingId;
      }

      id = R.id.bankno_tv;
      TextView banknoTv = ViewBindings.findChildViewById(rootView, id);
      if (banknoTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.sbh_tv;
      TextView sbhTv = ViewBindings.findChildViewById(rootView, id);
      if (sbhTv == null) {
        break missingId;
      }

      id = R.id.seefp;
      TextView seefp = ViewBindings.findChildViewById(rootView, id);
      if (seefp == null) {
        break missingId;
      }

      id = R.id.tt_tv;
      TextView ttTv = ViewBindings.findChildViewById(rootView, id);
      if (ttTv == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      TextView tvDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      return new AcBillSuccessBinding((LinearLayout) rootView, bankTv, banknoTv, dateTv, moneyTv,
          sbhTv, seefp, ttTv, tvDownloadReceipt);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // an id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
