/*
 * Shows the details of one charging order, looked up by the order number passed in the launching
 * Intent. initView reads the Intent extras, starts an asynchronous GET through AsyncHttpUtil and
 * sets up a LineChartManager on the chart view. On a success code, the callback turns the response
 * into a ChargingOrder and fills the fee, station, status and time views. It then plots SOC
 * points, plus power points when the supply type is not "0", against clock times built from the
 * order's second-based timestamps. The back button and the system back key go to MainActivity when
 * the "isfromSuccess" extra is "true" and otherwise finish this screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargingOrder;
import com.torsanor.app.renwochong.bean.DetailList;
import com.torsanor.app.renwochong.manager.LineChartManager;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.ChartEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_order_detail)
public class OrderDetailActivity extends ActivityDirector {
    private static final String TAG = "OrderDetailActivity";
    /**
     * Built fresh in each successful response and holds exactly one order, so index 0 and index
     * size() - 1 both refer to the same order.
     */
    private List<ChargingOrder> chargingOrderList;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.price_detail)
    TextView price_detail;
    @ViewInject(R.id.price_detail_tv)//总金额
    TextView price_detail_tv;
    @ViewInject(R.id.df_tv)//电费
    TextView df_tv;
    @ViewInject(R.id.fwf_tv)//服务费
    TextView fwf_tv;
    @ViewInject(R.id.orderno_tv)
    TextView orderno_tv;
    @ViewInject(R.id.chargStart_type_tv)
    TextView chargStart_type_tv;
    @ViewInject(R.id.chargStation_tv)
    TextView chargStation_tv;
    @ViewInject(R.id.charg_position_tv)
    TextView charg_position_tv;
    @ViewInject(R.id.charg_number_tv)
    TextView charg_number_tv;
    @ViewInject(R.id.charg_dl_tv)
    TextView charg_dl_tv;
    @ViewInject(R.id.charg_time_tv)
    TextView charg_time_tv;
    @ViewInject(R.id.dkje_tv)
    TextView dkje_tv;
    @ViewInject(R.id.orderStatus_tv)
    TextView orderStatus_tv;
    @ViewInject(R.id.start_time_tv)
    TextView start_time_tv;
    @ViewInject(R.id.end_time_tv)
    TextView end_time_tv;
    @ViewInject(R.id.title_y_name)
    TextView title_y_name;
    @ViewInject(R.id.title_gl_name)
    TextView title_gl_name;
    @ViewInject(R.id.title_x_name)
    TextView title_x_name;
    @ViewInject(R.id.car_no_tv)
    TextView car_no_tv;
    @ViewInject(R.id.car_layout)
    LinearLayout car_layout;
    @ViewInject(R.id.title_soc_name)
    TextView title_soc_name;
    @ViewInject(R.id.payAccount_tv)
    TextView payAccount_tv;
    @ViewInject(R.id.lineChart)
    LineChart lineChart;
    @ViewInject(R.id.charg_type_tv)
    TextView charg_type_tv;
    @ViewInject(R.id.vin_layout)
    LinearLayout vin_layout;
    @ViewInject(R.id.cardNo_layout)
    LinearLayout cardNo_layout;
    @ViewInject(R.id.cardNo_tv)
    TextView cardNo_tv;

    @ViewInject(R.id.vin_tv)
    TextView vin_tv;
    /**
     * Read from the Intent in initView, sent as the request parameter, and forwarded unchanged to
     * the price-detail screen.
     */
    String orderNo;
    ArrayList<Double> yList;
    /**
     * x/y and width/height both receive the default display size in pixels in initView, taken once
     * through getSize and once through DisplayMetrics.
     */
    int x;
    int y;
    int width;
    int height;
    /**
     * Stays "" unless the Intent carries the extra; getStringExtra yields null when it is absent,
     * and the "true".equals(...) checks accept both "" and null as "not true".
     */
    String isfromSuccess = "";

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    /**
     * Returns null for every enum value; this screen answers no queries through this hook.
     */
    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object object, Enum anEnum) {

    }

    /**
     * Created in initView and used from the network callback to set axis bounds and draw the SOC
     * and power lines.
     */
    private LineChartManager lineChartManager;

    /**
     * Does all the real setup for this screen; the other overridden hooks above are empty.
     */
    @Override
    public void initView() {
        title_name.setText("订单详情");
        Intent intent = getIntent();
        // May be null if the caller passed no order number; it is passed to the request unchanged.
        orderNo = intent.getStringExtra("orderNo");
        try {
            isfromSuccess = intent.getStringExtra("isfromSuccess");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isfromSuccess", "Exception" + e);
        }
        // Starts the request before lineChartManager is assigned below, while the success callback
        // calls lineChartManager to draw the chart.
        orderInfo(orderNo);

        // Display size is read twice, once through getSize into x/y and once through
        // DisplayMetrics into width/height.
        Display display0 = this.getWindowManager().getDefaultDisplay();

        Point outSize = new Point();

        display0.getSize(outSize);

        x = outSize.x;

        y = outSize.y;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        float density = dm.density; // 像素密度
        int densityDpi = dm.densityDpi; // 获取dpi


        // Wraps the injected chart, so it needs the @ViewInject step to have run first; the
        // following setYAxisData call gives starting bounds that onPostSuccess replaces once data
        // arrives.
        lineChartManager = new LineChartManager(lineChart);


        //设置y轴的数据
        lineChartManager.setYAxisData(150.0F, 0.0F, 10);


    }

    /**
     * Sends GET BASE_URL + "charging/orderInfo" with the single parameter orderNo; the result is
     * handled only in onPostSuccess, and onPostStart and onPostFailure do nothing.
     */
    public void orderInfo(String orderNo) {
        RequestParams params = new RequestParams();
        params.add("orderNo", orderNo);
        AsyncHttpUtil.ParamsGet(OrderDetailActivity.this, URLUtils.BASE_URL + "charging/orderInfo", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object object) {
                try {
                    if (code == 0) {
                        ChargingOrder chargingOrder = JsonUtils.getObjectMapper().convertValue(object, ChargingOrder.class);
                        chargingOrderList = new ArrayList<ChargingOrder>();
                        chargingOrderList.add(chargingOrder);
                        // A null order or a null or empty fee string becomes "0", so a fee of ""
                        // gives 0.0. A non-numeric fee still throws NumberFormatException, which
                        // reaches the outer catch.
                        Double DFPrice = Double.valueOf(chargingOrderList.get(0) != null && chargingOrderList.get(0).getElecFee() != null && !chargingOrderList.get(0).getElecFee().isEmpty() ? chargingOrderList.get(0).getElecFee() : "0");
                        Double FWPrice = Double.valueOf(chargingOrderList.get(0) != null && chargingOrderList.get(0).getServFee() != null && !chargingOrderList.get(0).getServFee().isEmpty() ? chargingOrderList.get(0).getServFee() : "0");
                        Double TotalPrice = Double.valueOf(DFPrice) + Double.valueOf(FWPrice);
                        //总金额
                        Double totalFees = 0.0;
                        // Unlike the two fees above, this reads getBalanceInfo() without a null
                        // check, which is why it sits in its own try.
                        try {
                            // A null or empty order price also counts as 0. Exceptions raised
                            // while reading the balance info are caught here, which leaves
                            // totalFees at 0.
                            totalFees = Double.valueOf(chargingOrderList.get(0) != null && chargingOrderList.get(0).getBalanceInfo().getOrderPrice() != null && !chargingOrderList.get(0).getBalanceInfo().getOrderPrice().isEmpty() ? chargingOrderList.get(0).getBalanceInfo().getOrderPrice() : "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The pattern always prints two decimals, so 12.5 becomes "12.50" and 0
                        // becomes "0.00"; each value then gets the "元" suffix.
                        DecimalFormat dfs = new DecimalFormat("0.00");
                        String orderInfo = dfs.format(totalFees);
                        price_detail_tv.setText(orderInfo + "元");
                        String dfPrice = dfs.format(Double.valueOf(DFPrice));
                        df_tv.setText(dfPrice + "元");
                        String fwfPrice = dfs.format(FWPrice);
                        fwf_tv.setText(fwfPrice + "元");

                        // All per-order fields below are set only for a non-null order; otherwise
                        // the text views keep their layout defaults.
                        if (chargingOrderList.get(0) != null) {
                            orderno_tv.setText(chargingOrderList.get(0).getOrderNo());
                            // Maps the numeric start-type string to a label. "33" and "34" share
                            // one label, and the card-number row is made visible only for "17".
                            if ("0".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("未知");
                            } else if ("17".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("在线卡");
                                cardNo_layout.setVisibility(View.VISIBLE);
                                cardNo_tv.setText(chargingOrderList.get(0).getCardChipNo());
                            } else if ("2".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("设备端");
                            } else if ("33".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("后台");
                            } else if ("4".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("离线");
                            } else if ("36".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("定时充电");
                            } else if ("35".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("互联互通");
                            } else if ("9".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("支付宝");
                            } else if ("18".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("VIN码");
                            } else if ("49".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("公众号");
                            } else if ("1".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("紧急卡");
                            } else if ("34".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("后台");
                            } else if ("50".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("微信");
                            } else if ("51".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("IOS");
                            } else if ("52".equals(chargingOrderList.get(0).getStartType())) {
                                chargStart_type_tv.setText("Android");
                            } else {
                                // Any start type not matched above, including null, falls back to
                                // the same label used for "9".
                                chargStart_type_tv.setText("支付宝");
                            }


                            chargStation_tv.setText(chargingOrderList.get(0).getSiteName());
                            // Balance info can be null here, and the pay-account view is then left
                            // unchanged.
                            if (chargingOrderList.get(0).getBalanceInfo() != null)
                                payAccount_tv.setText(chargingOrderList.get(0).getBalanceInfo().getPayAccountName());
                            // String concatenation means a null name shows as the text "null"
                            // rather than throwing.
                            charg_position_tv.setText(chargingOrderList.get(0).getEvseName() + chargingOrderList.get(0).getChargerName());
                            // Joins evse id, a literal "0" and plug id; evseId "12" with plugId
                            // "1" displays "1201".
                            charg_number_tv.setText(chargingOrderList.get(0).getEvseId() + "0" + chargingOrderList.get(0).getPlugId());
                            // Supply type "0" selects one pile label and every other value,
                            // including null, selects the other. The same "0" test later picks
                            // which chart is drawn.
                            if ("0".equals(chargingOrderList.get(0).getSupplyType())) {
                                charg_type_tv.setText("交流充电桩");
                            } else {
                                charg_type_tv.setText("直流充电桩");
                            }
                            try {
                                // An empty VIN hides the row. A null VIN does not equal "" and is
                                // shown as the text "null", because of the + "" concatenation.
                                if ("".equals(chargingOrderList.get(0).getVin())) {
                                    vin_layout.setVisibility(View.GONE);
                                } else {
                                    vin_tv.setText(chargingOrderList.get(0).getVin() + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Double.valueOf throws on a null or non-numeric kWh string. That
                            // skips the rest of this block and the whole chart section, which
                            // reach the outer catch.
                            String Chargpower = dfs.format(Double.valueOf(chargingOrderList.get(0).getKwh()));
                            charg_dl_tv.setText(Chargpower + "kw.h");
                            // Null duration displays as 0 minutes; otherwise the raw value is
                            // shown with the minute suffix.
                            if ((chargingOrderList.get(0).getDuration()) == null) {
                                charg_time_tv.setText("0分");
                            } else {
                                charg_time_tv.setText(chargingOrderList.get(0).getDuration() + "分");
                            }


                            // Maps status codes to labels; "800" and "-500" share one label, and
                            // any other value, including null, gets the final fallback label.
                            if ("2000".equals(chargingOrderList.get(0).getStatus())) {
                                orderStatus_tv.setText("已结算");
                            } else if ("1000".equals(chargingOrderList.get(0).getStatus())) {
                                orderStatus_tv.setText("支付中");
                            } else if ("200".equals(chargingOrderList.get(0).getStatus())) {
                                orderStatus_tv.setText("充电中");
                            } else if ("0".equals(chargingOrderList.get(0).getStatus())) {
                                orderStatus_tv.setText("订单未激活");
                            } else if ("800".equals(chargingOrderList.get(0).getStatus()) || "-500".equals(chargingOrderList.get(0).getStatus())) {
                                orderStatus_tv.setText("待支付");
                            } else {
                                orderStatus_tv.setText("充电异常");

                            }
                            try {
                                // Start and stop times are epoch seconds; formatData multiplies by
                                // 1000. A null or unparsable value throws, and both time views are
                                // then left unset.
                                String start_time = formatData("yyyy.MM.dd HH:mm:ss", Long.valueOf(chargingOrderList.get(0).getStartTime()));
                                String end_time = formatData("yyyy.MM.dd HH:mm:ss", Long.valueOf(chargingOrderList.get(0).getStopTime()));
                                start_time_tv.setText(start_time);
                                end_time_tv.setText(end_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The car number is shown for start type "17", or for "18" with a
                            // non-empty car number; every other case hides the whole car row.
                            if ("17".equals(chargingOrderList.get(0).getStartType()) || ("18".equals(chargingOrderList.get(0).getStartType()) && (!"".equals(chargingOrderList.get(0).getCarNo())))) {
                                car_no_tv.setText(chargingOrderList.get(0).getCarNo());
                            } else {
                                car_layout.setVisibility(View.GONE);
                            }
                        }

                        // Chart building has its own try, so a failure while parsing detail points
                        // only logs and leaves the text views already filled above.
                        try {
                            if (chargingOrderList.get(0) != null) {
                                Log.d(TAG, "onPostSuccess: "+JSON.toJSONString(chargingOrderList.get(0)));
                                // Non-"0" supply types draw SOC and power curves; the else branch
                                // for "0" draws SOC only and hides the power title.
                                if (!"0".equals(chargingOrderList.get(0).getSupplyType())) {
                                    String startTime = formatData("HH:mm:ss", Long.valueOf(chargingOrderList.get(0).getStartTime()));
                                    // The list holds one order, so this reads that order's stop
                                    // time; it labels the last point of each curve.
                                    String endTime = formatData("HH:mm:ss", Long.valueOf(chargingOrderList.get(chargingOrderList.size() - 1).getStopTime()));
                                    List<DetailList> detailList = chargingOrderList.get(0).getDetailList();
                                    List<Float> customLists = new ArrayList<>();
                                    // Collects every SOC value and every non-null power value into
                                    // one list, so the Y axis covers both curves.
                                    for (int i = 0; i < detailList.size(); i++) {
                                        customLists.add(Float.valueOf(detailList.get(i).getCurSoc()));
                                        if (detailList.get(i).getCurPower() != null)
                                            customLists.add(Float.valueOf(detailList.get(i).getCurPower()));
                                    }

                                    // The Y maximum is the largest value truncated to int plus 5:
                                    // a peak of 87.6 gives 87 + 5 = 92. With no points the
                                    // starting bounds from initView stay in place.
                                    if (customLists.size() > 0) {
                                        float maxX = ArrayListMax(customLists);
                                        lineChartManager.setYAxisData((int) maxX + 5, 0.0F, 10);
                                    }
                                    List<ChartEntity> charSOCList = new ArrayList<>();
                                    // With two or more points, the first is labelled with the
                                    // start time and the last with the stop time. Each middle
                                    // point gets startTime + duration * 60 seconds, so a duration
                                    // of 30 adds 1800 seconds.
                                    if (detailList.size() > 1) {
                                        for (int i = 0; i < detailList.size(); i++) {
                                            ChartEntity chartEntity = new ChartEntity();
                                            if (i == 0) {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                chartEntity.setTradeDate(startTime);
                                            } else if (i == detailList.size() - 1) {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                chartEntity.setTradeDate(endTime);
                                            } else {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                // getDuration() on a detail point is treated as
                                                // minutes and converted to seconds before being
                                                // added to the order's start time in seconds.
                                                Long curtime = Long.valueOf((long) Long.valueOf(detailList.get(i).getDuration()) * 60);
                                                curtime = Long.valueOf(Long.valueOf(Long.valueOf(chargingOrderList.get(0).getStartTime()) + curtime));
                                                chartEntity.setTradeDate(formatData("HH:mm:ss", curtime));
                                            }
                                            charSOCList.add(chartEntity);
                                        }

                                        // The SOC line is drawn first as the chart's data, so the
                                        // power block below usually finds one data set already
                                        // present and adds to it.
                                        lineChartManager.showLineChart(charSOCList, "SOC", Color.parseColor("#E95252"));
                                        lineChartManager.setMarkerView(OrderDetailActivity.this, "zl");

                                    } else if (detailList.size() == 1) {
                                        // A single reading becomes one SOC point at the start
                                        // time.
                                        for (int i = 0; i < detailList.size(); i++) {
                                            ChartEntity chartEntity = new ChartEntity();
                                            if (i == 0) {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                chartEntity.setTradeDate(startTime);
                                            }
                                            charSOCList.add(chartEntity);
                                        }

                                        lineChartManager.showLineChart(charSOCList, "SOC", Color.parseColor("#E95252"));
                                        lineChartManager.setMarkerView(OrderDetailActivity.this, "zl");
                                    } else {
                                        // No detail points: the chart shows its no-data text and
                                        // all four axis/legend titles are hidden.
                                        lineChart.setNoDataText("暂无数据返回");
                                        title_y_name.setVisibility(View.GONE);
                                        title_gl_name.setVisibility(View.GONE);
                                        title_soc_name.setVisibility(View.GONE);
                                        title_x_name.setVisibility(View.GONE);
                                    }


                                    //设置功率
                                    List<ChartEntity> charGLList = new ArrayList<>();
                                    if (detailList.size() > 1) {
                                        for (int i = 0; i < detailList.size(); i++) {
                                            // Readings with no power value are skipped, so the
                                            // power curve can have fewer points than the SOC
                                            // curve. The first and last labels still depend on
                                            // index position, not on the points kept.
                                            if (detailList.get(i).getCurPower() == null)
                                                continue;
                                            ChartEntity chartEntity = new ChartEntity();
                                            if (i == 0) {
                                                chartEntity.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(i).getCurPower()));
                                                chartEntity.setTradeDate(startTime);
                                            } else if (i == detailList.size() - 1) {
                                                chartEntity.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(i).getCurPower()));
                                                chartEntity.setTradeDate(endTime);
                                            } else {
                                                chartEntity.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(i).getCurPower()));
                                                Long curtime = Long.valueOf((long) Long.valueOf(detailList.get(i).getDuration()) * 60);
                                                curtime = Long.valueOf(Long.valueOf(Long.valueOf(chargingOrderList.get(0).getStartTime()) + curtime));
                                                chartEntity.setTradeDate(formatData("HH:mm:ss", curtime));
                                            }
                                            charGLList.add(chartEntity);
                                        }

                                        // If no SOC data set exists yet, power becomes the chart's
                                        // first line with its marker; otherwise it is added as a
                                        // second line on the same chart.
                                        if (lineChart.getLineData().getDataSetCount() == 0) {
                                            lineChartManager.showLineChart(charGLList, "功率", getResources().getColor(R.color.headbackground));
                                            lineChartManager.setMarkerView(OrderDetailActivity.this, "zl");

                                        } else {
                                            lineChartManager.addLine(charGLList, "功率", getResources().getColor(R.color.headbackground));

                                        }

                                    } else if (detailList.size() == 1) {
                                        for (int i = 0; i < detailList.size(); i++) {
                                            if (detailList.get(i).getCurPower() == null)
                                                continue;
                                            ChartEntity chartEntity = new ChartEntity();
                                            if (i == 0) {
                                                chartEntity.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(i).getCurPower()));
                                                chartEntity.setTradeDate(startTime);
                                            }
                                            charGLList.add(chartEntity);
                                        }

                                        if (lineChart.getLineData().getDataSetCount() == 0) {
                                            lineChartManager.showLineChart(charGLList, "功率", getResources().getColor(R.color.headbackground));
                                            lineChartManager.setMarkerView(OrderDetailActivity.this, "zl");

                                        } else {
                                            lineChartManager.addLine(charGLList, "功率", getResources().getColor(R.color.headbackground));

                                        }

                                    }

                                } else {
                                    // This branch plots SOC only, so the Y title is set to SOC and
                                    // the power title is hidden.
                                    title_y_name.setText("SOC（%）");
                                    title_gl_name.setVisibility(View.GONE);
                                    List<ChartEntity> charSOCList = new ArrayList<>();
                                    String startTime = formatData("HH:mm:ss", Long.valueOf(chargingOrderList.get(0).getStartTime()));
                                    String endTime = formatData("HH:mm:ss", Long.valueOf(chargingOrderList.get(chargingOrderList.size() - 1).getStopTime()));
                                    List<DetailList> detailList = chargingOrderList.get(0).getDetailList();
                                    List<Float> customLists = new ArrayList<>();
                                    for (int i = 0; i < detailList.size(); i++) {
                                        customLists.add(Float.valueOf(detailList.get(i).getCurSoc()));

                                    }
                                    // Unlike the other branch, the axis is set even with no
                                    // points. ArrayListMax then returns 0, giving bounds of 0 + 5
                                    // = 5.
                                    float maxX = ArrayListMax(customLists);
                                    lineChartManager.setYAxisData((int) maxX + 5, 0.0F, 10);
                                    if (detailList.size() > 1) {

                                        for (int i = 0; i < detailList.size(); i++) {
                                            ChartEntity chartEntity = new ChartEntity();
                                            if (i == 0) {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                chartEntity.setTradeDate(startTime);
                                            } else if (i == detailList.size() - 1) {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                chartEntity.setTradeDate(endTime);
                                            } else {
                                                chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                                                Long curtime = Long.valueOf((long) Long.valueOf(detailList.get(i).getDuration()) * 60);
                                                curtime = Long.valueOf(Long.valueOf(Long.valueOf(chargingOrderList.get(0).getStartTime()) + curtime));
                                                chartEntity.setTradeDate(formatData("HH:mm:ss", curtime));
                                            }

                                            charSOCList.add(chartEntity);
                                        }
                                        lineChartManager.showLineChart(charSOCList, "SOC", Color.parseColor("#E95252"));
                                        lineChartManager.setMarkerView(OrderDetailActivity.this, "jl");
                                    } else if (detailList.size() == 1) {
                                        // A single reading is drawn as two points with the same
                                        // SOC at the start and the stop time, so a one-sample
                                        // order still shows a horizontal segment.
                                        ChartEntity chartEntity = new ChartEntity();
                                        chartEntity.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(0).getCurSoc()));
                                        chartEntity.setTradeDate(startTime);
                                        charSOCList.add(chartEntity);

                                        ChartEntity chartEntity2 = new ChartEntity();
                                        chartEntity2.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(0).getCurSoc()));
                                        chartEntity2.setTradeDate(endTime);
                                        charSOCList.add(chartEntity2);
                                        lineChartManager.showLineChart(charSOCList, "SOC", Color.parseColor("#E95252"));
                                        lineChartManager.setMarkerView(OrderDetailActivity.this, "jl");
                                    } else {
                                        lineChart.setNoDataText("暂无数据返回");
                                        title_y_name.setVisibility(View.GONE);
                                        title_gl_name.setVisibility(View.GONE);
                                        title_soc_name.setVisibility(View.GONE);
                                        title_x_name.setVisibility(View.GONE);
                                    }
                                }


                            } else {
                                // Reached only for a null order; the chart shows the no-data text
                                // and the four titles are hidden, as in the empty-list cases.
                                lineChart.setNoDataText("暂无数据返回");
                                title_y_name.setVisibility(View.GONE);
                                title_gl_name.setVisibility(View.GONE);
                                title_soc_name.setVisibility(View.GONE);
                                title_x_name.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "Exception: " + e.getMessage());
                        }


                    } else {
                        // For a non-zero code, the response object's string form is shown to the
                        // user as a short toast.
                        showShortToast(object + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();


                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }
        });

    }

    /**
     * xUtils binds this handler to both views by id.
     */
    @Event({R.id.back_img, R.id.price_detail})
    private void clickEvent(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back_img:
                // When opened with isfromSuccess "true", back goes to MainActivity through
                // skipIntent; otherwise this screen just finishes.
                if ("true".equals(isfromSuccess))
                    skipIntent(MainActivity.class, true);
                else
                    this.finish();
                break;
            case R.id.price_detail://支付明细
                bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                // Passes the already formatted display texts, units included, so the next screen
                // receives strings such as "12.50元" rather than numbers.
                bundle.putString("Chargpower", charg_dl_tv.getText().toString());
                bundle.putString("chargDf", df_tv.getText().toString());
                bundle.putString("chargFwf", fwf_tv.getText().toString());
                bundle.putString("ChargTotalMoney", price_detail_tv.getText().toString());
                skipIntent(PayConfirmPriceDetailActivity.class, bundle, false);
                break;

        }
    }


    /**
     * 格式化时间
     *
     * @param timeFormat
     * @param times 秒
     * @return
     */
    public static String formatData(String timeFormat, long times) {
        // Times are in seconds and 0 gives ""; otherwise 1000 seconds becomes new Date(1000000),
        // which is formatted in the device's default time zone.
        if (times == 0) {
            return "";
        }
        java.text.SimpleDateFormat sd = new java.text.SimpleDateFormat(timeFormat);
        return sd.format(new java.util.Date(times * 1000));
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back button; super.onBackPressed() then still runs the default back
        // handling.
        if ("true".equals(isfromSuccess))
            skipIntent(MainActivity.class, true);
        else
            this.finish();
        super.onBackPressed();
    }

    /**
     * Returns the largest element by parsing each Float's string form. It starts from the first
     * element, so an all-negative list such as [-3, -1] yields -1; an empty list yields 0.
     */
    public float ArrayListMax(List<Float> list) {

        try {
            float max = 0;
            int length = list.size();
            if (length >= 1) {
                max = Float.parseFloat(list.get(0).toString());

                for (int i = 0; i < length; i++) {
                    float other = Float.parseFloat(list.get(i).toString());
                    if (other > max) {
                        max = other;

                    }
                }
            }
            return max;
        } catch (Exception e) {
            // Any exception, such as a null element making toString throw, is rethrown to the
            // caller unchanged.
            throw e;
        }
    }
}
