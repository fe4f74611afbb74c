/*
 * Lets the user pay the outstanding debt on one charging order. It reads the order number and debt
 * amount from the launch intent and looks the order up on the server. The pay button is enabled
 * only once a loaded order does not report status 2000. A tap creates a deposit order for the debt
 * amount, then dispatches on the order's payChannel. ALIPAY runs PayTask on a worker thread and
 * reports back through mHandler, WXPAY sends a PayReq, and ABC_BANK hands a token to
 * BankABCCaller. The loaded order field is shared by the click, dispatch and success-page paths.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcPayMoreBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.PayResult;
import com.torsanor.app.renwochong.utils.StringUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.order.AddDepositOrderResult;
import com.dc.app.model.order.ChargingOrder;
import com.dc.app.model.utils.JsonUtils;
import com.example.caller.BankABCCaller;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PayMoreActivity extends ActivityDirector {

    /**
     * Message.what tag linking the Alipay worker thread to mHandler; it is the only case
     * handleMessage acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String TAG = PayMoreActivity.class.getSimpleName();

    private AcPayMoreBinding binding;

    private String orderNo;
    /**
     * Kept as BigDecimal so toPlainString shows the amount with its original scale and no
     * exponent; "12.50" is displayed and sent as "12.50".
     */
    private BigDecimal debtAmount;

    /**
     * Null until the order lookup succeeds; onClickPayButton, postCreateDepositOrderSuccess and
     * gotoPaySuccessPage all read it.
     */
    private ChargingOrder order;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcPayMoreBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String title() {
        return "缴费";
    }

    @Override
    public void initData() {
        this.orderNo = intent.getStringExtra("orderNo");
        String debtAmountStr = intent.getStringExtra("orderDebtAmount");
        // Throws NumberFormatException for a non-numeric extra and NullPointerException if the
        // extra is absent, before any view is shown.
        this.debtAmount = new BigDecimal(debtAmountStr);
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initView() {
        // The button starts disabled because the click handler dereferences order, which is only
        // set after the lookup.
        updatePayButtonView(false);

        binding.tvAmount.setText(this.debtAmount.toPlainString());
    }

    @Override
    public void setViewClickListener() {
        binding.bnPay.setOnClickListener(view -> onClickPayButton());
    }

    @Override
    public void getDataNet() {
        getOrderInfo(this.orderNo);
    }

    /**
     * Takes a Boolean wrapper; Boolean.TRUE.equals treats null as false, so null disables.
     * Background, enabled and clickable are always switched together.
     */
    private void updatePayButtonView(Boolean enable) {
        if (Boolean.TRUE.equals(enable)) {
            binding.bnPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape));
            binding.bnPay.setEnabled(true);
            binding.bnPay.setClickable(true);
        } else {
            binding.bnPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_unable));
            binding.bnPay.setEnabled(false);
            binding.bnPay.setClickable(false);
        }
    }

    private void getOrderInfo(String orderNo) {
        Log.i(TAG, "订单号 = " + orderNo);

        // An empty order number skips the request entirely, hides the spinner and shows a dialog
        // that closes the screen on confirm.
        if (StringUtils.isEmpty(orderNo)) {
            binding.ivLoading.setVisibility(View.GONE);
            DialogUtils.showInfo(this, "参数错误orderNo为空！", () -> finish());
            return;
        }

        binding.ivLoading.setVisibility(View.VISIBLE);
        // The response may arrive off the main thread, so view changes are posted through
        // runOnUiThread. A failed lookup shows a dialog that finishes the screen.
        RestClient.getChargingOrder(TAG, this, orderNo, res -> {
            runOnUiThread(() -> {
                binding.ivLoading.setVisibility(View.GONE);
                postGetChargingOrderSuccess(res.getData());
            });
        }, response -> runOnUiThread(() -> {
            binding.ivLoading.setVisibility(View.GONE);
            DialogUtils.showInfo(this, "获取订单信息失败！", () -> finish());
        }));
    }

    /**
     * Four outcomes: a null order shows a lookup-failed dialog; a status of 2000 shows a paid
     * dialog leading to MainActivity; any other status enables payment; a missing payStatus or
     * status shows a query-failed dialog.
     */
    private void postGetChargingOrderSuccess(ChargingOrder order) {
        binding.ivLoading.setVisibility(View.GONE);

        // Stored before validation, so the field is set even when a failure dialog follows.
        this.order = order;

        if (null == order) {
            DialogUtils.showInfo(this, "获取订单信息失败！", () -> finish());
        } else if (null != order.getPayStatus() && null != order.getStatus()) {
            if (2000 == order.getStatus().intValue()) {
                DialogUtils.showInfo(this, "订单已支付！", () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", order.getOrderNo());
                    // NEW_TASK with CLEAR_TASK empties the back stack, so MainActivity starts as
                    // the only activity and receives the order number.
                    skipIntent(MainActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK, true);
                });
            } else {
                updatePayButtonView(true);
            }
        } else {
            DialogUtils.showInfo(this, "查询订单信息失败！", () -> finish());
        }
    }

    /**
     * Builds the deposit request from the loaded order's account and channel plus this screen's
     * orderNo and debt amount. Only the failure callback is moved to the UI thread, where the
     * server error is shown as a toast.
     */
    private void onClickPayButton() {
        // 试图创建支付订单
        Map<String, Object> request = new HashMap<>();
        request.put("accountId", order.getAccountId());
        request.put("accountType", order.getAccountType());
        request.put("amount", debtAmount.toPlainString());
        request.put("chargeOrderNo", orderNo);
        request.put("payChannel", order.getPayChannel());

        RestClient.createDepositOrder(TAG, this, request,
                    res -> postCreateDepositOrderSuccess(res.getData()),
                    response -> runOnUiThread(() -> showShortToast(response.getError())));
    }

    private void postCreateDepositOrderSuccess(AddDepositOrderResult data) {
        Log.i(TAG, "data = " + JsonUtils.toJsonString(data));

        // Channel names are matched case-insensitively; any other channel value leaves the click
        // with no visible effect.
        if ("ALIPAY".equalsIgnoreCase(order.getPayChannel())) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayMoreActivity.this);
                    // payV2 blocks until the payment flow returns, which is why it runs on a
                    // separate Thread; its result map is posted to mHandler for UI handling.
                    Map<String, String> result = alipay.payV2(data.getPayReqMsg(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        } else if ("WXPAY".equalsIgnoreCase(order.getPayChannel())) {
            try {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = data.getMchId();
                req.prepayId = data.getPrepayId();
                req.packageValue = data.getPayReqMsg();
                req.nonceStr = data.getNonce();
                req.timeStamp = data.getTimeStamp();
                req.sign = data.getPaySign();

                // Both values are recorded before sendReq and before this screen finishes, so they
                // outlive this activity.
                APP.getInstance().setDebtPay(true);

                AppDataUtils.instance().setOrderNo(orderNo);
                msgApi.sendReq(req);
                try {
                    // The screen closes right after the request is sent and does not wait for a
                    // payment result.
                    finish();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else if ("ABC_BANK".equalsIgnoreCase(order.getPayChannel())) {
            nongHangPay(data.getPayReqMsg());
        }
    }

    /**
     * MainActivity is started with the back stack cleared, then OrderPaySuccessActivity is opened
     * on top; both receive orderNo and accountType.
     */
    private void gotoPaySuccessPage() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("accountType", order.getAccountType());
        skipIntent(MainActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, false);
        skipIntent(OrderPaySuccessActivity.class, bundle, true);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map<String, String> returned by payV2 in payRunnable.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showShortToast("支付成功");
                        gotoPaySuccessPage();
                    } else if ("6001".equals(resultStatus)) {
                        MyDialogImg roundCornerDialog = new MyDialogImg(PayMoreActivity.this);
                        roundCornerDialog.setTitle("支付失败");
                        roundCornerDialog.setMessage("支付未成功，请稍后重试");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    } else {
                        // 其它值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        MyDialogImg roundCornerDialog = new MyDialogImg(PayMoreActivity.this);
                        roundCornerDialog.setTitle("支付失败");
                        roundCornerDialog.setMessage("支付未成功，请稍后重试");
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
            }
        }
    };

    /**
     * Takes the text after the first "TOKEN=" and before any later one; "a=1&TOKEN=xyz" gives
     * "xyz". A message without "TOKEN=" throws ArrayIndexOutOfBoundsException. A null message
     * throws NullPointerException. Both are caught and reported with a toast.
     */
    private void nongHangPay(String payReqMsg) {
        Log.i(TAG, "调用农行支付. payReqMsg = " + payReqMsg);
        try {
            //调用农行App 支付
            String payTokenId = payReqMsg.split("TOKEN=")[1];
            if (BankABCCaller.isBankABCAvaiable(this)) {
                // Passes this app's package name and the class name of NongHangPayResultActivity
                // along with the extracted token.
                BankABCCaller.startBankABC(this, "com.torsanor.app.renwochong",
                        "com.torsanor.app.renwochong.ui.activity.NongHangPayResultActivity", "pay", payTokenId);
            } else {
                ToastUtils.showToast(this, "没安装农行掌银，或已安装农行掌银版本不支持");
            }
        } catch (Exception e) {
            Log.e(TAG, "启动农行支付失败. error = " + e.getMessage(), e);
            ToastUtils.showToast(this, "启动农行支付失败!");
        }
    }
}
