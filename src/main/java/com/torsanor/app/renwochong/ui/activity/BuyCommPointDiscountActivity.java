/*
 * Shows the recharge-bonus summary for a merchant account and starts payment. initData reads the
 * paid amount, channel and a JSON discount record from the Intent and derives the credited total
 * as paid plus bonus. initView lists each complete charge tier, the validity period and the three
 * amounts. The confirm button asks RestClient to create a deposit order, then a worker thread pays
 * through Alipay's PayTask or a WeChat PayReq depending on payChannel. Alipay's result returns
 * through mHandler, which opens BuyCommPointSuccessActivity on success and toasts the outcome; the
 * WeChat branch records the purchase on the APP singleton and closes this screen after sending.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcAccountBuyDiscountBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.PayResult;
import com.dc.app.model.order.AddDepositOrderResult;
import com.dc.app.model.user.CommDiscountVo;
import com.dc.app.model.utils.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 优惠结算
 */

public class BuyCommPointDiscountActivity extends ActivityDirector {

    /**
     * Tags the message carrying Alipay's result map so mHandler can pick it out.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String TAG = "BuyCommPointDiscountActivity";
    private static final int LAYOUT_RESOURCE_ID = R.layout.ac_account_buy_discount;
    TextView tvDiscountTitle;
    TextView tvDiscountTime;
    TextView tvDescription;
    TextView tvAmountCost;
    TextView tvAmountFree;
    TextView tvAmountTotal;
    private String accountName = "";
    private String accountType = "";
    private String accountId = "";
    private String commName = "";
    private Long commId;

    private BigDecimal amountCost;//实际支付金额
    private BigDecimal amountFree;//优惠金额
    private BigDecimal amountTotal;//到账金额（实际支付+优惠金额）
    /**
     * Parsed from the discountInfo extra; initData and initView both dereference it, so parsing
     * must yield a non-null record.
     */
    private CommDiscountVo discountInfo;
    /**
     * Compared case-insensitively with ALIPAY; any other value, including null, takes the WeChat
     * branch.
     */
    private String payChannel;

    private AcAccountBuyDiscountBinding binding;

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public String title() {
        return "充值赠送";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAccountBuyDiscountBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("accountId");
        accountType = getIntent().getStringExtra("accountType");
        commId = getIntent().getLongExtra("commId", 0L);
        commName = getIntent().getStringExtra("commName");
        // The amount arrives as a decimal string such as "100.00"; the extra must be present,
        // since BigDecimal's String constructor rejects null.
        amountCost = new BigDecimal(getIntent().getStringExtra("amountCost"));
        payChannel = getIntent().getStringExtra("payChannel");

        discountInfo = JsonUtils.parse(getIntent().getStringExtra("discountInfo"), CommDiscountVo.class);
        amountFree = discountInfo.getDiscountAmount();
        // A record without a discount amount counts as zero bonus, so the sum below never meets
        // null.
        if (amountFree == null) {
            amountFree = BigDecimal.ZERO;
        }
        // Example: amountCost 100.00 plus a discount of 20.00 gives amountTotal 120.00.
        amountTotal = amountCost.add(amountFree);
    }

    @Override
    public void initView() {
        tvDiscountTitle = binding.tvDiscountTitle;
        tvDiscountTime = binding.tvDiscountTime;
        tvDescription = binding.tvDescription;
        tvAmountCost = binding.tvAmountCost;
        tvAmountFree = binding.tvAmountFree;
        tvAmountTotal = binding.tvAmountTotal;

        // Every tier is prefixed with a line separator, and the leading one is cut off below
        // instead of tracking which item comes first.
        StringBuffer buffer = new StringBuffer();
        if (discountInfo.getChargeList() != null) {
            for (CommDiscountVo.ChargePo item : discountInfo.getChargeList()) {
                if (item.getChargeAmount() != null && item.getDiscountAmount() != null) {//过滤无效的优惠信息
                    // A tier of 100.00 and 20.00 appends 满100元送20代金币, with ".00" removed so whole
                    // amounts show without decimals.
                    buffer.append(System.lineSeparator())
                            .append("满").append(item.getChargeAmount().toPlainString().replace(".00", ""))
                            .append("元送").append(item.getDiscountAmount().toPlainString().replace(".00", ""))
                            .append("代金币");
                }
            }

            // Being longer than one separator means at least one tier was appended; if all were
            // filtered out "--" is shown, and with a null list the title is left as it is.
            if (buffer.length() > System.lineSeparator().length()) {
                tvDiscountTitle.setText(buffer.substring(System.lineSeparator().length()));
            } else {
                tvDiscountTitle.setText("--");
            }
        }

        // Drops a midnight time part from both ends so only the dates show; timeFrom and timeTo
        // must both be non-null.
        String timeVolid = discountInfo.getTimeFrom().replace(" 00:00:00", "") +
                " - " + discountInfo.getTimeTo().replace(" 00:00:00", "");
        tvDiscountTime.setText(timeVolid);
        tvDescription.setText(discountInfo.getComment());

        tvAmountCost.setText(amountCost.toPlainString().replace(".00", ""));

        // Reads the raw discount rather than amountFree, and falls back to the text 0, matching
        // amountFree's zero default.
        if (discountInfo.getDiscountAmount() != null) {
            tvAmountFree.setText(discountInfo.getDiscountAmount().toPlainString().replace(".00", ""));
        } else {
            tvAmountFree.setText("0");
        }
        tvAmountTotal.setText(amountTotal.toPlainString().replace(".00", ""));

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        binding.llConfirm.setOnClickListener(view -> {
            onClickBuy();
        });
    }

