/*
 * Shows the invoice menu screen titled 发票, whose two buttons open InvoiceChooseOrderActivity to
 * pick orders for a new invoice or BillHistoryActivity to list past requests; the other lifecycle
 * hooks are empty.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.BillTypeBinding;

/**
 * 选择开票方式
 */
public class BillTypeActivity extends ActivityDirector {

    private BillTypeBinding binding;

    @Override
    public String title() {
        return "发票";
    }

    @Override
    public ViewBinding initViewBinding() {
        // Kept in a field because setViewClickListener reads both buttons from it, so this must
        // run before the listeners are attached.
        binding = BillTypeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        //订单申请发票
        binding.billFor.setOnClickListener(v -> skipIntent(InvoiceChooseOrderActivity.class,false));
        //已申请发票的历史记录
        binding.billhistory.setOnClickListener(v -> skipIntent(BillHistoryActivity.class,false));

    }

    @Override
    public void showView() {

    }
}
