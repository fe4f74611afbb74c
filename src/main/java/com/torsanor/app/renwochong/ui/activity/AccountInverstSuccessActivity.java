/*
 * Recharge result screen whose only behaviour is its start button; all of its data hooks are
 * empty. Tapping startBtn opens StartChargingActivity through skipIntent.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcAccountInverstsuccessBinding;

public class AccountInverstSuccessActivity extends ActivityDirector {

    private AcAccountInverstsuccessBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAccountInverstsuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        // Passes true to skipIntent, whereas the account screens pass false.
        binding.startBtn.setOnClickListener(view -> skipIntent(StartChargingActivity.class, true));
    }

    @Override
    protected String title() {
        return "充值详情";
    }
}