    @Override
    public void showView() {

    }


    public void onClickBuy() {
        //创建商户账户充值订单
        Map<String, Object> paramMap = new HashMap<>();
        // Only amountCost goes to the server as the order amount, as a plain string; the bonus is
        // not sent.
        paramMap.put("accountId", accountId);
        paramMap.put("accountType", accountType);
        paramMap.put("commId", commId);
        paramMap.put("amount", amountCost.toPlainString());
        paramMap.put("payChannel", payChannel);
        LoadingUtils.show(this, true);
        // Both callbacks post their work with runOnUiThread; success hands the order payload to
        // postCreateDepositOrderSuccess, failure toasts the error text.
        RestClient.createDepositOrder(TAG, this, paramMap, res -> {
            BuyCommPointDiscountActivity.this.runOnUiThread(() -> {
                postCreateDepositOrderSuccess(res.getData());
            });
        }, error -> {
            BuyCommPointDiscountActivity.this.runOnUiThread(() -> {
                showShortToast(error.getError());
            });
        });
    }

    //充值订单创建成功后，按支付渠道发起支付宝或微信支付
    private void postCreateDepositOrderSuccess(AddDepositOrderResult dataBean) {
        try {
            // Payment runs on a new thread because PayTask.payV2 blocks until the Alipay flow ends
            // and must not run on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if ("ALIPAY".equalsIgnoreCase(payChannel)) {
                        //发起支付宝支付
                        APP.getInstance().setCommName(commName);
                        APP.getInstance().setCommPrice(amountCost.toPlainString());
                        APP.getInstance().setCommTotal(amountTotal.toPlainString());
                        PayTask alipay = new PayTask(BuyCommPointDiscountActivity.this);
                        // payV2 receives payReqMsg as the order string and returns the result map;
                        // true asks the SDK to show its own loading view.
                        Map<String, String> result = alipay.payV2(dataBean.getPayReqMsg(), true);
                        // The map goes through mHandler, which was created on the main thread, so
                        // the UI work in handleMessage runs there and not on this worker.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else {
                        try {
                            String appId = "YOUR_WECHAT_APP_ID";
                            IWXAPI api = WXAPIFactory.createWXAPI(BuyCommPointDiscountActivity.this, appId);
                            // Fills the WeChat request from the server's order fields: merchant
                            // id, prepay id, package, nonce, timestamp and signature; packageValue
                            // reuses payReqMsg, the field Alipay takes as its order string.
                            PayReq payReq = new PayReq();
                            payReq.appId = appId;
                            payReq.partnerId = dataBean.getMchId();
                            payReq.prepayId = dataBean.getPrepayId();
                            payReq.packageValue = dataBean.getPayReqMsg();
                            payReq.nonceStr = dataBean.getNonce();
                            payReq.timeStamp = dataBean.getTimeStamp();
                            payReq.sign = dataBean.getPaySign();
                            // Unlike the Alipay branch, this one also sets the comm flag and
                            // clears setStartChargInverst before sending.
                            APP.getInstance().setCommFlag(true);
                            APP.getInstance().setCommName(commName);
                            APP.getInstance().setCommPrice(amountCost.toPlainString());
                            APP.getInstance().setCommTotal(amountTotal.toPlainString());
                            APP.getInstance().setStartChargInverst(false);
                            api.sendReq(payReq);
                            try {
                                // Closes this screen straight after the request is sent; the
                                // WeChat result is not received anywhere in this class.
                                BuyCommPointDiscountActivity.this.finish();
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Bound to the main looper when the activity is constructed; it acts only on SDK_PAY_FLAG
     * messages and ignores any other what.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i(TAG, "支付结果 resultInfo = " + resultInfo);
                    Log.i(TAG, "支付结果 resultStatus = " + resultStatus);
                    String msg2;
                    // Status 9000 opens the success screen with the merchant name and all three
                    // amounts as plain decimal strings, then closes this one; 6001 and every other
                    // code keep the user here.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        msg2 = "支付成功";
                        Intent intent = new Intent(BuyCommPointDiscountActivity.this, BuyCommPointSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("commName", commName);
                        bundle.putString("amountCost", amountCost.toPlainString());
                        bundle.putString("amountFree", amountFree.toPlainString());
                        bundle.putString("amountTotal", amountTotal.toPlainString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else if ("6001".equals(resultStatus)) {
                        msg2 = "您取消了支付";
                    } else {
                        msg2 = "支付失败";
                    }
                    // The toast is shown for every outcome, including success after finish has
                    // been requested.
                    showShortToast(msg2);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
