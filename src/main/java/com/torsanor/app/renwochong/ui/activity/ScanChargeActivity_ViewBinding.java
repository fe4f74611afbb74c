/*
 * Attaches a debounced click to the plug-number view that calls the activity's onClickPlugNoEdit.
 * The view is kept so unbind can detach the listener and null the activity's field.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

/**
 * The parent constructor binds the title and back button first; this class adds only
 * gunnum_edit and its click.
 */
public class ScanChargeActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private ScanChargeActivity target;

  private View gunnumEditClickView;

  public ScanChargeActivity_ViewBinding(ScanChargeActivity target) {
    // Uses the decor view as the root for lookups, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanChargeActivity_ViewBinding(final ScanChargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the layout has no gunnum_edit, and the message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.gunnum_edit, "field 'gunnum_edit' and method 'onClickPlugNoEdit'");
    target.gunnum_edit = Utils.castView(view, R.id.gunnum_edit, "field 'gunnum_edit'", TextView.class);
    gunnumEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlugNoEdit();
      }
    });
  }

  @Override
  public void unbind() {
    ScanChargeActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gunnum_edit = null;

    gunnumEditClickView.setOnClickListener(null);
    gunnumEditClickView = null;

    // The parent runs after this, clearing the title and back button.
    super.unbind();
  }
}
