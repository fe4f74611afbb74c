/*
 * Binds the vin_record_order_title layout, holding three TextViews plus the RecyclerView and
 * SwipeRefreshLayout found under its LinearLayout root. inflate produces the tree and passes it to
 * bind, which looks up each ID in turn and builds the instance through the private constructor
 * only once all five are found. The first absent ID ends binding with a NullPointerException
 * naming it.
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

public final class VinRecordOrderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardStatusTv;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout srlOrderList;

  private VinRecordOrderTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNameTv,
      @NonNull TextView cardNoTv, @NonNull TextView cardStatusTv,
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

  /**
   * Inflates without a parent, so the root's XML layout params are ignored and nothing is
   * attached.
   */
  @NonNull
  public static VinRecordOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root that bind expects. A true
   * attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static VinRecordOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vin_record_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two list views are located by ID under the root independently, so bind requires only that
   * both exist and does not check how they are nested. The lookup order card_name_tv, card_no_tv,
   * card_status_tv, rv_order_list, srl_order_list decides which missing ID is reported when
   * several are absent.
   */
  @NonNull
  public static VinRecordOrderTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      return new VinRecordOrderTitleBinding((LinearLayout) rootView, cardNameTv, cardNoTv,
          cardStatusTv, rvOrderList, srlOrderList);
    }
    // Only reached after a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
