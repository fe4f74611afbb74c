/*
 * Gives typed access to the seven required child views of the ac_account_buy_discount layout, a
 * LinearLayout and six TextViews, under a CoordinatorLayout root. Inflating goes through bind,
 * which finds each child by id in declaration order and constructs the binding only when none is
 * missing. A missing view stops the lookups at once and produces a NullPointerException whose
 * message ends with that view's resource name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcAccountBuyDiscountBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CoordinatorLayout, so the layout's top-level view must be one
   * or binding throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvAmountCost;

  @NonNull
  public final TextView tvAmountFree;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountTime;

  @NonNull
  public final TextView tvDiscountTitle;

  private AcAccountBuyDiscountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llConfirm, @NonNull TextView tvAmountCost,
      @NonNull TextView tvAmountFree, @NonNull TextView tvAmountTotal,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscountTime,
      @NonNull TextView tvDiscountTitle) {
    this.rootView = rootView;
    this.llConfirm = llConfirm;
    this.tvAmountCost = tvAmountCost;
    this.tvAmountFree = tvAmountFree;
    this.tvAmountTotal = tvAmountTotal;
    this.tvDescription = tvDescription;
    this.tvDiscountTime = tvDiscountTime;
    this.tvDiscountTitle = tvDiscountTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAccountBuyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAccountBuyDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root; when attachToParent is true the root
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ac_account_buy_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAccountBuyDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_amount_cost;
      TextView tvAmountCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCost == null) {
        break missingId;
      }

      id = R.id.tv_amount_free;
      TextView tvAmountFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFree == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_time;
      TextView tvDiscountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups found their views.
      return new AcAccountBuyDiscountBinding((CoordinatorLayout) rootView, llConfirm, tvAmountCost,
          tvAmountFree, tvAmountTotal, tvDescription, tvDiscountTime, tvDiscountTitle);
    }
    // getResourceName converts the failing id back to its name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
