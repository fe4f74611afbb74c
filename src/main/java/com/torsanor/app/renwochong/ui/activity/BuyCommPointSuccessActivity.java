/*
 * Shows a summary of a finished purchase built from intent extras: the name, the cost formatted to
 * two decimals, a free amount and a total. The finish button moves on to MainActivity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcScanbuySuccessBinding;

import java.text.DecimalFormat;

/**
 * 购买成功
 */
public class BuyCommPointSuccessActivity extends ActivityDirector {
    private String shName;
    private String amountCost;
    private String amountFree;
    private String amountTotal;
    TextView name;
    TextView xfjr_tv;
    TextView tvAmountFree;
    TextView djb_tv;

    private AcScanbuySuccessBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcScanbuySuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            shName = getIntent().getStringExtra("commName");
            amountCost = getIntent().getStringExtra("amountCost");
            amountFree = getIntent().getStringExtra("amountFree");
            amountTotal = getIntent().getStringExtra("amountTotal");
            // When the cost passes checkFieldInfo as non-empty, it is reformatted, e.g. "100"
            // becomes "100.00" and "12.5" becomes "12.50"; text that is not numeric makes
            // Double.valueOf throw.
            DecimalFormat df = new DecimalFormat("0.00");
            if (!checkFieldInfo(amountCost).isEmpty()) {
                amountCost = df.format(Double.valueOf(checkFieldInfo(amountCost)));
            }
        }
    }

    @Override
    public void initView() {
        name = binding.name;
        xfjr_tv = binding.xfjrTv;
        tvAmountFree = binding.tvAmountFree;
        djb_tv = binding.djbTv;
        // Every value goes through checkFieldInfo before display. Cost gets the 元 suffix, while
        // the free amount and the total get 代金币.
        name.setText(checkFieldInfo(shName));
        xfjr_tv.setText(checkFieldInfo(amountCost) + "元");

        tvAmountFree.setText(checkFieldInfo(amountFree) + "代金币");

        djb_tv.setText(checkFieldInfo(amountTotal) + "代金币");
    }

    @Override
    public void setViewClickListener() {
        binding.finishBtn.setOnClickListener(view -> onClickFinish());
    }

    @Override
    public void showView() {

    }

    @Override
    public String title() {
        return "购买详情";
    }

    /**
     * 点击完成
     */
    public void onClickFinish() {
        Bundle bundle = new Bundle();
        // Opens MainActivity with an empty bundle.
        skipIntent(MainActivity.class, bundle, true);
    }
}
