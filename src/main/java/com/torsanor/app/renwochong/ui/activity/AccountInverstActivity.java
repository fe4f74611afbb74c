/*
 * Recharge screen: the user picks or types an amount, chooses Alipay or WeChat Pay, creates a
 * deposit order and is handed to that payment SDK. getData fills a three-column grid of presets,
 * and preset taps arrive over EventBus while the activity is between onStart and onStop.
 * inverstBtn checks the amount and calls addDepositOrder; its success stores the channel in
 * payByAlipay and calls updateUIs, which runs the payment on a background thread. The Alipay
 * result returns through mHandler as an SDK_PAY_FLAG message. The WeChat path finishes the
 * activity right after sending its request.
 */
package com.torsanor.app.renwochong.ui.activity;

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
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.MoneySelectChargingAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.utils.PayResult;
import com.dc.app.model.order.AddDepositOrderResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */
public class AccountInverstActivity extends ActivityDirector {

    private final static String TAG = AccountInverstActivity.class.getSimpleName();

    /**
     * The what code on Alipay result messages; mHandler acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final String IM_APPID = "YOUR_WX_APP_ID";

    EditText textMoney;

    TextView inverstpdf;

    RecyclerView recyclerView;

    RadioButton alipayRadio;

    RadioButton wechatRadio;

    private MoneySelectChargingAdapter adapter;

    private AcAccountInverstBinding binding;

    /**
     * Channel of the last created order. It is written in the success callback of addDepositOrder
     * and read by updateUIs; volatile makes a write from another thread visible to that read.
     */
    private volatile boolean payByAlipay;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAccountInverstBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {

        textMoney = binding.textMoney;
        inverstpdf = binding.inverstpdf;
        recyclerView = binding.recylerview;
        alipayRadio = binding.alipayRadio;
        wechatRadio = binding.wechatRadio;

        inverstpdf.setText("《充值协议》");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new MoneySelectChargingAdapter());
        adapter.replaceAll(getData(), this);

