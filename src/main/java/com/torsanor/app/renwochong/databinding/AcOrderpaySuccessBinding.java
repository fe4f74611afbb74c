/*
 * Wraps the ac_orderpay_success layout: a root LinearLayout plus four TextViews and one
 * RelativeLayout, each fetched by id once and kept in a final field. Both inflate overloads end in
 * bind, which looks up the five children in declaration order. bind stops at the first one missing
 * and throws with its resource name; when all are found it hands them to the private constructor.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

@SuppressWarnings("unused")
public final class AcOrderpaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnGoComment;

  @NonNull
  public final TextView bnGoHome;

  @NonNull
  public final RelativeLayout rlCredit;

  @NonNull
  public final TextView tvCreditPrompt;

  @NonNull
  public final TextView tvRefundPrompt;

  private AcOrderpaySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView bnGoComment,
      @NonNull TextView bnGoHome, @NonNull RelativeLayout rlCredit,
      @NonNull TextView tvCreditPrompt, @NonNull TextView tvRefundPrompt) {
    this.rootView = rootView;
    this.bnGoComment = bnGoComment;
    this.bnGoHome = bnGoHome;
    this.rlCredit = rlCredit;
    this.tvCreditPrompt = tvCreditPrompt;
    this.tvRefundPrompt = tvRefundPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderpaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the inflated root; a non-null parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.ac_orderpay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderpaySuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the absent child. For
    // example, a layout lacking rl_credit ends with id set to R.id.rl_credit after the two
    // TextView lookups above it succeed.
    int id;
    missingId: {
      id = R.id.bn_go_comment;
      TextView bnGoComment = ViewBindings.findChildViewById(rootView, id);
      if (bnGoComment == null) {
        break missingId;
      }

      id = R.id.bn_go_home;
      TextView bnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (bnGoHome == null) {
        break missingId;
      }

      id = R.id.rl_credit;
      RelativeLayout rlCredit = ViewBindings.findChildViewById(rootView, id);
      if (rlCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_prompt;
      TextView tvCreditPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrompt == null) {
        break missingId;
      }

      id = R.id.tv_refund_prompt;
      TextView tvRefundPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrompt == null) {
        break missingId;
      }

      // Only reached with all five children found; if the layout's root is not a LinearLayout, the
      // cast throws ClassCastException instead of the missing-view exception.
      return new AcOrderpaySuccessBinding((LinearLayout) rootView, bnGoComment, bnGoHome, rlCredit,
          tvCreditPrompt, tvRefundPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
