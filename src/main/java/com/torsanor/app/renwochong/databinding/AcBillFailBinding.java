/*
 * Binds the ac_bill_fail layout, a LinearLayout root with six required TextViews. It looks up the
 * same six ids, bank_tv through tt_tv, as AcBillIngBinding but inflates a different layout, so
 * both classes have identical fields and lookup logic. inflate goes through bind, which returns an
 * instance only when every id resolves and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class AcBillFailBinding implements ViewBinding {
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
  public final TextView ttTv;

  /**
   * Private; only bind calls it, after confirming that all six views exist.
   */
  private AcBillFailBinding(@NonNull LinearLayout rootView, @NonNull TextView bankTv,
      @NonNull TextView banknoTv, @NonNull TextView dateTv, @NonNull TextView moneyTv,
      @NonNull TextView sbhTv, @NonNull TextView ttTv) {
    this.rootView = rootView;
    this.bankTv = bankTv;
    this.banknoTv = banknoTv;
    this.dateTv = dateTv;
    this.moneyTv = moneyTv;
    this.sbhTv = sbhTv;
    this.ttTv = ttTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBillFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBillFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ac_bill_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBillFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order bank_tv, bankno_tv, date_tv, money_tv, sbh_tv, tt_tv decides which id is
    // reported; if date_tv and tt_tv are both missing, only date_tv is named.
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

      id = R.id.tt_tv;
      TextView ttTv = ViewBindings.findChildViewById(rootView, id);
      if (ttTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws a ClassCastException.
      return new AcBillFailBinding((LinearLayout) rootView, bankTv, banknoTv, dateTv, moneyTv,
          sbhTv, ttTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
