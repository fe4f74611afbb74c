/*
 * Binds the v_login_3pp layout: a RelativeLayout root holding two ImageViews and two containers, a
 * RelativeLayout and a LinearLayout. Callers get a holder through either inflate method or through
 * bind on an existing root. bind fills all four fields in a fixed order, and the first absent
 * child in that order aborts binding with a NullPointerException that names it.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VLogin3ppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWx;

  /**
   * This container is a RelativeLayout; bind assigns the found view to this type, so a differently
   * typed view with this ID throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ll3ppLogin;

  @NonNull
  public final LinearLayout llAgreementPrompt;

  private VLogin3ppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWx, @NonNull RelativeLayout ll3ppLogin,
      @NonNull LinearLayout llAgreementPrompt) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivWx = ivWx;
    this.ll3ppLogin = ll3ppLogin;
    this.llAgreementPrompt = llAgreementPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLogin3ppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout parameters; the caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLogin3ppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so it returns the layout root; attaching, if
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.v_login_3pp, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLogin3ppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_alipay, iv_wx, ll_3pp_login, ll_agreement_prompt, and id is set before each
    // search, so after a break id names the one that failed.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_3pp_login;
      RelativeLayout ll3ppLogin = ViewBindings.findChildViewById(rootView, id);
      if (ll3ppLogin == null) {
        break missingId;
      }

      id = R.id.ll_agreement_prompt;
      LinearLayout llAgreementPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementPrompt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new VLogin3ppBinding((RelativeLayout) rootView, ivAlipay, ivWx, ll3ppLogin,
          llAgreementPrompt);
    }
    // Example: if only ll_agreement_prompt is missing, the first three lookups succeed, id ends as
    // R.id.ll_agreement_prompt, and the message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
