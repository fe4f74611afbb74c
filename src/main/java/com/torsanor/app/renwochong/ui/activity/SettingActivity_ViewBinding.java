/*
 * Binds SettingActivity's layout views into its fields, wires four debounced click handlers, and
 * undoes both in unbind. The constructor looks up each id under the source view. It assigns the
 * activity fields that need a typed reference and keeps a private reference to each clicked view,
 * so unbind can later detach that view's listener. unbind may run once per instance: it clears the
 * target reference first, nulls the activity's fields, removes the listeners, and only then calls
 * the parent's unbind.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class SettingActivity_ViewBinding extends ActivityDirector_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can remove the listener; the agreement and privacy views have no activity
   * field, so their references below are the only handle to them.
   */
  private View outLoginBtnClickView;
  private View clearDataClickView;
  private View llUserAgreementClickView;
  private View llUserPrivacyClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs, or each required lookup throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with an exception message that includes this description when the id
    // is absent, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.outLoginBtn, "field 'outLoginBtn' and method 'onClickLogout'");
    target.outLoginBtn = Utils.castView(view, R.id.outLoginBtn, "field 'outLoginBtn'", TextView.class);
    outLoginBtnClickView = view;
    // The debouncing listener ignores further clicks until a re-enable posted after the previous
    // click has run, so a quick double tap reaches onClickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    target.personData = Utils.findRequiredViewAsType(source, R.id.personData, "field 'personData'", LinearLayout.class);
    target.llCarData = Utils.findRequiredViewAsType(source, R.id.llCarData, "field 'llCarData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clearData, "field 'clearData' and method 'onClickClearData'");
    target.clearData = Utils.castView(view, R.id.clearData, "field 'clearData'", LinearLayout.class);
    clearDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearData();
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", LinearLayout.class);
    target.abUs = Utils.findRequiredViewAsType(source, R.id.abUs, "field 'abUs'", LinearLayout.class);
    target.llbLayout = Utils.findRequiredViewAsType(source, R.id.llbLayout, "field 'llbLayout'", LinearLayout.class);
    // Only a click handler is needed here, so the view is found but neither cast nor stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClickUserAgreement'");
    llUserAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_privacy, "method 'onClickUserPrivacy'");
    llUserPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a second call hits the exception above instead of running
    // the teardown again.
    this.target = null;

    target.outLoginBtn = null;
    target.data_tv = null;
    target.personData = null;
    target.llCarData = null;
    target.clearData = null;
    target.account = null;
    target.abUs = null;
    target.llbLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    outLoginBtnClickView.setOnClickListener(null);
    outLoginBtnClickView = null;
    clearDataClickView.setOnClickListener(null);
    clearDataClickView = null;
    llUserAgreementClickView.setOnClickListener(null);
    llUserAgreementClickView = null;
    llUserPrivacyClickView.setOnClickListener(null);
    llUserPrivacyClickView = null;

    super.unbind();
  }
}
