/*
 * Binds the card_record_order_title layout, which holds three TextViews, a RecyclerView and a
 * SwipeRefreshLayout under a LinearLayout root, all found by ID. inflate turns the layout into a
 * root view and passes it to bind. bind resolves the five children in a fixed order. It either
 * builds the instance or throws NullPointerException with the name of the first missing ID.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class CardRecordOrderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardStatusTv;

  /**
   * rvOrderList and srlOrderList are looked up independently by ID; bind does not check how the
   * two are nested.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout srlOrderList;

  private CardRecordOrderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardNameTv, @NonNull TextView cardNoTv, @NonNull TextView cardStatusTv,
      @NonNull RecyclerView rvOrderList, @NonNull SwipeRefreshLayout srlOrderList) {
    this.rootView = rootView;
    this.cardNameTv = cardNameTv;
    this.cardNoTv = cardNoTv;
    this.cardStatusTv = cardStatusTv;
    this.rvOrderList = rvOrderList;
    this.srlOrderList = srlOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecordOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecordOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this layout's root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.card_record_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecordOrderTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Layout IDs are snake_case (card_name_tv) while the fields are camelCase (cardNameTv), and
      // error messages use the layout name.
      id = R.id.card_name_tv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      id = R.id.card_no_tv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.card_status_tv;
      TextView cardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTv == null) {
        break missingId;
      }

      // The RecyclerView is checked before the SwipeRefreshLayout, so if both are absent only
      // rv_order_list is reported.
      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srl_order_list;
      SwipeRefreshLayout srlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderList == null) {
        break missingId;
      }

      return new CardRecordOrderTitleBinding((LinearLayout) rootView, cardNameTv, cardNoTv,
          cardStatusTv, rvOrderList, srlOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
