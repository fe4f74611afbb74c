/*
 * Shows the details of an invoice that is still under review, read only from the launching
 * intent's extras. initView both binds the six text views and fills them, since initData does
 * nothing here. The screen has no click handlers and makes no network calls.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcBillIngBinding;

public class BillIngActivity extends ActivityDirector {


    private AcBillIngBinding binding;
    TextView date_tv;
    TextView tt_tv;
    TextView sbh_tv;
    TextView bank_tv;
    TextView bankno_tv;
    TextView money_tv;
    /**
     * These are read in initView; each stays null when the caller omits its key.
     */
    private String invoiceDate;
    private String invoiceName;
    private String invoiceTin;
    private String invoiceBank;
    private String invoiceAccount;
    private String invoiceAmount;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcBillIngBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The binding's views are copied to plain fields before they are filled below.
        date_tv = binding.dateTv;
        tt_tv = binding.ttTv;
        sbh_tv = binding.sbhTv;
        bank_tv = binding.bankTv;
        bankno_tv = binding.banknoTv;
        money_tv = binding.moneyTv;

        Intent intent = getIntent();
        invoiceDate = intent.getStringExtra("invoiceDate");
        invoiceName = intent.getStringExtra("invoiceName");
        invoiceAmount = intent.getStringExtra("invoiceAmount");
        invoiceBank = intent.getStringExtra("invoiceBank");
        invoiceTin = intent.getStringExtra("invoiceTin");
        invoiceAccount = intent.getStringExtra("invoiceAccount");

        // Each view shows its extra, or "--" when that extra is null or empty; for example, a
        // missing invoiceTin displays "--". The mapping is: date to date_tv, name to tt_tv, tin to
        // sbh_tv, bank to bank_tv, account to bankno_tv and amount to money_tv.
        date_tv.setText(this.invoiceDate != null && this.invoiceDate.length() != 0?this.invoiceDate:"--");
        tt_tv.setText(this.invoiceName != null && this.invoiceName.length() != 0?this.invoiceName:"--");
        sbh_tv.setText(this.invoiceTin != null && this.invoiceTin.length() != 0?this.invoiceTin:"--");
        bank_tv.setText(this.invoiceBank != null && this.invoiceBank.length() != 0?this.invoiceBank:"--");
        bankno_tv.setText(this.invoiceAccount != null && this.invoiceAccount.length() != 0?this.invoiceAccount:"--");
        money_tv.setText(this.invoiceAmount != null && this.invoiceAmount.length() != 0?this.invoiceAmount:"--");
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public String title() {
        return "开票审核中";
    }


}
