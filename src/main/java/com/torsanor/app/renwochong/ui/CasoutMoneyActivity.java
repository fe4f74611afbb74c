/*
 * Collects the amount to withdraw to the card picked on the card list. initView reads the account
 * value, card number and bank name from the intent and shows the account value as the current
 * balance. Submit forwards the card data and the typed amount to CasoutDetailActivity.
 */
package com.torsanor.app.renwochong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_cashout_money)
public class CasoutMoneyActivity extends ActivityDirector {
    @ViewInject(R.id.money_tv)
    TextView money_tv;
    /**
     * Declared as a TextView even though it holds the amount the user types; only its text is
     * read, on submit.
     */
    @ViewInject(R.id.cashout_edit)
    TextView cashout_edit;
    @ViewInject(R.id.next)
    Button next;

    String personAccount;
    String cardNo;
    String bankName;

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
        title_name.setText("提现");
        Intent intent = getIntent();
        // All three extras come from the item click in CashoutActivity. A missing extra is null
        // and appears as the word null in the balance text.
        personAccount = intent.getStringExtra("personAccount");
        cardNo = intent.getStringExtra("cardNo");
        bankName = intent.getStringExtra("bankName");
        money_tv.setText("当前账户余额为" + personAccount + "元");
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
                Bundle bundle = new Bundle();
                bundle.putString("cardNo", cardNo);
                bundle.putString("bankName", bankName);
                // The amount is passed on as raw text without parsing, and personAccount is not
                // forwarded to the detail screen.
                bundle.putString("cashMoney", cashout_edit.getText().toString());
                skipIntent(CasoutDetailActivity.class, bundle, true);
                break;
            default:
                break;
        }
    }
}
