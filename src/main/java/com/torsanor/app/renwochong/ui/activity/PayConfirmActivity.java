/*
 * Shows a charging order's fees before payment and lets the user choose a coupon and pay. Each
 * onResume fetches the order's fee data and stores the reply in order. While no coupon is held, a
 * coupon-list fetch follows, and its callbacks pick a coupon and call updateOrderView; otherwise
 * updateOrderView runs directly. updateOrderView fills in the fees, computes payAmount and, for an
 * abnormal order, sets the pay button and schedules a timer that fetches the order again, so
 * polling goes on for as long as the order stays abnormal. Paying either opens the debt screen or
 * submits the order with the chosen coupon and opens the success screen.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcPayconfirmBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.CouponAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DcDecimalFormat;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.OrderFeeUtils;
import com.torsanor.app.renwochong.utils.UserScoreDisplayUtils;
import com.dc.app.model.order.PayConfirm;
import com.dc.app.model.user.Coupon;
import com.dc.app.model.user.Coupon4Order;
import com.dc.app.model.utils.JsonUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 订单确认
 */

public class PayConfirmActivity extends ActivityDirector {
    private final static String TAG = PayConfirmActivity.class.getSimpleName();
    LinearLayout couponVis;
    LinearLayout djjeLayout;
    TextView tvOrderNo;
    TextView tvDiscount;

    ListView listview;
    TextView price_detail;//明细
    TextView power_tv;
    TextView pay_account_tv;
    TextView order_error_tv;   //订单异常提示
    ScrollView scrollview;
    TextView djje_price_tv;//冻结金额
    /**
     * Backing list shared with couponAdapter. It is cleared and refilled in place, so the adapter
     * always sees the same list object.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private String orderNo;
    private PayConfirm order;
    private CouponAdapter couponAdapter;
    private Dialog couponListDialog;
    private Coupon coupon; //当前选中的优惠券
    private BigDecimal payAmount; //应支付

    /**
     * Counter sent with each order fetch through getAndIncrement, so the first call sends 1. Once
     * three fetches have gone out, the poll delay grows from 3000 ms to 10000 ms.
     */
    private AtomicLong times = new AtomicLong(1);
    private AcPayconfirmBinding binding;
    /**
     * Only updateOrderView sets this, and only for an abnormal order with status 800 and a
     * remaining debt above zero. While it is true, the pay button opens the debt screen instead of
     * paying.
     */
    private Boolean isDebt = false;
    /**
     * Remaining debt after the coupon adjustment, which is sent to the debt screen. It is only
     * used while isDebt is true.
     */
    private BigDecimal debtAmount = BigDecimal.ZERO;
    /**
     * Holds at most one pending re-fetch, because each new schedule cancels the previous timer;
     * onDestroy also cancels it.
     */
    private Timer pollTimer;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcPayconfirmBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String title() {
        return "支付确认";
    }

