/*
 * Wraps the ac_pay_more layout, whose root is a ConstraintLayout, with typed references to one
 * ImageView and five TextViews. inflate builds the tree and passes its root to bind. bind fetches
 * the six children by id in a fixed order and throws on the first one absent. Otherwise it calls
 * the private constructor, which only stores them.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

@SuppressWarnings("unused")
public final class AcPayMoreBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout because bind casts the given root to that type; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bnPay;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvPromptA;

  @NonNull
  public final TextView tvPromptB;

  private AcPayMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnPay,
      @NonNull ImageView ivLoading, @NonNull TextView tvAmount, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvPromptA, @NonNull TextView tvPromptB) {
    this.rootView = rootView;
    this.bnPay = bnPay;
    this.ivLoading = ivLoading;
    this.tvAmount = tvAmount;
    this.tvAmountUnit = tvAmountUnit;
    this.tvPromptA = tvPromptA;
    this.tvPromptB = tvPromptB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. The root is added to it afterwards only
    // if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.ac_pay_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPayMoreBinding bind(@NonNull View rootView) {
    // If iv_loading is absent, bn_pay's lookup succeeds, the break runs at the second check, and
    // the four TextView lookups after it never happen.
    int id;
    missingId: {
      id = R.id.bn_pay;
      TextView bnPay = ViewBindings.findChildViewById(rootView, id);
      if (bnPay == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_prompt_a;
      TextView tvPromptA = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptA == null) {
        break missingId;
      }

      id = R.id.tv_prompt_b;
      TextView tvPromptB = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptB == null) {
        break missingId;
      }

      // Reached only with all six children non-null. If the layout's root is not a
      // ConstraintLayout, the cast throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new AcPayMoreBinding((ConstraintLayout) rootView, bnPay, ivLoading, tvAmount,
          tvAmountUnit, tvPromptA, tvPromptB);
    }
    // The message names the id, e.g. "com.torsanor.app.renwochong:id/tv_prompt_b" when that
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
