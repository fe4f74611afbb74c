/*
 * Lets the user review a charging plug and start a charge on it. A plug number arrives as the
 * "gunnum" intent extra. getDataNet starts a chain of requests: getPlugInfo fills the plug and
 * price views and then calls queryAccount, which builds the pay-account list and then calls
 * getAppCfg to load the minimum amounts. The start button reads the pay-type label and those
 * minimums. It either sends the user to ChargingAccountInverstActivity or runs getIdempotentToken
 * and then addChargeOrder, which opens StartChargingActivity with the new order number. Shared
 * state lives in this activity's fields and in the APP singleton.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargingChooseAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AccountType;
import com.torsanor.app.renwochong.bean.AppVersion;
import com.torsanor.app.renwochong.bean.ChargChoose;
import com.torsanor.app.renwochong.bean.ChargingChoose;
import com.torsanor.app.renwochong.bean.Token;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.utils.LinearLayoutBorder;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.utils.MyDialogJcJt;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.chargingchoose)
public class ChargingChooseActivity extends ActivityDirector implements upDataUI {

    @ViewInject(R.id.rb_radio_button)
    RadioButton rb_radio_button;

    @ViewInject(R.id.paytype_tv)
    TextView paytype_tv;

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.back_img)
    ImageView back_img;
    @ViewInject(R.id.charnum_tv)
    TextView charnum_tv;
    @ViewInject(R.id.charposition_tv)
    TextView charposition_tv;
    @ViewInject(R.id.charname_tv)
    TextView charname_tv;
    @ViewInject(R.id.charyys_tv)
    TextView charyys_tv;

    @ViewInject(R.id.status_tv)
    TextView status_tv;
    @ViewInject(R.id.charprice_tv)
    TextView charprice_tv;

    @ViewInject(R.id.pricedetail)
    TextView pricedetail;
    @ViewInject(R.id.fullLayout)//复冲
    LinearLayoutBorder fullLayout;
    @ViewInject(R.id.moneyLayout)//加钱
    LinearLayoutBorder moneyLayout;
    @ViewInject(R.id.powerLayout)//按电量
    LinearLayoutBorder powerLayout;
    @ViewInject(R.id.timeLayout)//按时间
    LinearLayoutBorder timeLayout;
    /**
     * The pay-account picker; the upPaytype click shows or hides it together with chongtui_layout.
     */
    @ViewInject(R.id.selectPaytype)
    LinearLayout selectPaytype;
    @ViewInject(R.id.chongtui_layout)
    LinearLayoutBorder chongtui_layout;
    /**
     * Receives the ChargingChooseAdapter that queryAccount builds over listText.
     */
    @ViewInject(R.id.lv_text_view)
    ListView listView;

    /**
     * Pay-account rows shown in listView: queryAccount adds one synthetic "即充即退" row, then the
     * server's accounts, and sorts payable rows first.
     */
    private List<AccountType> listText;
    private ChargingChooseAdapter adapter;
    private int limitMoney;

    /**
     * Holds the single AppVersion from getAppCfg. Until that call succeeds it is the empty list
     * made in initView, so reading element 0 throws and the start button falls back to "0".
     */
    List<AppVersion> appVersionList;
    /**
     * Plug number from the "gunnum" extra. It is sent as plugNo to every plug, account and order
     * request and passed on to the next screens.
     */
    private String gunnum;
    /**
     * One-element list holding the order returned by addChargeOrder; its orderNo is handed to
     * StartChargingActivity.
     */
    List<ChargChoose> chargingOrderList;
    /**
     * One-element list holding the Token parsed in getIdempotentToken.
     */
    List<Token> list;
    /**
     * One-element list holding the plug parsed in getPlugInfo; every view update there reads
     * element 0.
     */
    private List<ChargingChoose> chargingChooses;
    private int chooseType = 0;//1:复冲  2加钱  3按电量  4时间

    /**
     * Runs before the network chain, so the fields set here (gunnum, the empty lists, the pay-type
     * label) are ready when getDataNet and the callbacks use them.
     */
    @Override
    public void initView() {
        title_name.setText("充电选择");
        Intent intent = getIntent();
        // May be null if the extra is missing; it is then sent as-is to getPlugInfo.
        gunnum = intent.getStringExtra("gunnum");
        listText = new ArrayList<>();
        // The start button compares this label text against "即充即退" to choose its branch, so the
        // initial text selects the prepay path.
        paytype_tv.setText("即充即退");
        appVersionList = new ArrayList<>();

    }

    @Override
    public void initData() {

    }

    /**
     * Entry point of the request chain getPlugInfo → queryAccount → getAppCfg; each later step
     * runs only from the previous step's success callback.
     */
    @Override
    public void getDataNet() {
        getPlugInfo(gunnum);
    }

    @Override
    public void getDataLoc() {

    }

    /**
     * upDataUI callback; this activity is also handed to ChargingChooseAdapter. It replaces the
     * label with the APP pay type plus account, so the start button then takes the balance-check
     * branch unless that text equals "即充即退".
     */
    @Override
    public void upUI() {
        // The label is hidden but its text is still read by the start button.
        paytype_tv.setVisibility(View.INVISIBLE);
        paytype_tv.setText(APP.getInstance().getPayType() + APP.getInstance().getPayTypeAccount());
    }

    @Override
    public void setViewClickListener() {

    }


    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public Object getValue(Enum eEnum) {
        return null;
    }


    @Override
    public void updateUI(Object data, Enum pEnum) {

    }

    @Event({R.id.startBtn, R.id.upPaytype, R.id.fullLayout, R.id.moneyLayout, R.id.powerLayout, R.id.pricedetail, R.id.timeLayout, R.id.rb_radio_button, R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            // Opens the price-detail screen for the same plug.
            case R.id.pricedetail:
                Bundle args = new Bundle();
                args.putString("gunnum", gunnum);
                skipIntent(ChargingStationPriceDetailActivity.class, args, false);
                break;
            // Each of the four charge-mode cases records chooseType, gives the tapped layout a
            // headbackground-coloured border and resets the other three to white borders on white.
            case R.id.fullLayout://复冲
                chooseType = 1;
                fullLayout.setBorderColor(ContextCompat.getColor(this, R.color.headbackground));
                // Only the tapped layout gets its width set to 5; the others keep their width and
                // turn white, so the border shows only on the selected one.
                fullLayout.setBorderWidth(5);
                fullLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                moneyLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                moneyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                powerLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                powerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                timeLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                timeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.moneyLayout://加钱
                chooseType = 2;
                moneyLayout.setBorderColor(ContextCompat.getColor(this, R.color.headbackground));
                moneyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                moneyLayout.setBorderWidth(5);

                fullLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                fullLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                powerLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                powerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                timeLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                timeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.powerLayout://按电量
                chooseType = 3;
                powerLayout.setBorderColor(ContextCompat.getColor(this, R.color.headbackground));
                powerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                powerLayout.setBorderWidth(5);

                fullLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                fullLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                moneyLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                moneyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                timeLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                timeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.timeLayout://按时间
                chooseType = 4;
                timeLayout.setBorderColor(ContextCompat.getColor(this, R.color.headbackground));
                timeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                timeLayout.setBorderWidth(5);

                fullLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                fullLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                moneyLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                moneyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                powerLayout.setBorderColor(ContextCompat.getColor(this, R.color.white));
                powerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            // Nested try blocks: any exception in the branch logic is printed and ends the click
            // without navigating.
            case R.id.startBtn:
                try {
                    String minPrepayAmount;
                    // appVersionList is empty until getAppCfg succeeds, so get(0) throws and the
                    // dialog text shows "0" as the minimum.
                    try {
                        minPrepayAmount = appVersionList.get(0).getMinPrepayAmount();
                    } catch (Exception e) {
                        e.printStackTrace();
                        minPrepayAmount = "0";
                    }
                    try {
                        // The label holds "即充即退" from initView. After upUI or the radio button
                        // change it, the else branch checks the account balance instead.
                        if ("即充即退".equals(paytype_tv.getText().toString())) {
                            // When "disinquiry" was stored as true, the explanation dialog is
                            // skipped and the top-up screen opens directly.
                            if (MMKV.defaultMMKV().decodeBool("disinquiry", false)) {
                                Intent intent = new Intent(this, ChargingAccountInverstActivity.class);
                                Bundle args1 = new Bundle();
                                args1.putString("gunnum", gunnum);
                                intent.putExtras(args1);
                                startActivity(intent);
                                finish();
                            } else {
                                final MyDialogJcJt roundCornerDialog = new MyDialogJcJt(this);
                                roundCornerDialog.setTitle("即充即退，需先充值，最低需要充" + minPrepayAmount + "元，充电结束后多余金额会立即退回到您的付款账户");
                                roundCornerDialog.setMessage("选中后不再询问");
                                roundCornerDialog.setConfirmText("去充值");
                                roundCornerDialog.setConfirmListener(new MyDialogJcJt.ConfirmListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // Ticking the dialog's checkbox stores "disinquiry" so
                                        // later taps skip this dialog.
                                        if (roundCornerDialog.checkBox.isChecked()) {
                                            MMKV.defaultMMKV().encode("disinquiry", true);
                                        }
                                        Intent intent = new Intent(ChargingChooseActivity.this, ChargingAccountInverstActivity.class);
                                        roundCornerDialog.dismiss();
                                        Bundle args1 = new Bundle();
                                        args1.putString("gunnum", gunnum);
                                        intent.putExtras(args1);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                roundCornerDialog.show();
                            }
                        } else {
                            // Starts at "0" and stays there if appVersionList is still empty, so
                            // the balance check then passes for any non-negative balance.
                            String minChargeAmount = "0";
                            try {
                                minChargeAmount = appVersionList.get(0).getMinChargeAmount();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The APP balance is divided by 100 before comparing. For example a
                            // balance of "1500" gives 15.0; with minChargeAmount "20", 20 > 15
                            // shows the low-balance dialog, and with "10" the order flow starts. A
                            // non-numeric value throws NumberFormatException and is caught below.
                            if (Double.valueOf(minChargeAmount) > Double.valueOf(APP.getInstance().getPaydeAmount()) / 100) {
                                final MyDialogImg roundCornerDialog = new MyDialogImg(ChargingChooseActivity.this);
                                roundCornerDialog.setTitle("提示");
                                roundCornerDialog.setMessage("当前账户余额不足，若继续充电可更换支付账户！");
                                roundCornerDialog.setConfirmText("确定");
                                roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        roundCornerDialog.dismiss();
                                    }
                                });
                                roundCornerDialog.show();
                            } else {
                                // Starts the two-step order: fetch an idempotent token, then
                                // addChargeOrder with it.
                                getIdempotentToken();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Toggles the account picker and chongtui_layout together, based only on
            // selectPaytype's current visibility.
            case R.id.upPaytype:
                if (selectPaytype.getVisibility() == View.VISIBLE) {
                    selectPaytype.setVisibility(View.GONE);
                    chongtui_layout.setVisibility(View.GONE);
                } else {
                    selectPaytype.setVisibility(View.VISIBLE);
                    chongtui_layout.setVisibility(View.VISIBLE);
                }
                break;
            // Closes the screen and resets the two APP flags; finish() only schedules the close,
            // so both setters still run.
            case R.id.back_img:
                finish();
                APP.getInstance().setFirstChargchoose(true);
                APP.getInstance().setAllow(false);
                break;
            // Clears the pay-type label. Because "" is not "即充即退", the start button then takes the
            // balance-check branch.
            case R.id.rb_radio_button:
                paytype_tv.setVisibility(View.INVISIBLE);
                paytype_tv.setText("");
                break;


        }
    }

    /**
     * Second step of the chain, called from getPlugInfo. It loads the user's pay accounts for this
     * plug, shows them in listView and then calls getAppCfg.
     */
    public void queryAccount() {
        RequestParams params = new RequestParams();
        params.add("plugNo", gunnum);
        AsyncHttpUtil.ParamsGet(ChargingChooseActivity.this, URLUtils.BASE_URL + "user/queryAccount",
                params, new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostSuccess(int status, Object obj) {
                        try {
                            if (status == 0) {
                                // Set before the list is built; the back button also sets it to
                                // true.
                                APP.getInstance().setFirstChargchoose(true);
                                List<AccountType> addentity = new ArrayList<>();
                                // Runs exactly once and adds the synthetic "即充即退" row, which has
                                // no available amount and is always payable.
                                for (int j = 0; j < 1; j++) {
                                    AccountType accountType = new AccountType();
                                    accountType.setAccountName("即充即退");
                                    accountType.setAvailableAmount("");
                                    accountType.setEnablePayable(true);
                                    listText.add(accountType);
                                }

                                // The callback delivers the account list as an untyped object, so
                                // it is cast and then converted with the shared Jackson
                                // ObjectMapper into AccountType objects.
                                List<AccountType> account = (List<AccountType>) obj;

                                // convertValue maps each element to AccountType, so rows arriving
                                // as maps become typed beans.
                                AccountType[] objectList = JsonUtils.getObjectMapper().convertValue(account, AccountType[].class);
                                listText.addAll(Arrays.asList(objectList));
                                // payable accounts first
                                Collections.sort(listText, new Comparator<AccountType>() {
                                    @Override
                                    public int compare(AccountType p1, AccountType p2) {
                                        Boolean id1 = p1.getEnablePayable();
                                        Boolean id2 = p2.getEnablePayable();
                                        // XOR is true only when the flags differ, and then the
                                        // payable one sorts first; for example true vs false gives
                                        // -1. Equal flags give 0, and Collections.sort is stable,
                                        // so rows with the same flag keep their insertion order.
                                        // On a first load the synthetic row stays ahead of the
                                        // other payable accounts.
                                        return (id1 ^ id2) ? ((id1) ? -1 : 1) : 0;
                                    }
                                });

                                // The activity is passed twice, as context and as the upDataUI
                                // listener, along with gunnum.
                                adapter = new ChargingChooseAdapter(listText, ChargingChooseActivity.this, ChargingChooseActivity.this, gunnum);
                                listView.setAdapter(adapter);
                                // Chained here so the minimum amounts load only after the account
                                // list is shown.
                                getAppCfg();
                            } else {
                                // A non-zero status shows the server's payload as a toast, and
                                // getAppCfg is not called.
                                showShortToast("" + obj);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure(Throwable error, String content) {

                    }

                    @Override
                    public void onPostStart() {

                    }
                });


    }

    /**
     * 获取幂等token
     */
    public void getIdempotentToken() {
        // Third-to-last step of the start flow. It asks the server for a one-time token for this
        // customer and passes it straight to addChargeOrder; nothing happens on a non-zero status
        // except a toast.
        RequestParams params = new RequestParams();
        params.add("uid", APP.getInstance().getCusId());
        AsyncHttpUtil.ParamsGet(ChargingChooseActivity.this, URLUtils.BASE_URL + "v2/token/getIdempotentToken",
                params, new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostSuccess(int status, Object obj) {
                        try {
                            if (status == 0) {
                                Log.d("SCANSCAN", obj + "");
                                // The token payload is converted into a Token bean and kept as the
                                // only element of list.
                                Token objectToken = JsonUtils.getObjectMapper().convertValue(obj, Token.class);
                                list = new ArrayList<>();
                                list.add(objectToken);
                                Log.d("SCANSCAN", list.get(0).getToken() + "");
                                // The fetched token goes into the order request's token_value
                                // query parameter.
                                addChargeOrder(list.get(0).getToken());
                            } else {
                                showShortToast("" + obj);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure(Throwable error, String content) {

                    }

                    @Override
                    public void onPostStart() {

                    }
                });

    }

    /**
     * Posts the charge order as JSON through OkHttp, off the main thread. On success it opens
     * StartChargingActivity with the returned order number; on a non-zero status it shows the
     * server's error text.
     */
    public void addChargeOrder(final String token) {
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> parameters = new HashMap<String, Object>();
            // Account id and type come from the APP singleton; the adapter or upUI path is what
            // fills them before the start button is pressed.
            parameters.put("accountId", APP.getInstance().getPayAccountId());
            parameters.put("accountType", APP.getInstance().getChargingpayType());
            parameters.put("appClientType", "ANDROID_APP");
            parameters.put("cusId", APP.getInstance().getCusId());
            parameters.put("plugNo", gunnum);
            parameters.put("topCommId", APP.getInstance().getAppCommId());
            // This body field and the "token" header carry the APP session token. The idempotent
            // token from the argument travels only in the URL.
            parameters.put("token", APP.getInstance().getToken());

            Gson gson = new Gson();
            String json = gson.toJson(parameters);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            Request request = null;
            // uid and token_value are appended to the URL directly. The headers repeat the client,
            // app and customer identity values held by APP.
            request = new Request.Builder().url(URLUtils.BASE_URL + "v2/charge/idempotent/addChargeOrder" + "?uid=" + APP.getInstance().getCusId() + "&token_value=" + token).
                    addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient()).addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion()).addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId()).addHeader("appId", APP.getInstance().getAppId()).post(body).build();

            Call call = client.newCall(request);
            // enqueue runs the call on OkHttp's own threads, so both callbacks run off the UI
            // thread and any view work must be posted back.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call arg0, IOException e) {
                    String msg = e.getMessage();
                    System.out.println("---111" + msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int code = response.code();
                    }
                    System.out.print("---111" + "Success");
                    try {
                        String jsonStr = new String(response.body().string());
                        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                        // The cast unboxes the value as an Integer; a missing or non-integer
                        // status throws and is caught at the bottom, so nothing is shown.
                        final int status = (int) jsonObject.get("status");
                        final String error = (String) jsonObject.get("error");
                        if (status == 0) {
                            // A plain substring check on the whole body. With status 0 and no
                            // "data" text anywhere, nothing happens.
                            if (jsonStr.contains("data")) {
                                final JSONObject finalJsonObject = jsonObject;
                                new Thread() {
                                    public void run() {
                                        // The "data" object is converted to ChargChoose and kept
                                        // as the only element of chargingOrderList.
                                        ChargChoose objectOrder = JsonUtils.getObjectMapper().convertValue(finalJsonObject.get("data"), ChargChoose.class);
                                        chargingOrderList = new ArrayList<>();
                                        chargingOrderList.add(objectOrder);
                                        // Marks the order as not the "即充即退" kind in the APP
                                        // singleton before the next screen opens.
                                        APP.getInstance().setIsjcjt(false);
                                        new Thread(new Runnable() {
                                            public void run() {
                                                try {
                                                    Looper.prepare();
                                                    // Screen navigation is posted to the UI thread
                                                    // because this code runs on a background thread.
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            Bundle args = new Bundle();
                                                            // StartChargingActivity receives only the order
                                                            // number; the true flag is passed through to
                                                            // skipIntent.
                                                            args.putString("orderNo", chargingOrderList.get(0).getOrderNo());
                                                            skipIntent(StartChargingActivity.class, args, true);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Looper.myLooper().quit();
                                                Looper.loop();
                                            }
                                        }).start();
                                    }
                                }.start();
                            }
                        } else {
                            // With a non-zero status, the server's "error" text is shown as a
                            // toast, posted through runOnUiThread from a helper thread.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                showShortToast("" + error);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Looper.myLooper().quit();
                                    Looper.loop();
                                }
                            }).start();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 桩信息
     */
    public void getPlugInfo(String sid) {
        // First step of the chain. It fetches the plug's status, names and tariff, fills the
        // header views and the current price, then calls queryAccount. The response status is not
        // checked; a body that does not convert throws into the outer catch and the chain stops.
        RequestParams params = new RequestParams();
        params.add("plugNo", sid);
        AsyncHttpUtil.ParamsGet(ChargingChooseActivity.this, URLUtils.BASE_URL + "v2/iot/device/getPlugInfo",
                params, new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostSuccess(int status, Object obj) {
                        try {
                            // The raw plug payload is logged under the "SCANSCAN" tag.
                            Log.d("SCANSCAN", obj + "");
                            // A single ChargingChoose is wrapped in a list so the code below can
                            // read element 0.
                            ChargingChoose chaobj = JsonUtils.getObjectMapper().convertValue(obj, ChargingChoose.class);
                            chargingChooses = new ArrayList<>();
                            chargingChooses.addAll(Arrays.asList(chaobj));
                            // Maps server status codes to display text. CONNECT, IDLE, BUSY and
                            // RECHARGE_END each get their own text, and ERROR, OFFLINE and OFF
                            // share one; any other status leaves status_tv unchanged.
                            if ("CONNECT".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("已插枪");
                            } else if ("IDLE".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("空闲");
                            } else if ("BUSY".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("充电中");
                            } else if ("ERROR".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("离线");
                            } else if ("RECHARGE_END".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("充电中");
                            } else if ("OFFLINE".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("离线");
                            } else if ("OFF".equals(chargingChooses.get(0).getStatus())) {
                                status_tv.setText("离线");
                            }
                            charnum_tv.setText(chargingChooses.get(0).getPlugNo());
                            // Two server names are joined with no separator to form the position
                            // text.
                            charposition_tv.setText(chargingChooses.get(0).getEvseName() + chargingChooses.get(0).getName());
                            charname_tv.setText(chargingChooses.get(0).getSiteName());
                            charyys_tv.setText(chargingChooses.get(0).getSiteCommName());

                            // Uses the device's local time zone through android.text.format.Time.
                            int time;
                            try {
                                Time now = new Time();
                                now.setToNow();
                                time = now.hour;
                                int min = now.minute;
                                // show the price of the period containing the current HHmm
                                for (int i = 0; i < chargingChooses.get(0).getPrice().getItemList().size(); i++) {
                                    // Both bounds are parsed as integers here. A period whose
                                    // times are not integers throws, which aborts the whole loop
                                    // through the inner catch and leaves the price text unchanged,
                                    // while queryAccount still runs.
                                    int startTime = Integer.valueOf(chargingChooses.get(0).getPrice().getItemList().get(i).getStartTime());
                                    int endTime = Integer.valueOf(chargingChooses.get(0).getPrice().getItemList().get(i).getEndTime());
                                    String stime = chargingChooses.get(0).getPrice().getItemList().get(i).getStartTime();
                                    String etime = chargingChooses.get(0).getPrice().getItemList().get(i).getEndTime();
                                    Double stim = 0.0;
                                    // Builds the current time as an HHmm number. At 9:05 the hour
                                    // gets a leading zero, giving "0905" → 905.0. At 14:30, int +
                                    // String concatenates to "1430" → 1430.0. Minutes below 10
                                    // always get a leading zero.
                                    if (time < 10) {
                                        stim = Double.valueOf("0" + time + ((min < 10) ? ("0" + min) : String.valueOf(min)));
                                    } else {
                                        stim = Double.valueOf(time + ((min < 10) ? ("0" + min) : String.valueOf(min)));
                                    }
                                    // Both ends are inclusive. If more than one period matches,
                                    // each later match overwrites the text, so the last one in the
                                    // list is shown.
                                    boolean isThta = (stim >= Double.valueOf(stime)) & (stim <= Double.valueOf(etime));
                                    if (isThta) {
                                        DecimalFormat df = new DecimalFormat("0.0000");
                                        String elecPrice = chargingChooses.get(0).getPrice().getItemList().get(i).getElecPrice();
                                        String servPrice = chargingChooses.get(0).getPrice().getItemList().get(i).getServPrice();
                                        // Electricity and service prices are added and shown with
                                        // four decimals; for example 0.8 + 0.4 shows
                                        // "1.2000元/kw.h".
                                        Double price = Double.valueOf(elecPrice) + Double.valueOf(servPrice);
                                        String price1 = df.format(price);
                                        charprice_tv.setText(price1 + "元/kw.h");
                                    }
                                }
                            } catch (Exception e) {
                                // A price error is caught here so the account list still loads
                                // below.
                                e.printStackTrace();
                            }

                            // Chained only after the plug data is shown, and only if nothing above
                            // threw outside the inner price block.
                            queryAccount();

                        } catch (Exception e) {
                            // Any failure in conversion or view updates ends up here, and then
                            // queryAccount and getAppCfg are never called for this plug.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure(Throwable error, String content) {

                    }

                    @Override
                    public void onPostStart() {

                    }
                });

    }

    //获取Appcfg
    public void getAppCfg() {
        // Last step of the chain. It loads the app configuration for this appId, which holds the
        // minimum prepay and charge amounts used by the start button.
        RequestParams params = new RequestParams();
        params.add("appId", APP.getInstance().getAppId());
        AsyncHttpUtil.ParamsGet(ChargingChooseActivity.this, URLUtils.BASE_URL + "v2/sys/getAppCfg",
                params, new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostSuccess(int status, Object obj) {
                        try {
                            if (status == 0) {
                                // The config replaces the empty placeholder list, so later
                                // start-button taps read real minimums instead of "0".
                                AppVersion objectp = JsonUtils.getObjectMapper().convertValue(obj, AppVersion.class);
                                appVersionList = new ArrayList<>();
                                appVersionList.add(objectp);

                                // Also stores the minimum prepay amount in the APP singleton so
                                // other screens can read it.
                                APP.getInstance().setMinInverstMoney(appVersionList.get(0).getMinPrepayAmount());


                            } else {
                                // A non-zero status shows the payload as a toast, and
                                // appVersionList stays empty.
                                showShortToast("" + obj);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure(Throwable error, String content) {
                    }

                    @Override
                    public void onPostStart() {
                    }
                });

    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread.
     */
    final Handler cwjHandler = new Handler();

    /**
     * Wraps updateUIs so it can be posted to cwjHandler.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    private void updateUIs() {


    }

}
