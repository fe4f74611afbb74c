/*
 * Runs the prepaid top-up screen for one charging plug: the user picks or types an amount, sees
 * only the payment channels the server allows for that plug, and creates a prepaid charging order
 * that is then handed to the chosen payment app or page. getDataNet loads the channels, and
 * postGetPayChannelsByPlugNoSuccess shows their rows and enables confirm. Every amount edit
 * re-queries the ABC_BANK discount. Confirm runs getIdempotentToken, then addChargeOrder, then
 * postCreateChargeOrder, which dispatches by payChannel. Alipay results return through mHandler,
 * while CCB results are polled by a Timer started from onResume once orderNo and payChannel are
 * set.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.databinding.AcChargAccountInverstBinding;
import com.torsanor.app.renwochong.http.AsyncHttpUtil;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.MoneySelectChargingAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogLoading;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.NumberUtils;
import com.torsanor.app.renwochong.utils.PayResult;
import com.torsanor.app.renwochong.utils.StringUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.dto.res.OrderObjRes;
import com.dc.app.model.order.ChargChoose;
import com.dc.app.model.order.ChargingOrder;
import com.dc.app.model.pay.PayChannelDiscountDto;
import com.dc.app.model.pay.params.GetPayChannelDiscountParam;
import com.dc.app.model.utils.JsonUtils;
import com.example.caller.BankABCCaller;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingAccountInverstActivity extends ActivityDirector {

    private static final String TAG = ChargingAccountInverstActivity.class.getSimpleName();

    /**
     * The what value that the Alipay worker thread puts on its Message; handleMessage ignores
     * messages with any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The payStatus value that postGetChargingOrderSuccess treats as paid.
     */
    private static final int PAY_STATUS_PRE_PAID = 2;

    /**
     * 1 - 微信
     * 2 - 支付宝
     * 3 - 农行
     * 4 - 建行
     */
    private static final int PAY_TYPE_WX = 1;
    /**
     * These codes only route row clicks to onClickChoosePayType. The server receives the channel
     * as a string chosen in addChargeOrder.
     */
    private static final int PAY_TYPE_ALI = 2;
    private static final int PAY_TYPE_NONG_HANG = 3;
    private static final int PAY_TYPE_CCB = 4;

    private AcChargAccountInverstBinding binding;

    private String plugNo;
    private String qrCode;
    TextView textMoney;
    TextView limitMoney;
    RecyclerView recyclerView;
    private MoneySelectChargingAdapter adapter;

    private MyDialogLoading dialogLoading = null;
    private MyDialogCancel dialogPayResult = null;

    /**
     * Channels sent to the discount endpoint. postGetPayChannelsByPlugNoSuccess fills it with
     * ABC_BANK only, when the server offers it, and clears it each time a channel list arrives.
     */
    private List<String> payChannels4Discount = new ArrayList<>();
    /**
     * Coupon id from the latest accepted discount reply. It is reset to null at the start of every
     * discount request and is sent as couponId only for ABC_BANK orders.
     */
    private String abcCouponNo;

    // 订单号
    private String orderNo = "";
    /**
     * Set in addChargeOrder from the checked radio. postCreateChargeOrder reads it to pick the
     * payment path, and startGetOrderInfoTimer reads it to decide whether to poll.
     */
    private String payChannel;

    // 轮询获取订单信息的剩余次数
    private int getOrderInfoCnt = 5;

    /**
     * Non-null while a poll is running. startGetOrderInfoTimer will not start a second poll until
     * cancelGetOrderInfoTimer clears it.
     */
    private Timer getOrderInfoTimer;

    /**
     * Incremented on each discount request. A reply is applied only if the seq it captured still
     * equals this field. Example: edits send seq 1 then 2; if reply 1 arrives after the second
     * request was sent, 1 != 2, so it is dropped.
     */
    private int discountRequestSeq;

    /**
     * Nulling the field after cancel lets a later startGetOrderInfoTimer call start a fresh poll.
     * A second call does nothing.
     */
    private void cancelGetOrderInfoTimer() {
        if (getOrderInfoTimer != null) {
            getOrderInfoTimer.cancel();
            getOrderInfoTimer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so ItemModel events from the amount grid reach
        // getAdapterClickInfo only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen, for example from the CCB web page, starts a poll with 3
        // queries. The call returns at once unless a CCB order has been created.
        startGetOrderInfoTimer(3);
    }

    // 接收到适配器选择的点击信息.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel item) {
        // Grid labels end in 元 (see getData), so the suffix is stripped to leave a plain number.
        // setText fires the TextWatcher, which re-queries the discount.
        textMoney.setText(item.data.toString().replace("元", ""));
        boolean isFree = item.isFree;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public String title() {
        return "预付";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcChargAccountInverstBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        plugNo = intent.getStringExtra("plugNo");
        qrCode = intent.getStringExtra("qrCode");
    }

    @Override
    public void initView() {
        dialogLoading = new MyDialogLoading(this);
        dialogPayResult = new MyDialogCancel(this);

        textMoney = binding.textMoney;
        recyclerView = binding.recylerview;
        limitMoney = binding.limitMoney;
        // The minimum comes from the APP singleton and is only displayed here. No check in this
        // class compares the amount against it.
        limitMoney.setText("*最低需要充值" + APP.getInstance().getMinInverstMoney() + "元");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(ChargingAccountInverstActivity.this, 3));
        adapter = new MoneySelectChargingAdapter();
        // Index 2 of the list from getData (20,30,50,...) is 50, matching the default text set in
        // showView.
        adapter.setLastPressIndex(2);  // 默认选中50，金额变动以后可以修改
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(getData(), this);
        // Stays disabled until postGetPayChannelsByPlugNoSuccess finds at least one known channel.
        binding.bnConfirm.setEnabled(false);
        // On touch-down, the grid gets a new adapter refilled with the same six amounts, without
        // the setLastPressIndex(2) call made above. Returning false lets the touch continue to the
        // field itself.
        textMoney.setOnTouchListener((View v, MotionEvent event) -> {
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclerView.setAdapter(adapter = new MoneySelectChargingAdapter());
                    adapter.replaceAll(getData(), this);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            return false;
        });
    }

    @Override
    public void setViewClickListener() {
        binding.textMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for typed input and for grid picks alike, so every amount change restarts
                // the discount lookup.
                getPayChannelDiscount();
            }
        });

        binding.alipayRadio.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_ALI));
        binding.alipayTv.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_ALI));

        binding.wechatRadio.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_WX));
        binding.wechatTv.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_WX));

        binding.rbNongHang.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_NONG_HANG));
        binding.tvNongHang.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_NONG_HANG));
        // The whole ABC row is clickable, not just its radio and label.
        binding.llNongHang.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_NONG_HANG));

        binding.ivNongHangQna.setOnClickListener((View v) -> onClickNongHangQna());
        binding.tvNongHangRule.setOnClickListener((View v) -> onClickNongHangRule());

        binding.rbCcb.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_CCB));
        binding.tvCcb.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_CCB));
        binding.llCcb.setOnClickListener((View v) -> onClickChoosePayType(PAY_TYPE_CCB));
        binding.tvCcbRule.setOnClickListener((View v) -> onClickCcbRule());

        binding.bnConfirm.setOnClickListener((View v) -> onClickConfirm());
    }

    @Override
    public void showView() {
        // If the channel list has not arrived yet, the TextWatcher's getPayChannelDiscount call
        // returns early because payChannels4Discount is still empty.
        textMoney.setText("50");

        // Every channel row starts hidden. postGetPayChannelsByPlugNoSuccess reveals only the
        // channels the server returns.
        binding.llAlipay.setVisibility(View.GONE);
        binding.llWxPay.setVisibility(View.GONE);
        binding.llNongHang.setVisibility(View.GONE);
        binding.llCcb.setVisibility(View.GONE);
    }

    @Override
    public void getDataNet() {

        getPayChannelsByPlugNo();

    }

    /**
     * 轮询获取订单信息
     */
    private void startGetOrderInfoTimer(int cnt) {
        // 检查当前支付方式. 如果不是建行, 不需要轮询. 直接返回
        List<String> checkList = List.of("CCB_ECNY_BANK");

        // 1.订单号为空, 不需要轮询
        if (TextUtils.isEmpty(orderNo) || !checkList.contains(payChannel)) {
            // Alipay, WeChat and ABC orders are never polled here. Only a created CCB_ECNY_BANK
            // order passes this check.
            return;
        }

        if (getOrderInfoTimer != null) {
            // A poll already in progress keeps its remaining count. A repeated onResume does not
            // reset it.
            return;
        }

        // Each tick queries while the count is at least 1 and decrements after an unpaid reply.
        // Example: cnt 3 gives queries showing 3, 2 and 1, then the 4th tick sees 0 and shows the
        // confirm dialog.
        getOrderInfoCnt = cnt;

        dialogLoading.setMessage("正在查询支付结果(" + getOrderInfoCnt + ")");
        // The loading dialog cannot be dismissed by the user while polling runs.
        dialogLoading.setCancelable(false);
        dialogLoading.show();

        final Timer timer = new Timer();
        getOrderInfoTimer = timer;
        // The first check runs on the Timer thread 1 second later. Each later check is scheduled
        // only after the previous reply arrives, so queries never overlap.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkOrderPayStatusTimerTask(timer);
            }
        }, 1 * 1000);
    }

    /**
     * 单次任务代码
     */
    private void checkOrderPayStatusTimerTask(final Timer timer) {
        // This runs on the Timer thread, so the exhausted-count branch posts its UI work to the
        // main thread.
        if (getOrderInfoCnt < 1) {
            runOnUiThread(() -> {
                cancelGetOrderInfoTimer();
                dialogLoading.dismiss();
                showPayResultDialog();
            });
            return;
        }

        // getOrderInfo delivers this callback on the UI thread, so dialog and navigation calls
        // here run on the main thread.
        getOrderInfo(res -> {
            // 1.1 判断是否支付成功
            if (postGetChargingOrderSuccess(res.getData())) {
                Log.i(TAG, "订单已支付,跳转到充电中页面");
                dialogLoading.dismiss();
                cancelGetOrderInfoTimer();

                final Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                // The order number goes to StartChargingActivity in a Bundle.
                skipIntent(StartChargingActivity.class, bundle, true);
                finish();

                return;
            }

            // 1.2 未支付 - 更新cnt
            Log.i(TAG, "订单未支付，继续等待后查询。 计数器 = " + getOrderInfoCnt);
            // The message shows the count before it is decremented, so the user sees it count
            // down.
            dialogLoading.setMessage("正在查询支付结果(" + getOrderInfoCnt + ")");
            getOrderInfoCnt--;

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkOrderPayStatusTimerTask(timer);
                }
            }, 1 * 1000);
        });
    }

    /**
     * 查询订单信息
     */
    private void getOrderInfo(AsyncHttpUtil.RestObjectResultCallbackSuccess<OrderObjRes.ChargingOrderRes> success) {
        Log.i(TAG, "查询订单信息 orderNo = " + orderNo);
        // 1.orderNo 非空校验
        if (StringUtils.isEmpty(orderNo)) {
            // With no order number, no request is sent and neither callback runs.
            return;
        }

        RestClient.getChargingOrder(TAG, this, orderNo,
                res -> runOnUiThread(() -> success.success(res)),
                err -> {
                    // 关闭loading
                    runOnUiThread(() -> {
                        // A failed query ends polling and closes the loading dialog without
                        // showing the pay-result dialog.
                        cancelGetOrderInfoTimer();
                        dialogLoading.dismiss();
                        ToastUtils.showToast(ChargingAccountInverstActivity.this, err.getError());
                    });
                });
    }

    /**
     * 显示支付结果对话框
     */
    private void showPayResultDialog() {
        // 显示 支付确认 对话框
        dialogPayResult.setTitle("支付结果确认");
        // Shown only after the poll's query count runs out without a paid status.
        dialogPayResult.setMessage("请问您是否已完成支付？");
        dialogPayResult.setConfirmText("已完成");
        dialogPayResult.setCancelText("未完成");
        // The timer was already cleared before this dialog opened, so confirming starts a new poll
        // of 5 queries.
        dialogPayResult.setConfirmListener(() -> {
            // 用户确认已完成支付, 重新轮询订单支付状态.
            startGetOrderInfoTimer(5);
        });
        dialogPayResult.show();
    }

    /**
     * 判断订单是否支付成功
     */
    private boolean postGetChargingOrderSuccess(final ChargingOrder res) {
        if (res == null) {
            // A missing order or a null payStatus counts as unpaid. Only status 2 counts as paid.
            return false;
        }

        return res.getPayStatus() != null && ChargingAccountInverstActivity.PAY_STATUS_PRE_PAID == res.getPayStatus();
    }

    /**
     * 获取可用支付方式.
     */
    private void getPayChannelsByPlugNo() {
        // The plug number and QR code from the launching Intent identify the charger whose
        // channels are requested.
        final Map<String, Object> xiaoQuParams = new HashMap<>();
        xiaoQuParams.put("plugNo", plugNo);
        xiaoQuParams.put("qrCode", qrCode);

        RestClient.getPayChannelsByPlugNo(TAG,
                this,
                xiaoQuParams,
                res -> runOnUiThread(() -> postGetPayChannelsByPlugNoSuccess(res.getData())),
                err -> runOnUiThread(() -> {
                    ToastUtils.showToast(ChargingAccountInverstActivity.this, err.getError());
                }));
    }

    /**
     * 支付渠道查询成功后，对显示信息的逻辑处理
     */
    private void postGetPayChannelsByPlugNoSuccess(final List<String> payChannels) {
        Log.i(TAG, "获取到支付渠道列表: " + JsonUtils.toJsonString(payChannels));

        // Cleared first so a repeated channel reply does not add ABC_BANK twice.
        payChannels4Discount.clear();
        boolean hasPayChannel = false;
        // Channel strings other than the four known ones are skipped and leave their rows hidden.
        for (String payChannel : payChannels) {
            if ("ALIPAY".equals(payChannel)) {
                hasPayChannel = true;
                binding.llAlipay.setVisibility(View.VISIBLE);
            } else if ("WXPAY".equals(payChannel)) {
                hasPayChannel = true;
                binding.llWxPay.setVisibility(View.VISIBLE);
            } else if ("ABC_BANK".equals(payChannel)) {
                hasPayChannel = true;
                binding.llNongHang.setVisibility(View.VISIBLE);

                payChannels4Discount.add(payChannel);
                // The discount is requested as soon as ABC_BANK is seen, using whatever amount is
                // currently in the field.
                getPayChannelDiscount();
            } else if ("CCB_ECNY_BANK".equals(payChannel)) {
                hasPayChannel = true;
                binding.llCcb.setVisibility(View.VISIBLE);
            }
        }

        // Confirm is enabled only when at least one row was shown. This method never disables it
        // again.
        if (hasPayChannel) {
            binding.bnConfirm.setEnabled(true);
        }
    }

    private void getPayChannelDiscount() {
        // The new seq is captured before any early return, so even a request that is never sent
        // invalidates older pending replies.
        final int seq = ++discountRequestSeq;
        abcCouponNo = null;
        // Clearing the coupon and hiding the tip up front means an unparsable amount, or no
        // discount channel, cannot leave a stale coupon to be sent with the order.
        binding.tvNongHangDiscount.setVisibility(View.GONE);

        if (CollectionUtils.isNullOrEmpty(payChannels4Discount)) {
            return;
        }

        final BigDecimal money = NumberUtils.parseDecimal(binding.textMoney.getText().toString(), null);
        // An empty or non-numeric amount gets the null fallback passed to parseDecimal, and no
        // request is sent.
        if (money == null) {
            return;
        }

        final GetPayChannelDiscountParam param = new GetPayChannelDiscountParam();
        param.setChannelTypeList(payChannels4Discount);
        param.setAmount(money);
        RestClient.getPrepayDiscount(TAG, this, param,
                res -> runOnUiThread(() -> {
                    // A reply is applied only if no newer request has started since this one was
                    // sent.
                    if (seq == discountRequestSeq) {
                        postGetPayChannelDiscountSuccess(res.getData());
                    }
                }),
                err -> runOnUiThread(() -> ToastUtils.showToast(this, err.getError())));
    }

    private void postGetPayChannelDiscountSuccess(final List<PayChannelDiscountDto> discountList) {
        // Only ABC_BANK entries with a non-null, non-zero amount qualify. compareTo treats 0.00 as
        // zero, which equals would not.
        for (PayChannelDiscountDto item : discountList) {
            if ("ABC_BANK".equals(item.getChannelType())
                    && item.getPreferentialAmount() != null
                    && BigDecimal.ZERO.compareTo(item.getPreferentialAmount()) != 0) {

                // Example: an amount of 1234.5 gives 立减1,234.50元, and 5 gives 立减5.00元.
                final String tip = "立减" + DecimalUtils.toString(item.getPreferentialAmount(), "#,##0.00", "0.00") + "元";
                // If several entries qualify, the last one sets both the coupon and the tip.
                abcCouponNo = item.getCouponId();
                binding.tvNongHangDiscount.setText(tip);
                binding.tvNongHangDiscount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 调用充电接口成功后，对充电界面显示信息的处理
     */
    private void postCreateChargeOrder(ChargChoose data) {
        Log.i(TAG, "订单创建成功, 后端返回信息： " + JsonUtils.toJsonString(data));
        // Storing orderNo lets onResume start polling for CCB orders.
        orderNo = data.getOrderNo();

        APP.getInstance().setIsjcjt(true);
        APP.getInstance().setStartChargInverst(true);
        // The order number is also kept in AppDataUtils. mHandler and cancelOrder read it from
        // there, not from the field.
        AppDataUtils.instance().setOrderNo(data.getOrderNo());

        // 调起 app 支付
        if ("ALIPAY".equals(payChannel)) {
            // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result
            // map reaches the main thread through mHandler.
            Runnable alipayRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ChargingAccountInverstActivity.this);
                    Log.i(TAG, "调用支付宝API接口");
                    Map<String, String> result = alipay.payV2(data.getPayReqMsg(), true);
                    for (String key : result.keySet()) {
                        Log.i(TAG, "支付宝接口返回: key = "+ key + " , v = " + result.get(key));
                    }

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                    runOnUiThread(() -> {
                        // The button is re-enabled on the UI thread whatever the Alipay result.
                        binding.bnConfirm.setClickable(true);
                    });
                }
            };

            new Thread(alipayRunnable).start();
        } else if ("WXPAY".equals(payChannel)) {
            try {
                String wechatAppid = "YOUR_WECHAT_APP_ID";
                // Every PayReq field is copied from the server reply. The screen finishes right
                // after sendReq, so it never receives the WeChat result itself.
                IWXAPI api = WXAPIFactory.createWXAPI(ChargingAccountInverstActivity.this, wechatAppid);
                PayReq request = new PayReq();
                request.appId = data.getAppId();
                request.partnerId = data.getMchId();
                request.prepayId = data.getPrepayId();
                request.packageValue = data.getPayReqMsg();
                request.nonceStr = data.getNonce();
                request.timeStamp = data.getTimeStamp();
                request.sign = data.getPaySign();
                APP.getInstance().setStartChargInverst(true);
                // The plug number is stored globally alongside the prepay flag for use after this
                // screen closes.
                APP.getInstance().setGunnum(plugNo);
                api.sendReq(request);
                binding.bnConfirm.setClickable(true);
                try {
                    ChargingAccountInverstActivity.this.finish();
                } catch (Exception exception) {
                    Log.e(TAG, exception.getMessage(), exception);
                }
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage(), exception);
                binding.bnConfirm.setClickable(true);
            }
        } else if ("ABC_BANK".equals(payChannel)) {
            // payReqMsg must contain TOKEN=; nongHangPay extracts the token and launches the ABC
            // app.
            nongHangPay(data.getPayReqMsg());
            binding.bnConfirm.setClickable(true);
        } else if ("CCB_ECNY_BANK".equals(payChannel)) {
            // The CCB web page opens without finishing this screen, so returning here triggers
            // onResume and the poll.
            ccbPay(data.getPayReqMsg());
            binding.bnConfirm.setClickable(true);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread because field initialisers run during activity construction.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 同步返回的结果必须放置到服务端进行验证（验证的规则请看https://
                 * doc.open.alipay.com/doc2/
                 * detail.htm?spm=0.0.0.0.xdvAU6&treeId
                 * =59&articleId=103665&
                 * docType=1) 建议商户依赖异步通知
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    showShortToast("支付成功");
                    final Bundle bundle = new Bundle();
                    // The order number is read from AppDataUtils, where postCreateChargeOrder
                    // stored it.
                    bundle.putString("orderNo", AppDataUtils.instance().getOrderNo());
                    skipIntent(StartChargingActivity.class, bundle, true);
                    ChargingAccountInverstActivity.this.finish();
                } else if ("6001".equals(resultStatus)) {
                    // 已取消支付
                    cancelOrder();

                    MyDialogImg roundCornerDialog = new MyDialogImg(ChargingAccountInverstActivity.this);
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
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    cancelOrder();

                    MyDialogImg roundCornerDialog = new MyDialogImg(ChargingAccountInverstActivity.this);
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
        }
    };

    /**
     * 获取一次性token, 成功后创建订单
     */
    public void getIdempotentToken() {
        Map<String, Object> tokenparams = new HashMap<>();
        // The token request is tied to the current customer id.
        tokenparams.put("uid", AppDataUtils.instance().getCusId());
        RestClient.getIdempotentToken(TAG,
                this,
                tokenparams,
                res -> {
                    Log.i(TAG, "获取一次性token成功 token = " + res.getData().getToken());

                    // The token is handed to addChargeOrder, which sends it with
                    // createChargeOrder.
                    runOnUiThread(() -> addChargeOrder(res.getData().getToken()));
                },
                err -> {
                    runOnUiThread(() -> {
                        Log.w(TAG, "获取一次性token失败 error = " + err.getError());
                        showShortToast(err.getError());
                        // onClickConfirm made the button unclickable before this request, so every
                        // failure path restores it.
                        binding.bnConfirm.setClickable(true);
                    });
                });
    }

    /**
     * 充电的接口方法
     */
    public void addChargeOrder(final String token) {
        Log.d(TAG, "启动充电.");

        final Map<String, Object> chargparams = new HashMap<>();
        chargparams.put("accountId", APP.getInstance().getAppCommId());
        // The amount is sent as the raw field text, not as a parsed number.
        chargparams.put("accountType", "PREPAY");
        chargparams.put("amount", textMoney.getText().toString());

        // 支付渠道
        payChannel = "";
        if (binding.alipayRadio.isChecked()) {
            payChannel = "ALIPAY";
        } else if (binding.wechatRadio.isChecked()) {
            payChannel = "WXPAY";
        } else if (binding.rbNongHang.isChecked()) {
            payChannel = "ABC_BANK";
            // A coupon is attached only for ABC_BANK, and only when the latest accepted discount
            // reply supplied one.
            if (!TextUtils.isEmpty(abcCouponNo)) {
                chargparams.put("couponId", abcCouponNo);
            }
        } else if (binding.rbCcb.isChecked()) {
            payChannel = "CCB_ECNY_BANK";
        }
        if (TextUtils.isEmpty(payChannel)) {
            ToastUtils.showToast(this, "请选择支付方式");
            // Without a chosen channel, no order is created and the button becomes clickable
            // again.
            binding.bnConfirm.setClickable(true);
            return;
        }
        chargparams.put("payChannel", payChannel);

        chargparams.put("appClientType", "ANDROID_APP");
        chargparams.put("cusId", AppDataUtils.instance().getCusId());
        chargparams.put("plugNo", plugNo);
        chargparams.put("qrCode", qrCode);
        // topCommId is sent with the same value as accountId.
        chargparams.put("topCommId", APP.getInstance().getAppCommId());

        RestClient.createChargeOrder(TAG,
                this,
                chargparams,
                token,
                res -> runOnUiThread(() -> postCreateChargeOrder(res.getData())),
                err -> {
                    Log.w(TAG, "启动充电失败, error = " + err.getError());
                    runOnUiThread(() -> {
                        showShortToast(err.getError());
                        binding.bnConfirm.setClickable(true);
                    });
                });
    }

    private void onClickNongHangQna() {
        final String CONTENT = "1. 最小支付金额是0.1元；\n" +
                "2. 结算时实际充电订单金额大于优惠金额才能参与优惠；\n" +
                "3. 参与农行支付优惠无法再使用平台优惠券";

        MyDialog dialog = new MyDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(CONTENT);
        dialog.setConfirmText("确定");
        dialog.setConfirmListener(dialog::dismiss);
        dialog.show();
    }

    private void onClickChoosePayType(int whichWay) {
        // Clearing focus takes the cursor out of the amount field before a channel is chosen.
        textMoney.clearFocus();

        // The radios are unchecked by hand and one is then checked, which keeps them mutually
        // exclusive. An unknown code leaves none checked.
        binding.wechatRadio.setChecked(false);
        binding.alipayRadio.setChecked(false);
        binding.rbNongHang.setChecked(false);
        binding.rbCcb.setChecked(false);

        if (whichWay == ChargingAccountInverstActivity.PAY_TYPE_WX) {//微信
            binding.wechatRadio.setChecked(true);
        } else if (whichWay == ChargingAccountInverstActivity.PAY_TYPE_ALI) {//支付宝
            binding.alipayRadio.setChecked(true);
        } else if (whichWay == ChargingAccountInverstActivity.PAY_TYPE_NONG_HANG) {//农行
            binding.rbNongHang.setChecked(true);
        } else if (whichWay == ChargingAccountInverstActivity.PAY_TYPE_CCB) {//建行
            binding.rbCcb.setChecked(true);
        }
    }

    private void onClickCcbRule() {
        final MyDialog dialog = new MyDialog(this);
        dialog.setTitle("使用须知");
        dialog.setMessage("1.须开通建行数字人民币钱包;\n2.建行数字人民币钱包余额须>=预付金额");
        dialog.setConfirmText("我已知晓");
        dialog.setConfirmListener(dialog::dismiss);
        dialog.show();
    }

    private void onClickNongHangRule() {
        final Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "农行支付上线啦");
        bundle.putString("rwcWebUrl", "https://charge.example/activity/abcActivity.html");
        final Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    private void onClickConfirm() {
        textMoney.clearFocus();
        try {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding the keyboard is best-effort; any exception is ignored and confirmation
            // continues.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
        }

        // Blank input is caught on the trimmed text. The zero check then compares the untrimmed
        // text with exactly "0".
        if ("".equals(textMoney.getText().toString().trim())) {
            showShortToast("请输入充值金额");
        } else if (!"0".equals(textMoney.getText().toString())) {
            // The button is made unclickable before the async chain starts; each failure callback
            // and each payment path sets it back.
            binding.bnConfirm.setClickable(false);
            getIdempotentToken();
        } else {
            showShortToast("充值金额不能为0");
        }
    }

    private void nongHangPay(final String payReqMsg) {
        Log.i(TAG, "调用农行支付. payReqMsg = " + payReqMsg);

        try {
            // The token is the text after the first TOKEN=. Example: a=1&TOKEN=xyz gives xyz.
            // Without TOKEN=, index 1 throws, and the catch below shows a toast.
            final String token = payReqMsg.split("TOKEN=")[1];

            //判断是否安装了农行掌银（判断是否支持支付功能）
            if(BankABCCaller.isBankABCAvaiable(this)) {
                //传入TOKEN，启动农行掌银APP支付
                BankABCCaller.startBankABC(this, "com.torsanor.app.renwochong", "com.torsanor.app.renwochong.ui.activity.NongHangPayResultActivity", "pay", token);
            }else {
                //没有安装农行掌银，或已安装农行掌银版本不支持
                ToastUtils.showToast(ChargingAccountInverstActivity.this, "没安装农行掌银，或已安装农行掌银版本不支持");
            }
        } catch (Exception e) {
            Log.e(TAG, "启动农行支付失败. error = " + e.getMessage(), e);
            ToastUtils.showToast(ChargingAccountInverstActivity.this, "启动农行支付失败!");
        }

    }

    private void ccbPay(final String payReqMsg) {
        Log.i(TAG, "调用建行支付. payReqMsg = " + payReqMsg);

        final Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "数字人民币");
        // payReqMsg is used directly as the page address and loaded with POST in WebViewActivity.
        bundle.putString("rwcWebUrl", payReqMsg);
        bundle.putString("rwcWebMethod", "POST");
        skipIntent(WebViewActivity.class, bundle, false);
    }

    /**
     * 调用取消订单接口
     */
    private void cancelOrder() {
        // This local shadows the orderNo field and reads the globally stored order number instead.
        String orderNo = AppDataUtils.instance().getOrderNo();

        Log.i(TAG, "准备调用后端接口取消即充即退订单. orderNo = " + orderNo);

        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        RestClient.cancelJcjtOrder(TAG, this, orderNo,
                res -> runOnUiThread(() -> {
                    Log.i(TAG, "取消订单成功 orderNo = " + orderNo);
                    // The stored order number is cleared only on success; on failure it is just
                    // logged and kept.
                    AppDataUtils.instance().setOrderNo("");
                }),
                err -> runOnUiThread(() -> {
                    Log.i(TAG, "取消订单失败 orderNo = " + orderNo);
                }));
    }

    public ArrayList<ItemModel> getData() {
        // Six preset amounts. Each label gets a 元 suffix that getAdapterClickInfo strips again.
        String data = "20,30,50,100,150,200";
        String[] dataArr = data.split(",");
        ArrayList<ItemModel> list = new ArrayList<ItemModel>(dataArr.length);
        for (int i = 0; i < dataArr.length; i++) {
            // Every preset uses item type ItemModel.TWO and has isFree set to false.
            list.add(new ItemModel(ItemModel.TWO, dataArr[i] + "元", false));
        }

        return list;
    }
}
