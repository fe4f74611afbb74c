/*
 * Binds the welcome guide activity's agreement panel views and its agree and decline buttons from
 * a root view, and sends clicks on the two buttons to the activity's onClickAgree and
 * onClickNotAgree handlers. The clicked views are kept in fields so unbind() can detach their
 * listeners after clearing the activity's references; unbind() may run only once.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  /**
   * Kept so unbind() can remove the click listener from the agree button; notAgreeClickView does
   * the same for the decline button.
   */
  private View agreeClickView;

  private View notAgreeClickView;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreementTitle'", TextView.class);
    target.tvAgreementA = Utils.findRequiredViewAsType(source, R.id.tv_agreement_a, "field 'tvAgreementA'", TextView.class);
    target.llAgreeButtons = Utils.findRequiredViewAsType(source, R.id.ll_agree_buttons, "field 'llAgreeButtons'", LinearLayout.class);
    View view;
    // The button is fetched untyped first so one view serves both the typed field and the
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.bn_agree, "field 'bnAgree' and method 'onClickAgree'");
    target.bnAgree = Utils.castView(view, R.id.bn_agree, "field 'bnAgree'", Button.class);
    agreeClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_not_agree, "field 'bnNotAgree' and method 'onClickNotAgree'");
    target.bnNotAgree = Utils.castView(view, R.id.bn_not_agree, "field 'bnNotAgree'", Button.class);
    notAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotAgree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShadow = null;
    target.llAgreement = null;
    target.tvAgreementTitle = null;
    target.tvAgreementA = null;
    target.llAgreeButtons = null;
    target.bnAgree = null;
    target.bnNotAgree = null;

    // Listeners are removed as well as fields cleared, because the anonymous listeners hold the
    // activity and the button views would otherwise still reach it.
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    notAgreeClickView.setOnClickListener(null);
    notAgreeClickView = null;
  }
}
