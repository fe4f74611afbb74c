/*
 * Shows the purchase notice for a merchant's voucher coins and hands the buyer's account and
 * merchant details to the payment screen. initData copies the account, merchant and
 * payment-channel switches from the launching Intent into fields. initView renders the merchant
 * name into an HTML message, and the next button packs the stored fields into a new Intent for
 * BuyCommPointPayActivity, then closes this screen.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcScanbuyBinding;

/**
 * 扫码购买界面
 */

public class BuyCommPointActivity extends ActivityDirector {

    TextView txt_content;
    private Boolean enableWxPay;
    private Boolean enableAlipay;
    private String accountName = "";
    private String accountType = "";
    private String accountId = "";
    private String commName = "";
    private Long commId;
    private AcScanbuyBinding binding;

    @Override
    public String title() {
        return "购买";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcScanbuyBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        accountName = intent.getStringExtra("accountName");
        accountId = intent.getStringExtra("accountId");
        accountType = intent.getStringExtra("accountType");
        // A missing commId becomes 0L; onClickNext unboxes this Long into putLong, so it has to be
        // set here first.
        commId = intent.getLongExtra("commId", 0L);
        commName = intent.getStringExtra("name");

        // Both payment channels count as enabled when their extra is absent, and onClickNext
        // forwards them under the same keys.
        enableWxPay = getIntent().getBooleanExtra("rwcEnableWxPay", true);
        enableAlipay = getIntent().getBooleanExtra("rwcEnableAlipay", true);
    }

    @Override
    public void initView() {
        txt_content = binding.txtContent;

        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            String content = "您将购买 <font color='black' size='40px'>"+name+"</font> 商户代金币,可在该商户指定的站点进行充电，您可以享受该商户的优惠，详情可咨询该商户工作人员！";
            // Html.fromHtml applies the font tag, so the merchant name stands out from the rest of
            // the sentence.
            txt_content.setText(Html.fromHtml(content));
        }
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {

        binding.nextBtn.setOnClickListener(view -> onClickNext());
    }

    @Override
    public void showView() {

    }

    public void onClickNext() {
        Bundle bundle = new Bundle();
        // The outgoing key name carries accountName, while the merchant's name travels under
        // commName, unlike the keys read in initData.
        bundle.putString("name", accountName);
        bundle.putString("accountId", accountId);
        bundle.putString("accountType", accountType);
        bundle.putLong("commId", commId);
        bundle.putString("commName", commName);

        bundle.putBoolean("rwcEnableWxPay", enableWxPay);
        bundle.putBoolean("rwcEnableAlipay", enableAlipay);

        Intent intent = new Intent(BuyCommPointActivity.this, BuyCommPointPayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        // Finishing takes this screen off the back stack, so going back from the payment screen
        // skips it.
        finish();
    }
}