        // Every touch on the amount field rebuilds the adapter with a fresh preset list, which
        // clears any highlighted preset. Returning false lets the EditText still handle the touch
        // for focus and typing.
        textMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    recyclerView.setAdapter(adapter = new MoneySelectChargingAdapter());
                    adapter.replaceAll(getData(), AccountInverstActivity.this);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
                return false;
            }
        });

        // Caps the typed amount at 10000. beforeTextChanged remembers the last numeric value of
        // 10000 or less, and onTextChanged puts it back when the new value exceeds the cap.
        // Example: "9999" followed by another "9" becomes "99999", so the text returns to "9999"
        // with the cursor at the end. Text that does not parse, such as ".", is left as typed.
        textMoney.addTextChangedListener(new TextWatcher() {
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                try {
                    String sStr = s.toString();
                    if (sStr != null && !sStr.isEmpty()) {
                        Double val = Double.valueOf(sStr);
                        if (val <= 10000)
                            outStr = sStr;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sStr = s.toString();
                if (sStr != null && !TextUtils.isEmpty(sStr)) {
                    Double val;
                    try {
                        val = Double.valueOf(sStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (!(val <= 10000)) {
                        // This setText runs the watcher again with outStr. That value is at most
                        // 10000, so the second pass changes nothing and no loop follows.
                        textMoney.setText(outStr);
                        textMoney.setSelection(outStr.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showView() {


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
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A preset label loses its "元" suffix before it fills the field; for
     * example, "200元" becomes "200".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel chargingInfoList) {
        String moneyStr = chargingInfoList.data.toString().replace("元", "");
        textMoney.setText(moneyStr);
        boolean isfree = chargingInfoList.isFree;
    }

    /**
     * Six preset amounts from 50 to 1000, each labelled with "元", type TWO, and not free.
     */
    public ArrayList<ItemModel> getData() {

        String[] strs = "50,100,200,300,500,1000".split(",");
        ArrayList<ItemModel> data = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            String model = strs[i] + "元";
            // The "元" suffix added here is what getAdapterClickInfo strips again.
            data.add(new ItemModel(ItemModel.TWO, model, false));
        }
        return data;
    }

    @Override
    public void setViewClickListener() {

        // Blank input (after trimming) and the exact text "0" stop here with a toast. Anything
        // else goes on to addDepositOrder.
        binding.inverstBtn.setOnClickListener(view -> {
            if ("".equals(textMoney.getText().toString().trim())) {
                showShortToast("请输入充值金额");
                return;
            } else if ("0".equals(textMoney.getText().toString())) {
                showShortToast("充值金额不能为0");
                return;
            }
            addDepositOrder();
        });

        // Each radio unchecks the other by hand, and the two text labels set both radios, so
        // picking one channel clears the other.
        binding.alipayRadio.setOnClickListener(view -> wechatRadio.setChecked(false));

        binding.wechatRadio.setOnClickListener(view -> alipayRadio.setChecked(false));

        // Opens PdfActivity with the agreement title and the PDF file name in the bundle.
        binding.inverstpdf.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("rwcTitle", "充值协议");
            bundle.putString("rwcPdf", "inverst.pdf");
            skipIntent(PdfActivity.class, bundle, false);
        });

        binding.tvAlipay.setOnClickListener(view -> {
            alipayRadio.setChecked(true);
            wechatRadio.setChecked(false);
        });

        binding.tvWxPay.setOnClickListener(view -> {
            alipayRadio.setChecked(false);
            wechatRadio.setChecked(true);
        });

    }

    @Override
    protected String title() {
        return "充值";
    }


    /**
     * Mutable holder for a single boolean flag.
     */
    public class GlobalValue {
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //创建充值订单
    public void addDepositOrder() {

        Map<String, Object> params = new HashMap<>();
        params.put("accountId", APP.getInstance().getAppCommId());
        params.put("accountType", "PERSONAL");
        params.put("amount", textMoney.getText().toString());
        // Captured now, so switching radios while the request is in flight does not change the
        // channel used to pay.
        final boolean alipay = alipayRadio.isChecked();
        if (alipay) {
            params.put("payChannel", "ALIPAY");
        } else {
            params.put("payChannel", "WXPAY");
        }

        RestClient.createDepositOrder(TAG, this, params,
                body -> {
                    // Unlike the error path, this callback does not post to the UI thread;
                    // updateUIs starts its own worker thread for the payment.
                    payByAlipay = alipay;
                    updateUIs(body.getData());
                },
                errResp -> runOnUiThread(() -> showShortToast(errResp.getError()))
        );
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity. That lets the pay thread hand the Alipay result back there for toasts and dialogs.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    //支付宝

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    // A status of "9000" toasts and closes the screen. "6001" shows a failure
                    // dialog worded for Alipay, and any other status shows one worded for the
                    // WeChat wallet.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showShortToast("支付成功");
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if ("6001".equals(resultStatus)) {
                            MyDialogImg roundCornerDialog = new MyDialogImg(AccountInverstActivity.this);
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
                            MyDialogImg roundCornerDialog = new MyDialogImg(AccountInverstActivity.this);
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
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payByAlipay is copied into a final local before the thread starts, so the runnable uses the
     * value seen at this point.
     */
    private void updateUIs(AddDepositOrderResult data) {
        try {

            final boolean alipay = payByAlipay;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // The channel is the one the order request was created with, not read from
                    // the radio again at pay time.
                    if (alipay) {
                        // payV2 blocks until the Alipay screen returns, which is why this runs on
                        // payThread. Its result map is posted to mHandler as an SDK_PAY_FLAG
                        // message.
                        PayTask alipay = new PayTask(AccountInverstActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayReqMsg(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {
                        try {
                            // Fills PayReq from the order result, with payReqMsg going into
                            // packageValue. The app flag is cleared before the request is sent.
                            // The activity then finishes, so no WeChat result is handled on this
                            // screen.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(AccountInverstActivity.this, IM_APPID);
                            PayReq req = new PayReq();
                            req.appId = IM_APPID;
                            req.partnerId = data.getMchId();
                            req.prepayId = data.getPrepayId();
                            req.packageValue = data.getPayReqMsg();
                            req.nonceStr = data.getNonce();
                            req.timeStamp = data.getTimeStamp();
                            req.sign = data.getPaySign();
                            APP.getInstance().setStartChargInverst(false);
                            msgApi.sendReq(req);
                            try {
                                finish();
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

}
