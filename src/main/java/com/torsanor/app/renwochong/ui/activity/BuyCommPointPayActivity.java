/*
 * Runs a purchase screen for an account, where the user picks a preset amount or types one,
 * chooses Alipay or WeChat, and pays. Intent extras set the account, the comm id and which payment
 * rows are shown. On confirm, the amount is validated and sent to the server for discount info.
 * With a discount the flow moves to BuyCommPointDiscountActivity; without one a deposit order is
 * created and the payment SDK runs on a worker thread. Alipay results come back through mHandler,
 * which opens the success screen. Grid clicks arrive over EventBus, which is registered only
 * between onStart and onStop.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.databinding.AcAccountInverstBinding;
import com.torsanor.app.renwochong.http.AsyncHttpUtil;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.MoneySelectAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.PayResult;
import com.dc.app.model.order.AddDepositOrderResult;
import com.dc.app.model.user.CommDiscountVo;
import com.dc.app.model.utils.JsonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户充值
 */
public class BuyCommPointPayActivity extends ActivityDirector {
    /**
     * Serves both as the log tag and as the first argument of every RestClient call here.
     */
    private static final String TAG = "BuyCommPointPayActivity";
    private String accountId;
    private String accountType;
    private Long commId;
    private String commName;
    private MoneySelectAdapter adapter;

    RecyclerView recyclerView;
    EditText textMoney;
    TextView tvOrderTitle;
    TextView inverstpdf;

    LinearLayout llAlipay;
    LinearLayout llWxPay;
    RadioButton alipayRadio;
    RadioButton wechatRadio;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Both flags are filled in initData with a default of true, so only an explicit false extra
     * hides a payment row.
     */
    private Boolean enableWxPay;
    private Boolean enableAlipay;