    @Override
    public void initData() {
        // Every later request, and each screen opened from here, uses this order number.
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {

        tvOrderNo = binding.tvOrderNo;
        listview = binding.listview;
        price_detail = binding.priceDetail;
        power_tv = binding.powerTv;
        pay_account_tv = binding.payAccountTv;
        djje_price_tv = binding.djjePriceTv;
        djjeLayout = binding.djjeLayout;
        order_error_tv = binding.orderErrorTv;
        couponVis = binding.couponVis;
        scrollview = binding.scrollview;

        // Expects orderNo to have been set by initData already.
        tvOrderNo.setText(orderNo);

        // 默认隐藏用户积分抵扣的信息
        binding.llScoreDiscount.setVisibility(View.GONE);

        initCouponListDialog();
    }


    /**
     * Builds the coupon picker once, anchored to the bottom at full width. Its adapter wraps
     * couponList, so changes to that list appear after notifyDataSetChanged, and a tap selects
     * that coupon and redraws the order.
     */
    private void initCouponListDialog() {
        couponListDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_choose_coupon, null);
        couponListDialog.setContentView(view);
        Window window = couponListDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView couponListView = view.findViewById(R.id.lv_coupon_list);
        couponAdapter = new CouponAdapter(this, R.layout.coupon_item, couponList);
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "position = " + position + ", id = " + id);
                // The position indexes couponList directly, because the adapter is backed by that
                // same list.
                Coupon coupon = couponList.get(position);
                chooseCoupon(coupon);
                // chooseCoupon already updates the pay amount. The full redraw also reruns the
                // debt check, which depends on the chosen coupon.
                updateOrderView();
            }
        });
    }

    @Override
    public void setViewClickListener() {
        //支付订单
        binding.payBtn.setOnClickListener(v -> onClickPayOrder());
        binding.llDiscount.setOnClickListener(v -> onCLickDiscount());

        binding.priceDetail.setOnClickListener(v -> {
            // There is nothing to show until the first order reply arrives.
            if (order == null) return;

            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("Chargpower", power_tv.getText().toString());
            // Missing fees are sent as "0.00" because the detail screen parses these strings into
            // BigDecimal.
            bundle.putString("rwcOrigElecFee", order.getElecOriginFee() == null ? "0.00" : order.getElecOriginFee().toPlainString());
            bundle.putString("rwcOrigServFee", order.getServOriginFee() == null ? "0.00" : order.getServOriginFee().toPlainString());
            // payAmount already has the coupon and score deductions applied, and the detail screen
            // shows the original fees minus this value as the discount.
            bundle.putString("rwcOrderPay", payAmount != null ? payAmount.toPlainString() : "0.00");
            skipIntent(PayConfirmPriceDetailActivity.class, bundle, false);
        });

        binding.djjeLayout.setOnClickListener(v -> {
            MyDialog myDialog = new MyDialog(PayConfirmActivity.this);
            myDialog.setTitle("提示");
            myDialog.setMessage("冻结金额超出订单费用的部分将在充电结束后，退还至您的支付账户中，收费以实际充电的订单费用为准。");
            myDialog.setConfirmText("确定");
            myDialog.setConfirmListener(new MyDialog.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        });

    }

    @Override
    public void showView() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so coming back from the debt or detail screen refreshes
        // the fees.
        getOrderFeeAndElectric(orderNo);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending poll so that no request goes out after the screen is gone.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        couponListDialog.dismiss();
        super.onDestroy();
    }


    public void getOrderFeeAndElectric(String orderId) {
        try {
            // getAndIncrement sends the current count and then advances it, and updateOrderView
            // reads the advanced count to choose the poll delay.
            RestClient.getOrderFeeAndElectric(TAG, this, orderId, times.getAndIncrement(),
                    response -> runOnUiThread(() -> postGetOrderSuccess(response.getData())),
                    error -> runOnUiThread(() -> showShortToast(error.getError()))
            );
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void postGetOrderSuccess(PayConfirm result) {
        // A reply can arrive after the activity has been destroyed, and in that case it is
        // ignored.
        if (isDestroyed()) return;
        Log.d(TAG, "postGetOrderSuccess: " + JsonUtils.toJsonString(result));
        this.order = result;
        // Without a held coupon the view is redrawn through the coupon-list callbacks. Once a
        // coupon is held, the view is redrawn here directly.
        if (coupon == null) { //未选优惠券，查询一次优惠券列表，如果用户选过优惠券就不必更新列表了。
            getCouponList();
        }
        else {
            updateOrderView();
        }
    }

    /**
     * 更新UI显示
     */
    private void updateOrderView() {
        PayConfirm order = this.order;
        DecimalFormat df = new DecimalFormat("0.00");

        String orderElectricity = DcDecimalFormat.formatKwh(order.getOrderElectricity());
        power_tv.setText(orderElectricity + "kW·h");

        if (order.getElecOriginFee() == null) {
            binding.tvOrigElecFee.setText("--元");
        }
        else {
            binding.tvOrigElecFee.setText(order.getElecOriginFee().toPlainString() + "元");
        }
        if (order.getServOriginFee() == null) {
            binding.tvOrigServFee.setText("--元");
        }
        else {
            binding.tvOrigServFee.setText(order.getServOriginFee().toPlainString() + "元");
        }

        // Shows the formatted sum of the two original fees, before any coupon or score deduction.
        String sumFee = OrderFeeUtils.formatTotalFee(order.getElecOriginFee(), order.getServOriginFee());
        binding.tvOrderOrigFee.setText(sumFee + "元");

        if (order.getFrozenAmount() == null) {
            djje_price_tv.setText("-- 元");
        }
        else {
            djje_price_tv.setText(order.getFrozenAmount().toPlainString() + "元");
        }

        Log.d(TAG, "elecPrice: " + order.getElecPrice());
        Log.d(TAG, "servicePrice: " + order.getServicePrice());


        // The score deduction is shown only when both the discount rate and the score amount are
        // present. getFinalPayAmount uses the same test, so the deduction shown matches the one
        // subtracted.
        if (order.getServFeeDiscount() != null && order.getScoreAmount() != null) {
            // 显示用户积分抵扣的金额和积分抵扣的折扣（比例）
            if (DecimalUtils.gtZero(order.getServFeeDiscount())) {
                binding.tvServFeeDiscountRule.setText(UserScoreDisplayUtils.formatShortDiscountDisplay(order.getServFeeDiscount()));
                binding.tvServFeeDiscountRule.setVisibility(View.VISIBLE);
                
            }
            else {
                binding.tvServFeeDiscountRule.setVisibility(View.GONE);
            }
            binding.tvScoreDiscount.setText("-" + order.getScoreAmount().toPlainString());
            binding.llScoreDiscount.setVisibility(View.VISIBLE);
            binding.vScoreDiscountDivider.setVisibility(View.VISIBLE);
        }
        else {
            binding.llScoreDiscount.setVisibility(View.GONE);
            binding.vScoreDiscountDivider.setVisibility(View.GONE);
        }

        pay_account_tv.setText(order.getAccountName());

        payAmount = getFinalPayAmount(order);
        binding.tvPay.setText(payAmount.toPlainString());

        try { //异常订单判定
            // Reset on each pass, so an order that is no longer abnormal pays normally even if it
            // showed a debt before.
            isDebt = false;
            // && binds tighter than ||, so this reads as (abnormal and not manual) or (status -500
            // and not manual). A null status counts as neither -500 nor 800.
            if (Boolean.TRUE == order.getAbnormal() && !order.isManual() || order.getStatus() != null && -500 == order.getStatus().intValue() && !order.isManual()) {
                // Only status 800 with a debt above zero leads to the debt path; any other
                // abnormal case disables the pay button.
                if (order.getStatus() != null && 800 == order.getStatus().intValue() && order.getDebtAmount() != null
                        && order.getDebtAmount().doubleValue() > 0) {
                    BigDecimal debtAmt = order.getDebtAmount();
                    if (order.getCouponAmount() != null && coupon != null) {
                        // A coupon amount already on the order is added back before the chosen
                        // coupon is taken off. For example, a debt of 10.00 with an order coupon
                        // of 3.00 and a chosen coupon of 5.00 gives 8.00.
                        debtAmt = debtAmt.add(order.getCouponAmount()).subtract(coupon.getAmount());
                    }
                    else if (this.coupon != null) {
                        debtAmt = debtAmt.subtract(coupon.getAmount());
                    }
                    // 如果优惠券大于订单金额，剩余支付则为0
                    if (DecimalUtils.ltZero(debtAmt)) {
                        debtAmt = BigDecimal.ZERO;
                    }
                    // A debt cut down to zero leaves isDebt false and does not change the button
                    // state.
                    if (DecimalUtils.gtZero(debtAmt)) {
                        isDebt = true;
                        debtAmount = debtAmt;
                        updatePayButtonView(true);
                    }
                }
                else {
                    updatePayButtonView(false);
                }

                // Each reply for an abnormal order comes back here and schedules the next fetch,
                // so polling continues until the order is no longer abnormal.
                order_error_tv.setVisibility(View.VISIBLE);
                Long duration = 3000L;
                // For example, after the third fetch times is 4, so every later poll waits 10000
                // ms instead of 3000 ms.
                if (times.get() > 3) {
                    duration = 10000L;
                }
                if (pollTimer != null) {
                    pollTimer.cancel();
                }
                pollTimer = new Timer();
                pollTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on a background thread, so the fetch is moved onto the
                        // UI thread.
                        PayConfirmActivity.this.runOnUiThread(() -> getOrderFeeAndElectric(orderNo));
                    }
                }, duration);

            }
            else {
                updatePayButtonView(true);
                order_error_tv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Starts from the total of the two original fees, subtracts the selected coupon, subtracts the
     * score amount when both score fields are present, and then floors the result at zero. For
     * example, a total of 30.00 with a coupon of 5.00 and a score of 3.00 gives 22.00, while a
     * coupon of 40.00 gives 0.
     */
    private BigDecimal getFinalPayAmount(PayConfirm order) {
        BigDecimal sumFee = OrderFeeUtils.getTotalFee(order.getElecOriginFee(), order.getServOriginFee());
        try {
            if (coupon != null) {
                sumFee = sumFee.subtract(coupon.getAmount());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        if (order.getServFeeDiscount() != null && order.getScoreAmount() != null) {
            sumFee = sumFee.subtract(order.getScoreAmount());
        }

        if (DecimalUtils.ltZero(sumFee)) {
            sumFee = BigDecimal.ZERO;
        }

        return sumFee;
    }

    /**
     * true使能, 其他不使能
     */
    private void updatePayButtonView(Boolean able) {
        // Boolean.TRUE.equals treats null as disabled.
        if (Boolean.TRUE.equals(able)) {
            binding.payBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape));
            binding.payBtn.setEnabled(true);
            binding.payBtn.setClickable(true);
            binding.payBtn.setText(getResources().getString(R.string.pay));
        } else {
            binding.payBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_unable));
            binding.payBtn.setEnabled(false);
            binding.payBtn.setClickable(false);
            String str = getResources().getString(R.string.pay);
            binding.payBtn.setText(str);
        }
    }

    // 支付
    public void onClickPayOrder() {
        /*
         * 有欠费，去补缴费用
         */
        if (isDebt) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("orderDebtAmount", debtAmount.toPlainString());
            skipIntent(PayMoreActivity.class, bundle, false);
            return;
        }

        // Only the order number and, when one is chosen, the coupon id are sent; no amount is
        // included.
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        if (this.coupon != null) {
            param.put("couponId", String.valueOf(this.coupon.getId()));
        }
        RestClient.payChargeOrder(TAG, this, param, (data) -> runOnUiThread(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            // The success screen uses accountType to choose between the credit panel and the
            // refund prompt.
            bundle.putString("accountType", order.getAccountType());
            skipIntent(OrderPaySuccessActivity.class, bundle, true);
        }), error -> runOnUiThread(() -> showShortToast(error.getError())));
    }

    public void onCLickDiscount() {
        Log.d(TAG, "点击 选择则扣");
        // The dialog lists couponList as it was last loaded.
        couponListDialog.show();
    }

    /**
     * 获取优惠券列表
     */
    public void getCouponList() {
        Map<String, Object> param = new HashMap<>();
        // Asks for up to 99 coupons for this order, starting at 0.
        param.put("start", "0");
        param.put("size", "99");
        param.put("orderNo", orderNo);
        RestClient.getCoupon4Order(TAG, this, param, response -> runOnUiThread(() -> postGetCouponList(response.getData())),
                error -> runOnUiThread(this::updateOrderView));
    }

    private void postGetCouponList(Coupon4Order couponResp) {
        // When no coupon is available, the held coupon is cleared and the order is drawn without
        // one.
        if (CollectionUtils.isNullOrEmpty(couponResp.getList())) {
            Log.d(TAG, "无可用优惠券");
            this.coupon = null;
            binding.tvDiscount.setText("无可用优惠券");
            binding.tvDiscount.setTextColor(Color.parseColor("#999999"));
            updateOrderView();
            return;
        }
        couponList.clear();

        Coupon couponTemp = null;
        for (Coupon coupon : couponResp.getList()) {
            // A coupon already bound to this order (order numbers compared case-insensitively)
            // stays selected, and if several match, the last one wins.
            if (orderNo.equalsIgnoreCase(coupon.getOrderNo())) {
                coupon.setSelected(true);
                this.coupon = coupon;
                couponTemp = coupon;
            }
            couponList.add(coupon);
        }
        // If none is bound, the first coupon is selected automatically and marked with this
        // order's number on the client only.
        if (couponTemp == null && !CollectionUtils.isNullOrEmpty(couponList)) {
            couponTemp = couponList.get(0);
            //自动选择第1张券为当前券
            couponTemp.setSelected(true);
            couponTemp.setOrderNo(orderNo); //设置为当前订单优惠券
            this.coupon = couponTemp;
        }
        if (couponTemp == null) {
            binding.tvDiscount.setText("无可用优惠券");
            binding.tvDiscount.setTextColor(Color.parseColor("#999999"));
            this.coupon = null;
        }
        else {
            chooseCoupon(couponTemp);
        }
        // chooseCoupon has already set the pay amount, and this redraw also reruns the
        // abnormal-order check.
        updateOrderView();
    }

    private void chooseCoupon(Coupon coupon) {
        this.coupon = coupon;
        binding.tvDiscount.setText("-" + coupon.getAmount().toString());
        binding.tvDiscount.setTextColor(Color.parseColor("#E95252"));

        // Recomputes the amount with the new coupon, which needs order to have been loaded
        // already.
        BigDecimal finalPayAmount = getFinalPayAmount(this.order);
        binding.tvPay.setText(finalPayAmount.toPlainString());

        for (Coupon co : couponList) {
            // Leaves only the entries whose id equals the chosen coupon's id marked as selected.
            if (co.getId() == this.coupon.getId()) {
                co.setSelected(true);
            }
            else {
                co.setSelected(false);
            }
        }
        couponAdapter.notifyDataSetChanged();
        // The dialog is hidden rather than dismissed, so it can be shown again.
        couponListDialog.hide();
    }
}
