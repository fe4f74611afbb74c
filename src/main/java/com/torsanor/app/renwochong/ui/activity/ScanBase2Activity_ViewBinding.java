/*
 * Binds ScanBase2Activity's torch button and scanner view from a root view and sends debounced
 * button clicks to onClickLight. unbind nulls both fields and removes the button's listener.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanBase2Activity_ViewBinding extends ActivityDirector_ViewBinding {
  private ScanBase2Activity target;

  /**
   * Holds the torch button view only so unbind can remove its click listener.
   */
  private View buttonLedClickView;

  public ScanBase2Activity_ViewBinding(ScanBase2Activity target) {
    // Looks views up under the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ScanBase2Activity_ViewBinding(final ScanBase2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing button_led id throws here, before the scanner view is looked up.
    view = Utils.findRequiredView(source, R.id.button_led, "field 'buttonLed' and method 'onClickLight'");
    target.buttonLed = Utils.castView(view, R.id.button_led, "field 'buttonLed'", ImageButton.class);
    buttonLedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLight();
      }
    });
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    ScanBase2Activity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLed = null;
    target.barcodeScannerView = null;

    buttonLedClickView.setOnClickListener(null);
    buttonLedClickView = null;

    super.unbind();
  }
}