    /**
     * Created with no Looper argument while the activity is built, so handleMessage runs on the
     * main thread even though the Alipay result is posted from the pay thread; the toast and
     * startActivity calls depend on that.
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
                    String toastStr = "";
                    // On "9000" the success screen is filled from the APP singleton, not from
                    // fields here, because updateUIs stored the name and amount there before payV2
                    // started; any other status only shows a toast and the screen stays open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastStr = "支付成功";
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(BuyCommPointPayActivity.this, BuyCommPointSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("commName", APP.getInstance().getCommName());
                        bundle.putString("amountCost", APP.getInstance().getCommPrice());
                        bundle.putString("amountTotal", APP.getInstance().getCommTotal());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if ("6001".equals(resultStatus)) {
                            toastStr = "您取消了支付";
                        } else {
                            toastStr = "支付失败";
                        }
                    }
                    showShortToast(toastStr);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private AcAccountInverstBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAccountInverstBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void initData() {
        accountId = this.getIntent().getStringExtra("accountId");
        accountType = this.getIntent().getStringExtra("accountType");
        // Falls back to 0 when the extra is absent, and that value is still sent to the server as
        // commId.
        commId = this.getIntent().getLongExtra("commId", 0);
        commName = this.getIntent().getStringExtra("commName");
        enableWxPay = this.getIntent().getBooleanExtra("rwcEnableWxPay", true);
        enableAlipay = this.getIntent().getBooleanExtra("rwcEnableAlipay", true);
    }

    @Override
    public void initView() {

        textMoney = binding.textMoney;
        tvOrderTitle = binding.tvOrderTitle;
        inverstpdf = binding.inverstpdf;
        recyclerView = binding.recylerview;

        llAlipay = binding.llAlipay;
        llWxPay = binding.llWxPay;
        alipayRadio = binding.alipayRadio;
        wechatRadio = binding.wechatRadio;

        // Only the COMMERCIAL type changes the title; every other type keeps the layout's own
        // text.
        if (TextUtils.equals(accountType, "COMMERCIAL")) {
            tvOrderTitle.setText("购买代金币");
        }

        // Hiding one row preselects the other. Traced with both flags false: onClickWxPay runs
        // first, then onClickAlipay, so Alipay ends up checked while both rows are gone; with both
        // true, neither line here checks a radio.
        if (Boolean.FALSE.equals(enableAlipay)) {
            llAlipay.setVisibility(View.GONE);
            onClickWxPay();
        } else {
            llAlipay.setVisibility(View.VISIBLE);
        }

        if (Boolean.FALSE.equals(enableWxPay)) {
            llWxPay.setVisibility(View.GONE);
            onClickAlipay();
        } else {
            llWxPay.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The activity is handed to the adapter together with the six preset items from getData.
        recyclerView.setAdapter(adapter = new MoneySelectAdapter());
        adapter.replaceAll(getData(), this);

        // Each touch swaps in a new adapter with the same presets, dropping whatever state the old
        // adapter held. Returning false lets the EditText still take focus and place the cursor.
        textMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    recyclerView.setAdapter(adapter = new MoneySelectAdapter());
                    adapter.replaceAll(getData(), BuyCommPointPayActivity.this);
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage(), ex);
                }
                return false;
            }
        });

        textMoney.addTextChangedListener(new TextWatcher() {
            // Holds the last text seen that parsed to 10000 or less, so onTextChanged has a value
            // to roll back to.
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text as it was before the edit. Text that does not parse, or that is
                // above 10000, is ignored and leaves the previous outStr in place.
                try {
                    String str = s.toString();
                    if (str != null && !str.isEmpty()) {
                        double inTotal = Double.valueOf(str);
                        if (inTotal <= 10000) {
                            outStr = str;
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rolls back any edit that goes over 10000. Example: the field holds "9999" and
                // the user types another 9; "99999" parses above 10000, so "9999" is restored and
                // the cursor moves to the end. The restoring setText re-enters the watcher but
                // passes the check. Text that does not parse, such as ".", is kept.
                String money = s.toString();
                if (money != null && !TextUtils.isEmpty(money)) {
                    double inTotal;
                    try {
                        inTotal = Double.valueOf(money);
                    } catch (NumberFormatException ex) {
                        return;
                    }
                    if (inTotal <= 10000) {
                        return;
                    }

                    textMoney.setText(outStr);
                    textMoney.setSelection(outStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 注解的方法里面接收点击的数据
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel model) {
        // Turns a preset label back into a number, e.g. "100元" becomes "100". Setting the text
        // also runs it through the 10000 cap in the watcher.
        String data = model.data.toString().replace("元", "");
        textMoney.setText(data);
        boolean isFree = model.isFree;
    }

    public ArrayList<ItemModel> getData() {
        // Preset amounts in yuan. Each becomes a label with "元" appended and is passed to
        // ItemModel with the same type TWO and false.
        String test = "10,50,100,200,500,1000";
        String[] data = test.split(",");
        ArrayList<ItemModel> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            ItemModel model;
            //设置是否是 自定义 输入的价格
            String datas = data[i] + "元";
            model = new ItemModel(ItemModel.TWO, datas, false);
            list.add(model);
        }
        return list;
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {


    }

    @Override
    public void setViewClickListener() {
        // tvAlipay has its listener set twice; the second call replaces the first with the same
        // action.
        binding.inverstBtn.setOnClickListener(view -> onClickConfirm());

        binding.llAlipay.setOnClickListener(view -> onClickAlipay());
        binding.tvAlipay.setOnClickListener(view -> onClickAlipay());
        binding.tvAlipay.setOnClickListener(view -> onClickAlipay());
        binding.alipayRadio.setOnClickListener(view -> onClickAlipay());

        binding.llWxPay.setOnClickListener(view -> onClickWxPay());
        binding.ivWxPay.setOnClickListener(view -> onClickWxPay());
        binding.tvWxPay.setOnClickListener(view -> onClickWxPay());
        binding.wechatRadio.setOnClickListener(view -> onClickWxPay());

        binding.inverstpdf.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("rwcTitle", "任我充购买协议");
            bundle.putString("rwcPdf", "buyArgument.pdf");
            skipIntent(PdfActivity.class, bundle, false);
        });
    }

    /**
     * The two radios are kept mutually exclusive by hand, so every click path must go through
     * these two methods.
     */
    private void onClickAlipay() {
        alipayRadio.setChecked(true);
        wechatRadio.setChecked(false);
    }

    private void onClickWxPay() {
        alipayRadio.setChecked(false);
        wechatRadio.setChecked(true);
    }

    @Override
    public void showView() {

    }

    /**
     * The amount parsed here is only used for the discount check; addDepositOrder later reads the
     * field again. Empty text gives the first toast. Text that fails to parse stays at ZERO, so
     * "abc", "0" and "-5" all give the second toast, while "12.5" goes on.
     */
    public void onClickConfirm() {
        String moneyStr = textMoney.getText().toString().trim();
        if (TextUtils.isEmpty(moneyStr)) {
            showShortToast("请输入充值金额");
            return;
        }

        BigDecimal money = BigDecimal.ZERO;
        try {
            money = new BigDecimal(moneyStr);
        } catch (Exception ex) {
        }

        if (money.compareTo(BigDecimal.ZERO) <= 0) {
            showShortToast("请输入正确的充值金额");
            return;
        }

        checkDiscount(commId, money);
    }

    public void checkDiscount(Long commId, BigDecimal totalFee) {
        // Both callbacks hop onto the UI thread, since postCheckDiscount reads radios and may
        // start an activity.
        RestClient.getCommercialAccountDiscountInfo(TAG, this, commId, totalFee,
                result -> runOnUiThread(() -> postCheckDiscount(totalFee, result.getData())),
                error -> runOnUiThread(() -> showShortToast(error.getError())));
    }

