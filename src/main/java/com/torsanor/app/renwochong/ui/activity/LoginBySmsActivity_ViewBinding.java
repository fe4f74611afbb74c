/*
 * Connects the SMS login screen's views to fields of a LoginBySmsActivity and routes taps on six
 * views to the activity's handler methods, then undoes all of it in unbind. The constructor first
 * lets the parent binding run. It then looks up each view by id in the source hierarchy, assigns
 * the views the activity keeps as fields, and installs a debouncing click listener that calls the
 * matching activity method. Each clicked view is also held in a private field here so unbind can
 * detach its listener. After unbind the activity's bound fields are null, and a second unbind
 * throws.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class LoginBySmsActivity_ViewBinding extends ActivityDirector_ViewBinding {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private LoginBySmsActivity target;

  /**
   * Used only by the constructor and unbind. ll_back and xy_tv have no activity field, so these
   * private references are the only handle unbind has on them.
   */
  private View bnLoginView;

  private View getCodeView;

  private View cbAgreeView;

  private View syxyView;

  private View llBackView;

  private View xyTvView;

  public LoginBySmsActivity_ViewBinding(LoginBySmsActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginBySmsActivity_ViewBinding(final LoginBySmsActivity target, View source) {
    // The parent binds its own views before any lookup here runs.
    super(target, source);

    this.target = target;

    View view;
    target.llLoginTitle = Utils.findRequiredViewAsType(source, R.id.ll_login_title, "field 'llLoginTitle'", LinearLayout.class);
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing, so a layout without bn_login fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.bn_login, "field 'bnLogin' and method 'onClickLogin'");
    target.bnLogin = Utils.castView(view, R.id.bn_login, "field 'bnLogin'", TextView.class);
    bnLoginView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread posts the re-enable, so a fast double tap calls onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClickSendSms'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendSms();
      }
    });
    target.tvAgreePrompt = Utils.findRequiredViewAsType(source, R.id.login_agree_prompt, "field 'tvAgreePrompt'", TextView.class);
    // A CheckBox toggles its checked state before its click listener runs, so onClickAgree sees
    // the new state.
    view = Utils.findRequiredView(source, R.id.login_checkbox_aggree, "field 'cbAgree' and method 'onClickAgree'");
    target.cbAgree = Utils.castView(view, R.id.login_checkbox_aggree, "field 'cbAgree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.syxy, "field 'syxy' and method 'onClickUserAgreement'");
    target.syxy = Utils.castView(view, R.id.syxy, "field 'syxy'", TextView.class);
    syxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAgreement();
      }
    });
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    // Looked up just for click handling; the description names only the method because the
    // activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_tv, "method 'onClickPrivacyArgument'");
    xyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyArgument();
      }
    });
  }

  @Override
  public void unbind() {
    LoginBySmsActivity target = this.target;
    // The first unbind nulls target, so a repeated call stops here with an exception rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginTitle = null;
    target.bnLogin = null;
    target.getCode = null;
    target.tvAgreePrompt = null;
    target.cbAgree = null;
    target.syxy = null;
    target.phone_edit = null;
    target.codeEdit = null;
    target.llAgreement = null;

    // Each listener holds the activity through the captured target, so removing it stops the views
    // from keeping the activity reachable.
    bnLoginView.setOnClickListener(null);
    bnLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    syxyView.setOnClickListener(null);
    syxyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    xyTvView.setOnClickListener(null);
    xyTvView = null;

    // Parent bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
