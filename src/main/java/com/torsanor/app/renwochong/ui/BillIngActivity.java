/*
 * Shows an invoice request that is still under review, with the same six detail rows as the
 * failure and success screens, filled from string extras on the launching Intent. xUtils injects
 * the layout and views before initView runs and routes clicks to clickEvent. Every other
 * ActivityDirector hook here is empty, and getValue returns null.
 */
package com.torsanor.app.renwochong.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_bill_ing)
public class BillIngActivity extends ActivityDirector {

    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.text)
    TextView tv_money;

    @ViewInject(R.id.title_name)
    TextView title_name;

    //发票日期
    @ViewInject(R.id.date_tv)
    TextView date_tv;

    //发票抬头
    @ViewInject(R.id.tt_tv)
    TextView tt_tv;

    //纳税人识别号
    @ViewInject(R.id.sbh_tv)
    TextView sbh_tv;

    //银行名称
    @ViewInject(R.id.bank_tv)
    TextView bank_tv;

    //公司银行账号
    @ViewInject(R.id.bankno_tv)
    TextView bankno_tv;

    //价税合计
    @ViewInject(R.id.money_tv)
    TextView money_tv;

    /**
     * These hold the extras read in initView; nothing else in this class reads them, so they only
     * mirror what was displayed.
     */
    private String invoiceDate;
    private String invoiceName;
    private String invoiceAmount;
    private String invoiceBank;
    private String invoiceTin;
    private String invoiceAccount;

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object paramObject, Enum paramEnum) {

    }

    @Override
    public void showTitle() {
        
    }

    @Override
    public void initView() {
        title_name.setText("开票审核中");
        Intent intent =getIntent();
        // Keys must match those the launching screen used with putExtra; a mismatched key yields
        // null, which is shown below as "--".
        invoiceDate = intent.getStringExtra("invoiceDate");
        invoiceName = intent.getStringExtra("invoiceName");
        invoiceAmount = intent.getStringExtra("invoiceAmount");
        invoiceBank = intent.getStringExtra("invoiceBank");
        invoiceTin = intent.getStringExtra("invoiceTin");
        invoiceAccount = intent.getStringExtra("invoiceAccount");

        // A null or zero-length value becomes "--" and anything else is shown verbatim, e.g. an
        // absent invoiceDate gives "--". The short-circuit || keeps length() from being called on
        // null.
        date_tv.setText(invoiceDate==null||invoiceDate.length()==0?"--":invoiceDate);
        tt_tv.setText(invoiceName==null||invoiceName.length()==0?"--":invoiceName);
        sbh_tv.setText(invoiceTin==null||invoiceTin.length()==0?"--":invoiceTin);
        bank_tv.setText(invoiceBank==null||invoiceBank.length()==0?"--":invoiceBank);
        bankno_tv.setText(invoiceAccount==null||invoiceAccount.length()==0?"--":invoiceAccount);
        money_tv.setText(invoiceAmount==null||invoiceAmount.length()==0?"--":invoiceAmount);
    }


    @Override
    public void setViewClickListener() {

    }



    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }




    @Override
    public Object getValue(Enum paramEnum) {
        return null;
    }

    /**
     * Three ids are handled: startBtn and next navigate through skipIntent, with flags true and
     * false respectively, and back_img closes this screen.
     */
    @Event({R.id.startBtn,R.id.back_img,R.id.next})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.startBtn:
                skipIntent(StartChargingActivity.class, true);
                break;
            case R.id.back_img:
                finish();
                break;

            case R.id.next:
                skipIntent(SetpassActivity.class, false);
                break;
        }
    }


}
