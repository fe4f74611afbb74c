/*
 * Shows the screen that follows a paid charging order: it takes the order number and account type
 * from the launching intent and then shows either the refund prompt or the credit panel. Its two
 * buttons go to the home screen or to the comment screen for the same order. initView reads the
 * accountType that initData stored, so it expects initData to have run first.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcOrderpaySuccessBinding;

/**
 * 支付成功的界面
 */
public class OrderPaySuccessActivity extends ActivityDirector {


    private AcOrderpaySuccessBinding binding;

    String orderNo;
    String accountType;
    TextView tvRefundPrompt;
    RelativeLayout rlCredit;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcOrderpaySuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras can be missing. A missing accountType stays null and takes the refund-prompt
        // branch in initView.
        orderNo = intent.getStringExtra("orderNo");
        accountType = intent.getStringExtra("accountType");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {
        tvRefundPrompt = binding.tvRefundPrompt;
        rlCredit = binding.rlCredit;

        // equalsIgnoreCase is called on the literal, so a null accountType does not throw and
        // shows the refund prompt. For example, "wx_credit" shows the credit panel.
        if ("WX_CREDIT".equalsIgnoreCase(accountType)) {
            tvRefundPrompt.setVisibility(View.GONE);
            rlCredit.setVisibility(View.VISIBLE);

        } else {
            tvRefundPrompt.setVisibility(View.VISIBLE);
            rlCredit.setVisibility(View.GONE);

        }
    }

    @Override
    public void setViewClickListener() {
        binding.bnGoHome.setOnClickListener(v -> onClickGotoHome());
        binding.bnGoComment.setOnClickListener(v -> onClickGoComment());
    }

    @Override
    public void showView() {

    }

    public void onClickGotoHome() {
        skipIntent(MainActivity.class, true);
    }

    public void onClickGoComment() {
        Bundle bundle = new Bundle();
        // Passes the order number on under the same "orderNo" key it arrived with, so the comment
        // screen works on this order.
        bundle.putString("orderNo", orderNo);
        skipIntent(OrderCommentActivity.class, bundle, true);
    }


}
