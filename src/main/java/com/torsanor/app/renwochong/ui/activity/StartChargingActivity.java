/*
 * Shows a running charging order. It repeatedly fetches the order named by the "orderNo" intent
 * extra and redraws two swipeable pages: a kWh gauge with the start type, stop code and SOC, and a
 * SOC/power line chart. It also updates the header fields for voltage, current, power, fee and
 * plate. A background loop, started in onResume and interrupted in onStop, posts messages to
 * myHandler, which calls getOrderInfo on the main thread; EventBus order events trigger the same
 * fetch. Each successful fetch stores chargeOrder before initPageAdapter reads it, draws the page
 * dots only on the first fetch, and loads site info once to decide whether the plate prompt is
 * shown. Stopping asks for confirmation, sends the stop request, then polls for about ten seconds
 * through TimeCount until postGetChargingOrderSuccess2 sees a final status and opens the matching
 * result screen.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcStartchargingBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.manager.LineChartManager;
import com.torsanor.app.renwochong.ui.adapter.CarNoItemAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogDescCenter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.torsanor.app.renwochong.ui.view.ChartEntity;
import com.torsanor.app.renwochong.ui.view.RoundIndicatorView;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.NumberUtils;
import com.dc.app.model.event.OrderEvent;
import com.dc.app.model.order.ChargingOrder;
import com.dc.app.model.order.DetailList;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.user.VIN;
import com.dc.app.model.utils.JsonUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartChargingActivity extends ActivityDirector {

    private static final String TAG = StartChargingActivity.class.getSimpleName();

    /**
     * The what code myHandler uses for the signal sent by getSiteInfo once site info has been
     * stored.
     */
    private static final int MSG_TYPE_GET_SITE_INFO_DONE = 2;

    /**
     * Treats timeStamp as seconds since the epoch, multiplies by 1000 for Date, and formats in the
     * default locale and time zone. Zero returns an empty string rather than the epoch. A new
     * SimpleDateFormat is made on each call, so no formatter is shared between callers.
     */
    public static String formatData(String DataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return result;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DataFormat);
        result = sdf.format(new Date(timeStamp * 1000L));
        return result;
    }

    private AcStartchargingBinding binding;
    int height;
    int width;
    TextView orderNo_tv;
    TextView siteName_tv;
    TextView voltage_tv;
    TextView current_tv;
    TextView gl_tv;
    TextView duration_tv;
    TextView df_total_tv;
    TextView chargTime_tv;
    TextView chargType_tv;
    TextView stopBtn;
    TextView carNo_tv;
    TextView tvAddCar;
    ImageView ivAddCarArrow;
    private LinearLayout llStopCode;
    private TextView tvStopCode;
    private TextView startType_tv;

    TextView title_gl_name;
    TextView title_x_name;
    TextView title_y_name;
    TextView title_soc_name;
    TextView starttypename_tv;
    private View page1, page2;
    LinearLayout llCarNoPrompt;
    private List<View> viewPages;
    ViewPager viewPager;
    private PagerAdapter adapter;
    LineChart lineChartView;
    RoundIndicatorView roundIndicatorView;
    /**
     * Counts successful order fetches. initPointer runs only when it reaches 1, and its value is
     * passed to the gauge animation in initPageAdapter.
     */
    public int num = 0;
    LinearLayout group;
    private ImageView[] imageViews;
    private ImageView imageView;
    String orderNo;
    /**
     * Null until getSiteInfo succeeds; while it is null, every order fetch requests it again.
     */
    private SiteDto siteInfo;
    /**
     * Null until getCarList returns; after that it holds only vehicles that have a non-empty
     * plate.
     */
    private List<VIN> carList;
    /**
     * The latest order from postGetChargingOrderSuccess. initPageAdapter, the click handlers and
     * the fee and power fields all read it.
     */
    private ChargingOrder chargeOrder;
    private String carNo;
    /**
     * The current refresh loop. It is replaced on each onResume and interrupted in onStop.
     */
    private Thread refreshOrderThread;
    /**
     * Countdown started after a successful stop request. It is cancelled when a final status
     * arrives and in onDestroy.
     */
    private TimeCount time;
    int startSoc = 0;
    int curSoc = 0;
    TextView startSoc_tv;
    TextView currSoc_tv;
    LinearLayout startLayout;
    LinearLayout curLayout;
    private int REFRESH = 1;
    /**
     * Multiplier for the refresh loop's sleep. At 1 the loop waits 5000 ms between fetches;
     * initPageAdapter sets it to 6 (30000 ms) once the order reports a positive kWh.
     */
    private int timeThread = 1;
    /**
     * The what code the refresh loop sends on each pass; 1 makes myHandler fetch the order.
     */
    private int msgs = 1;

    /**
     * Created on the first chart draw and reused on every later refresh.
     */
    private LineChartManager lineChartManager = null;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcStartchargingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次进入界面时自动更新车牌号
        getCarList();
        // Interrupting the previous loop before starting a new one keeps a single loop posting
        // refresh messages after repeated resumes.
        if (refreshOrderThread != null) {
            try {
                refreshOrderThread.interrupt();
            } catch (Exception e) {
                // do nothing
            }
        }
        // The new loop sends its first message before sleeping, so the order is fetched as soon as
        // the screen resumes.
        refreshOrderThread = new Thread(new RefreshOrderLoop());
        refreshOrderThread.start();
    }

    @Override
    public String title() {
        return "正在充电";
    }

    @Override
    public void initData() {
        // 获取订单号
        orderNo = getIntent().getStringExtra("orderNo");
        // Both start as null so that formatAddCarText leaves the add-car label alone until
        // getCarList has returned.
        carNo = null;
        carList = null;
        Log.d(TAG, "订单号 orderNo = " + orderNo);
    }

    @Override
    public void initView() {

        orderNo_tv = binding.orderNoTv;
        siteName_tv = binding.siteNameTv;
        voltage_tv = binding.voltageTv;
        current_tv = binding.currentTv;
        gl_tv = binding.glTv;
        duration_tv = binding.durationTv;
        df_total_tv = binding.dfTotalTv;
        chargTime_tv = binding.chargTimeTv;
        chargType_tv = binding.chargTypeTv;
        stopBtn = binding.stopBtn;
        carNo_tv = binding.carNoTv;
        tvAddCar = binding.tvAddCar;
        llCarNoPrompt = binding.acChargingLlCarNoPrompt;

        viewPager = binding.viewPager;
        group = binding.viewGroup;

        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width and height in pixels are kept in fields.
        width = dm.widthPixels;
        height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // The plate prompt stays hidden until getSiteInfoDone finds the site's park coupon flag
        // set.
        llCarNoPrompt.setVisibility(View.GONE);
    }


    /**
     * Fills both pages from chargeOrder, so chargeOrder must be assigned before the call. Each
     * section sits in its own try block. A bad field in one section, such as a non-numeric SOC or
     * a null supply type, is logged and the remaining sections still update.
     */
    private void initPageAdapter() {

        // Pages and their child views are inflated only once; later calls reuse them and only
        // refresh their contents.
        if (this.viewPages == null) {
            this.viewPages = new ArrayList<View>();
            LayoutInflater inflater = LayoutInflater.from(this);
            page1 = inflater.inflate(R.layout.v_charging_1, null);
            startType_tv = (TextView) page1.findViewById(R.id.startType_tv);
            roundIndicatorView = (RoundIndicatorView) page1.findViewById(R.id.my_view);
            llStopCode = (LinearLayout) page1.findViewById(R.id.ll_stop_code);
            tvStopCode = (TextView) page1.findViewById(R.id.tv_stop_code);

            // 初始化曲线视图
            page2 = inflater.inflate(R.layout.v_charging_2, null);
            lineChartView = (LineChart) page2.findViewById(R.id.lineChart);
            title_y_name = (TextView) page2.findViewById(R.id.title_y_name);
            title_gl_name = (TextView) page2.findViewById(R.id.title_gl_name);
            title_soc_name = (TextView) page2.findViewById(R.id.title_soc_name);
            title_x_name = (TextView) page2.findViewById(R.id.title_x_name);
            starttypename_tv = (TextView) page2.findViewById(R.id.starttypename_tv);
            viewPages.add(page1);
            viewPages.add(page2);
            startSoc_tv = (TextView) page1.findViewById(R.id.startSoc_tv);
            currSoc_tv = (TextView) page1.findViewById(R.id.currSoc_tv);
            startLayout = (LinearLayout) page1.findViewById(R.id.startLayout);
            curLayout = (LinearLayout) page1.findViewById(R.id.curLayout);
        }

        // The stop code row is shown only when the order carries a non-empty stop code. Tapping it
        // explains that the code can be entered on the charger screen to end charging.
        if (TextUtils.isEmpty(chargeOrder.getStopChargeCode())) {
            llStopCode.setVisibility(View.GONE);
        } else {
            llStopCode.setVisibility(View.VISIBLE);
            tvStopCode.setText(chargeOrder.getStopChargeCode());
            llStopCode.setOnClickListener(view -> {
                DialogUtils.showInfo(this, "如果手机端无法停止充电，可在桩屏幕上输入停充码，解除充电枪和车的锁定，即可停止充电!");
            });
        }
        try {
            //开始soc
            if (chargeOrder.getStartSoc() != null) {
                // Integer.valueOf throws on non-numeric text. The catch below then logs it and
                // keeps the previous startSoc and curSoc values.
                startSoc = Integer.valueOf(chargeOrder.getStartSoc());
            }
            //当前soc
            if (chargeOrder.getCurrSoc() != null) {
                curSoc = Integer.valueOf(chargeOrder.getCurrSoc());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        try {
            // A positive kWh is drawn on the gauge; null, zero or negative kWh draws zero. Raising
            // timeThread to 6 slows polling from every 5 s to every 30 s.
            if (chargeOrder.getKwh() != null && !DecimalUtils.lteZero(chargeOrder.getKwh())) {
                int totalnum = Integer.valueOf(num);
                roundIndicatorView.setCurrentNumAnim(totalnum);
                timeThread = 6;
                roundIndicatorView.setCurrentNum(chargeOrder.getKwh(), startSoc, curSoc);
            } else {
                roundIndicatorView.setCurrentNum(BigDecimal.ZERO, startSoc, curSoc);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        //初始化图表
        try {
            if (lineChartManager == null) {

                lineChartManager = new LineChartManager(lineChartView);
            }
            // The default Y axis runs 0..150 in 10 steps. It is replaced below whenever samples
            // exist.
            lineChartManager.setYAxisData(150, 0, 10);
            //直流
            if (chargeOrder.getSupplyType() != 0) {
                String startTempTime = "-";
                String endTempTime = "-";
                // A missing or unparseable time becomes null, so its label stays "-".
                Long startTime = NumberUtils.parseLong(chargeOrder.getStartTime(), null);
                Long stoptime = NumberUtils.parseLong(chargeOrder.getStopTime(), null);
                if (startTime != null) {
                    startTempTime = formatData("HH:mm:ss", startTime);
                }
                if (stoptime != null) {
                    endTempTime = formatData("HH:mm:ss", stoptime);
                }

                Log.d(TAG, "onPostSuccess: " + new Gson().toJson(chargeOrder));
                List<DetailList> detailList = chargeOrder.getDetailList();
                Log.d(TAG, "initPageAdapter: " + chargeOrder.getDetailList().size());
                List<Float> y = new ArrayList<>();

                //遍历该段内的数据，获取最大值
                for (int j = 0; j < detailList.size(); j++) {
                    y.add(Float.valueOf(detailList.get(j).getCurSoc()));
                    if (detailList.get(j).getCurPower() != null) {
                        y.add(Float.valueOf(detailList.get(j).getCurPower()));
                    }
                }
                if (y.size() > 0) {
                    float max = ArrayListMax(y);
                    lineChartManager.setYAxisData((int) max + 5, 0, 10);
                }


                List<ChartEntity> lineEntities = new ArrayList<>();
                // The first point is labelled with the order start time and the last with the stop
                // time (or "-"). Each point in between gets the start time plus its duration times
                // 60. For a start of 1000 and a duration of 15, that is 1900 seconds, formatted as
                // HH:mm:ss.
                if (detailList.size() > 1) {
                    for (int j = 0; j < detailList.size(); j++) {
                        ChartEntity payBillEntity = new ChartEntity();
                        if (j == 0) {
                            payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                            payBillEntity.setTradeDate(startTempTime);
                        } else {
                            if (j == detailList.size() - 1) {
                                payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                                payBillEntity.setTradeDate(endTempTime);
                            } else {
                                payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                                payBillEntity.setTradeDate(formatData("HH:mm:ss", startTime + Long.valueOf(detailList.get(j).getDuration()) * 60));
                            }
                        }
                        lineEntities.add(payBillEntity);
                    }
                    lineChartManager.showLineChart(lineEntities, "SOC", Color.parseColor("#E95252"));
//			设置Maker样式
                    lineChartManager.setMarkerView(StartChargingActivity.this, "zl");
                } else if (detailList.size() == 1) {
                    // With one sample the loop runs once and yields a single SOC point labelled
                    // with the start time.
                    for (int j = 0; j < detailList.size(); j++) {
                        ChartEntity payBillEntity = new ChartEntity();
                        if (j == 0) {
                            payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                            payBillEntity.setTradeDate(startTempTime);
                        }
                        lineEntities.add(payBillEntity);
                    }
                    lineChartManager.showLineChart(lineEntities, "SOC", Color.parseColor("#E95252"));
//			设置Maker样式
                    lineChartManager.setMarkerView(this, "zl");
                } else {
                    // With no samples the chart shows its no-data text and all four axis titles
                    // are hidden.
                    lineChartView.setNoDataText("暂无数据返回");
                    title_y_name.setVisibility(View.GONE);
                    title_gl_name.setVisibility(View.GONE);
                    title_soc_name.setVisibility(View.GONE);
                    title_x_name.setVisibility(View.GONE);
                }
                // The power series uses the same labelling but skips samples with no power value,
                // so it can hold fewer points than the SOC series.
                List<ChartEntity> lineEntities2 = new ArrayList<>();
                if (detailList.size() > 1) {
                    for (int j = 0; j < detailList.size(); j++) {
                        if (chargeOrder.getDetailList().get(j).getCurPower() == null) {
                            continue;
                        }
                        ChartEntity payBillEntity = new ChartEntity();
                        if (j == 0) {
                            payBillEntity.setValue(Float.parseFloat(chargeOrder.getDetailList().get(j).getCurPower()));
                            payBillEntity.setTradeDate(startTempTime);
                        } else {
                            if (j == detailList.size() - 1) {
                                payBillEntity.setValue(Float.parseFloat(chargeOrder.getDetailList().get(j).getCurPower()));
                                payBillEntity.setTradeDate(endTempTime);
                            } else {
                                payBillEntity.setValue(Float.parseFloat(chargeOrder.getDetailList().get(j).getCurPower()));
                                payBillEntity.setTradeDate(formatData("HH:mm:ss", startTime + Long.valueOf(detailList.get(j).getDuration()) * 60));
                            }
                        }
                        lineEntities2.add(payBillEntity);
                    }
                    // If the SOC step produced no data set, the power curve becomes the first line
                    // with its own marker; otherwise it is added beside the SOC line.
                    if (lineChartView.getLineData().getDataSetCount() == 0) {
                        lineChartManager.showLineChart(lineEntities2, "功率", getResources().getColor(R.color.headbackground));
//			设置Maker样式
                        lineChartManager.setMarkerView(this, "zl");
                    } else {
                        lineChartManager.addLine(lineEntities2, "功率", getResources().getColor(R.color.headbackground));
                    }
                } else if (detailList.size() == 1) {
                    for (int j = 0; j < detailList.size(); j++) {
                        if (chargeOrder.getDetailList().get(j).getCurPower() == null) {
                            continue;
                        }
                        ChartEntity payBillEntity = new ChartEntity();
                        if (j == 0) {
                            payBillEntity.setValue(Float.parseFloat(chargeOrder.getDetailList().get(j).getCurPower()));
                            payBillEntity.setTradeDate(startTempTime);
                        }
                        lineEntities2.add(payBillEntity);
                    }
                    if (lineChartView.getLineData().getDataSetCount() == 0) {
                        lineChartManager.showLineChart(lineEntities2, "功率", getResources().getColor(R.color.headbackground));
//			设置Maker样式
                        lineChartManager.setMarkerView(this, "zl");
                    } else {
                        lineChartManager.addLine(lineEntities2, "功率", getResources().getColor(R.color.headbackground));
                    }
                }
            }
            //交流
            else {
                // Only SOC is plotted here, so the axis title is set to SOC and the power title is
                // hidden. Long.valueOf below throws when the start time is missing, which skips
                // the chart through the outer catch.
                title_y_name.setText("SOC（%）");
                title_gl_name.setVisibility(View.GONE);
                List<ChartEntity> lineEntities = new ArrayList<>();
                Long startTime = Long.valueOf(chargeOrder.getStartTime());
                Long stopTime = NumberUtils.parseLong(chargeOrder.getStopTime(), null);
                String startTempTime = formatData("HH:mm:ss", startTime);
                String endTempTime = stopTime != null ? formatData("HH:mm:ss", stopTime) : "-";
                List<DetailList> detailList = chargeOrder.getDetailList();
                //存放 soc 数据，用于计算 Y 轴最大值
                List<Float> y = new ArrayList<>();
                for (int j = 0; j < detailList.size(); j++) {
                    y.add(Float.valueOf(detailList.get(j).getCurSoc()));
                }
                // An empty list gives a maximum of 0, so the axis top becomes 5.
                float max = ArrayListMax(y);
                lineChartManager.setYAxisData((int) max + 5, 0, 10);
                if (detailList.size() > 1) {
                    for (int j = 0; j < detailList.size(); j++) {
                        ChartEntity payBillEntity = new ChartEntity();
                        if (j == 0) {
                            payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                            payBillEntity.setTradeDate(startTempTime);
                        } else {
                            if (j == detailList.size() - 1) {
                                payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                                payBillEntity.setTradeDate(endTempTime);
                            } else {
                                payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(j).getCurSoc()));
                                payBillEntity.setTradeDate(formatData("HH:mm:ss", startTime + Long.valueOf(detailList.get(j).getDuration()) * 60));
                            }
                        }
                        lineEntities.add(payBillEntity);
                    }
                    lineChartManager.showLineChart(lineEntities, "SOC", Color.parseColor("#E95252"));
//			设置Maker样式
                    lineChartManager.setMarkerView(this, "jl");
                } else if (detailList.size() == 1) { //只有一个点的话需要向后延伸
                    // A single sample is repeated at the stop time (or "-") so the line has two
                    // points and stretches across the chart.
                    ChartEntity payBillEntity = new ChartEntity();
                    payBillEntity.setValue(Float.valueOf(chargeOrder.getDetailList().get(0).getCurSoc()));
                    payBillEntity.setTradeDate(startTempTime);
                    lineEntities.add(payBillEntity);
                    ChartEntity payBillEntity1 = new ChartEntity();
                    payBillEntity1.setValue(Float.valueOf(chargeOrder.getDetailList().get(0).getCurSoc()));
                    payBillEntity1.setTradeDate(endTempTime);
                    lineEntities.add(payBillEntity1);
                    lineChartManager.showLineChart(lineEntities, "SOC", Color.parseColor("#E95252"));
//			设置Maker样式
                    lineChartManager.setMarkerView(this, "jl");
                } else {
                    lineChartView.setNoDataText("暂无数据返回");
                    title_y_name.setVisibility(View.GONE);
                    title_gl_name.setVisibility(View.GONE);
                    title_soc_name.setVisibility(View.GONE);
                    title_x_name.setVisibility(View.GONE);
                }
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
        try {
            //启动类型
            if ("17".equals(chargeOrder.getStartType())) {
                startType_tv.setText("在线卡");
                starttypename_tv.setText("在线卡");
            } else if ("18".equals(chargeOrder.getStartType())) {
                startType_tv.setText("VIN码");
                starttypename_tv.setText("VIN码");
            } else if ("0".equals(chargeOrder.getStartType())) {
                startType_tv.setText("未知");
                starttypename_tv.setText("未知");
            } else if ("2".equals(chargeOrder.getStartType())) {
                startType_tv.setText("设备端");
                starttypename_tv.setText("设备端");
            } else if ("33".equals(chargeOrder.getStartType())) {
                startType_tv.setText("后台");
                starttypename_tv.setText("后台");
            } else if ("4".equals(chargeOrder.getStartType())) {
                startType_tv.setText("离线");
                starttypename_tv.setText("离线");
            } else if ("36".equals(chargeOrder.getStartType())) {
                startType_tv.setText("定时充电");
                starttypename_tv.setText("定时充电");
            } else if ("35".equals(chargeOrder.getStartType())) {
                startType_tv.setText("互联互通");
                starttypename_tv.setText("互联互通");
            } else if ("9".equals(chargeOrder.getStartType())) {
                startType_tv.setText("支付宝");
                starttypename_tv.setText("支付宝");
            } else if ("49".equals(chargeOrder.getStartType())) {
                startType_tv.setText("公众号");
                starttypename_tv.setText("公众号");
            } else if ("1".equals(chargeOrder.getStartType())) {
                startType_tv.setText("紧急卡");
                starttypename_tv.setText("紧急卡");
            } else if ("34".equals(chargeOrder.getStartType())) {
                startType_tv.setText("后台");
                starttypename_tv.setText("后台");
            } else if ("50".equals(chargeOrder.getStartType())) {
                startType_tv.setText("微信");
                starttypename_tv.setText("微信");
            } else if ("51".equals(chargeOrder.getStartType())) {
                startType_tv.setText("IOS");
                starttypename_tv.setText("IOS");
            } else if ("52".equals(chargeOrder.getStartType())) {
                startType_tv.setText("Android");
                starttypename_tv.setText("Android");
            } else {
                startType_tv.setText("Android");
                starttypename_tv.setText("Android");
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
        try {
            // SOC labels are shown only when the supply type is exactly 1. curLayout and
            // currSoc_tv carry the start value, while startLayout and startSoc_tv carry the
            // current value; each is hidden when its value is null.
            if (chargeOrder.getSupplyType() != null && chargeOrder.getSupplyType() == 1) {
                //显示开始soc
                if (chargeOrder.getStartSoc() != null) {
                    curLayout.setVisibility(View.VISIBLE);
                    currSoc_tv.setText("开始" + chargeOrder.getStartSoc() + "%");
                } else {
                    curLayout.setVisibility(View.GONE);
                }
                if (chargeOrder.getCurrSoc() != null) {
                    startLayout.setVisibility(View.VISIBLE);
                    startSoc_tv.setText("当前" + chargeOrder.getCurrSoc() + "%");
                } else {
                    startLayout.setVisibility(View.GONE);
                }
            } else {
                curLayout.setVisibility(View.GONE);
                startLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // The adapter is created once over the two stored pages; later calls only notify it.
        // instantiateItem adds the stored view itself and isViewFromObject compares by identity,
        // so the page views returned are the same objects on every refresh.
        if (this.adapter == null) {
            this.adapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewPages.size();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView(viewPages.get(position));
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View p = viewPages.get(position);
                    container.addView(p);
                    return p;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            };

            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new GuidePageChangeListener());
        } else {
            this.adapter.notifyDataSetChanged();
        }
        Log.d(TAG, "更新页面内容结束");
    }

    /**
     * Appends one 15×15 px dot per page to group and marks the first as selected. It appends
     * without clearing group, so the caller runs it only on the first fetch.
     */
    private void initPointer() {
        imageViews = new ImageView[viewPages.size()];
        for (int i = 0; i < imageViews.length; i++) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(40, 10, 40, 10);
            imageView.setLeft(100);
            imageViews[i] = imageView;
            //初始值
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.circle_selected);
                imageViews[i].setRight(100);
                imageViews[i].offsetLeftAndRight(100);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.circle_normal);
                imageViews[i].setLeft(100);
            }
            // 将索引列表的中索引图片添加到线性布局中
            group.addView(imageViews[i]);
        }
    }

    /**
     * Both outcomes go through runOnUiThread before touching views. A failure shows the error and
     * closes the screen, and this applies to periodic refreshes as well as the first load.
     */
    public void getOrderInfo(String orderNo) {


        RestClient.getChargingOrder(TAG, this, orderNo, res -> {
            // 成功回调
            runOnUiThread(() -> postGetChargingOrderSuccess(res.getData()));
        }, error -> {
            // 失败回调
            runOnUiThread(() -> {
                showShortToast(error.getError());
                finish();
            });
        });
    }

    /**
     * 获取订单信息成功，更新 UI
     *
     * @param chargingOrder 订单信息
     */
    private void postGetChargingOrderSuccess(ChargingOrder chargingOrder) {
        // A null order, for example an empty response body, shows a toast and closes the screen.
        if (chargingOrder == null) {
            Log.w(TAG, "获取订单信息失败......");
            showShortToast("获取订单信息失败，请返回后重试");
            finish();
            return;
        }
        Log.i(TAG, "获取订单成功, 订单状态: " + chargingOrder.getOrderStatus2() + " - " + chargingOrder.getStatus());

        // Assigned before initPageAdapter, which reads chargeOrder for every section it draws.
        this.chargeOrder = chargingOrder;
        // On the first successful fetch the pages exist by the time initPointer runs, so one dot
        // per page can be created.
        num++;
        initPageAdapter();
        if (1 == num) {
            //第一次进到页面时候动态绘制圆点
            initPointer();
        }

        // 如果订单状态为取消的情况，说明启动充电失败
        if ("CANCEL".equalsIgnoreCase(chargingOrder.getOrderStatus2())) {
            // A cancelled order shows a refund notice and returns before the header fields are
            // filled; confirming closes the screen. A STOP status instead hands the order to
            // postGetChargingOrderSuccess2 and then still fills the fields below.
            MyDialogDescCenter confirmDialog = new MyDialogDescCenter(this);
            confirmDialog.setMessage("启动失败，金额会原路退回，部分退款可能会有一定的延时，请耐心等待几分钟再确认退款金额！");
            confirmDialog.setConfirmText("确定");
            confirmDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialog.dismiss();
                    StartChargingActivity.this.finish();
                }
            });
            confirmDialog.show();
            return;
        } else if ("STOP".equalsIgnoreCase(chargingOrder.getOrderStatus2())) {
            //检查当前状态是否是停止充电的订单状态，并去除倒计时
            postGetChargingOrderSuccess2(chargingOrder);
        }
        // 填充订单信息
        this.chargeOrder = chargingOrder;
        // Site info is requested only while siteInfo is null. Its arrival reaches getSiteInfoDone
        // through myHandler.
        if (this.siteInfo == null) {
            // 如果还没有获取到场站信息，则先获取场站信息
            getSiteInfo(chargingOrder.getSiteId());
        }
        try {
            siteName_tv.setText(chargeOrder.getEvseName() + chargeOrder.getChargerName());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        try {

            // Voltage and current that are missing or non-numeric become null and show "-";
            // otherwise they are shown with two decimals.
            Double voltageVal = NumberUtils.parseDouble(chargeOrder.getVoltage(), null);
            Double currentVal = NumberUtils.parseDouble(chargeOrder.getCurrent(), null);
            DecimalFormat dfVoltage = new DecimalFormat("0.00");
            String voltage = "-";
            if (voltageVal != null) {
                voltage = dfVoltage.format(voltageVal);
            }
            voltage_tv.setText(voltage);
            DecimalFormat dfCurrent = new DecimalFormat("0.00");
            String current = "-";
            if (currentVal != null) {
                current = dfCurrent.format(currentVal);
            }
            current_tv.setText(current);
            duration_tv.setText(chargeOrder.getDuration());
            // Supply type 0 is labelled as an AC charger, and any other value as DC.
            if (chargeOrder.getSupplyType() == 0) {
                chargType_tv.setText("交流充电桩");
            } else {
                chargType_tv.setText("直流充电桩");
            }
            if (chargeOrder != null) {
                // A remaining time that is null, empty or "0" shows "--"; otherwise the minutes
                // unit is appended.
                if (chargeOrder.getRemainingTime() != null) {
                    if (!chargeOrder.getRemainingTime().isEmpty() && !chargeOrder.getRemainingTime().equals("0")) {
                        chargTime_tv.setText(chargeOrder.getRemainingTime() + "分");
                    } else {
                        chargTime_tv.setText("--");
                    }
                } else {
                    chargTime_tv.setText("--");
                }
            }
            try {
                Double powerVal = null;
                // Power is computed only when both readings parse. It is voltage times current
                // divided by 1000, with two decimals, so 380 and 50 give 19.00.
                if (voltageVal != null && currentVal != null) {
                    powerVal = voltageVal * currentVal;
                }
                BigDecimal totalFee = BigDecimal.ZERO;
                // The total is the electricity fee plus the service fee when both exist, whichever
                // one exists otherwise, and zero when neither does.
                if (chargeOrder.getElecFee() != null && chargeOrder.getServFee() != null) {
                    totalFee = chargeOrder.getElecFee().add(chargeOrder.getServFee());
                } else if (chargeOrder.getElecFee() != null) {
                    totalFee = chargeOrder.getElecFee();
                } else if (chargeOrder.getServFee() != null) {
                    totalFee = chargeOrder.getServFee();
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // toPlainString keeps the fee's own scale and never uses exponent notation.
                String totalFeeStr = totalFee.toPlainString();
                String powerStr = "-";
                if (powerVal != null) {
                    powerStr = decimalFormat.format(powerVal / 1000);
                }
                df_total_tv.setText(totalFeeStr + "");
                gl_tv.setText(powerStr + "");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            try {
                // Only a non-empty plate from the order replaces this.carNo and the label; a blank
                // one leaves the previous text on screen.
                String carNo = chargeOrder.getCarNo();
                if (carNo != null && !TextUtils.isEmpty(carNo)) {
                    this.carNo = carNo;
                    carNo_tv.setText(chargeOrder.getCarNo());
                }
                // Refreshes the add/modify/choose label against carList; it does nothing while
                // carList is still null.
                formatAddCarText();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        try {
            orderNo_tv.setText(chargeOrder.getOrderNo());
            // Sets two app-wide flags on every successful fetch.
            APP.getInstance().setFirstChargchoose(true);
            APP.getInstance().setAllow(false);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void setViewClickListener() {
        // Wires the price, vehicle and stop buttons to their handlers.
        binding.tvPriceButton.setOnClickListener(view -> onClickPriceButton());
        binding.carLayout.setOnClickListener(view -> onClickCarLayout(view));
        binding.stopBtn.setOnClickListener(view -> onClickStop());
    }

    /**
     * 方法：停止充电
     */

    public void stopChargeThrift(String orderNo) {
        // Only a successful stop request starts the 10-second TimeCount, which polls the order
        // once per tick. A failed request only shows the error.
        RestClient.stopChargeOrder(TAG, this, orderNo, res -> runOnUiThread(() -> {
            time = new TimeCount(10000, 1000);
            time.start();
        }), error -> runOnUiThread(() -> showShortToast(error.getError())));
    }

    public void orderInfoisFinish(String orderNo) {
        // Unlike getOrderInfo, a failure here leaves the screen open and only shows a toast, so
        // the countdown keeps polling.
        RestClient.getChargingOrder(TAG, this, orderNo, res -> runOnUiThread(() -> postGetChargingOrderSuccess2(res.getData())), error -> runOnUiThread(() -> showShortToast(error.getError())));
    }


    /**
     * 获取订单信息成功，订单结束时跳转到对应页面
     *
     * @param chargingOrder 订单信息
     */
    private void postGetChargingOrderSuccess2(ChargingOrder chargingOrder) {
        Log.d("TAG", "onPostSuccess: " + JsonUtils.toJsonString(chargingOrder));
        try {
            // Status 200 or 0 counts as still running: the method returns and the countdown keeps
            // going. Any other status cancels the countdown and moves on to a result screen. A
            // null status throws on unboxing, is logged, and changes nothing.
            if (200 == chargingOrder.getStatus() || chargingOrder.getStatus() == 0) {
                return;
            }
            if (time != null) {
                time.cancel();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return;
        }
        try {
            // Pay type 4 opens OrderJcjttSuccessActivity. Otherwise the start type label decides:
            // anything other than the online card, VIN and emergency card labels opens
            // PayConfirmActivity, and those three open OrderPaySuccessActivity with the account
            // type. startType_tv is set in initPageAdapter, so this relies on an earlier fetch
            // having drawn the pages; if not, the catch shows a toast.
            boolean balancePayFlag = "4".equals(String.valueOf(chargingOrder.getBalanceInfo().getDefaultPayType()));
            // 用余额支付的情况下
            if (balancePayFlag) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                skipIntent(OrderJcjttSuccessActivity.class, bundle, true);
            } else if (!"在线卡".equals(startType_tv.getText().toString()) && !"VIN码".equals(startType_tv.getText().toString()) && !"紧急卡".equals(startType_tv.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                skipIntent(PayConfirmActivity.class, bundle, true);
            } else {
                //"订单完成,跳转到到订单预览窗口，传递订单id
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("accountType", chargingOrder.getAccountType());
                skipIntent(OrderPaySuccessActivity.class, bundle, true);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            showShortToast("订单获取异常，请稍后再试");
        }
    }
    /**
     * Created inside runOnUiThread, so its callbacks run on the main thread. onTick shows whole
     * seconds left (7400 ms remaining shows "7s"), keeps the stop button disabled and fetches the
     * order on every tick. onFinish re-enables the button even if no final status has arrived.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            stopBtn.setText(millisUntilFinished / 1000 + "s");
            stopBtn.setClickable(false);
            stopBtn.setEnabled(false);
            stopBtn.setBackground(getResources().getDrawable(R.drawable.button_shape_unable));
            orderInfoisFinish(orderNo);
        }

        @Override
        public void onFinish() {
            stopBtn.setClickable(true);
            stopBtn.setEnabled(true);
            stopBtn.setBackground(getResources().getDrawable(R.drawable.button_shape));
            stopBtn.setText("停止充电");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        msgs = 2;
        // Cancelling stops further ticks from updating views and fetching after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 获取数组最大值
     *
     * @param sampleList 数组
     * @return max
     */
    public float ArrayListMax(List<Float> sampleList) {
        // Returns 0 for an empty list. Otherwise it starts from the first element, so a list of
        // only negative values still returns its real maximum. For [12.0, 45.5, 30.0] it returns
        // 45.5.
        float max = 0;
        int size = sampleList.size();
        if (size >= 1) {
            max = Float.parseFloat(sampleList.get(0).toString());
            for (int i = 0; i < size; i++) {
                float sample = Float.parseFloat(sampleList.get(i).toString());
                if (sample > max) max = sample;
            }
        }
        return max;
    }

    /**
     * Runs off the main thread and only posts messages; the fetch itself happens in myHandler.
     * msgs and timeThread are read on every pass, so a change to timeThread applies from the next
     * sleep. An interrupt during the sleep or between passes ends the loop, and the catch restores
     * the interrupted flag before breaking.
     */
    class RefreshOrderLoop implements Runnable {

        @Override
        public void run() {
            // 开启循环刷新订单
            while (!Thread.currentThread().isInterrupted()) {
                Message message = new Message();
                message.what = msgs;
                myHandler.sendMessage(message);
                try {
                    Thread.sleep(timeThread * 5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 选中页的圆点高亮，其余圆点恢复普通背景
            for (int i = 0; i < imageViews.length; i++) {
                // Highlights the dot for the selected page and resets every other index to the
                // normal background. It relies on imageViews, which initPointer fills on the first
                // fetch.
                imageViews[position].setBackgroundResource(R.drawable.circle_selected);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.circle_normal);
                }
            }
        }

    }

    /**
     * 获取车牌号信息
     */
    public void getCarList() {
        // Requests the first page of up to 50 active vehicles. carList is replaced each time with
        // only the entries that have a non-empty plate. The label is refreshed here only when the
        // server returns at least one vehicle, and no error callback is given.
        Map<String, Object> map = new HashMap<>();
        map.put("_index", 1);
        map.put("_size", 50);

        RestClient.getActiveVinList(TAG, this, map, res -> runOnUiThread(() -> {
            StartChargingActivity.this.carList = new ArrayList<>();
            List<VIN> carList = res.getData();
            if (carList != null && carList.size() > 0) {
                for (VIN car : carList) {
                    if (car.getCarNo() == null || TextUtils.isEmpty(car.getCarNo())) {
                        continue;
                    }
                    StartChargingActivity.this.carList.add(car);
                }
                formatAddCarText();
            }
        }), null);
    }

    private void formatAddCarText() {
        // A null carList means the list has not loaded, so the label is left as is. With 0 plates
        // the label offers adding, with 1 it offers modifying, and with more it offers choosing in
        // grey.
        if (carList == null) {
            return;
        }
        if (carList.size() == 0) {
            tvAddCar.setText("添加车牌号");
            tvAddCar.setTextColor(Color.parseColor("#0DCC6C"));
        } else if (carList.size() == 1) {
            tvAddCar.setText("修改");
            tvAddCar.setTextColor(Color.parseColor("#0DCC6C"));
        } else if (carList.size() > 0) {
            tvAddCar.setText("选择");
            tvAddCar.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 点击计费标准控件
     */
    public void onClickPriceButton() {
        // Does nothing until an order has loaded; it then passes the site name and price code to
        // the price detail screen.
        if (chargeOrder == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("siteName", chargeOrder.getSiteName());
        bundle.putLong("priceCode", chargeOrder.getPriceCode());
        skipIntent(ChargingStationPriceDetailActivity.class, bundle, false);
    }

    /**
     * 点击车牌区域，如有多个车牌号则弹出车牌号列表，否则跳转到修改车辆信息界面
     *
     * @param v 控件
     */
    public void onClickCarLayout(View v) {

        // Both an order and a loaded vehicle list are required; either one missing only logs and
        // returns.
        if (this.chargeOrder == null || TextUtils.isEmpty(this.orderNo)) {
            Log.e(TAG, "订单号不能为空");
            return;
        }
        if (this.carList == null) {
            Log.e(TAG, "车辆列表还未获取到");
            return;
        }
        String carNo = this.chargeOrder.getCarNo();
        String vin = this.chargeOrder.getVin();
        // With several stored plates a picker dialog opens. With one or none, MyCarInfoActivity
        // opens with the order's plate, VIN and order number.
        if (this.carList.size() > 1) { // 车牌号有多个，弹出对话框选择
            ChooseCarDialog chooseCarDialog = new ChooseCarDialog(this, this.carList);
            chooseCarDialog.show();
        } else { // 车牌号要么一个要么没有，直接跳转修改车辆信息界面
            Long carId = null;
            if (this.carList.size() == 1) { // 修改车牌号
                VIN car = carList.get(0);
                carId = car.getId();
                // The stored vehicle's VIN replaces the order's when it is non-empty, while the
                // order's plate is kept unless it is empty. carId stays null when no vehicle is
                // stored.
                if (car.getVin() != null && !TextUtils.isEmpty(car.getVin())) {
                    vin = car.getVin();
                }
                if (carNo == null || TextUtils.isEmpty(carNo)) {
                    carNo = car.getCarNo();
                }
            }

            Intent mCarInfoIntent = new Intent(StartChargingActivity.this, MyCarInfoActivity.class);
            mCarInfoIntent.putExtra("carNo", carNo);
            mCarInfoIntent.putExtra("carId", carId);
            mCarInfoIntent.putExtra("orderNo", this.orderNo);
            mCarInfoIntent.putExtra("vin", vin);
            StartChargingActivity.this.startActivity(mCarInfoIntent);
        }
    }

    /**
     * 点击停止充电的回调方法
     */
    public void onClickStop() {
        MyDialogHasCancel confirmDialog = new MyDialogHasCancel(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("确定要停止充电吗?");
        confirmDialog.setConfirmText("确定");
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                stopChargeThrift(orderNo);
            }

        });
        confirmDialog.show();
    }

    /**
     * 点击选择车辆回调方法
     *
     * @param car 车辆信息
     */
    void onClickChooseCar(VIN car) {
        // Sends the chosen vehicle's plate, id and order number, plus its VIN when present. Both
        // callbacks are null, so the label below changes at once without waiting for or checking
        // the result.
        Map<String, Object> map = new HashMap<>();
        map.put("carNo", car.getCarNo());
        map.put("id", car.getId());
        map.put("orderNo", orderNo);
        if (car.getVin() != null && !TextUtils.isEmpty(car.getVin())) {
            map.put("vin", car.getVin());
        }

        RestClient.modifyCarInfo(TAG, this, map, null, null);
        carNo_tv.setText(car.getCarNo());
    }

    /**
     * Lists the stored vehicles; picking one forwards it to the activity's onClickChooseCar and
     * closes the dialog. Because the class is static, the activity is held in an explicit field.
     */
    public static class ChooseCarDialog extends AlertDialog {

        StartChargingActivity activity;

        private List<VIN> carList;

        private ListView lvCars;

        protected ChooseCarDialog(StartChargingActivity activity, List<VIN> carList) {
            super(activity);
            this.activity = activity;
            this.carList = carList;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_choose_car);
            this.lvCars = (ListView) this.findViewById(R.id.lvCars);

            CarNoItemAdapter adapter = new CarNoItemAdapter(this.getContext(), R.id.lvCars, carList, 0,
                    (VIN car) -> {
                        this.activity.onClickChooseCar(car);
                        // The dialog is dismissed once a car is picked.
                        this.dismiss();
                    });
            this.lvCars.setAdapter(adapter);
        }
    }

    /**
     * 获取场站信息
     *
     * @param siteId 站 ID
     */
    public void getSiteInfo(String siteId) {

        // On success it stores siteInfo and then posts to myHandler, so getSiteInfoDone runs
        // through the handler and not on the callback's thread. A failure is only logged; siteInfo
        // stays null, so the next order fetch asks again.
        RestClient.getSiteInfo(TAG, this, siteId, res -> {
            this.siteInfo = res.getData();
            Message message = new Message();
            message.what = MSG_TYPE_GET_SITE_INFO_DONE;
            this.myHandler.sendMessage(message);
        }, error -> {
            Log.e(TAG, "获取场站信息失败. siteId = " + siteId);
        });
    }

    /**
     * Made with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper and its cases run on the main thread. Case 1 is the refresh tick
     * and case 2 is the site info signal.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:  //定时刷新订单信息
                    Log.i(TAG, "定时任务获取订单信息");
                    getOrderInfo(orderNo);
                    break;
                // Sent after site info arrives.
                case MSG_TYPE_GET_SITE_INFO_DONE:  //场站信息获取完成
                    getSiteInfoDone();
                    break;

            }
            super.handleMessage(msg);
        }
    };

    public void getSiteInfoDone() {
        // Boolean.TRUE.equals treats a null flag as false. siteInfo must already be set, which
        // getSiteInfo does before posting the message.
        if (Boolean.TRUE.equals(this.siteInfo.getParkCouponEnable())) {
            this.llCarNoPrompt.setVisibility(View.VISIBLE);
        } else {
            this.llCarNoPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is sticky, so the most recent OrderEvent is delivered right after
        // registering, and each event triggers a fetch on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen also interrupts the refresh loop; onResume starts a fresh one.
        EventBus.getDefault().unregister(this);
        if (this.refreshOrderThread != null) {
            try {
                this.refreshOrderThread.interrupt();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        Log.i(TAG, "收到订单状态变更的事件, 更新订单信息. orderNo = " + orderEvent.getOrderNo() + ", msg = " + orderEvent.getMsg());
        // The event's own order number is only logged; the fetch always uses the order this screen
        // was opened for.
        this.getOrderInfo(this.orderNo);
    }
}
