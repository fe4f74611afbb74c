/*
 * Wraps the ac_wallet_detail layout, whose RelativeLayout root holds ten named children: five
 * TextViews, four LinearLayouts and a ListView. bind looks up each child by id in declaration
 * order and stops at the first absent one with an exception. The root itself is exposed twice,
 * through getRoot and the activityRootview field. Callers get a holder only from inflate or bind,
 * since the constructor is private.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcWalletDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final LinearLayout accountType;

  /**
   * Same object as rootView. It is taken from the root rather than looked up, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout activityRootview;

  @NonNull
  public final TextView cashoutTv;

  @NonNull
  public final LinearLayout chooseDate;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout heads;

  @NonNull
  public final LinearLayout inverLayout;

  @NonNull
  public final TextView inverstTv;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView outMoneyTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private AcWalletDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTv,
      @NonNull LinearLayout accountType, @NonNull RelativeLayout activityRootview,
      @NonNull TextView cashoutTv, @NonNull LinearLayout chooseDate, @NonNull TextView dateTv,
      @NonNull LinearLayout heads, @NonNull LinearLayout inverLayout, @NonNull TextView inverstTv,
      @NonNull ListView listview, @NonNull TextView outMoneyTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.accountType = accountType;
    this.activityRootview = activityRootview;
    this.cashoutTv = cashoutTv;
    this.chooseDate = chooseDate;
    this.dateTv = dateTv;
    this.heads = heads;
    this.inverLayout = inverLayout;
    this.inverstTv = inverstTv;
    this.listview = listview;
    this.outMoneyTv = outMoneyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.ac_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed; success returns inside the block, so the
    // lines after it run only on failure.
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.accountType;
      LinearLayout accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, so no id is recorded and this step
      // cannot break out. A root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout activityRootview = (RelativeLayout) rootView;

      id = R.id.cashout_tv;
      TextView cashoutTv = ViewBindings.findChildViewById(rootView, id);
      if (cashoutTv == null) {
        break missingId;
      }

      id = R.id.chooseDate;
      LinearLayout chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.heads;
      LinearLayout heads = ViewBindings.findChildViewById(rootView, id);
      if (heads == null) {
        break missingId;
      }

      id = R.id.inver_layout;
      LinearLayout inverLayout = ViewBindings.findChildViewById(rootView, id);
      if (inverLayout == null) {
        break missingId;
      }

      id = R.id.inverst_tv;
      TextView inverstTv = ViewBindings.findChildViewById(rootView, id);
      if (inverstTv == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Last lookup: if the layout lacks outMoney_tv, all nine earlier views were found but the
      // call still fails, reporting outMoney_tv.
      id = R.id.outMoney_tv;
      TextView outMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (outMoneyTv == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as activityRootview.
      return new AcWalletDetailBinding((RelativeLayout) rootView, accountTv, accountType,
          activityRootview, cashoutTv, chooseDate, dateTv, heads, inverLayout, inverstTv, listview,
          outMoneyTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
