/*
 * Takes a top-up amount, typed or picked from a grid of preset amounts, and a payment channel, and
 * posts a deposit order to the wallet API. It then hands the returned payment data to the Alipay
 * or WeChat SDK. Taps on a preset reach the screen as EventBus ItemModel events, which copy the
 * amount into the text field. On status 0 the response's data object becomes a one-element bean
 * list and payByAlipay is set; control then goes through cwjHandler to updateUIs, which runs the
 * SDK call on its own thread. Alipay results come back to mHandler as SDK_PAY_FLAG messages, while
 * the WeChat branch sends its request and closes the screen right away.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MoneySelectChargingAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AliPayBean;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.bean.WxPayBean;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.utils.PayResult;
import com.google.gson.Gson;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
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

@ContentView(R.layout.ac_account_inverst)
public class AccountInverstActivity extends ActivityDirector {

    @ViewInject(R.id.inverstpdf)
    TextView inverstpdf;
    @ViewInject(R.id.wechatRadio)
    RadioButton wechatRadio;
    @ViewInject(R.id.alipayRadio)
    RadioButton alipayRadio;
    /**
     * Written on the OkHttp callback thread when an order succeeds and read on the pay thread in
     * updateUIs; a new list replaces the old one for every order.
     */
    private List<AliPayBean> aliPayBeanList;
    private List<WxPayBean> wxPayBeanList;

    /**
     * 支付宝支付业务：入参app_id
     */
    public static final String APPID = "";

    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";
    /**
     * The what code for Alipay result messages; mHandler acts only on this value and ignores any
     * other.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.textMoney)
    EditText textMoney;
    @ViewInject(R.id.recylerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.wechat_tv)
    TextView wechat_tv;
    @ViewInject(R.id.alipay_tv)
    TextView alipay_tv;

    /**
     * Reassigned on every touch of the amount field, because onTouch builds a fresh adapter each
     * time.
     */
    private MoneySelectChargingAdapter adapter;
    /**
     * Volatile because it is written on the OkHttp callback thread and read on the pay thread. It
     * holds the channel the pending order was created with, so changing the radio buttons after
     * the request is sent does not switch which SDK is used.
     */
    private volatile boolean payByAlipay;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title_name.setText("充值");
        inverstpdf.setText("《充值协议》");

        // 优化RecyclerView
        recyclerView.setHasFixedSize(true);
        // Three columns, so the six preset amounts from getData fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new MoneySelectChargingAdapter());
        adapter.replaceAll(getData(), this);
        // Subscribes getAdapterClickInfo to ItemModel events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Touching the amount field swaps in a new adapter whose items all carry a false flag
        // again.
        textMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    recyclerView.setAdapter(adapter = new MoneySelectChargingAdapter());
                    adapter.replaceAll(getData(), AccountInverstActivity.this);
                    // EventBus throws if the same subscriber registers twice, so registration is
                    // guarded by this check.
                    if (!EventBus.getDefault().isRegistered(AccountInverstActivity.this)) {
                        EventBus.getDefault().register(AccountInverstActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and opens the keyboard.
                return false;
            }
        });
    }

    /**
     * MAIN thread mode makes EventBus deliver this on the UI thread, so setText is allowed here
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel itemModel) {
        // For a tapped preset such as "200元", the replace below leaves "200", which is what gets
        // sent as the amount.
        String money = itemModel.data.toString();
        //去掉字符中的"元"
        money = money.replace("元", "");
        textMoney.setText(money);
        boolean isSelected = itemModel.isFree;
    }

    public class GlobalValue {
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Splits the comma list into six items, appending 元 to each. For example "50" becomes "50元",
     * of type ItemModel.TWO with the flag false. A new list is built on every call, so each
     * adapter gets its own item objects.
     */
    public ArrayList<ItemModel> getData() {
        String aa = "50,100,200,300,500,1000";
        String[] str = aa.split(",");
        final ArrayList<ItemModel> list = new ArrayList<>();

        for (int i = 0; i < str.length; i++) {
            String money = str[i];
            money = money + "元";
            list.add(new ItemModel(ItemModel.TWO, money, false));

        }
        return list;
    }

    @Event(value = {R.id.inverstpdf, R.id.back_img, R.id.inverstBtn, R.id.wechatRadio, R.id.alipayRadio, R.id.wechat_tv, R.id.alipay_tv})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.inverstpdf:
                skipIntent(InverstPdfActivity.class, false);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.inverstBtn:
                // A blank field after trimming is rejected first. The zero check then compares the
                // untrimmed text with "0" exactly, and any other text goes on to addDepositOrder.
                if ("".equals(textMoney.getText().toString().trim())) {
                    showShortToast("请输入充值金额");
                } else if (!"0".equals(textMoney.getText().toString())) {
                    addDepositOrder();
                } else {
                    showShortToast("充值金额不能为0");
                }
                break;
            // The two radio buttons are kept mutually exclusive by hand: checking one unchecks the
            // other, and each text label checks its own radio.
            case R.id.wechatRadio:
                alipayRadio.setChecked(false);
                break;
            case R.id.alipayRadio:
                wechatRadio.setChecked(false);
                break;
            case R.id.wechat_tv:
                alipayRadio.setChecked(false);
                wechatRadio.setChecked(true);
                break;
            case R.id.alipay_tv:
                alipayRadio.setChecked(true);
                wechatRadio.setChecked(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView and onTouch, so events stop arriving once the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public Object getValue(Enum name) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object obj, Enum name) {

    }

    //添加充值订单
    public void addDepositOrder() {
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, String> paramMap = new HashMap<>();

            // The request body carries four string fields, e.g. accountId, accountType PERSONAL,
            // amount "100" and payChannel ALIPAY; the amount is the raw text of the field.
            paramMap.put("accountId", APP.getInstance().getAppCommId());
            paramMap.put("accountType", "PERSONAL");
            paramMap.put("amount", textMoney.getText().toString());
            // Captured as a final local at send time, so the callback uses the channel chosen when
            // the order was created. If neither radio is checked, the order goes out as WXPAY.
            final boolean alipayOrder = alipayRadio.isChecked();
            if (alipayOrder) {
                paramMap.put("payChannel", "ALIPAY");
            } else {
                paramMap.put("payChannel", "WXPAY");
            }

            Gson gson = new Gson();
            String jsonStr = gson.toJson(paramMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    jsonStr);
            // Every session header is read from the APP singleton at the moment the request is
            // built.
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/cus/wallet/addDepositOrder")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();

            // enqueue runs the callbacks on an OkHttp background thread, which is why each UI step
            // below is posted to the main thread instead of being done directly.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //没有异常
                    int xx = response.code();
                    if (xx >= 200) {
                    } else {
                    }

                    try {
                        String response_str = new String(response.body().string());

                        System.out.print("---" + response_str);
                        JSONObject jsonObject = JSONObject.parseObject(response_str);
                        // The unboxing cast needs status to be present and an Integer; otherwise
                        // it throws, and the outer catch prints the stack trace and drops the
                        // response.
                        int status = (int) jsonObject.get("status");
                        String error = (String) jsonObject.get("error");

                        System.out.print("---" + error);

                        if (status == 0) {
                            try {
                                // The payload is converted for the channel the order was sent
                                // with. Each list holds exactly one bean, which updateUIs reads
                                // with get(0).
                                if (response_str.contains("data")) {
                                    // Set before mUpdateResults is posted, so the pay thread sees
                                    // the channel that matches the bean list filled here.
                                    payByAlipay = alipayOrder;
                                    if (alipayOrder) {
                                        AliPayBean aliPayBean = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), AliPayBean.class);

                                        aliPayBeanList = new ArrayList<AliPayBean>();
                                        aliPayBeanList.add(aliPayBean);
                                    } else {
                                        WxPayBean wxPayBean = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), WxPayBean.class);
                                        wxPayBeanList = new ArrayList<WxPayBean>();
                                        wxPayBeanList.add(wxPayBean);
                                    }

                                    // This thread only posts mUpdateResults; the post to
                                    // cwjHandler is what moves updateUIs onto the main thread.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            cwjHandler.post(mUpdateResults);
                                        }
                                    }.start();      //启动
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // For a non-zero status the server's error text is toasted, with
                            // runOnUiThread moving the toast to the main thread. The looper is
                            // quit before loop(), so this helper thread ends after the post.
                            try {
                                final String msg = error;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Looper.prepare();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showShortToast("" + msg);
                                                }
                                            });
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        Looper.myLooper().quit();
                                        Looper.loop();
                                    }
                                }).start();
                            } catch (Exception innerEx) {
                                innerEx.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    WxPayBean wxPayBean = new WxPayBean();

    /**
     * Opens a PDF by name from the app's external cache directory in whatever viewer handles
     * application/pdf. NEW_TASK lets the call work with a non-Activity context, and when no viewer
     * is installed the failure is logged rather than thrown.
     */
    public static void openPDFInNative(Context context, String assets2sd) {
        // 外部缓存目录中的PDF文件
        File file = new File(context.getExternalCacheDir(),
                assets2sd);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri path = Uri.fromFile(file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(path, "application/pdf");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("URLSpan", "Activity was not found for intent, " + intent.toString());
        }
    }

    /**
     * Created during construction on the main thread, so anything posted here runs there.
     */
    final Handler cwjHandler = new Handler();

    /**
     * Posted by the order response path once the bean list and payByAlipay are in place.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    // 调起支付宝或微信支付
    private void updateUIs() {
        try {
            // Runs on its own thread because payV2 blocks until the user leaves the Alipay flow.
            // Its result map is then handed to mHandler as an SDK_PAY_FLAG message.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    if (payByAlipay) {
                        PayTask alipay = new PayTask(AccountInverstActivity.this);
                        Map<String, String> result = alipay.payV2(aliPayBeanList.get(0).getPayReqMsg(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {
                        try {
                            // Builds the WeChat PayReq entirely from the single bean in
                            // wxPayBeanList, with packageValue taken from payReqMsg.
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(AccountInverstActivity.this, "WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "WECHAT_APP_ID";
                            request.partnerId = wxPayBeanList.get(0).getMchId();
                            request.prepayId = wxPayBeanList.get(0).getPrepayId();
                            request.packageValue = wxPayBeanList.get(0).getPayReqMsg();
                            request.nonceStr = wxPayBeanList.get(0).getNonce();
                            request.timeStamp = wxPayBeanList.get(0).getTimeStamp();
                            request.sign = wxPayBeanList.get(0).getPaySign();
                            // The APP-wide flag is cleared before the request is sent to WeChat.
                            APP.getInstance().setStartChargInverst(false);
                            wxApi.sendReq(request);

                try {
                        // Called from the pay thread right after sendReq, so this screen closes
                        // without waiting for any WeChat result; nothing in this class handles
                        // one.
                        finish();
                } catch (Exception ex) {
                        ex.printStackTrace();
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

    /**
     * Built on the main thread with the activity, so it handles messages there, where toasts and
     * dialogs are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showShortToast("支付成功");
                        // After a successful payment the screen closes, dropping the entered
                        // amount.
                        finish();
                    } else if ("6001".equals(resultStatus)) {
                        //判断resultStatus 为6001 则代表用户取消支付
                        final MyDialogImg roundCornerDialog = new MyDialogImg(AccountInverstActivity.this);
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
                        //其他状态值则为支付失败
                        final MyDialogImg roundCornerDialog = new MyDialogImg(AccountInverstActivity.this);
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
}
