/*
 * Handles the result string a bank payment app hands back to this screen through the
 * "from_bankabc_param" intent extra. onResume parses it into a PayResult, and updateView branches
 * on the STT code. On success, the TokenID is resolved to an order number, that order is loaded,
 * and the user is sent to the charging or pay-success screen. On failure, the pending order number
 * kept in AppDataUtils is cancelled and a dialog is shown whose dismissal finishes the screen.
 * Network callbacks are posted back with runOnUiThread before they touch ivLoading or show
 * dialogs.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcNongHangPayResultBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.StringUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.order.ChargingOrder;
import com.dc.app.model.utils.JsonUtils;

import java.nio.charset.Charset;

public class NongHangPayResultActivity extends ActivityDirector {
    private static final String TAG = NongHangPayResultActivity.class.getSimpleName();
    /**
     * Assigned in initViewBinding and used by every later visibility change of the ivLoading
     * spinner.
     */
    private AcNongHangPayResultBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcNongHangPayResultBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {
        // The spinner starts visible and stays up until updateView hides it after the result
        // string is parsed.
        binding.ivLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public String title() {
        return "农行支付结果";
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen re-parses the same extra and
        // repeats the whole result handling.
        String params = getIntent().getStringExtra("from_bankabc_param");
        Log.i(TAG, "农行支付返回参数 params string = " + params);
        PayResult param = parse(params);
        Log.i(TAG, "params = " + JsonUtils.toJsonString(param));
        updateView(param);
    }

    /**
     * 根据支付结果显示不同内容
     */
    private void updateView(PayResult param) {
        binding.ivLoading.setVisibility(View.GONE);
        // Both codes count as paid, and only this branch goes on to look up the order by the
        // TokenID value.
        if ("0000".equals(param.getStt()) || "PA500401".equals(param.getStt())) {
            ToastUtils.showToast(this, "支付成功");
            getOrderNo(param.getPayToken());
        } else if ("9999".equals(param.getStt())) {
            ToastUtils.showToast(this, "未支付");
            cancelOrder();
            DialogUtils.showInfo(this, "检测到未支付成功,尝试再次支付!", () -> {
                finish();
            });
        } else {
            ToastUtils.showToast(this, "支付未成功");
            cancelOrder();
            DialogUtils.showInfo(this, param.getMsg(), () -> {
                finish();
            });
        }
    }

    /**
     * Cancels the order number saved in AppDataUtils and does nothing when it is empty. On success
     * the saved value is cleared so a later cancel won't resend it. Failure is only logged, and
     * callers show their dialog without waiting for either outcome.
     */
    private void cancelOrder() {
        String orderNo = AppDataUtils.instance().getOrderNo();
        Log.i(TAG, "准备调用后端接口取消即充即退订单. orderNo = " + orderNo);
        if (!TextUtils.isEmpty(orderNo)) {
            RestClient.cancelJcjtOrder(TAG, this, orderNo, res -> runOnUiThread(() -> {
                Log.i(TAG, "取消订单成功 orderNo = " + orderNo);
                AppDataUtils.instance().setOrderNo("");
            }), res -> runOnUiThread(() -> {
                Log.i(TAG, "取消订单失败 orderNo = " + orderNo);
            }));
        }
    }

    /**
     * 获取订单编号
     */
    private void getOrderNo(String tokenId) {
        // The spinner is shown before validation, so the empty-token path must hide it again
        // before the dialog.
        binding.ivLoading.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(tokenId)) {
            binding.ivLoading.setVisibility(View.GONE);
            DialogUtils.showInfo(this, "参数错误tokenId为空！", () -> {
                finish();
            });
            return;
        }
        binding.ivLoading.setVisibility(View.VISIBLE);
        // First of two lookups: pay token to order number here, then order number to full order in
        // getOrderInfo.
        RestClient.getOrderNoByAbcPayToken(TAG, this, tokenId, response -> {
            runOnUiThread(() -> {
                postGetOrderNoSuccess(response.getData());
            });
        }, response -> runOnUiThread(() -> {
            binding.ivLoading.setVisibility(View.GONE);
            DialogUtils.showInfo(this, "获取订单信息失败！", () -> {
                finish();
            });
        }));
    }

    private void postGetOrderNoSuccess(String orderNo) {
        getOrderInfo(orderNo);
    }

    /**
     * Loads the full charging order for the number returned by the token lookup. An empty number
     * closes the screen through a dialog, as in getOrderNo.
     */
    private void getOrderInfo(String orderNo) {
        Log.i(TAG, "订单号 = " + orderNo);
        if (StringUtils.isEmpty(orderNo)) {
            binding.ivLoading.setVisibility(View.GONE);
            DialogUtils.showInfo(this, "参数错误orderNo为空！", () -> {
                finish();
            });
            return;
        }
        binding.ivLoading.setVisibility(View.VISIBLE);
        RestClient.getChargingOrder(TAG, this, orderNo, response -> {
            runOnUiThread(() -> {
                binding.ivLoading.setVisibility(View.GONE);
                postGetChargingOrderSuccess(response.getData());
            });
        }, response -> runOnUiThread(() -> {
            binding.ivLoading.setVisibility(View.GONE);
            DialogUtils.showInfo(this, "获取订单信息失败！", () -> {
                finish();
            });
        }));
    }

    /**
     * Any non-null pay status is taken as paid. Only a null order or a null status stops the
     * navigation.
     */
    private void postGetChargingOrderSuccess(ChargingOrder order) {
        binding.ivLoading.setVisibility(View.GONE);
        if (order == null) {
            DialogUtils.showInfo(this, "获取订单信息失败！", () -> {
                finish();
            });
        } else {
            if (order.getPayStatus() == null) {
                DialogUtils.showInfo(this, "查询订单支付状态失败！", () -> {
                    finish();
                });
            } else {
                Log.i(TAG, "订单已支付,跳转到充电页面");
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", order.getOrderNo());
                bundle.putString("accountType", order.getAccountType());
                // MainActivity is started with NEW_TASK | CLEAR_TASK to reset the back stack. The
                // next screen is launched after it so that it lands on top of the fresh home
                // screen.
                skipIntent(MainActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, false);
                // Status 2000 opens the pay-success screen and any other status opens the
                // start-charging screen. Both receive the same orderNo and accountType bundle.
                if (2000 == order.getStatus()) {
                    skipIntent(OrderPaySuccessActivity.class, bundle, true);
                } else {
                    skipIntent(StartChargingActivity.class, bundle, true);
                }
            }
        }
    }

    /**
     * 解析参数
     *
     * @param param "STT=0000&Msg=5YW25LuW5oiQ5Yqf&TokenID=3809289092990"
     */
    private PayResult parse(String param) {
        // Splits on '&' and then on '='. Keys are case-sensitive, unknown keys are ignored, and a
        // pair with no '=' gives an empty value.
        PayResult result = new PayResult();
        String[] pArray = param.split("&");
        for (String pr : pArray) {
            // String.split drops trailing empty parts, so Base64 padding such as "==" at the end
            // of Msg is lost here. That is why the value is padded again below.
            String[] arr = pr.split("=");
            String k = arr[0];
            String v = "";
            if (arr.length > 1) {
                v = arr[1];
            }
            if ("STT".equals(k)) {
                result.setStt(v);
            } else if ("Msg".equals(k)) {
                if (!TextUtils.isEmpty(v)) {
                    // 补齐被截掉的 Base64 填充符
                    if (v.length() % 4 > 0) {
                        // Example: a 14-character value gives 14 % 4 = 2, so two '=' are appended
                        // to reach 16.
                        int len = v.length() % 4;
                        for (int i = 0; i < (4 - len); i++) {
                            v += "=";
                        }
                    }
                    // The decoded bytes are read with the device's default charset.
                    result.setMsg(new String(Base64.decode(v, Base64.DEFAULT), Charset.defaultCharset()));
                }
            } else if ("TokenID".equals(k)) {
                // Becomes payToken, which getOrderNo needs in order to find the order.
                result.setPayToken(v);
            }
        }
        return result;
    }

    /**
     * Holds the three recognised fields from the returned string. Any key that never appeared
     * stays null.
     */
    private static class PayResult {
        private String stt;
        private String msg;
        private String payToken;

        public String getStt() {
            return stt;
        }

        public void setStt(String stt) {
            this.stt = stt;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPayToken() {
            return payToken;
        }

        public void setPayToken(String payToken) {
            this.payToken = payToken;
        }
    }
}
