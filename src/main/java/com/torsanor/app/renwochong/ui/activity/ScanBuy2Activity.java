/*
 * A scan-to-buy screen that reuses ScanBaseActivity but shows the AcScanBase2Binding layout. After
 * the base setup runs, it points the base preview and LED fields at that layout's views.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.databinding.AcScanBase2Binding;

public class ScanBuy2Activity extends ScanBaseActivity {
    private AcScanBase2Binding binding;

    @Override
    public ViewBinding initViewBinding() {
        // Also inflates the base binding, because the base initView reads its buttonLed and
        // pvCamera.
        super.initViewBinding();
        binding = AcScanBase2Binding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        super.initView();
        // Must follow super.initView, which would otherwise leave the fields on the base layout's
        // views.
        super.setBindingView(binding.pvCamera, binding.buttonLed);
    }

    @Override
    public String title() {
        return "扫码购买";
    }
}
