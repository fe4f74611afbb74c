/*
 * Binds the item_corp_account_list layout to typed fields: two ImageViews and three TextViews
 * under a LinearLayout root. The inflate overloads hand the inflated root to bind. bind resolves
 * the five children in a fixed order and constructs the instance only if all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ItemCorpAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountLogo;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvCreditAmount;

  private ItemCorpAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountLogo, @NonNull ImageView ivQuestion,
      @NonNull TextView tvAvailableAmount, @NonNull TextView tvCorpName,
      @NonNull TextView tvCreditAmount) {
    this.rootView = rootView;
    this.ivAccountLogo = ivAccountLogo;
    this.ivQuestion = ivQuestion;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvCorpName = tvCorpName;
    this.tvCreditAmount = tvCreditAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorpAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorpAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; the parent, when non-null, still decides the
    // layout params type.
    View root = inflater.inflate(R.layout.item_corp_account_list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorpAccountListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order here is the order in which missing views are reported: iv_account_logo
      // first, tv_credit_amount last.
      id = R.id.iv_account_logo;
      ImageView ivAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLogo == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemCorpAccountListBinding((LinearLayout) rootView, ivAccountLogo, ivQuestion,
          tvAvailableAmount, tvCorpName, tvCreditAmount);
    }
    // For example, if tv_corp_name is missing, the later tv_credit_amount lookup never runs. id
    // stays R.id.tv_corp_name and the message ends in package:id/tv_corp_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
