/*
 * Binds the ac_login_by_sms layout to twelve typed fields, covering the EditTexts phoneEdit and
 * codeEdit, the getCode and bnLogin text views, the agreement CheckBox and several LinearLayout
 * containers. inflate creates the view tree and bind resolves every id in a fixed order. bind
 * returns a binding only when all twelve exist beneath a LinearLayout root; otherwise it throws
 * with the first missing id's resource name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcLoginBySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bnLogin and getCode are typed as TextView, so a Button or any other TextView subclass with
   * those ids satisfies bind.
   */
  @NonNull
  public final TextView bnLogin;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoginCheckbox;

  @NonNull
  public final LinearLayout llLoginTitle;

  @NonNull
  public final TextView loginAgreePrompt;

  /**
   * Looked up by R.id.login_checkbox_aggree exactly as spelled; the layout id and this lookup must
   * match character for character.
   */
  @NonNull
  public final CheckBox loginCheckboxAggree;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView syxy;

  @NonNull
  public final TextView xyTv;

  /**
   * Arguments are matched by position to the return in bind; with five TextViews and four
   * LinearLayouts among them, a swapped pair still compiles but binds the wrong views.
   */
  private AcLoginBySmsBinding(@NonNull LinearLayout rootView, @NonNull TextView bnLogin,
      @NonNull EditText codeEdit, @NonNull TextView getCode, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llLoginCheckbox,
      @NonNull LinearLayout llLoginTitle, @NonNull TextView loginAgreePrompt,
      @NonNull CheckBox loginCheckboxAggree, @NonNull EditText phoneEdit, @NonNull TextView syxy,
      @NonNull TextView xyTv) {
    this.rootView = rootView;
    this.bnLogin = bnLogin;
    this.codeEdit = codeEdit;
    this.getCode = getCode;
    this.llAgreement = llAgreement;
    this.llBack = llBack;
    this.llLoginCheckbox = llLoginCheckbox;
    this.llLoginTitle = llLoginTitle;
    this.loginAgreePrompt = loginAgreePrompt;
    this.loginCheckboxAggree = loginCheckboxAggree;
    this.phoneEdit = phoneEdit;
    this.syxy = syxy;
    this.xyTv = xyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent only contributes
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.ac_login_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginBySmsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a break exits the block it names the view that
    // was missing.
    int id;
    // Example: if bn_login, codeEdit and getCode resolve but ll_agreement does not, the break
    // leaves id at R.id.ll_agreement. The remaining eight ids go unchecked, and the message
    // reports ll_agreement's resource name.
    missingId: {
      id = R.id.bn_login;
      TextView bnLogin = ViewBindings.findChildViewById(rootView, id);
      if (bnLogin == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_login_checkbox;
      LinearLayout llLoginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_login_title;
      LinearLayout llLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTitle == null) {
        break missingId;
      }

      id = R.id.login_agree_prompt;
      TextView loginAgreePrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreePrompt == null) {
        break missingId;
      }

      id = R.id.login_checkbox_aggree;
      CheckBox loginCheckboxAggree = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckboxAggree == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.syxy;
      TextView syxy = ViewBindings.findChildViewById(rootView, id);
      if (syxy == null) {
        break missingId;
      }

      id = R.id.xy_tv;
      TextView xyTv = ViewBindings.findChildViewById(rootView, id);
      if (xyTv == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root is cast to LinearLayout, which
      // fails with ClassCastException for any other root class.
      return new AcLoginBySmsBinding((LinearLayout) rootView, bnLogin, codeEdit, getCode,
          llAgreement, llBack, llLoginCheckbox, llLoginTitle, loginAgreePrompt, loginCheckboxAggree,
          phoneEdit, syxy, xyTv);
    }
    // getResourceName yields the package:type/entry form of the id, which is concatenated into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
