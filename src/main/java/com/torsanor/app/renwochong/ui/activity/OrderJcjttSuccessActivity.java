/*
 * Success screen with two buttons: return to MainActivity, or open OrderDetailActivity for the
 * orderNo taken from the intent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcOrderjcjtSuccessBinding;

public class OrderJcjttSuccessActivity extends ActivityDirector {
    private AcOrderjcjtSuccessBinding binding;
    String orderNo;
    @Override
    public ViewBinding initViewBinding() {
        binding = AcOrderjcjtSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {
        // Read in initView rather than initData. The detail listener reads the field at click
        // time, so it still sees this value.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {
        binding.backindexBtn.setOnClickListener((v)->skipIntent(MainActivity.class,true));
        binding.orderdetailBtn.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            // An empty flag here, unlike the "true" passed by OrderCommentSuccessActivity.
            bundle.putString("isfromSuccess", "");
            skipIntent(OrderDetailActivity.class, bundle, true);
        });
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public String title() {
        return "";
    }
}
