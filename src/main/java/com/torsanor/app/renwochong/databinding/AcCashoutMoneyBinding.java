/*
 * Binds the ac_cashout_money layout: an EditText, three TextViews and the LinearLayout root that
 * contains them. Both inflate overloads build the tree and call bind, which finds the four
 * children by id in a fixed order. It creates the binding only when none is missing, so callers
 * can read and write the fields without null checks. A failed lookup ends in a
 * NullPointerException whose message carries the missing id's resource name.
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

public final class AcCashoutMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so bind needs the view with id cashout_edit to be an EditText; a view of
   * another type under that id fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final EditText cashoutEdit;

  @NonNull
  public final TextView cashoutTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView submitBtn;

  private AcCashoutMoneyBinding(@NonNull LinearLayout rootView, @NonNull EditText cashoutEdit,
      @NonNull TextView cashoutTv, @NonNull TextView moneyTv, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.cashoutEdit = cashoutEdit;
    this.cashoutTv = cashoutTv;
    this.moneyTv = moneyTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCashoutMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCashoutMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToParent false lets the root take layout params from
    // it, and the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.ac_cashout_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCashoutMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cashout_edit;
      EditText cashoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (cashoutEdit == null) {
        break missingId;
      }

      id = R.id.cashout_tv;
      TextView cashoutTv = ViewBindings.findChildViewById(rootView, id);
      if (cashoutTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new AcCashoutMoneyBinding((LinearLayout) rootView, cashoutEdit, cashoutTv, moneyTv,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
