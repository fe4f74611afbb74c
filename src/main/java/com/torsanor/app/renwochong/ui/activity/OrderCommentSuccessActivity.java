/*
 * Confirmation shown after a comment is submitted, with two exits: back to MainActivity, or on to
 * OrderDetailActivity for the order. orderNo comes from the intent extra read in initData and is
 * forwarded with an isfromSuccess flag.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcOrderCommentSuccessBinding;

public class OrderCommentSuccessActivity extends ActivityDirector {
    private static final String TAG = OrderCommentSuccessActivity.class.getSimpleName();

    private AcOrderCommentSuccessBinding binding;
    private String orderNo;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcOrderCommentSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    public void setViewClickListener() {
        binding.bnGoHome.setOnClickListener((v) -> onClickGoHome());
        binding.bnOrderDetail.setOnClickListener((v) -> onClickOrderDetail());
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {

    }

    @Override
    public String title() {
        return "评价成功";
    }

    @Override
    public void getDataLoc() {

    }

    public void onClickGoHome() {
        skipIntent(MainActivity.class, true);
    }

    public void onClickOrderDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        // The flag is the string "true". OrderJcjttSuccessActivity passes an empty string under
        // the same key.
        bundle.putString("isfromSuccess", "true");
        skipIntent(OrderDetailActivity.class, bundle, true);
    }
}
