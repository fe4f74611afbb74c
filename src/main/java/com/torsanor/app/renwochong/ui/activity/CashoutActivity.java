/*
 * Lists the user's bank cards for a withdrawal and forwards the chosen card to
 * CasoutMoneyActivity, together with the personAccount value received in the Intent. The list is
 * fetched in getDataNet and again on every onResume. Each successful response rebuilds
 * bankCardList and a fresh BankListAdapter, then re-installs the touch and click listeners. The
 * ListView sits inside a ScrollView, so a touch listener decides which of the two scrolls.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCashoutBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.BankListAdapter;
import com.dc.app.model.user.BankCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class CashoutActivity extends ActivityDirector {
    private static final String TAG = CashoutActivity.class.getSimpleName();
    ListView listview;

    ScrollView scrollview;

    private AcCashoutBinding binding;

    private BankListAdapter adapter;
    //银行卡列表
    private List<BankCard> bankCardList;

    /**
     * Passed on unchanged to the next screen.
     */
    String personAccount;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCashoutBinding.inflate(getLayoutInflater());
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
        listview = binding.listview;
        scrollview = binding.scrollview;
        // Starts empty so the field is non-null before the first response arrives.
        bankCardList = new ArrayList<>();
        final Intent intent = getIntent();
        personAccount = intent.getStringExtra("personAccount");
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {



    }

    @Override
    public void getDataNet() {
        getBankCardList();
    }

    @Override
    public String title() {
        return "提现";
    }

    public void getBankCardList() {
        RestClient.getBankCardList(TAG, this,
                (res) -> {
                    runOnUiThread(() -> {
                        final List<BankCard> bankCards = res.getData();
                        // A new list is built on each response rather than clearing the old one,
                        // and the click handler reads this field, so it indexes the list the
                        // current adapter shows.
                        bankCardList = new ArrayList<>();
                        bankCardList.addAll(bankCards);
                        adapter = new BankListAdapter(this, R.layout.bank_list_item, bankCardList, this);
                        listview.setAdapter(adapter);

                        listview.setOnTouchListener(new View.OnTouchListener() {
                            public boolean onTouch(View v, MotionEvent ev) {
                                // While a finger is down or moving, the ScrollView is told not to
                                // intercept, so the ListView can scroll itself; lifting the finger
                                // hands control back. Returning false lets the ListView still
                                // handle the event.
                                if (ev.getAction() == MotionEvent.ACTION_UP) {
                                    scrollview.requestDisallowInterceptTouchEvent(false);
                                } else {
                                    scrollview.requestDisallowInterceptTouchEvent(true);
                                }
                                return false;
                            }
                        });

                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> adapter, View view, int position,
                                                    long arg) {
                                //--------------------组装bundle-------------------------/

                                Bundle bundle = new Bundle();
                                bundle.putString("personAccount", personAccount);
                                // position indexes bankCardList, which matches the adapter rows
                                // because the adapter was built on that list.
                                bundle.putString("cardNo", bankCardList.get(position).getCardNo());
                                bundle.putString("bankName", bankCardList.get(position).getBankName());
                                skipIntent(CasoutMoneyActivity.class, bundle, false);
                            }

                        });
                    });

                },
                (res) -> {
                    runOnUiThread(() -> showShortToast(res.getError()));
                });
    }

    @Override
    protected void onResume() {
        // Refetching here shows the current cards whenever the screen comes back to the
        // foreground.
        getBankCardList();
        super.onResume();
    }
}
