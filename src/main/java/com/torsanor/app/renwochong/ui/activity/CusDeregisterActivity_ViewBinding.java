/*
 * Binds the deregistration screen's phone text, agreement check box and submit button, and routes
 * check-box state changes to onCheck and button clicks to clickSubmit. The check box and button
 * views are also kept in this binding's own fields, so unbind can detach both listeners after
 * nulling the activity's fields. Calling unbind a second time throws, because target is already
 * null.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class CusDeregisterActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private CusDeregisterActivity target;

  private View cbAgreeView;

  private View bnSubmitView;

  public CusDeregisterActivity_ViewBinding(CusDeregisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CusDeregisterActivity_ViewBinding(final CusDeregisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // One lookup serves both the field and the listener: the view is cast for the activity field
    // and kept uncast here for detaching later.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onCheck'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    cbAgreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The changed button is cast to CheckBox before being passed on, with the new checked
        // state as the second argument.
        target.onCheck(Utils.castParam(p0, "onCheckedChanged", 0, "onCheck", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_submit, "field 'bnSubmit' and method 'clickSubmit'");
    target.bnSubmit = Utils.castView(view, R.id.bn_submit, "field 'bnSubmit'", Button.class);
    bnSubmitView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a fast double tap reaches clickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    CusDeregisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPhone = null;
    target.cbAgree = null;
    target.bnSubmit = null;

    ((CompoundButton) cbAgreeView).setOnCheckedChangeListener(null);
    cbAgreeView = null;
    bnSubmitView.setOnClickListener(null);
    bnSubmitView = null;

    super.unbind();
  }
}
