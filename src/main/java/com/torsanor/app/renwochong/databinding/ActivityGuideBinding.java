/*
 * Wraps the activity_guide layout: a RelativeLayout root with two Buttons, four LinearLayouts, two
 * TextViews and an androidx ViewPager. bind resolves these nine children in declaration order and
 * builds the holder only after all are found. The first missing one stops the search and is named
 * in a NullPointerException. inflate is a thin front that builds the tree, optionally attaches it,
 * then defers to bind.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bnAgree;

  @NonNull
  public final Button bnNotAgree;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAgreeButtons;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llShadow;

  @NonNull
  public final TextView tvAgreementA;

  @NonNull
  public final TextView tvAgreementTitle;

  /**
   * Typed as the androidx ViewPager, so the layout must declare that class under vp_guide, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager vpGuide;

  /**
   * Private so only bind can create a holder, after every child has been checked non-null.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button bnAgree,
      @NonNull Button bnNotAgree, @NonNull LinearLayout ll, @NonNull LinearLayout llAgreeButtons,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llShadow,
      @NonNull TextView tvAgreementA, @NonNull TextView tvAgreementTitle,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.bnAgree = bnAgree;
    this.bnNotAgree = bnNotAgree;
    this.ll = ll;
    this.llAgreeButtons = llAgreeButtons;
    this.llAgreement = llAgreement;
    this.llShadow = llShadow;
    this.tvAgreementA = tvAgreementA;
    this.tvAgreementTitle = tvAgreementTitle;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root and not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the block with id holding the failed lookup; the successful path returns
    // inside, so the code after the block is reached only on failure.
    missingId: {
      id = R.id.bn_agree;
      Button bnAgree = ViewBindings.findChildViewById(rootView, id);
      if (bnAgree == null) {
        break missingId;
      }

      id = R.id.bn_not_agree;
      Button bnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (bnNotAgree == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_agree_buttons;
      LinearLayout llAgreeButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeButtons == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      // If ll_shadow is missing, the five earlier lookups have succeeded but their results are
      // dropped, and the call throws naming ll_shadow.
      id = R.id.ll_shadow;
      LinearLayout llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.tv_agreement_a;
      TextView tvAgreementA = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementA == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new ActivityGuideBinding((RelativeLayout) rootView, bnAgree, bnNotAgree, ll,
          llAgreeButtons, llAgreement, llShadow, tvAgreementA, tvAgreementTitle, vpGuide);
    }
    // getResourceName converts the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
