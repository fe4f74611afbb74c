/*
 * Shows one charging order's fees, charging details, SOC/power curve and customer review. initView
 * binds the views, reads the order number and a return flag from the launching intent, and sets up
 * the chart manager. Every onResume fetches the order again through RestClient, and the success
 * callback runs on the UI thread to fill the text rows, the discount row, the line chart and the
 * review section. The fetched order and its paid amount are kept in fields so the price-detail and
 * review buttons can pass them to the next screens; both buttons do nothing until a fetch has
 * returned an order.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcOrderDetailBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.manager.LineChartManager;
import com.torsanor.app.renwochong.ui.view.ChartEntity;
import com.dc.app.model.order.ChargingOrder;
import com.dc.app.model.order.DetailList;
import com.dc.app.model.user.BalanceInfo;
import com.dc.app.model.utils.JsonUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The getDataLoc, getDataNet, initData and showView hooks from ActivityDirector are left empty, so
 * all loading happens through onResume and orderInfo.
 */
public class OrderDetailActivity extends ActivityDirector {
    private static final String TAG = OrderDetailActivity.class.getSimpleName();
    private AcOrderDetailBinding binding;
    TextView df_tv;
    TextView fwf_tv;
    TextView price_detail_tv;
    TextView tvDiscount;
    LinearLayout llDiscount;
    TextView orderno_tv;
    TextView vin_tv;
    LinearLayout cardNo_layout;
    TextView cardNo_tv;
    TextView chargStart_type_tv;
    TextView chargStation_tv;
    TextView payAccount_tv;
    TextView charg_position_tv;
    TextView charg_number_tv;
    TextView charg_type_tv;
    TextView charg_dl_tv;
    TextView charg_time_tv;
    TextView orderStatus_tv;
    TextView start_time_tv;
    TextView end_time_tv;
    TextView car_no_tv;
    LinearLayout vin_layout;
    LinearLayout car_layout;
    /**
     * Latest order from the server; it is null before the first successful response and after a
     * response with no data, and both button handlers then return early.
     */
    private ChargingOrder order;
    /**
     * Actual price taken from the order's balance info; it is only reassigned when balance info is
     * present, and the price-detail button sends "0.00" while it is null.
     */
    private BigDecimal payAmount;
    int x, y;
    int width, height;
    ArrayList<Double> yList;
    String orderNo;
    private LineChartManager lineChartManager;
    /**
     * Stays "" unless the intent carries this extra; only the exact string "true" changes what the
     * back button does.
     */
    String isfromSuccess = "";
    LineChart lineChart;
    TextView title_y_name;
    TextView title_gl_name;
    TextView title_soc_name;
    TextView title_x_name;
    LinearLayout llComment;
    TextView tvStars;
    TextView tvPostContent;
    LinearLayout llCommentReply;
    TextView tvCommentReply;
    Button bnComment;

