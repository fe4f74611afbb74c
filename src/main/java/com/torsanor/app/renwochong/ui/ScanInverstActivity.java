/*
 * Lets a user top up an account: a grid of preset amount chips fills the amount field, two radio
 * buttons pick Alipay or WeChat Pay, and the deposit button posts an order to the backend.
 * initView reads the account from the launching intent and registers for EventBus chip events,
 * which onDestroy undoes. addDepositOrder handles the reply on OkHttp's thread, stores the parsed
 * order in aliPayBeanList or wxPayBeanList, sets payByAlipay, and hands off through cwjHandler to
 * updateUIs, which starts the chosen payment SDK on a new thread. Alipay's result returns to
 * mHandler on the main thread.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MoneySelectAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AliPayBean;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.bean.WxPayBean;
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
import okhttp3.Callback;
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
public class ScanInverstActivity extends ActivityDirector {

    private MoneySelectAdapter adapter;

    @ViewInject(R.id.back_img)
    Button back_img;//返回按钮

    @ViewInject(R.id.title_name)
    TextView title_name;//标题文字

    @ViewInject(R.id.recylerview)
    RecyclerView recyclerView;

    @ViewInject(R.id.textMoney)
    EditText textMoney;

    @ViewInject(R.id.inverstpdf)
    TextView inverstpdf;

    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.alipayRadio)
    RadioButton alipayRadio;

    @ViewInject(R.id.wechatRadio)
    RadioButton wechatRadio;

    /**
     * Both come from the launching intent's extras and are sent unchanged as accountId and
     * accountType in the deposit order; if the extras are absent they stay null.
     */
    private String accountId;
    private String accountType;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        title_name.setText("购买");

        //获取前面页面传递过来的账户信息
        Intent intent=getIntent();
        accountId=intent.getStringExtra("accountId");
        accountType=intent.getStringExtra("accountType");

        recyclerView.setHasFixedSize(true);
        // A span count of 3 lays the six preset amounts out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MoneySelectAdapter();
        recyclerView.setAdapter(adapter);
        //添加数据
        adapter.replaceAll(getData(), this);
        // Paired with the unregister in onDestroy; without that pairing the bus would keep a
        // reference to a finished activity and still deliver events to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {

    }

    /**
     * Runs on the main thread because it writes to textMoney; a chip label such as "50元" has its 元
     * suffix stripped, so the field receives "50".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel itemModel) {
        String inValue = itemModel.data.toString();
        inValue = inValue.replace("元", "");
        textMoney.setText(inValue);
        boolean checkedValue = itemModel.isFree;
    }

    /**
     * Builds the six preset chips, e.g. "10" becomes the label "10元", each with type TWO and not
     * selected.
     */
    public ArrayList<ItemModel> getData() {
        String content = "10,50,100,200,500,1000";
        String[] info = content.split(",");
        ArrayList<ItemModel> userInfoList = new ArrayList<ItemModel>();
        for (int i = 0; i < info.length; i++) {
            userInfoList.add(new ItemModel(ItemModel.TWO, info[i]+"元", false));
        }
        return userInfoList;
    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object result, Enum anEnum) {

    }

    @Override
    public void getDataLoc() {

    }

    /**
     * xUtils binds each listed id to this method. The two radio cases uncheck each other so at
     * most one stays checked; addDepositOrder reads only alipayRadio, so when neither is checked
     * the order goes out as WXPAY.
     */
    @Event(value = {R.id.back_img, R.id.inverstBtn, R.id.alipayRadio,R.id.inverstpdf,R.id.wechatRadio, 2131296985})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.alipayRadio:
                wechatRadio.setChecked(false);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.inverstBtn:
                addDepositOrder();
                break;
            case R.id.inverstpdf:
                skipIntent(ScanBuyInverstPdfActivity.class, false);
                break;
            case R.id.wechatRadio:
                alipayRadio.setChecked(false);
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These fields carry the order from the OkHttp callback thread to the payment thread: the
     * callback writes them before posting mUpdateResults, and the payment runnable reads them.
     * payByAlipay is volatile because it is written on one background thread and read on another.
     */
    private List<AliPayBean> aliPayBeanList;
    private volatile boolean payByAlipay;
    private List<WxPayBean> wxPayBeanList;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is tied to the main looper and runnables posted to it run there.
     */
    final Handler cwjHandler = new Handler();

    /**
     * Builds a JSON body from a map of account, amount and channel, adds session headers taken
     * from the APP singleton, and posts it with enqueue, so the UI thread never waits; the reply
     * is handled in the callback.
     */
    public void addDepositOrder() {
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            Map requestMap = new HashMap();
            requestMap.put("accountId", accountId);
            requestMap.put("accountType", accountType);
            requestMap.put("amount", 0.01);
            // The radio state is captured once into a final local so the callback, which runs
            // later on another thread, uses the channel that was actually sent even if the user
            // toggles the radios meanwhile.
            final boolean alipayOrder = alipayRadio.isChecked();
            if (alipayOrder) {
                requestMap.put("payChannel", "ALIPAY");
            } else {
                requestMap.put("payChannel", "WXPAY");
            }
            //需要将Map转化为json
            String data = new Gson().toJson(requestMap);
            // Gson has turned the map into a flat JSON object such as
            // {"amount":0.01,"payChannel":"ALIPAY",...}, with keys in HashMap iteration order, and
            // it is sent with this media type.
            final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(JSON, data);

            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/cus/wallet/addDepositOrder")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)//等效 .post(RequestBody.create(JSON, data))
                    .build();

            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = response.code();
                    if (code >= 200) {

                    }
                    try {
                        // body().string() reads the whole response and can be called only once,
                        // which is why the text is kept in jsonData for both parsing and the data
                        // check.
                        String jsonData = new String(response.body().string());
                        System.out.print("---" + jsonData);
                        JSONObject jsonObject = JSONObject.parseObject(jsonData);
                        // The cast unboxes the status value; if the field is missing or not an
                        // integer, the exception lands in the outer catch and is only printed,
                        // leaving the screen unchanged.
                        int status = (int) jsonObject.get("status");
                        final String error = (String) jsonObject.get("error");

                        System.out.print("---" + error);

                        if (status == 0) {
                            // The test is on the raw text, so the word data anywhere in the body
                            // passes it; convertValue then maps the parsed data node into the
                            // bean.
                            if (jsonData.contains("data")) {
                                // The bean type follows the payChannel sent in the request.
                                payByAlipay = alipayOrder;
                                if (alipayOrder) {
                                    AliPayBean aliPayBean = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), AliPayBean.class);
                                    aliPayBeanList = new ArrayList<>();
                                    aliPayBeanList.add(aliPayBean);
                                } else {
                                    WxPayBean wxPayBean = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), WxPayBean.class);
                                    wxPayBeanList = new ArrayList<>();
                                    wxPayBeanList.add(wxPayBean);
                                }
                                // This thread only posts mUpdateResults to cwjHandler, so
                                // updateUIs runs on the main thread after the lists above have
                                // been written.
                                new Thread() {
                                    public void run() {
                                        cwjHandler.post(mUpdateResults);
                                    }
                                }.start();
                            }


                        } else {
                            // For a non-zero status the server's error text is shown as a toast,
                            // with runOnUiThread moving the toast call from this helper thread
                            // onto the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showShortToast("" + error);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Looper.myLooper().quit();
                                    Looper.loop();// 进入loop中的循环，查看消息队列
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
     * Opens a PDF stored under the app's external cache directory in any installed app that
     * handles application/pdf. FLAG_ACTIVITY_NEW_TASK lets any Context, not only an Activity,
     * start the viewer, and when no viewer exists the ActivityNotFoundException is logged as a
     * warning instead of crashing.
     */
    public static void openPDFInNative(Context ctx, String filePath) {
        File file = new File(ctx.getExternalCacheDir(), filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("URLSpan", "Activity was not found for intent, " + intent.toString());
        }
    }

    WxPayBean wxPayBean = new WxPayBean();
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Receives the Alipay result on the main thread: the payment thread sends an SDK_PAY_FLAG
     * message whose obj is the map returned by payV2, wrapped here in PayResult. Messages with any
     * other what value reach default and are ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        finish();
                        // finish() only marks the activity to close after this handler returns, so
                        // the toast call after it still runs and the message stays visible over
                        // the previous screen.
                        showShortToast("支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “6001”为用户取消支付操作
                        if ("6001".equals(resultStatus)) {
                            showShortToast("您取消了支付");
                        } else {
                            showShortToast("支付失败");
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

    /**
     * Runs on the main thread but does no UI work itself; it moves the blocking SDK call to a
     * fresh thread, picks the branch from payByAlipay and reads the first element of whichever
     * list the callback filled.
     */
    private void updateUIs() {
        try {

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if (payByAlipay) {
                        PayTask alipay = new PayTask(ScanInverstActivity.this);
                        // payV2 blocks until the user leaves the Alipay flow and then returns the
                        // result map, which is forwarded to mHandler because UI updates cannot run
                        // on this thread.
                        Map<String, String> result = alipay.payV2(aliPayBeanList.get(0).getPayReqMsg(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);

                    } else {
                        try {
                            IWXAPI mWxApi = WXAPIFactory.createWXAPI(ScanInverstActivity.this, "YOUR_WECHAT_APP_ID");
                            // Each PayReq field is copied from the first WxPayBean: the merchant
                            // id becomes partnerId, getPayReqMsg fills packageValue, and the
                            // nonce, timestamp and signature are passed through exactly as the
                            // server produced them.
                            PayReq payReq = new PayReq();
                            payReq.appId = "YOUR_WECHAT_APP_ID";
                            payReq.partnerId = wxPayBeanList.get(0).getMchId();
                            payReq.prepayId = wxPayBeanList.get(0).getPrepayId();
                            payReq.packageValue = wxPayBeanList.get(0).getPayReqMsg();
                            payReq.nonceStr = wxPayBeanList.get(0).getNonce();
                            payReq.timeStamp = wxPayBeanList.get(0).getTimeStamp();
                            payReq.sign = wxPayBeanList.get(0).getPaySign();
                            mWxApi.sendReq(payReq);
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
     * Mutable holder for a single checked flag; as a non-static inner class, each instance is
     * bound to an enclosing ScanInverstActivity.
     */
    public class GlobalValue {
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    private void startWechatPay() {

    }
}
