/*
 * Shows a read-only summary of a cash-out request: the amount, plus the bank with the card's last
 * four characters, all taken from the intent extras set by CasoutMoneyActivity. The back button
 * and the submit button both only close the screen.
 */
package com.torsanor.app.renwochong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 提现详情
 */
@ContentView(R.layout.ac_cashout_detail)
public class CasoutDetailActivity extends ActivityDirector {
    String cardNo;
    String bankName;
    String cashMoney;
    @ViewInject(R.id.bank_tv)
    TextView bank_tv;
    @ViewInject(R.id.cash_money)
    TextView cash_money;
    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("提现详情");
        // intent is not declared in this class, so it comes from ActivityDirector. cardNo has to
        // be present here because the bank label below calls substring on it.
        cardNo = intent.getStringExtra("cardNo");
        bankName = intent.getStringExtra("bankName");
        cashMoney = intent.getStringExtra("cashMoney");
        cash_money.setText(cashMoney + "元");
        // For example, cardNo 1234567890123456 with bank name Demo Bank gives the text Demo
        // Bank(3456).
        bank_tv.setText(bankName + "(" + cardNo.substring(cardNo.length() - 4, cardNo.length()) + ")");
    }

    @Override
    public Object getValue(Enum tag) {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object data, Enum tag) {

    }

    @Override
    public void showView() {

    }

    @Event({R.id.back_img, R.id.submitBtn})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submitBtn:
                finish();
                break;
            default:
                break;
        }
    }
}
