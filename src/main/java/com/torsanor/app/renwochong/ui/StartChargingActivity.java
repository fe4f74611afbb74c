/*
 * Shows a live view of one charging order and lets the user stop it. The order number comes from
 * the launching intent, and each successful orderInfo request replaces chargingOrderList with a
 * single-element list that every reader accesses at index 0. The first successful response starts
 * a GameThread that posts a message to myHandler every timeThread seconds. Each message runs
 * initPageAdapter, which redraws a two-page ViewPager (a progress gauge and a SOC/power line
 * chart) from the latest order and then requests the order again. Stopping the charge interrupts
 * that loop and starts a 10-second countdown that polls the order until its status changes, then
 * opens a payment or result screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargingOrder;
import com.torsanor.app.renwochong.bean.DetailList;
import com.torsanor.app.renwochong.manager.LineChartManager;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.utils.ClockView2;
import com.torsanor.app.renwochong.utils.NumberUtils;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.torsanor.app.renwochong.utils.RoundIndicatorView;
import com.torsanor.app.renwochong.utils.TableView;
import com.torsanor.app.renwochong.ui.view.ChartEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_startcharging)
public class StartChargingActivity extends ActivityDirector {
    private static final String TAG = "StartChargingActivity";
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.viewGroup)
    LinearLayout group;
    @ViewInject(R.id.viewPager)
    ViewPager viewPager;
    @ViewInject(R.id.stopBtn)
    TextView stopBtn;
    @ViewInject(R.id.next)
    Button next ;
    @ViewInject(R.id.text)
    TextView tv_money;
    @ViewInject(R.id.siteName_tv)
    TextView siteName_tv;
    @ViewInject(R.id.voltage_tv)
    TextView voltage_tv;
    @ViewInject(R.id.current_tv)
    TextView current_tv;
    @ViewInject(R.id.duration_tv)
    TextView duration_tv;
    @ViewInject(R.id.chargType_tv)
    TextView chargType_tv;
    @ViewInject(R.id.chargTime_tv)
    TextView chargTime_tv;
    @ViewInject(R.id.df_total_tv)
    TextView df_total_tv;
    @ViewInject(R.id.gl_tv)
    TextView gl_tv;
    @ViewInject(R.id.startLayout)
    LinearLayout startLayout;
    @ViewInject(R.id.curLayout)
    LinearLayout curLayout;
    @ViewInject(R.id.orderNo_tv)
    TextView orderNo_tv;
    @ViewInject(R.id.carNo_tv)
    TextView carNo_tv;
    @ViewInject(R.id.car_layout)
    LinearLayout car_layout;
    /**
     * Holds exactly two pages, page1 then page2, in that order. It is built on the first refresh,
     * and the pager adapter and the dot indicator both size themselves from it.
     */
    private List<View> viewPages;
    /**
     * Stays null until the first successful orderInfo response. Every response replaces this with
     * a new list holding one order, so size() - 1 and 0 refer to the same element.
     */
    private List<ChargingOrder> chargingOrderList;
    private View page1, page2;
    private ImageView imageView;
    private ImageView[] imageViews;
    private PagerAdapter adapter;
    /**
     * Read from the intent in initData and sent with every orderInfo, stop and finish-poll
     * request.
     */
    String orderNo;
    private int REFRESH = 1;
    /**
     * Counts the refresh messages handled. While it is 0, no refresh thread has been started, and
     * orderInfo uses that to start exactly one. When it is 1, the dot indicator is built.
     */
    public int num = 0;
    /**
     * Countdown created when the stop request succeeds. onDestroy and orderInfoisFinish cancel it.
     */
    private TimeCount time;
    private SixTimeCount sixtime;
    /**
     * The background loop that drives periodic refreshes. It is interrupted when a stop request
     * succeeds and in onDestroy.
     */
    private Thread gameThread;
    /**
     * Number of seconds GameThread sleeps between messages. The loop reads it on every iteration,
     * so when initPageAdapter changes it from 1 to 10 (once the order reports kWh), the refresh
     * rate slows from every second to every ten seconds.
     */
    private int timeThread = 1;
    int width, height;
    @ViewInject(R.id.startSoc_tv)
    TextView startSoc_tv;
    @ViewInject(R.id.currSoc_tv)
    TextView currSoc_tv;

    private TextView startType_tv;
    LineChart lineChartView;
    TextView title_y_name;
    TextView title_gl_name;
    TextView title_soc_name;
    TextView title_x_name;
    ArrayList<Double> yList;
    RoundIndicatorView roundIndicatorView;
    ClockView2 clock_view2;

    /**
     * Starting and current state of charge, parsed from the order in initPageAdapter and passed to
     * the gauge. They keep their last values when the order has no start SOC or when parsing
     * fails.
     */
    int startSoc = 0;
    int curSoc = 0;
    /**
     * The message code GameThread sends. The handler only acts on code 1, so onDestroy sets this
     * to 2 to make any later messages do nothing.
     */
    private int msgs = 1;
    private LineChartManager lineChartManager = null;
    Paint paint;
    private TableView mTableView;

    private Point [] mPoints;

    @Override
    public void initData() {
        // The value may be null if the intent has no "orderNo" extra. It is logged and then sent
        // as-is in every request.
        orderNo = getIntent().getStringExtra("orderNo");
        Log.d("ORDERNO", "" + orderNo);
    }

    @Override
    public void initView() {
        title_name.setText("正在充电");
        DisplayMetrics dm = new DisplayMetrics();
        // Stores the screen width and height in pixels in the width and height fields. The density
        // values are read into locals only.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
    }

    @Override
    public void showTitle() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void updateUI(Object message, Enum code) {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // The first order fetch. Its success handler starts the refresh thread, so nothing on the
        // pages is drawn until this request succeeds.
        orderInfo(orderNo);
    }

    /**
     * Redraws both pager pages from chargingOrderList.get(0). It runs on the main thread from
     * myHandler once per tick. Each section sits in its own try block, so a parse failure in one
     * section (gauge, chart, start type, SOC labels) leaves the others to run. It ends by
     * requesting the order again, so the next tick sees fresh data.
     */
    private void initPageAdapter() {

        // The pages are inflated and their views looked up only on the first call. Later calls
        // reuse the same View objects and only update their contents.
        if (viewPages == null) {
            viewPages = new ArrayList<View>();
            // 计速信息页
            LayoutInflater inflater = LayoutInflater.from(this);
            page1 = inflater.inflate(R.layout.page1, null);
            startType_tv = (TextView) page1.findViewById(R.id.startType_tv);
            roundIndicatorView = (RoundIndicatorView) page1.findViewById(R.id.my_view);
            page2 = inflater.inflate(R.layout.page2, null);
            lineChartView = (LineChart) page2.findViewById(R.id.lineChart);
            title_y_name = (TextView) page2.findViewById(R.id.title_y_name);
            title_gl_name = (TextView) page2.findViewById(R.id.title_gl_name);
            title_soc_name = (TextView) page2.findViewById(R.id.title_soc_name);
            title_x_name = (TextView) page2.findViewById(R.id.title_x_name);
            starttypename_tv = (TextView) page2.findViewById(R.id.starttypename_tv);

            viewPages.add(page1);
            viewPages.add(page2);

            // These four fields were injected from the activity layout. Here they are re-pointed
            // to the matching views inside page1, so the SOC code further down updates the pager
            // page instead.
            startSoc_tv = (TextView) page1.findViewById(R.id.startSoc_tv);
            currSoc_tv = (TextView) page1.findViewById(R.id.currSoc_tv);
            startLayout = (LinearLayout) page1.findViewById(R.id.startLayout);
            curLayout = (LinearLayout) page1.findViewById(R.id.curLayout);

        }
        try {
            // Parses only when a start SOC is present. If the current SOC is null or non-numeric,
            // Integer.valueOf throws after startSoc has already been updated, so curSoc keeps its
            // previous value.
            if (chargingOrderList.get(0).getStartSoc() != null) {

                startSoc = Integer.valueOf(chargingOrderList.get(0).getStartSoc());
                curSoc = Integer.valueOf(chargingOrderList.get(0).getCurrSoc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With no kWh value the gauge shows 0.0. Otherwise the tick count num is passed to the
            // animation call, the refresh interval becomes 10 seconds, and the parsed kWh is
            // shown.
            if (chargingOrderList.get(0).getKwh() == null) {
                roundIndicatorView.setCurrentNum(0.0, startSoc, curSoc);
            } else {
                int val = Integer.valueOf(num);
                roundIndicatorView.setCurrentNumAnim(val);
                timeThread = 10;
                roundIndicatorView.setCurrentNum(Double.valueOf(chargingOrderList.get(0).getKwh()), startSoc, curSoc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //初始化图表管理类
            if (lineChartManager == null) {
                lineChartManager = new LineChartManager(lineChartView);
            }
            //设置y轴数据
            lineChartManager.setYAxisData(150f, 0f, 10);
            //判断是交流还是直流,0为交流,1为直流
            if (!"0".equals(chargingOrderList.get(0).getSupplyType())) {
                long start = Long.valueOf(chargingOrderList.get(0).getStartTime());
                // The stop time falls back to 0 when it is missing or unparsable, and formatData
                // turns 0 into an empty label.
                long end = NumberUtils.parseLong(chargingOrderList.get(chargingOrderList.size() - 1).getStopTime(), 0);
                String startTime = formatData("HH:mm:ss", start);
                String stopTime = formatData("HH:mm:ss", end);
                Log.d(TAG, "onPostSuccess: "+new Gson().toJson(chargingOrderList));

                List<DetailList> list = chargingOrderList.get(0).getDetailList();
                Log.d(TAG, "initPageAdapter: "+chargingOrderList.get(0).getDetailList().size());
                List<Float> yMaxMin = new ArrayList<Float>();

                // Collects every SOC value and every non-null power value, so the y-axis covers
                // both lines. For example, with SOC 80 and power 45.6 the largest value is 80, and
                // the axis top is (int)80 + 5 = 85.
                for (int i = 0; i < list.size(); i++) {
                    yMaxMin.add(Float.valueOf(list.get(i).getCurSoc()));
                    if (list.get(i).getCurPower() != null){
                        yMaxMin.add(Float.valueOf(list.get(i).getCurPower()));
                    }

                }
                if(yMaxMin.size() > 0){
                    float value = ArrayListMax(yMaxMin);
                    lineChartManager.setYAxisData((int)value + 5, 0f, 10);
                }

                List<ChartEntity> volVlues = new ArrayList<>();

                // Every detail entry becomes one SOC point. The first is labelled with the order
                // start time, the last with the stop time, and the rest with start plus duration ×
                // 60 seconds.
                if (list.size() > 1) {
                    for (int j = 0; j < list.size(); j++) {
                        ChartEntity mvol = new ChartEntity();
                        if (j == 0) {
                            mvol.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(j).getCurSoc()));
                            mvol.setTradeDate(startTime);
                        } else if (j == list.size() - 1) {
                            mvol.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(j).getCurSoc()));
                            mvol.setTradeDate(stopTime);
                        } else {
                            mvol.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(j).getCurSoc()));
                            // The duration is multiplied by 60 before being added to the start
                            // timestamp in seconds, so it is treated as minutes. For example, a
                            // start of 3600 and a duration of 15 give 3600 + 900 = 4500, which is
                            // then formatted as HH:mm:ss.
                            mvol.setTradeDate(formatData("HH:mm:ss", start + (Long.valueOf(list.get(j).getDuration()) * 60)));
                        }
                        volVlues.add(mvol);
                    }
                    lineChartManager.showLineChart(volVlues, "SOC", Color.parseColor("#E95252"));
                    lineChartManager.setMarkerView(this, "zl");

                } else if (list.size() == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        ChartEntity mvol = new ChartEntity();
                        if (i == 0) {
                            mvol.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(i).getCurSoc()));
                            mvol.setTradeDate(startTime);
                        }
                        volVlues.add(mvol);
                    }
                    lineChartManager.showLineChart(volVlues, "SOC", Color.parseColor("#E95252"));
                    lineChartManager.setMarkerView(this, "zl");
                } else {
                    lineChartView.setNoDataText("暂无数据返回");
                    title_y_name.setVisibility(View.GONE);
                    title_gl_name.setVisibility(View.GONE);
                    title_soc_name.setVisibility(View.GONE);
                    title_x_name.setVisibility(View.GONE);
                }


                List<ChartEntity> devVlues = new ArrayList<>();

                // The power series uses the same labelling as the SOC series, but entries without
                // a power value are skipped. Each skipped entry leaves a gap in the point sequence
                // without shifting the first or last label.
                if (list.size() > 1) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getCurPower() == null)
                            continue;
                        ChartEntity mdev = new ChartEntity();
                        if (j == 0) {
                            mdev.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(j).getCurPower()));
                            mdev.setTradeDate(startTime);
                        } else if (j == list.size() - 1) {
                            mdev.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(j).getCurPower()));
                            mdev.setTradeDate(stopTime);
                        } else {
                            mdev.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(j).getCurPower()));
                            mdev.setTradeDate(formatData("HH:mm:ss", start + (Long.valueOf(list.get(j).getDuration()) * 60)));
                        }
                        devVlues.add(mdev);
                    }
                    // If the SOC step above did not draw any data set, power becomes the chart's
                    // first line. Otherwise it is added as a second line next to SOC.
                    if (lineChartView.getLineData().getDataSetCount() == 0) {
                        lineChartManager.showLineChart(devVlues, "功率", getResources().getColor(R.color.headbackground));
                        lineChartManager.setMarkerView(this, "zl");
                    } else {
                        lineChartManager.addLine(devVlues, "功率", getResources().getColor(R.color.headbackground));

                    }
                } else if (list.size() == 1) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getCurPower() == null)
                            continue;
                        ChartEntity mdev = new ChartEntity();
                        if (j == 0) {
                            mdev.setValue(Float.parseFloat(chargingOrderList.get(0).getDetailList().get(j).getCurPower()));
                            mdev.setTradeDate(startTime);
                        }
                        devVlues.add(mdev);
                    }
                    if (lineChartView.getLineData().getDataSetCount() == 0) {
                        lineChartManager.showLineChart(devVlues, "功率", getResources().getColor(R.color.headbackground));
                        lineChartManager.setMarkerView(this, "zl");
                    } else {
                        lineChartManager.addLine(devVlues, "功率", getResources().getColor(R.color.headbackground));
                    }
                }
            } else {

                // AC branch: only SOC is plotted, the power title is hidden, and the y-axis title
                // is changed to a SOC percentage.
                title_y_name.setText("SOC（%）");
                title_gl_name.setVisibility(View.GONE);
                List<ChartEntity> yValues = new ArrayList<>();
                long start = Long.valueOf(chargingOrderList.get(0).getStartTime());
                long end = NumberUtils.parseLong(chargingOrderList.get(chargingOrderList.size() - 1).getStopTime(), 0);
                String startTime = formatData("HH:mm:ss", start);
                String stopTime = formatData("HH:mm:ss", end);

                List<DetailList> list = chargingOrderList.get(0).getDetailList();

                List<Float> yMaxMin = new ArrayList<Float>();

                for (int i = 0; i < list.size(); i++) {
                    yMaxMin.add(Float.valueOf(list.get(i).getCurSoc()));

                }
                // With an empty detail list, ArrayListMax returns 0 here, so the axis top becomes
                // 5 before the no-data branch below runs.
                float value = ArrayListMax(yMaxMin);
                lineChartManager.setYAxisData((int)value + 5, 0f, 10);


                if (list.size() > 1) {
                    for (int j = 0; j < list.size(); j++) {
                        ChartEntity mchrt = new ChartEntity();
                        if (j == 0) {
                            mchrt.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(j).getCurSoc()));
                            mchrt.setTradeDate(startTime);
                        } else if (j == list.size() - 1) {
                            mchrt.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(j).getCurSoc()));
                            mchrt.setTradeDate(stopTime);
                        } else {
                            mchrt.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(j).getCurSoc()));
                            mchrt.setTradeDate(formatData("HH:mm:ss", start + (Long.valueOf(list.get(j).getDuration()) * 60)));
                        }
                        yValues.add(mchrt);
                    }
                    lineChartManager.showLineChart(yValues, "SOC", Color.parseColor("#E95252"));
                    lineChartManager.setMarkerView(this, "jl");
                } else if (list.size() == 1) {
                    // A single AC reading is drawn as two points with the same SOC, one at the
                    // start time and one at the stop time, which gives a flat segment instead of a
                    // lone dot.
                    ChartEntity mchrt = new ChartEntity();
                    mchrt.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(0).getCurSoc()));
                    mchrt.setTradeDate(startTime);
                    yValues.add(mchrt);
                    ChartEntity mchrt1 = new ChartEntity();
                    mchrt1.setValue(Float.valueOf(chargingOrderList.get(0).getDetailList().get(0).getCurSoc()));
                    mchrt1.setTradeDate(stopTime);
                    yValues.add(mchrt1);
                    lineChartManager.showLineChart(yValues, "SOC", Color.parseColor("#E95252"));

                    lineChartManager.setMarkerView(this, "jl");
                } else {
                    lineChartView.setNoDataText("暂无数据返回");
                    title_y_name.setVisibility(View.GONE);
                    title_gl_name.setVisibility(View.GONE);
                    title_soc_name.setVisibility(View.GONE);
                    title_x_name.setVisibility(View.GONE);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Maps the numeric start-type code to a label on both pages. Codes "33" and "34" share
            // one label. orderInfoisFinish later reads this label back from startType_tv to choose
            // the payment screen.
            if ("17".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("在线卡");
                starttypename_tv.setText("在线卡");
            } else if ("18".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("VIN码");
                starttypename_tv.setText("VIN码");
            } else if ("0".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("未知");
                starttypename_tv.setText("未知");
            } else if ("2".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("设备端");
                starttypename_tv.setText("设备端");
            } else if ("33".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("后台");
                starttypename_tv.setText("后台");
            } else if ("4".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("离线");
                starttypename_tv.setText("离线");
            } else if ("36".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("定时充电");
                starttypename_tv.setText("定时充电");
            } else if ("35".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("互联互通");
                starttypename_tv.setText("互联互通");
            } else if ("9".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("支付宝");
                starttypename_tv.setText("支付宝");
            } else if ("49".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("公众号");
                starttypename_tv.setText("公众号");
            } else if ("1".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("紧急卡");
                starttypename_tv.setText("紧急卡");
            } else if ("34".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("后台");
                starttypename_tv.setText("后台");
            } else if ("50".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("微信");
                starttypename_tv.setText("微信");
            } else if ("51".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("IOS");
                starttypename_tv.setText("IOS");
            } else if ("52".equals(chargingOrderList.get(0).getStartType())) {
                startType_tv.setText("Android");
                starttypename_tv.setText("Android");
            } else {
                startType_tv.setText("Android");
                starttypename_tv.setText("Android");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 页1 充电进度页
        try {
            // SOC labels on page1 are shown only for supply type 1. curLayout is shown with the
            // start SOC text and startLayout with the current SOC text. A non-numeric supply type
            // throws inside Integer.valueOf and skips this section.
            if (Integer.valueOf(chargingOrderList.get(0).getSupplyType()) == 1) {
                if (chargingOrderList.get(0).getStartSoc() != null) {
                    curLayout.setVisibility(View.VISIBLE);
                    currSoc_tv.setText("开始" + chargingOrderList.get(0).getStartSoc() + "%");
                } else {
                    curLayout.setVisibility(View.GONE);
                }
                if (chargingOrderList.get(0).getCurrSoc() != null) {
                    startLayout.setVisibility(View.VISIBLE);
                    startSoc_tv.setText("当前" + chargingOrderList.get(0).getCurrSoc() + "%");
                } else {
                    startLayout.setVisibility(View.GONE);
                }

            } else {
                curLayout.setVisibility(View.GONE);
                startLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter and the page-change listener are installed once. Later ticks only call
        // notifyDataSetChanged, because the page View objects are the same ones.
        if (adapter == null) {
            adapter = new PagerAdapter() {
                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    // Pages are keyed by their own View instance, which instantiateItem returns.
                    return arg0 == arg1;
                }

                @Override
                public int getCount() {
                    return viewPages.size();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes and re-adds the same cached View, so the pages keep their state when
                    // the pager destroys and recreates them.
                    container.removeView(viewPages.get(position));
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = viewPages.get(position);
                    container.addView(view);
                    return view;
                }
            };

            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new GuidePageChangeListener());
        } else {
            adapter.notifyDataSetChanged();
        }

        // Fetches fresh data for the next tick. Because num is already at least 1 here, the
        // response does not start another refresh thread.
        orderInfo(orderNo);
        Log.d("STARTCHARGING", "开启充电");
    }

    /**
     * Keeps the dot indicator in sync with the visible page.
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

            // Marks the selected dot and resets every other dot. It depends on initPointer having
            // filled imageViews, which the handler does on the first tick, before any swipe can
            // happen.
            for (int j = 0; j < imageViews.length; j++) {

                imageViews[arg0].setBackgroundResource(R.drawable.circle_selected);
                if (arg0 != j) {
                    imageViews[j].setBackgroundResource(R.drawable.circle_normal);
                }
            }
        }

    }


    /**
     * 初始化圆点导航
     */
    private void initPointer() {
        // Builds one 15×15 pixel dot per page in the group layout, with the first dot selected.
        // The handler calls it only when num is 1, after initPageAdapter has created viewPages.
        imageViews = new ImageView[viewPages.size()];
        for (int i = 0; i < imageViews.length; i++) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            imageView.setLayoutParams(params);
            imageView.setPadding(40, 10, 40, 10);
            imageView.setLeft(100);
            imageViews[i] = imageView;

            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.circle_selected);
                imageViews[i].setRight(100);
                imageViews[i].offsetLeftAndRight(100);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.circle_normal);
                imageViews[i].setLeft(100);
            }
            group.addView(imageViews[i]);
        }


    }


    /**
     * Fetches the order and fills the fixed text fields of the activity layout. A status code of 0
     * means success. Pager pages are not touched here; they are redrawn on the next handler tick
     * from the chargingOrderList stored here.
     */
    public void orderInfo(String orderNo) {
        RequestParams params = new RequestParams();
        params.add("orderNo", orderNo);
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "charging/orderInfo", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int statusCode, Object response) {
                try {
                    // Any other status code shows the response as a toast and leaves the previous
                    // order in place. A failed request does nothing.
                    if (statusCode == 0) {
                        ChargingOrder chargingOrder = JsonUtils.getObjectMapper().convertValue(response, ChargingOrder.class);
                        chargingOrderList = new ArrayList<>();
                        chargingOrderList.add(chargingOrder);

                        try {
                            // The site label is the EVSE name directly followed by the charger
                            // name.
                            siteName_tv.setText(chargingOrderList.get(0).getEvseName() + chargingOrderList.get(0).getChargerName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            //电压
                            Double voltage = Double.valueOf(chargingOrderList.get(0).getVoltage());
                            DecimalFormat df = new DecimalFormat("0.00");
                            String vol = df.format(voltage);
                            voltage_tv.setText(vol);
                            //电流
                            Double current = Double.valueOf(chargingOrderList.get(0).getCurrent());
                            DecimalFormat curDf = new DecimalFormat("0.00");
                            String cur = curDf.format(current);
                            current_tv.setText(cur);

                            //充电时长
                            duration_tv.setText(chargingOrderList.get(0).getDuration());
                            // 交直流
                            if ("0".equals(chargingOrderList.get(0).getSupplyType())) {
                                chargType_tv.setText("交流充电桩");
                            } else {
                                chargType_tv.setText("直流充电桩");
                            }
                            //剩余时间
                            if (chargingOrderList.get(0) != null) {
                                if (chargingOrderList.get(0).getRemainingTime() != null) {
                                    if (!chargingOrderList.get(0).getRemainingTime().isEmpty() && !chargingOrderList.get(0).getRemainingTime().equals("0")) {
                                        chargTime_tv.setText(chargingOrderList.get(0).getRemainingTime() + "分");
                                    } else {
                                        chargTime_tv.setText("--");
                                    }
                                } else {
                                    chargTime_tv.setText("--");
                                }
                            }
                            // 总费用 -- 功率
                            try {
                                // Power in kW is voltage × current / 1000. For example, 380.5 V ×
                                // 100 A = 38050 W is shown as "38.05".
                                Double feeVoltage = Double.valueOf(chargingOrderList.get(0).getVoltage());
                                Double feeCurrent = Double.valueOf(chargingOrderList.get(0).getCurrent());
                                Double powerTmp = feeVoltage * feeCurrent;

                                Double dfee = Double.valueOf(chargingOrderList.get(0).getElecFee());
                                Double sfee = Double.valueOf(chargingOrderList.get(0).getServFee());
                                // The total fee is the electricity fee plus the service fee. For
                                // example, 12.3 + 4.56 is shown as "16.86".
                                Double totalFee = dfee + sfee;
                                DecimalFormat feeDf = new DecimalFormat("0.00");
                                String df_total = feeDf.format(totalFee);
                                String gl = feeDf.format(powerTmp / 1000);
                                df_total_tv.setText("" + df_total);
                                gl_tv.setText("" + gl);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //   车牌号
                            try {
                                // The car number field is updated only for a non-empty value. With
                                // an empty or null value, the previous text stays.
                                if (!"".equals(chargingOrderList.get(0).getCarNo()) && chargingOrderList.get(0).getCarNo() != null) {
                                    carNo_tv.setText(chargingOrderList.get(0).getCarNo());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //订单
                        try {
                            orderNo_tv.setText(chargingOrderList.get(0).getOrderNo());
                            APP.getInstance().setFirstChargchoose(true);
                            APP.getInstance().setAllow(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Starts the refresh loop only on the response before the first tick.
                        // Later responses, triggered from initPageAdapter, find num above 0.
                        if (num == 0) {
                            gameThread = new Thread(new GameThread());
                            gameThread.start();
                        }
                    } else {
                        showShortToast(response + "");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "Exception: " + e.getMessage());
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }
        });
    }

    // 按 timeThread 秒的间隔循环发送刷新消息，直到线程被中断
    class GameThread implements Runnable {
        @Override
        public void run() {
            // A sleep interrupted by interrupt() throws. Restoring the interrupt flag in the catch
            // lets the loop condition see it and end the thread.
            while (!Thread.currentThread().isInterrupted()) {
                Message message = new Message();
                message.what = msgs;
                myHandler.sendMessage(message); // 发送消息
                try {
                    Thread.sleep(timeThread * 1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Runs on the thread whose looper it was created on, so every redraw and chart update happens
     * there. Each code-1 message is one refresh tick.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Incremented before the redraw, so the first tick runs with num equal to 1
                    // and builds the dots exactly once.
                    num++;
                    // 显示数据
                    initPageAdapter();

                    if (1 == num) {
                        initPointer();
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Click handler bound by xUtils to the next, back and stop buttons. The stop button asks for
     * confirmation before sending any request.
     */
    @Event({R.id.next, R.id.back_img, R.id.stopBtn})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.next:
                skipIntent(SetpassActivity.class, false);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.stopBtn:
                MyDialogHasCancel dialog = new MyDialogHasCancel(StartChargingActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("确定要停止充电吗?");
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        // The stop request is sent with the order number from the intent, not the
                        // one displayed on screen.
                        stopChargeThrift(orderNo);

                    }

                });
                dialog.show();
                break;
        }

    }

    /**
     * 停止充电
     */
    public void stopChargeThrift(String orderno) {
        RequestParams params = new RequestParams();
        params.add("orderNo", orderno);
        AsyncHttpUtil.ParamsPost(this, URLUtils.BASE_URL + "charging/stopChargeThrift", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int statusCode, Object response) {
                try {
                    // On success the refresh loop stops, and a 10-second countdown with 1-second
                    // ticks takes over the polling.
                    if (statusCode == 0) {
                        if (gameThread != null) {
                            gameThread.interrupt();
                        }
                        time = new TimeCount(10000, 1000);
                        time.start();
                    } else {
                        showShortToast(response + "");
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
     * The countdown runs after a successful stop request. On each tick it disables the stop
     * button, shows the seconds left, and polls the order state. When it finishes, it restores the
     * button so the user can try again if the order never left the charging statuses.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            stopBtn.setClickable(true);
            stopBtn.setEnabled(true);
            stopBtn.setBackground(getResources().getDrawable(R.drawable.button_shape));
            stopBtn.setText("停止充电");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            stopBtn.setText(millisUntilFinished / 1000 + "s");
            stopBtn.setClickable(false);
            stopBtn.setEnabled(false);
            stopBtn.setBackground(getResources().getDrawable(R.drawable.button_shape_unable));
            // This fires one finish poll per second, so up to about ten requests can be in flight
            // during the countdown.
            orderInfoisFinish(orderNo);
        }
    }

    /**
     * Each tick shows the whole seconds left on the gauge, using the current SOC fields. When it
     * finishes, it fetches the order again.
     */
    class SixTimeCount extends CountDownTimer {

        public SixTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            roundIndicatorView.setCurrentNum(millisUntilFinished / 1000, startSoc, curSoc);

        }

        @Override
        public void onFinish() {
            orderInfo(orderNo);
        }
    }


    /**
     * Polls the order after a stop request. While the status is "200" or "0" it returns and waits
     * for the next countdown tick. Any other status cancels the countdown and opens a result
     * screen, passing the order number shown on screen.
     */
    public void orderInfoisFinish(String orderno) {
        RequestParams params = new RequestParams();
        params.add("orderNo", orderno);
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "charging/orderInfo", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int statusCode, Object response) {
                try {
                    if (statusCode == 0) {
                        ChargingOrder chargingOrder = JsonUtils.getObjectMapper().convertValue(response, ChargingOrder.class);
                        chargingOrderList = new ArrayList<>();
                        chargingOrderList.add(chargingOrder);
                        Log.d("TAG", "onPostSuccess: " + new Gson().toJson(chargingOrder));
                        try {

                            // The early returns keep the countdown running. A parse error here
                            // also returns without leaving the screen.
                            if ("200".equals(chargingOrderList.get(0).getStatus())) {
                                return;
                            } else if ("0".equals(chargingOrderList.get(0).getStatus())) {
                                return;
                            } else {
                                // time is always non-null here, because only TimeCount ticks call
                                // this method, after stopChargeThrift has assigned it.
                                time.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            // A default pay type of "4" goes to the OrderJcjttSuccessActivity
                            // screen. If the balance info is missing, the call throws and the
                            // error toast is shown instead.
                            if ("4".equals(chargingOrderList.get(0).getBalanceInfo().getDefaultPayType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", orderNo_tv.getText().toString());
                                skipIntent(OrderJcjttSuccessActivity.class, bundle, true);
                            } else {
                                // Orders started by online card, VIN code or emergency card go to
                                // the pay-success screen. All other start types go to payment
                                // confirmation.
                                if ("在线卡".equals(startType_tv.getText().toString()) || "VIN码".equals(startType_tv.getText().toString()) || "紧急卡".equals(startType_tv.getText().toString())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderNo", orderNo_tv.getText().toString());
                                    skipIntent(OrderPaySuccessActivity.class, bundle, true);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderNo", orderNo_tv.getText().toString());
                                    skipIntent(PayConfirmActivity.class, bundle, true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showShortToast("订单获取异常，请稍后再试");
                        }

                    } else {
                        showShortToast(response + "");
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
     * Formats a Unix timestamp given in seconds with the device's default time zone and locale. A
     * timestamp of 0 returns an empty string instead of the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return result;
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        // The timestamp is converted from seconds to the milliseconds that Date expects. For
        // example, 4500 becomes 4500000.
        timeStamp = timeStamp * 1000;
        result = format.format(new Date(timeStamp));
        return result;
    }

    /**
     * Stops every source of callbacks into this activity: future refresh messages are ignored, the
     * refresh thread is interrupted, and the stop countdown is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Messages already queued or sent after this point carry code 2, which the handler's
        // switch ignores.
        msgs = 2;
        if (gameThread != null) {
            gameThread.interrupt();
        }
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    public Object getValue(Enum code) {
        return null;
    }

    /**
     * Returns the largest value in the list, or 0 for an empty list. Because the search starts
     * from the first element, a list of only negative values returns its real maximum rather than
     * 0. For example, [45.6, 80, 12] returns 80.
     */
    public float ArrayListMax(List<Float> list) {
        try {
            float res = 0;
            int size = list.size();
            if (size >= 1) {
                res = Float.parseFloat(list.get(0).toString());
                for (int i = 0; i < size; i++) {
                    float temp = Float.parseFloat(list.get(i).toString());
                    if (temp > res) {
                        res = temp;
                    }
                }
            }
            return res;
        } catch (Exception e) {
            // Any exception, such as a null element, is rethrown to the caller, where the chart
            // section's try block catches it.
            throw e;
        }

    }

    /**
     * The start-type label on the chart page, looked up from page2 in initPageAdapter and set
     * alongside startType_tv.
     */
    TextView starttypename_tv;


}
