/*
 * Runs the top-up screen for a prepaid account. The user picks a preset amount from a grid or
 * types one, chooses Alipay or WeChat Pay, and taps the top-up button. That tap fetches an
 * idempotency token, posts a charge order carrying that token, and then hands the payment data
 * from the order response to the chosen payment SDK on a background thread. The order callback
 * fills the payment channel, the order list and the bean lists before the payment thread starts,
 * and that thread reads all of them at index 0. Alipay results come back through mHandler. The
 * WeChat branch stores flags on APP, sends the request and closes the screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MoneySelectChargingAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AliPayBean;
import com.torsanor.app.renwochong.bean.ChargChoose;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.bean.Token;
import com.torsanor.app.renwochong.bean.WxPayBean;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.utils.PayResult;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 充值
 *
 */
@ContentView(R.layout.ac_charg_account_inverst)
public class ChargingAccountInverstActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.inverstpdf)
    TextView inverstpdf;
    @ViewInject(R.id.recylerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.textMoney)
    TextView textMoney;
    @ViewInject(R.id.alipayRadio)
    RadioButton alipayRadio;
    @ViewInject(R.id.wechatRadio)
    RadioButton wechatRadio;
    /**
     * Each list holds the single bean converted from the order response's "data" for its channel.
     * Only the list for the channel in use is filled, and the payment thread reads index 0.
     */
    private List<WxPayBean> wxPayBeanList;
    private List<AliPayBean> aliPayBeanList;
    private MoneySelectChargingAdapter adapter;
    @ViewInject(R.id.limitMoney)
    TextView limitMoney;  // 最低充值

    /**
     * Holds the one Token parsed from the token response; only its first entry is used, as the
     * token_value of the order request.
     */
    List<Token> list;
    /**
     * Holds the one order parsed from the order response; its orderNo is stored on APP and passed
     * on to StartChargingActivity after a successful Alipay payment.
     */
    List<ChargChoose> chargingOrderList;
    /**
     * Built during field initialisation on the UI thread, so it posts to the main looper;
     * mUpdateResults runs through it.
     */
    final Handler cwjHandler = new Handler();
    /**
     * Plug number taken from the launching intent; it is sent as plugNo with the order and stored
     * on APP in the WeChat branch.
     */
    private String gunnum;
    /**
     * volatile because the UI thread writes it in the order callback and the separate payment
     * thread reads it.
     */
    private volatile boolean payByAlipay;

    @Override
    public void initView() {
        title_name.setText("充值");
        gunnum = getIntent().getStringExtra("gunnum");
        // The minimum is shown exactly as APP stores it, so a decimal string such as "80.5"
        // appears unrounded.
        limitMoney.setText("最低需要充值" + APP.getInstance().getMinInverstMoney() + "元");
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager1);
        adapter = new MoneySelectChargingAdapter();
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(getData(), this);
        EventBus.getDefault().register(this);
        // On ACTION_DOWN a new adapter is built with fresh data, which drops any highlighted
        // preset. Returning false lets the text field still handle the touch for focus and typing.
        textMoney.setOnTouchListener(new View.OnTouchListener() {// 触摸输入框时重置金额选项
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        adapter = new MoneySelectChargingAdapter();
                        recyclerView.setAdapter(adapter);
                        adapter.replaceAll(getData(), ChargingAccountInverstActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the preset the user tapped in the grid on the main thread. The "元" suffix is
     * stripped so "150元" puts "150" into the amount field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel model) {
        String strData = model.data.toString().replace("元", "");
        textMoney.setText(strData);
        if (model.isFree) {
        } else {
        }
    }

    /**
     * Chooses one of three six-value preset rows from the APP minimum, truncated to an int. For
     * example, "80" falls in 51–100 and gives 100..500, and "50.9" truncates to 50 and gives
     * 50..400. A null or empty minimum counts as 0, while a negative one falls to the last row,
     * 150..1000. A non-numeric string makes new Double throw NumberFormatException.
     */
    public ArrayList<ItemModel> getData() {
        int money = 0;
        if (APP.getInstance().getMinInverstMoney() != null && !APP.getInstance().getMinInverstMoney().isEmpty()) {
            money = new Double(APP.getInstance().getMinInverstMoney()).intValue();
        }
        String string = "";
        if ((Integer.valueOf(money) <= 50) && (Integer.valueOf(money)) >= 0) {
            string = "50,100,150,200,300,400";
        } else if ((Integer.valueOf(money) <= 100) && (Integer.valueOf(money) > 50)) {
            string = "100,150,200,300,400,500";
        } else {
            string = "150,200,300,400,500,1000";
        }
        String[] strings = string.split(",");
        ArrayList<ItemModel> data = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            String s = "";
            s = strings[i] + "元";
            // Each label gets the "元" suffix, which getAdapterClickInfo removes again when the
            // item is picked.
            data.add(new ItemModel(ItemModel.TWO, s, false));
        }
        return data;
    }


    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public Object getValue(Enum id) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object data, Enum id) {

    }

    @Event({R.id.back_img, R.id.inverstBtn, R.id.inverstpdf, R.id.wechat_tv, R.id.wechatRadio, R.id.alipay_tv, R.id.alipayRadio})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            // Tapping a label checks its own radio and clears the other one; tapping a radio
            // directly only clears the other, because the click has already checked it.
            case R.id.alipay_tv:
                alipayRadio.setChecked(true);
                wechatRadio.setChecked(false);
                break;
            case R.id.alipayRadio:
                wechatRadio.setChecked(false);
                break;
            case R.id.wechat_tv:
                alipayRadio.setChecked(false);
                wechatRadio.setChecked(true);
                break;
            case R.id.wechatRadio:
                alipayRadio.setChecked(false);
                break;
            case R.id.inverstBtn://充值
                // The field is rejected when it is empty after trimming, or when its untrimmed
                // text is exactly "0". Any other text is sent as the amount unchanged.
                if ("".equals(textMoney.getText().toString().trim())) {
                    showShortToast("请输入充值金额");
                    return;
                } else if ("0".equals(textMoney.getText().toString())) {
                    showShortToast("充值金额不能为0");
                    return;
                }
                Log.d("SCANSCAN00", "" + "," + "执行N次");
                // Utils.isFastClick returns true only when at least 10 seconds have passed since
                // the last tap, so a second tap inside that window is ignored. The network failure
                // handlers reset the timer so a retry works right away.
                if (Utils.isFastClick()) {
                    getIdempotentToken();
                }
                break;
            case R.id.inverstpdf://充值协议
                skipIntent(InverstPdfActivity.class, false);
                break;
            default:
                break;
        }
    }

    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    /**
     * what value that marks the Alipay result message that the payment thread sends to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Posted to cwjHandler once the order data is stored, so updateUIs starts on the main thread.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    /**
     * Created without an explicit Looper during field initialisation on the UI thread, so
     * handleMessage runs on the main thread and can show dialogs and start activities.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // "9000" means success and opens StartChargingActivity with the stored order
                    // number. "6001" shows the Alipay refund message, and any other status shows
                    // the second message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showShortToast("支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", chargingOrderList.get(0).getOrderNo());
                        skipIntent(StartChargingActivity.class, bundle, true);
                        finish();
                    } else if ("6001".equals(resultStatus)) {
                        final MyDialogImg roundCornerDialog = new MyDialogImg(ChargingAccountInverstActivity.this);
                        roundCornerDialog.setTitle("充值失败");
                        roundCornerDialog.setMessage("金额自动返还到支付宝或充值的银\n行卡请重新充值或稍后再试");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    } else {
						final MyDialogImg roundCornerDialog = new MyDialogImg(ChargingAccountInverstActivity.this);
						roundCornerDialog.setTitle("充值失败");
						roundCornerDialog.setMessage("金额自动返还到微信钱包或充值的银\n行卡请重新充值或稍后再试");
						roundCornerDialog.setConfirmText("确定");
						roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
							@Override
							public void onConfirmClick() {
								roundCornerDialog.dismiss();
							}
						});
						roundCornerDialog.show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts a new thread for the payment, because PayTask.payV2 blocks until the Alipay flow
     * ends. The thread reads whichever bean list matches payByAlipay, so it must run only after
     * addChargeOrder's callback has filled that list.
     */
    private void updateUIs() {
        try {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if (payByAlipay) {//支付宝支付
                        PayTask alipay = new PayTask(ChargingAccountInverstActivity.this);
                        // The second argument asks the SDK to show its loading view. The returned
                        // status map is passed to mHandler as msg.obj, and that handler unpacks it
                        // with PayResult.
                        Map<String, String> result = alipay.payV2(aliPayBeanList.get(0).getPayReqMsg(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {
                        try {
                            IWXAPI api = null;
                            api = WXAPIFactory.createWXAPI(ChargingAccountInverstActivity.this, "YOUR_WECHAT_APP_ID");
                            // Each PayReq field is copied from the WxPayBean built from the order
                            // response. The server's payReqMsg goes into packageValue.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = wxPayBeanList.get(0).getMchId();
                            request.prepayId = wxPayBeanList.get(0).getPrepayId();
                            request.packageValue = wxPayBeanList.get(0).getPayReqMsg();
                            request.nonceStr = wxPayBeanList.get(0).getNonce();
                            request.timeStamp = wxPayBeanList.get(0).getTimeStamp();
                            request.sign = wxPayBeanList.get(0).getPaySign();

                            // The started-top-up flag and plug number are stored on the APP
                            // singleton before the request is sent.
                            APP.getInstance().setStartChargInverst(true);
                            APP.getInstance().setGunnum(gunnum);
                            api.sendReq(request);
                            try {
                                // The screen closes as soon as the request is handed to WeChat,
                                // without waiting for a payment result here.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取token
    public void getIdempotentToken() {
        RequestParams mParams = new RequestParams();
        mParams.add("uid", APP.getInstance().getCusId());
        AsyncHttpUtil.ParamsGet(ChargingAccountInverstActivity.this, URLUtils.BASE_URL + "v2/token/getIdempotentToken", mParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int code, Object result) {
                try {
                    Log.d("SCANSCAN00", "" + result);
                    if (code == 0) {
                        Log.d("SCANSCAN", "" + result);
                        Token bean = JsonUtils.getObjectMapper().convertValue(result, Token.class);
                        list = new ArrayList<>();
                        list.add(bean);
                        addChargeOrder(list.get(0).getToken());
                    } else {
                        showShortToast("" + result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String msg) {
                // Clearing the click time lets the user tap top-up again at once instead of
                // waiting out the 10-second window.
                Utils.lastClickTime = 0;
                showShortToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onPostStart() {
            }
        });
    }


    /**
     * Builds a JSON order from the account ids, the typed amount, the selected channel, the plug
     * number and the session token. It posts the order with OkHttp, sending the idempotency token
     * as token_value in the query string. The response is parsed with fastjson: status 0 with data
     * stores the order and starts payment, while any other status shows the server's "error" text.
     */
    public void addChargeOrder(final String tokenValue) {
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, String> mapobj = new HashMap<String, String>();
            mapobj.put("accountId", APP.getInstance().getAppCommId());
            mapobj.put("accountType", "PREPAY");
            // The amount is sent as the raw field text, with no trimming or number check beyond
            // clickEvent's.
            mapobj.put("amount", textMoney.getText().toString());
            // The radio state is read once and captured, so both the payment bean type and
            // payByAlipay follow the channel the order was created with, even if the user switches
            // radios while the request is in flight.
            final boolean alipayOrder = alipayRadio.isChecked();
            if (alipayOrder) {
                mapobj.put("payChannel", "ALIPAY");
            } else {
                mapobj.put("payChannel", "WXPAY");
            }
            mapobj.put("appClientType", "ANDROID_APP");
            mapobj.put("cusId", APP.getInstance().getCusId());
            mapobj.put("plugNo", gunnum);
            mapobj.put("topCommId", APP.getInstance().getAppCommId());
            mapobj.put("token", APP.getInstance().getToken());
            String json = new Gson().toJson(mapobj);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/charge/idempotent/addChargeOrder?uid=" + APP.getInstance().getCusId() + "&token_value=" + tokenValue)
                    .addHeader("Content-type", "application/json")
                    .addHeader("client",APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token",APP.getInstance().getToken())
                    .addHeader("cusId",APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.lastClickTime = 0;
                            showShortToast("网络请求失败，请稍后重试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int code = response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        // A body without "status" makes the int cast fail on null. That exception,
                        // like any JSON parse error, is caught at the bottom and nothing is shown
                        // to the user.
                        final String mResult = new String(response.body().string());
                        final JSONObject jsonObject1 = JSONObject.parseObject(mResult);
                        final int status = (int) jsonObject1.get("status");
                        final String error = (String) jsonObject1.get("error");
                        if (status == 0) {
                            // This is a substring test on the whole body text; a status-0 reply
                            // that does not contain "data" anywhere does nothing.
                            if (mResult.contains("data")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Looper.loop() below does not return unless the
                                            // looper is quit. The looper is quit before loop(), so
                                            // this helper thread ends after posting its work.
                                            Looper.prepare();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The same "data" object is read twice. It is read
                                                    // once as ChargChoose for the order number, and once
                                                    // as the bean for the channel the order was made
                                                    // with.
                                                    ChargChoose choose = JsonUtils.getObjectMapper().convertValue(jsonObject1.get("data"), ChargChoose.class);
                                                    chargingOrderList = new ArrayList<>();
                                                    chargingOrderList.add(choose);
                                                    // These APP flags and the order number are set
                                                    // before payment starts, so they stay set whether or
                                                    // not the payment later succeeds.
                                                    APP.getInstance().setIsjcjt(true);
                                                    APP.getInstance().setStartChargInverst(true);
                                                    APP.getInstance().setOrderNo(chargingOrderList.get(0).getOrderNo());
                                                    payByAlipay = alipayOrder;
                                                    if (alipayOrder) {
                                                        AliPayBean bean = JsonUtils.getObjectMapper().convertValue(jsonObject1.get("data"), AliPayBean.class);
                                                        aliPayBeanList = new ArrayList<>();
                                                        aliPayBeanList.add(bean);
                                                    } else {
                                                        WxPayBean bean = JsonUtils.getObjectMapper().convertValue(jsonObject1.get("data"), WxPayBean.class);
                                                        wxPayBeanList = new ArrayList<>();
                                                        wxPayBeanList.add(bean);
                                                    }
                                                    // The extra thread only posts mUpdateResults to
                                                    // cwjHandler, so updateUIs runs later on the main
                                                    // thread, after this block has filled the lists.
                                                    new Thread() {//开启子线程
                                                        public void run() {
                                                            cwjHandler.post(mUpdateResults);
                                                        }
                                                    }.start();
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
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // error is whatever the body held under "error"; if
                                                // that key is missing, the string concatenation
                                                // shows "null".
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
     * The throttle state is static, so it is shared by every instance of the activity within the
     * process.
     */
    public static class Utils {
        private static final int MIN_CLICK_DELAY_TIME = 10000;
        private static long lastClickTime = 0;

        /**
         * Returns true only when at least 10000 ms have passed since the previous call, and it
         * always stores the current time, so rapid tapping keeps pushing the window forward.
         * Starting with lastClickTime at 0, taps at 0 s → true, 4 s → false, 12 s → false (8 s
         * gap), and 23 s → true (11 s gap).
         */
        public static boolean isFastClick() {
            boolean flag = true;
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                flag = true;
            } else {
                flag = false;
            }
            lastClickTime = currentClickTime;
            return flag;
        }
    }

    /**
     * Non-static inner holder for one boolean, so an instance needs an enclosing activity to be
     * created.
     */
    public class GlobalValue {
        private boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

}
