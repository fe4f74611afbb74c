/*
 * Binds StartChargingActivity's car number label, add-car text and arrow, and a car-number prompt
 * row. It also wires three debounced clicks on views that are not stored on the activity. Each
 * clicked view is kept in a private field that only unbind uses, to remove its listener. unbind
 * nulls the four fields, detaches the three listeners and calls the parent's unbind, and calling
 * it twice throws.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class StartChargingActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private StartChargingActivity target;

  /**
   * The only references to the three click views, since the activity has no fields for them.
   */
  private View priceButtonClickView;
  private View carLayoutClickView;
  private View stopBtnClickView;

  /**
   * Searches the whole window through the decor view, so the content view must be set first.
   */
  public StartChargingActivity_ViewBinding(StartChargingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartChargingActivity_ViewBinding(final StartChargingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.carNo_tv = Utils.findRequiredViewAsType(source, R.id.carNo_tv, "field 'carNo_tv'", TextView.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    target.ivAddCarArrow = Utils.findRequiredViewAsType(source, R.id.ivAddCarArrow, "field 'ivAddCarArrow'", ImageView.class);
    // The field name and the layout id ac_charging_llCarNoPrompt differ, and the id must resolve
    // to a LinearLayout or the type check throws.
    target.llCarNoPrompt = Utils.findRequiredViewAsType(source, R.id.ac_charging_llCarNoPrompt, "field 'llCarNoPrompt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price_button, "method 'onClickPriceButton'");
    priceButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_layout, "method 'onClickCarLayout'");
    carLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the clicked view, which is the car_layout
        // view itself.
        target.onClickCarLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stopBtn, "method 'onClickStop'");
    stopBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because of debouncing, a rapid second tap on stop is ignored until the posted re-enable
        // after the first click has run.
        target.onClickStop();
      }
    });
  }

  @Override
  public void unbind() {
    StartChargingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.carNo_tv = null;
    target.tvAddCar = null;
    target.ivAddCarArrow = null;
    target.llCarNoPrompt = null;

    // Removal order does not matter here, because these views are held only by this binding and
    // not by the activity.
    priceButtonClickView.setOnClickListener(null);
    priceButtonClickView = null;
    carLayoutClickView.setOnClickListener(null);
    carLayoutClickView = null;
    stopBtnClickView.setOnClickListener(null);
    stopBtnClickView = null;

    super.unbind();
  }
}
