/*
 * Routes taps on three views of MyCarsActivity to its handlers and assigns no view fields on the
 * activity. The constructor binds the parent first and then installs debouncing listeners. unbind
 * removes just those listeners before releasing the parent's bindings.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class MyCarsActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private MyCarsActivity target;

  /**
   * The clicked views are held here so unbind can detach their listeners.
   */
  private View llAddNewCarView;

  private View bnAddNewCarView;

  private View backImgView;

  public MyCarsActivity_ViewBinding(MyCarsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCarsActivity_ViewBinding(final MyCarsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both add-new-car views call onClickAddNewCar and pass the clicked view, so the handler can
    // tell the list view from the button.
    view = Utils.findRequiredView(source, R.id.ac_my_cars_llAddNewCar, "method 'onClickAddNewCar'");
    llAddNewCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_my_cars_bnAddNewCar, "method 'onClickAddNewCar'");
    bnAddNewCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClickBack'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyCarsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llAddNewCarView.setOnClickListener(null);
    llAddNewCarView = null;
    bnAddNewCarView.setOnClickListener(null);
    bnAddNewCarView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;

    // The parent is unbound after this class's own listeners are cleared.
    super.unbind();
  }
}