    /**
     * A null discount creates the order directly, with no check that a payment method is chosen.
     * With a discount, a method must be selected; if it is not, a toast is shown and the screen
     * stays. Otherwise the cost (e.g. "100"), the channel and the discount as JSON are forwarded.
     */
    private void postCheckDiscount(BigDecimal amountCost, CommDiscountVo discountInfo) {
        if (discountInfo == null) {
            addDepositOrder();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("accountId", accountId);
            bundle.putString("accountType", accountType);
            bundle.putLong("commId", commId);
            bundle.putString("commName", commName);
            bundle.putString("amountCost", amountCost.toPlainString());
            if (alipayRadio.isChecked()) {
                bundle.putString("payChannel", "ALIPAY");
            } else if (wechatRadio.isChecked()) {
                bundle.putString("payChannel", "WXPAY");
            } else {
                showShortToast("请选择支付方式");
                return;
            }
            bundle.putString("discountInfo", JsonUtils.toJsonString(discountInfo));

            Intent intent = new Intent(BuyCommPointPayActivity.this, BuyCommPointDiscountActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    public void addDepositOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("accountType", accountType);
        params.put("commId", commId);
        params.put("amount", textMoney.getText().toString());
        // Any state without Alipay checked, including neither radio checked, sends WXPAY.
        if (alipayRadio.isChecked()) {
            params.put("payChannel", "ALIPAY");
        } else {
            params.put("payChannel", "WXPAY");
        }

        // The success callback calls updateUIs directly; that method starts its own thread, so it
        // does no UI work on the calling thread.
        RestClient.createDepositOrder(TAG, this, params,
                result -> updateUIs(result.getData()),
                error -> runOnUiThread(() -> showShortToast(error.getError())));
    }

    /**
     * Builds the mini program path "pages/proxy/pay" with the user id, account, amount, phone and
     * token as query values via param2Url, then opens it through the WeChat SDK as a test-type
     * mini program.
     */
    private void launchWxLite() {
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("uid", AppDataUtils.instance().getCusId());
        urlParams.put("accountId", accountId);
        urlParams.put("accountType", accountType);
        urlParams.put("commId", commId);
        urlParams.put("amount", textMoney.getText().toString().trim());
        urlParams.put("topCommId", APP.getInstance().getAppCommId());
        urlParams.put("phone", APP.getInstance().getPhoneNum());
        urlParams.put("token", AppDataUtils.instance().getToken());

        String url = AsyncHttpUtil.param2Url("pages/proxy/pay", urlParams);

        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = url;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        wxApi.sendReq(req);
    }

    /**
     * 更新数据
     */
    private void updateUIs(AddDepositOrderResult data) {
        try {
            // The payment work runs on a new thread because payV2 blocks until the Alipay flow
            // returns its result map.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if (alipayRadio.isChecked()) {
                        // Written before payV2 so the handler can read them once the result
                        // arrives. Cost and total are set to the same entered amount.
                        APP.getInstance().setCommName(commName);
                        APP.getInstance().setCommPrice(textMoney.getText().toString().trim());
                        APP.getInstance().setCommTotal(textMoney.getText().toString().trim());
                        PayTask alipay = new PayTask(BuyCommPointPayActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayReqMsg(), true);

                        // The result map goes through mHandler rather than touching the UI from
                        // this worker thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {
                        try {
                            // The WeChat request is built from the order fields, with payReqMsg
                            // used as packageValue. commFlag, the name, the amounts and
                            // startChargInverst are all recorded in APP before sendReq.
                            IWXAPI api = WXAPIFactory.createWXAPI(BuyCommPointPayActivity.this, "YOUR_WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = data.getMchId();
                            req.prepayId = data.getPrepayId();
                            req.packageValue = data.getPayReqMsg();
                            req.nonceStr = data.getNonce();
                            req.timeStamp = data.getTimeStamp();
                            req.sign = data.getPaySign();
                            APP.getInstance().setCommFlag(true);
                            APP.getInstance().setCommName(commName);
                            APP.getInstance().setCommPrice(textMoney.getText().toString().trim());
                            APP.getInstance().setCommTotal(textMoney.getText().toString().trim());
                            APP.getInstance().setStartChargInverst(false);
                            api.sendReq(req);
                            try {
                                // The screen closes right after the request is handed to WeChat;
                                // on this path no result ever reaches mHandler.
                                finish();
                            } catch (Exception ex) {
                                Log.e(TAG, ex.getMessage(), ex);
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, ex.getMessage(), ex);
                        }
                    }
                }
            };

            // The outer catch only covers building and starting the thread; failures inside run()
            // are caught within it.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    @Override
    public String title() {
        return "购买";
    }
}