    @Override
    public ViewBinding initViewBinding() {
        // The binding is stored before it is returned because initView and the click listeners
        // read every view through this field, so this must have run before them.
        return binding = AcOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {
        // Copies each bound view into a field; the update method writes to these fields, so every
        // row must be assigned here before the first response arrives.
        price_detail_tv = binding.priceDetailTv;
        tvDiscount = binding.tvDiscount;
        df_tv = binding.dfTv;
        fwf_tv = binding.fwfTv;
        llDiscount = binding.llDiscount;
        orderno_tv = binding.ordernoTv;
        vin_tv = binding.vinTv;
        chargStart_type_tv = binding.chargStartTypeTv;
        cardNo_layout = binding.cardNoLayout;
        cardNo_tv = binding.cardNoTv;
        chargStation_tv = binding.chargStationTv;
        payAccount_tv = binding.payAccountTv;
        charg_position_tv = binding.chargPositionTv;
        charg_number_tv = binding.chargNumberTv;
        charg_type_tv = binding.chargTypeTv;
        charg_dl_tv = binding.chargDlTv;
        charg_time_tv = binding.chargTimeTv;
        orderStatus_tv = binding.orderStatusTv;
        start_time_tv = binding.startTimeTv;
        end_time_tv = binding.endTimeTv;
        car_no_tv = binding.carNoTv;
        vin_layout = binding.vinLayout;
        car_layout = binding.carLayout;
        lineChart = binding.lineChart;
        title_y_name = binding.titleYName;
        title_gl_name = binding.titleGlName;
        title_soc_name = binding.titleSocName;
        title_x_name = binding.titleXName;
        llComment = binding.llComment;
        tvStars = binding.tvStars;
        tvPostContent = binding.tvPostContent;
        llCommentReply = binding.llCommentReply;
        tvCommentReply = binding.tvCommentReply;
        bnComment = binding.bnComment;
        Intent intent = getIntent();
        // May be null when the extra is missing; the value is passed unchanged to orderInfo on
        // every resume.
        orderNo = intent.getStringExtra("orderNo");
        try {
            // getStringExtra returns null when the extra is absent, which onBackPressed handles by
            // comparing with "true".equals rather than calling a method on the field.
            isfromSuccess = intent.getStringExtra("isfromSuccess");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            Log.d("isfromSuccess", "Exception" + e);
        }
        // window的宽度和高度
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.x;
        y = size.y;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // The manager wraps the chart view; once an order with samples arrives, the update method
        // replaces the axis maximum with one derived from the sample values.
        lineChartManager = new LineChartManager(lineChart);

        // Initial axis setup with 150 as its first value, which stays in effect until an order
        // with at least one sample is shown.
        lineChartManager.setYAxisData(150, 0, 10);
    }

    @Override
    public String title() {
        return "订单详情";
    }

    @Override
    public void setViewClickListener() {
        // 我要评价
        binding.bnComment.setOnClickListener(
                v -> clickComment()
        );

        // 价格查看
        binding.priceDetail.setOnClickListener(view -> {
            // Returns while no order has been loaded, so the next screen is never opened with
            // empty fees.
            if (order == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("orderNo",
                    orderNo);
            // The energy value is read back from the displayed text, so it carries the "kW·h"
            // suffix, or reads "--kW·h" when the order had no energy value.
            bundle.putString("Chargpower", charg_dl_tv.getText().toString());
            // Missing fees are sent as "0.00" rather than left out, so the detail screen always
            // finds all four keys.
            bundle.putString("rwcOrigElecFee",
                    order.getElecOriginFee() == null ? "0.00" : order.getElecOriginFee().toPlainString());
            bundle.putString("rwcOrigServFee",
                    order.getServOriginFee() == null ? "0.00" : order.getServOriginFee().toPlainString());
            bundle.putString("rwcOrderPay",
                    payAmount != null ? payAmount.toPlainString() : "0.00");
            skipIntent(PayConfirmPriceDetailActivity.class, bundle, false);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means a review written in OrderCommentActivity shows up as soon
        // as the user comes back to this screen.
        orderInfo(orderNo);
    }

    public void clickComment() {
        // Without a loaded order there is no site id or order number to pass to the review screen.
        if (order == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("siteId", order.getSiteId());
        bundle.putString("orderNo", order.getOrderNo());
        Intent intent = new Intent(this, OrderCommentActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showView() {

    }

    /**
     * 获取充电订单详情
     */
    public void orderInfo(String orderNo) {
        // Both callbacks switch to the UI thread because they touch views; on failure only a toast
        // with the server error appears and the current content stays as it was.
        RestClient.getChargingOrder(TAG, this, orderNo,
                resp -> runOnUiThread(() -> postGetChargingOrderSuccess(resp.getData())),
                resp -> runOnUiThread(() -> {
                    showShortToast(resp.getError());
                }));
    }

    // 更新订单信息
    private void postGetChargingOrderSuccess(ChargingOrder chargingOrder) {
        Log.d(TAG, "chargingOrder = " + JsonUtils.toJsonString(chargingOrder));
        // Assigned before the null check so that a null response also clears the previous order
        // and disables both buttons.
        order = chargingOrder;
        if (chargingOrder == null) {
            Log.w(TAG, "订单信息为空!!!");
            return;
        }
        // Each fee row is written only when its value exists; otherwise the text left by the
        // layout or an earlier fetch remains.
        if (chargingOrder.getElecOriginFee() != null){
            df_tv.setText(chargingOrder.getElecOriginFee().toPlainString() + "元");//电费
        }
        // 服务费
        if (chargingOrder.getServOriginFee() != null) {
            fwf_tv.setText(chargingOrder.getServOriginFee().toPlainString() + "元");
        }
        BalanceInfo balanceInfo = chargingOrder.getBalanceInfo();
        if (null != balanceInfo) {
            payAmount = chargingOrder.getBalanceInfo().getActualPrice();
            if (payAmount != null) {
                // 订单价格
                price_detail_tv.setText(payAmount.toPlainString() + "元");
            }

            // 优惠
            BigDecimal discount = getDiscount(order);
            // compareTo returns -1, 0 or 1, so ">= 1" means strictly positive; e.g. fees 30.00 +
            // 10.00 − 25.00 − 8.00 give 7.00 and the row shows "-7.00元", while zero or a negative
            // difference hides the row.
            if (discount != null && discount.compareTo(BigDecimal.ZERO) >= 1) {
                llDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("-" + discount.toPlainString() + "元");
            } else {
                llDiscount.setVisibility(View.GONE);
                tvDiscount.setText("");
            }
        }

        if (chargingOrder != null) {
            orderno_tv.setText(chargingOrder.getOrderNo());// 订单编号
            // 添加启动方式赋值显示
            if ("0".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("未知");
            } else if ("17".equals(chargingOrder.getStartType())) {// 在线卡
                chargStart_type_tv.setText("在线卡");
                cardNo_layout.setVisibility(View.VISIBLE);
                cardNo_tv.setText(chargingOrder.getCardChipNo());
            } else if ("2".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("设备端");
            } else if ("33".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("后台");
            } else if ("4".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("离线");
            } else if ("36".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("定时充电");
            } else if ("35".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("互联互通");
            } else if ("9".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("支付宝");
            } else if ("18".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("VIN码");
            } else if ("49".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("公众号");
            } else if ("1".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("紧急卡");
            } else if ("34".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("后台");
            } else if ("50".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("微信");
            } else if ("51".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("IOS");
            } else if ("52".equals(chargingOrder.getStartType())) {
                chargStart_type_tv.setText("Android");
            } else {
                chargStart_type_tv.setText("支付宝");
            }

            chargStation_tv.setText(chargingOrder.getSiteName());// 充电站
            if (balanceInfo != null) {
                payAccount_tv.setText(balanceInfo.getPayAccountName());// 支付账户
            }
            // EVSE name and charger name are joined with no separator between them.
            charg_position_tv.setText(chargingOrder.getEvseName() + chargingOrder.getChargerName());// 充电位置
            // The number is built by text concatenation with a literal "0" between the parts, e.g.
            // EVSE id "123" and plug id 2 give "12302".
            charg_number_tv.setText(chargingOrder.getEvseId() + "0" + chargingOrder.getPlugId());// 充电编号
            // Null shows "--", 0 shows AC and every other value shows DC; the chart section below
            // uses the same test against 0 to choose between an SOC-only curve and an SOC plus
            // power curve.
            if (null == chargingOrder.getSupplyType()) {
                charg_type_tv.setText("--");// 充电类型
            } else if (0 == chargingOrder.getSupplyType()) {
                charg_type_tv.setText("交流");// 充电类型
            } else {
                charg_type_tv.setText("直流");// 充电类型
            }
            String vinString = "";
            try {
                // Only an exactly empty VIN hides the row; any other value is written to the text
                // view.
                if ("".equals(chargingOrder.getVin())) {
                    vin_layout.setVisibility(View.GONE);
                } else {
                    vinString = "" + (chargingOrder.getVin());
                    vin_tv.setText(vinString);

                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            String kwh = "--";
            // A missing energy value shows as "--" followed by the unit.
            if (chargingOrder.getKwh() != null ) {
                kwh = chargingOrder.getKwh().toPlainString();
            }
            charg_dl_tv.setText(kwh + "kW·h");// 电量

            // Duration is shown as whole minutes with the minute unit appended; a null duration
            // shows "0分".
            if (chargingOrder.getDuration() == null) {
                charg_time_tv.setText("0分");// 时长
            } else {
                charg_time_tv.setText(chargingOrder.getDuration() + "分");// 时长
            }
            // Status codes map to labels: 2000 settled, 1000 paying, 200 charging, 0 not
            // activated, 800 and -500 awaiting payment; null and every other code show the
            // charging-error label.
            if (null == chargingOrder.getStatus()) {
                orderStatus_tv.setText("充电异常");// 订单状态
            } else if (2000 == chargingOrder.getStatus() ) {
                orderStatus_tv.setText("已结算");// 订单状态
            } else if (1000 ==  chargingOrder.getStatus()) {
                orderStatus_tv.setText("支付中");// 订单状态
            } else if (200 == chargingOrder.getStatus()) {
                orderStatus_tv.setText("充电中");// 订单状态
            } else if (chargingOrder.getStatus() == 0) {
                orderStatus_tv.setText("订单未激活");// 订单状态
            } else if (800 == chargingOrder.getStatus() || -500 == chargingOrder.getStatus()) {
                orderStatus_tv.setText("待支付");// 订单状态
            } else {
                orderStatus_tv.setText("充电异常");// 订单状态
            }
            try {
                // Both times are formatted before either is written, so a value that Long.valueOf
                // cannot parse leaves both rows unchanged and is only logged.
                String startTime = formatData("yyyy.MM.dd HH:mm:ss", Long.valueOf(chargingOrder.getStartTime()));// 开始时间
                String endTime = formatData("yyyy.MM.dd HH:mm:ss", Long.valueOf(chargingOrder.getStopTime()));// 结束时间
                start_time_tv.setText(startTime);
                end_time_tv.setText(endTime);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            // TextUtils.isEmpty treats null and "" alike, so the plate row is hidden for both.
            if (TextUtils.isEmpty(chargingOrder.getCarNo())) {
                car_layout.setVisibility(View.GONE);
            } else {
                car_no_tv.setText(chargingOrder.getCarNo());// 车牌号
            }

        }
        // Any exception while building the chart or review, such as an SOC string that
        // Float.valueOf cannot parse, is logged by the catch at the end and the remaining steps
        // are skipped, so the review section may stay as the previous fetch left it.
        try {
            if (chargingOrder != null) {
                Log.d(TAG, "onPostSuccess: " + JsonUtils.toJsonString(chargingOrder));
                List<ChartEntity> chartEntities = new ArrayList<>();
                // AC branch: only SOC is drawn, so the power title is hidden and the Y title is
                // set to SOC in percent.
                if (chargingOrder.getSupplyType() == 0) {
                    title_y_name.setText("SOC（%）");
                    title_gl_name.setVisibility(View.GONE);

                    long mStartTime = Long.valueOf(chargingOrder.getStartTime());
                    long stopTime = Long.valueOf(chargingOrder.getStopTime());
                    String startTimes = formatData("HH:mm", mStartTime);
                    String stopTimes = formatData("HH:mm", stopTime);
                    List<DetailList> detailList = chargingOrder.getDetailList();
                    List<Float> listSOC = new ArrayList<>();
                    // SOC samples are collected first only to size the Y axis before any points
                    // are built.
                    for (int i = 0; i < detailList.size(); i++) {
                        listSOC.add(Float.valueOf(detailList.get(i).getCurSoc()));
                    }
                    float v = ArrayListMax(listSOC);
                    // The axis top is the largest SOC cut to an int plus 5, e.g. a maximum of 80.7
                    // gives 85; an empty list gives 0 and so a top of 5.
                    lineChartManager.setYAxisData((int) v + 5, 0f, 10);
                    // The first point is labelled with the order start time and the last with the
                    // stop time; points in between are labelled by adding each sample's duration
                    // to the start time.
                    if (detailList.size() > 1) {
                        for (int i = 0; i < detailList.size(); i++) {
                            ChartEntity chartEntity = new ChartEntity();
                            if (i == 0) {
                                chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                chartEntity.setTradeDate(startTimes);
                            } else if (i == detailList.size() - 1) {
                                chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                chartEntity.setTradeDate(stopTimes);
                            } else {
                                chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                // Start and stop times are in seconds, so the sample duration in
                                // minutes is multiplied by 60, e.g. a duration of 15 moves the
                                // label 900 seconds, or 15 minutes, past the start.
                                chartEntity.setTradeDate(formatData("HH:mm", mStartTime + Long.valueOf(detailList.get(i).getDuration()) * 60));
                            }
                            chartEntities.add(chartEntity);
                        }
                        lineChartManager.showLineChart(chartEntities, "SOC", Color.parseColor("#E95252"));
                        lineChartManager.setMarkerView(this, "jl");
                    } else if (detailList.size() == 1) {
                        ChartEntity chartEntity = new ChartEntity();
                        chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(0).getCurSoc()));
                        chartEntity.setTradeDate(startTimes);
                        chartEntities.add(chartEntity);
                        ChartEntity chartEntity1 = new ChartEntity();
                        chartEntity1.setValue(Float.valueOf(chargingOrder.getDetailList().get(0).getCurSoc()));
                        chartEntity1.setTradeDate(stopTimes);
                        chartEntities.add(chartEntity1);
                        lineChartManager.showLineChart(chartEntities, "SOC", Color.parseColor("#E95252"));
                        lineChartManager.setMarkerView(this, "jl");
                    } else {
                        // With no samples the chart shows its no-data text and all four axis and
                        // legend titles are hidden.
                        lineChart.setNoDataText("暂无数据返回");
                        title_y_name.setVisibility(View.GONE);
                        title_gl_name.setVisibility(View.GONE);
                        title_soc_name.setVisibility(View.GONE);
                        title_x_name.setVisibility(View.GONE);
                    }
                } else {
                    long mStartTime = Long.valueOf(chargingOrder.getStartTime());
                    long stopTime = Long.valueOf(chargingOrder.getStopTime());
                    String startTimes = formatData("HH:mm", mStartTime);
                    String stopTimes = formatData("HH:mm", stopTime);
                    List<DetailList> detailList = chargingOrder.getDetailList();
                    List<Float> listSOC = new ArrayList<>();
                    // DC branch: SOC and power values go into one list so the Y axis covers the
                    // larger of the two, e.g. SOC up to 90 and power up to 120 give an axis top of
                    // 125.
                    for (int i = 0; i < detailList.size(); i++) {
                        listSOC.add(Float.valueOf(detailList.get(i).getCurSoc()));
                        if(null!=detailList.get(i).getCurPower()){
                            listSOC.add(Float.valueOf(detailList.get(i).getCurPower()));
                        }
                    }
                    // With no samples the axis keeps its previous setting instead of dropping to
                    // the 0 that ArrayListMax returns for an empty list.
                    if (listSOC.size() > 0) {
                        float v = ArrayListMax(listSOC);
                        lineChartManager.setYAxisData((int) v + 5, 0f, 10);
                    }
                    List<ChartEntity> chartEntities1 = new ArrayList<>();
                    if (detailList.size() > 1) {
                        for (int i = 0; i < detailList.size(); i++) {
                            ChartEntity chartEntity = new ChartEntity();
                            if (i == 0) {
                                chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                chartEntity.setTradeDate(startTimes);
                            } else if (i == detailList.size() - 1) {
                                chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                chartEntity.setTradeDate(stopTimes);
                            } else {
                                chartEntity.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                chartEntity.setTradeDate(formatData("HH:mm", mStartTime + Long.valueOf(detailList.get(i).getDuration()) * 60));
                            }
                            chartEntities1.add(chartEntity);
                        }
                        lineChartManager.showLineChart(chartEntities1, "SOC", Color.parseColor("#E95252"));
                        lineChartManager.setMarkerView(this, "zl");
                    } else if (detailList.size() == 1) {
                        // Unlike the AC branch, a single sample produces only one SOC point,
                        // labelled with the start time.
                        for (int i = 0; i < detailList.size(); i++) {
                            ChartEntity chartEntity1 = new ChartEntity();
                            if (i == 0) {
                                chartEntity1.setValue(Float.valueOf(chargingOrder.getDetailList().get(i).getCurSoc()));
                                chartEntity1.setTradeDate(startTimes);
                            }
                            chartEntities1.add(chartEntity1);
                        }
                        lineChartManager.showLineChart(chartEntities1, "SOC", Color.parseColor("#E95252"));
                        lineChartManager.setMarkerView(this, "zl");
                    } else {
                        lineChart.setNoDataText("暂无数据返回");
                        title_y_name.setVisibility(View.GONE);
                        title_gl_name.setVisibility(View.GONE);
                        title_soc_name.setVisibility(View.GONE);
                        title_x_name.setVisibility(View.GONE);
                    }
                    List<ChartEntity> chartEntities2 = new ArrayList<>();
                    if (detailList.size() > 1) {
                        for (int i = 0; i < detailList.size(); i++) {
                            ChartEntity chartEntity = new ChartEntity();
                            float dlist;
                            // A missing power reading is plotted as 0 so the power line keeps one
                            // point per sample, aligned with the SOC line.
                            if(null!=chargingOrder.getDetailList().get(i).getCurPower()){
                                dlist = Float.parseFloat(chargingOrder.getDetailList().get(i).getCurPower());
                            }else{
                                dlist = 0;
                            }
                            if (i == 0) {
                                chartEntity.setValue(dlist);
                                chartEntity.setTradeDate(startTimes);
                            } else if (i == detailList.size() - 1) {
                                chartEntity.setValue(dlist);
                                chartEntity.setTradeDate(stopTimes);
                            } else {
                                chartEntity.setValue(dlist);
                                chartEntity.setTradeDate(formatData("HH:mm", mStartTime + Long.valueOf(detailList.get(i).getDuration()) * 60));
                            }
                            chartEntities2.add(chartEntity);
                        }
                        // If the SOC line produced no data set, power becomes the first line and
                        // brings the marker; otherwise it is added as a second line on the same
                        // chart.
                        if (lineChart.getLineData().getDataSetCount() == 0) {
                            lineChartManager.showLineChart(chartEntities2, "功率", getResources().getColor(R.color.headbackground));
                            lineChartManager.setMarkerView(this, "zl");
                        } else {
                            lineChartManager.addLine(chartEntities2, "功率", getResources().getColor(R.color.headbackground));
                        }
                    } else if (detailList.size() == 1) {
                        for (int i = 0; i < detailList.size(); i++) {
                            ChartEntity chartEntity1 = new ChartEntity();
                            if (i == 0) {
                                float parseFloat = null != chargingOrder.getDetailList().get(i).getCurPower()
                                        ? Float.parseFloat(chargingOrder.getDetailList().get(i).getCurPower()) : 0;
                                chartEntity1.setValue(parseFloat);
                                chartEntity1.setTradeDate(startTimes);
                            }
                            chartEntities2.add(chartEntity1);
                        }
                        if (lineChart.getLineData().getDataSetCount() == 0) {
                            lineChartManager.showLineChart(chartEntities2, "功率", getResources().getColor(R.color.headbackground));
                            lineChartManager.setMarkerView(this, "zl");
                        } else {
                            lineChartManager.addLine(chartEntities2, "功率", getResources().getColor(R.color.headbackground));
                        }
                    }
                }

                // A null level means the order has not been reviewed yet, so the review block and
                // reply are hidden and the review button is shown instead.
                if (null == chargingOrder.getLevel()) {
                    llComment.setVisibility(View.GONE);
                    llCommentReply.setVisibility(View.GONE);
                    bnComment.setVisibility(View.VISIBLE);
                }else{
                    llComment.setVisibility(View.VISIBLE);
                    bnComment.setVisibility(View.GONE);
                    StringBuilder ratingStars = new StringBuilder();
                    // One star character is appended per level, e.g. level 4 shows four stars.
                    for (int i=0; i< chargingOrder.getLevel(); i++){
                        ratingStars.append("\u2b50");
                    }
                    tvStars.setText(ratingStars);
                    tvPostContent.setText(chargingOrder.getCusContent());
                    // The merchant reply row is shown only when the reply text is neither null nor
                    // empty.
                    if (TextUtils.isEmpty(chargingOrder.getReplyContent())){
                        llCommentReply.setVisibility(View.GONE);
                    }else{
                        llCommentReply.setVisibility(View.VISIBLE);
                        tvCommentReply.setText(chargingOrder.getReplyContent());
                    }
                }
            } else {
                lineChart.setNoDataText("暂无数据返回");
                title_y_name.setVisibility(View.GONE);
                title_gl_name.setVisibility(View.GONE);
                title_soc_name.setVisibility(View.GONE);
                title_x_name.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            Log.d(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * 获取优惠金额
     *
     * @param order 充电订单
     * @return 优惠金额
     */
    private BigDecimal getDiscount(ChargingOrder order) {
        // Discount is the original electricity and service fees minus the charged ones; if any of
        // the four amounts is null the result is zero, which hides the discount row.
        BigDecimal discount = BigDecimal.ZERO;
        if (order.getElecOriginFee() == null || order.getServOriginFee() == null
                || order.getElecFee() == null || order.getServFee() == null) {
            return discount;
        }
        discount = order.getElecOriginFee().add(order.getServOriginFee())
                .subtract(order.getElecFee()).subtract(order.getServFee());
        return discount;
    }

    @Override
    public void onBackPressed() {
        // With the "true" extra the user is sent to MainActivity, otherwise the screen finishes;
        // in both cases the superclass handler still runs afterwards.
        if ("true".equals(isfromSuccess)) {
            skipIntent(MainActivity.class, true);
        } else {
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Formats a timestamp given in seconds with the given SimpleDateFormat pattern; 0 returns ""
     * so unset times show as blank text.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // The server values are seconds and java.util.Date expects milliseconds, e.g. 90 becomes
        // 90000.
        timeStamp = timeStamp * 1000;
        String result = "";
        // A new formatter is created on each call, using the device's default locale and time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp));
        return result;
    }
    /**
     * Returns the largest value in the list, or 0 for an empty list; e.g. [20.5, 80.0, 65.0]
     * returns 80.0, and a list of only negative values returns the largest of them rather than 0.
     */
    public float ArrayListMax(List<Float> mSample) {
        float max = 0;
        int num = 0;
        num = mSample.size();
        if (num < 1) {
            max = 0;
        } else {
            // Each Float is turned into its string form and parsed back, which yields the same
            // float value.
            max = Float.parseFloat(mSample.get(0) + "");
            for (int i = 1; i < num; i++) {
                if (Float.parseFloat(mSample.get(i) + "") > max) {
                    max = Float.parseFloat(mSample.get(i) + "");
                }
            }
        }
        return max;
    }
}
