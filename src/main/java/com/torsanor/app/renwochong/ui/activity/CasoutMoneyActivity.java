/*
 * Collects a withdrawal amount for the bank card chosen on CashoutActivity and shows the
 * personAccount balance it was given. On submit it passes the card number, bank name and entered
 * amount to CasoutDetailActivity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCashoutMoneyBinding;

/**
 * 提现
 */
public class CasoutMoneyActivity extends ActivityDirector {
    TextView money_tv;

    TextView cashout_edit;

    private AcCashoutMoneyBinding binding;

    String personAccount;

    String cardNo;
    String bankName;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCashoutMoneyBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initView() {
        money_tv = binding.moneyTv;
        cashout_edit = binding.cashoutEdit;
        final Intent intent = getIntent();
        personAccount = intent.getStringExtra("personAccount");
        cardNo = intent.getStringExtra("cardNo");
        bankName = intent.getStringExtra("bankName");
        // personAccount is joined into the text, so a missing extra shows the word null.
        money_tv.setText("当前账户余额为" + personAccount + "元");
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

        binding.submitBtn.setOnClickListener(v -> {
            //--------------------组装bundle-------------------------/
            Bundle bundle = new Bundle();
            bundle.putString("cardNo", cardNo);
            bundle.putString("bankName", bankName);
            // The typed text is forwarded as is, so an empty field sends an empty string.
            bundle.putString("cashMoney", cashout_edit.getText().toString());
            skipIntent(CasoutDetailActivity.class, bundle, true);
        });
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return "提现";
    }
}
