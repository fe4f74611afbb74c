/*
 * Shows a finished withdrawal request and closes when its button is pressed. It displays the
 * amount and the bank with the last four characters of the card number, all taken from the
 * launching Intent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCashoutDetailBinding;

/**
 * 提现详情
 */
public class CasoutDetailActivity extends ActivityDirector {

    TextView bank_tv;

    TextView cash_money;

    private AcCashoutDetailBinding binding;

    String cardNo;
    String bankName;
    String cashMoney;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCashoutDetailBinding.inflate(getLayoutInflater());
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
        bank_tv = binding.bankTv;
        cash_money = binding.cashMoney;

        cardNo = intent.getStringExtra("cardNo");
        bankName = intent.getStringExtra("bankName");
        cashMoney = intent.getStringExtra("cashMoney");

        // cashMoney is shown as passed; an empty value shows only the currency suffix.
        cash_money.setText(cashMoney + "元");
        // cardNo must be non-null with at least four characters; for example, "12345678" shows as
        // bankName followed by "(5678)".
        bank_tv.setText(bankName + "(" + cardNo.substring(cardNo.length()-4,cardNo.length()) + ")");
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        binding.submitBtn.setOnClickListener(v -> {
            // Only finishes this screen; nothing is sent from here.
            finish();
        });
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return "提现详情";
    }
}
