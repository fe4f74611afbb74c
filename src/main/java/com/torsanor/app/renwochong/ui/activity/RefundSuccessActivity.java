/*
 * Shows the refund-complete screen and, when the start button is tapped, opens
 * RefundRecordListActivity with the commId this screen was launched with.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcRefundSuccessBinding;

public class RefundSuccessActivity extends ActivityDirector {
    private AcRefundSuccessBinding binding;
    private Long commId;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcRefundSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        // Stays -1 when the extra is absent and is passed on unchanged, so the record list then
        // skips its filter.
        commId = getIntent().getLongExtra("commId", -1L);
    }

    @Override
    public void initView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        binding.startBtn.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            // Uses the same "commId" key that RefundRecordListActivity reads in its initData.
            bundle.putLong("commId",commId);
            skipIntent(RefundRecordListActivity.class,bundle,true);
        });
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return "退款完成";
    }
}
