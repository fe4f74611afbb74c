/*
 * Lists the user's bank cards for a cash-out and passes the chosen card on to the amount screen.
 * initView reads the account value from the launching intent. getBankCardList fetches the cards
 * from the server, and each successful reply rebuilds the list, its adapter and its listeners. The
 * fetch runs from getDataNet, from onResume and from upUI; the adapter can call upUI because the
 * activity is handed to it as the upDataUI listener. Tapping a card starts CasoutMoneyActivity
 * with the account value, the card number and the bank name.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.BankListAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.BankCard;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 提现
 */
@ContentView(R.layout.ac_cashout)
public class CashoutActivity extends ActivityDirector implements upDataUI {

    @ViewInject(R.id.text)
    TextView tv_money;
    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.scrollview)
    ScrollView scrollview;
    @ViewInject(R.id.addbankCard)
    RelativeLayout addbankCard;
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
        // bankCardList starts empty, so it is not null before the first server reply replaces it.
        // personAccount is forwarded unchanged to the amount screen, which shows it as the
        // balance.
        title_name.setText("提现");
        bankCardList = new ArrayList<>();
        Intent intent = getIntent();
        personAccount = intent.getStringExtra("personAccount");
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
        getBankCardList();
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

    /**
     * xUtils event binding routes only the three annotated ids here, so the default branch does
     * nothing.
     */
    @Event({R.id.inverstBtn, R.id.addbankCard, R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.inverstBtn:
                skipIntent(AccountInverstSuccessActivity.class, true);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.addbankCard:
                skipIntent(AddBankCardActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * A successful fetch replaces this list instead of adding to it. The item click listener reads
     * it by position, so it has to match what the adapter shows.
     */
    private List<BankCard> bankCardList;
    private BankListAdapter adapter;
    String personAccount;


    /**
     * Sends a GET with no parameters. The reply arrives in the listener, where code 0 means
     * success and any other code carries a message in json.
     */
    public void getBankCardList() {
        String path = URLUtils.BASE_URL + "v2/cus/bankCard/getBankCardList";
        AsyncHttpUtil.noParamsGet(this, path, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object json) {
                try {
                    if (code == 0) {
                        List<BankCard> parseObjectBank = new ArrayList<BankCard>();
                        parseObjectBank = (List<BankCard>) json;
                        // The reply body arrives as a generic list, so the Jackson mapper converts
                        // its entries into BankCard objects. If the shape does not fit, the
                        // exception is caught below and the screen keeps its previous list.
                        BankCard[] cards = JsonUtils.getObjectMapper().convertValue(parseObjectBank, BankCard[].class);
                        bankCardList = new ArrayList<BankCard>();
                        bankCardList.addAll(Arrays.asList(cards));
                        // The activity is passed twice: once as the context and once as the
                        // upDataUI callback, through which the adapter can trigger upUI and a
                        // reload.
                        adapter = new BankListAdapter(CashoutActivity.this, R.layout.bank_list_item, bankCardList, CashoutActivity.this);
                        listview.setAdapter(adapter);
                        // The list sits inside a ScrollView. While a finger is down or moving, the
                        // ScrollView is asked not to intercept, so the list itself scrolls; on
                        // ACTION_UP interception is allowed again.
                        listview.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    // 允许ScrollView截断点击事件,ScrollView可滑动
                                    scrollview.requestDisallowInterceptTouchEvent(false);

                                } else {
                                    // 不允许ScrollView截断点击事件，点击事件由子View处理
                                    scrollview.requestDisallowInterceptTouchEvent(true);

                                }
                                // Returning false leaves the event unconsumed, so the list still
                                // scrolls and still fires item clicks.
                                return false;
                            }
                        });
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // For example, tapping position 1 sends the second card's number
                                // and bank name, together with the account value passed into this
                                // screen.
                                Bundle bundle = new Bundle();
                                bundle.putString("personAccount", personAccount);
                                bundle.putString("cardNo", bankCardList.get(position).getCardNo());
                                bundle.putString("bankName", bankCardList.get(position).getBankName());
                                skipIntent(CasoutMoneyActivity.class, bundle, false);
                            }
                        });
                    } else {
                        // On a non-zero code the json payload is turned into text and shown in a
                        // toast.
                        showShortToast(json + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure does nothing here, so the list keeps whatever it showed before.
            @Override
            public void onPostFailure(Throwable e, String err_msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume shows cards added in AddBankCardActivity once the user returns
        // from it.
        getBankCardList();
        super.onResume();
    }

    @Override
    public void upUI() {
        getBankCardList();
    }
}
