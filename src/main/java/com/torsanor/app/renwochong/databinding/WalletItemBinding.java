/*
 * Binds the wallet_item layout: inflate creates the tree, and bind finds four TextViews under the
 * LinearLayout root by ID before calling the private constructor. Binding either yields an
 * instance with all four fields non-null or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView walletMoney;

  @NonNull
  public final TextView walletTypeName;

  private WalletItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderNo,
      @NonNull TextView tvTime, @NonNull TextView walletMoney, @NonNull TextView walletTypeName) {
    this.rootView = rootView;
    this.tvOrderNo = tvOrderNo;
    this.tvTime = tvTime;
    this.walletMoney = walletMoney;
    this.walletTypeName = walletTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_* attributes are ignored and the caller attaches the
   * returned root.
   */
  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, which keeps its return value the layout root. addView then
   * attaches when asked, which needs a non-null parent.
   */
  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_order_no, tv_time, walletMoney and walletTypeName in that order, setting id before
   * each search. If tv_time is missing, the walk stops there and walletMoney is never searched.
   */
  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.walletMoney;
      TextView walletMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletMoney == null) {
        break missingId;
      }

      id = R.id.walletTypeName;
      TextView walletTypeName = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeName == null) {
        break missingId;
      }

      return new WalletItemBinding((LinearLayout) rootView, tvOrderNo, tvTime, walletMoney,
          walletTypeName);
    }
    // id still holds the failed lookup's ID here, and getResourceName turns it into readable text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
