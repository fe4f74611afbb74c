/*
 * Shows a charging site's price panel: a DC/AC tab pair, the price for the current time slot, a
 * horizontal grid of today's time-slot prices, a service-fee discount tag and a coupon entry. The
 * host calls updateView, which stores the activity, site, coupon listener and display metrics. It
 * then picks a DC and an AC price template from the given list according to the plug supply types,
 * and renders one of them via choosePriceTab → showPrice → updatePriceGride. The tab clicks re-run
 * choosePriceTab against the templates kept in dcPrice/acPrice, and "more price" opens
 * SitePriceActivity with the same data as JSON extras.
 */
package com.torsanor.app.renwochong.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.SitePriceActivity;
import com.torsanor.app.renwochong.ui.adapter.PriceGrideItemAdapter;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.CouponDisplayUtils;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.torsanor.app.renwochong.utils.UserScoreDisplayUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.PriceItem;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.user.CouponActivityDto;
import com.dc.app.model.user.UserScoreCfgDto;
import com.dc.app.model.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 电站价格视图
 */
public class SiteInfoPriceView extends LinearLayout {

    private static final String TAG = SiteInfoPriceView.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_price;
    private static final int ITEM_PRICE_WIDTH = 63;

    LinearLayout llPriceTypeTabs;
    LinearLayout llDcTab;
    TextView tvDcTab;
    View vDcTabBottom;
    LinearLayout llAcTab;
    TextView tvAcTab;
    View vAcTabBottom;
    View vPriceTabDivider;
    TextView tvServDiscountTag;
    RelativeLayout llCouponActivity;
    TextView tvCouponActivityName;
    /** 当前时间段的起始时间 ~ 结束时间 */
    TextView tvTimeSlot;
    /** 当前时间段的价格 */
    TextView tvCurPrice;
    /** 今日尖峰平谷时间段价格图表 */
    LinearLayout llPriceItemChart;
    /**
     * These second time-slot and price labels get the same text as tvTimeSlot/tvCurPrice in
     * showPrice.
     */
    TextView tvTimeSlot2;
    TextView tvCurPrice2;
    GridView gvPrice;
    HorizontalScrollView hsvPrice;

    /**
     * Set only by updateView; onClickMorePrice and the fallback branch of choosePriceTab read it,
     * so both need updateView to have run first.
     */
    private SiteDto site;
    private PriceGrideItemAdapter priceItemAdapter;
    /**
     * Templates chosen by updatePriceView for each supply type; null means no usable template of
     * that type, and the null/non-null pair decides which tabs choosePriceTab shows.
     */
    private ChargePrice dcPrice = null;
    private ChargePrice acPrice = null;
    /**
     * The adapter holds this same list instance, so updatePriceGride refills it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<PriceItem> priceItems4Gride = new ArrayList<>();
    private Activity activity;
    private CouponListener couponListener;
    /**
     * Supplied by updateView; updatePriceGride uses its density to size the grid columns in
     * pixels.
     */
    private DisplayMetrics metrics;

    public SiteInfoPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before initListener, because the listeners are attached to the fields
        // that initView assigns.
        initListener(initView());
    }

    private View initView() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which is why the following findViewById calls on this view find them.
        View view = LayoutInflater.from(getContext()).inflate(LAYOUT_RESOURCE_ID, this);

        llPriceTypeTabs = (LinearLayout) findViewById(R.id.ll_price_type_tabs);
        llDcTab = (LinearLayout) findViewById(R.id.ll_dc_tab);
        tvDcTab = (TextView) findViewById(R.id.tv_dc_tab);
        vDcTabBottom = findViewById(R.id.v_dc_tab_bottom);
        llAcTab = (LinearLayout) findViewById(R.id.ll_ac_tab);
        tvAcTab = (TextView) findViewById(R.id.tv_ac_tab);
        vAcTabBottom = findViewById(R.id.v_ac_tab_bottom);
        vPriceTabDivider = findViewById(R.id.v_price_tab_divider);
        tvServDiscountTag = (TextView) findViewById(R.id.tv_serv_fee_discount);
        llCouponActivity = (RelativeLayout) findViewById(R.id.ll_coupon_activity);
        tvCouponActivityName = (TextView) findViewById(R.id.tv_coupon_activity_name);
        tvTimeSlot = (TextView) findViewById(R.id.tv_time_slot);
        tvCurPrice = (TextView) findViewById(R.id.tv_cur_price);
        llPriceItemChart = (LinearLayout) findViewById(R.id.ll_price_item_chart);
        tvTimeSlot2 = (TextView) findViewById(R.id.tv_time_slot_2);
        tvCurPrice2 = (TextView) findViewById(R.id.tv_cur_price2);
        gvPrice = (GridView) findViewById(R.id.gv_price);
        hsvPrice = (HorizontalScrollView) findViewById(R.id.hsv_price);

        priceItemAdapter = new PriceGrideItemAdapter(getContext(), priceItems4Gride);
        gvPrice.setAdapter(priceItemAdapter);
        gvPrice.setClickable(false);
        // 默认不显示服务费及用户积分优惠标识
        tvServDiscountTag.setVisibility(GONE);
        // 默认不显示领券
        llCouponActivity.setVisibility(GONE);
        return view;
    }

    private void initListener(View view) {
        View llMorePrice = view.findViewById(R.id.ll_more_price);
        // Every click target below works on the fields set by updateView, so clicking before
        // updateView has been called leaves site and activity null.
        llMorePrice.setOnClickListener(v -> onClickMorePrice());
        llDcTab.setOnClickListener(v -> onClickDcPrice());
        tvDcTab.setOnClickListener(v -> onClickDcPrice());
        llAcTab.setOnClickListener(v -> onClickAcPrice());
        tvAcTab.setOnClickListener(v -> onClickAcPrice());
        // The coupon row, its prefix label, its name and its arrow all route to the same handler,
        // so a tap anywhere on the row is treated alike.
        llCouponActivity.setOnClickListener(this::onClickGetCoupon);
        View tvCouponGetCouponPrefix = findViewById(R.id.tv_coupon_get_coupon_prefix);
        tvCouponGetCouponPrefix.setOnClickListener(this::onClickGetCoupon);
        tvCouponActivityName.setOnClickListener(this::onClickGetCoupon);
        View ivCouponActivityArrow = findViewById(R.id.iv_coupon_activity_arrow);
        ivCouponActivityArrow.setOnClickListener(this::onClickGetCoupon);
    }

    /**
     * 点击更多价格
     */
    public void onClickMorePrice() {
        // The DC and AC templates are added only when present, so the receiving activity finds the
        // key missing for a supply type that has no template.
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteInfo", JsonUtils.toJsonString(site));
        if (dcPrice != null) {
            bundle.putString("rwcSiteDcPrice", JsonUtils.toJsonString(dcPrice));
        }
        if (acPrice != null) {
            bundle.putString("rwcSiteAcPrice", JsonUtils.toJsonString(acPrice));
        }
        Intent intent = new Intent(activity, SitePriceActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void onClickGetCoupon(View view) {
        // With no listener registered, coupon taps are silently ignored.
        if (couponListener != null) {
            couponListener.onClickGetCoupon(view);
        }
    }

    /**
     *
     * @param site 电站详情
     * @param priceList 电站价格模板（多个）
     * @param plugList 电站枪头列表
     * @param activity 上下文
     * @param couponListener 领券事件监听
     * @param metrics 屏幕显示参数
     */
    public void updateView(SiteDto site, List<ChargePrice> priceList, List<PlugDto> plugList, Activity activity, CouponListener couponListener,
                           DisplayMetrics metrics) {
        // The fields are stored before rendering, because updatePriceView reaches
        // updatePriceGride, which reads metrics, and the choosePriceTab fallback, which reads
        // site.
        this.activity = activity;
        this.site = site;
        this.couponListener = couponListener;
        this.metrics = metrics;

        updatePriceView(site, priceList, plugList);
        updateServDiscountTag(site.getUserScoreSettingList());
        updateAcquireCouponDisplay(site.getActivityAllList());
    }
    /**
     *  更新服务费折扣标识
     */
    private void updateServDiscountTag(List<UserScoreCfgDto> userScoreCfgList) {
        String displayText = UserScoreDisplayUtils.formatShortDiscountDisplay(userScoreCfgList);
        if (TextUtils.isEmpty(displayText)) {
            // 不显示服务费折扣标识
            tvServDiscountTag.setVisibility(GONE);
        } else {
            tvServDiscountTag.setText(displayText);
            tvServDiscountTag.setVisibility(VISIBLE);
        }
    }

    /**
     *  更新优惠券领取提示
     */
    private void updateAcquireCouponDisplay(List<CouponActivityDto> couponActivityDtoList) {
        // Only the first coupon activity in the list is described; the row stays hidden for a null
        // or empty list.
        if (CollectionUtils.isNullOrEmpty(couponActivityDtoList)) {
            // 不显示领券按钮
            llCouponActivity.setVisibility(GONE);
        } else {
            CouponActivityDto firstActivity = couponActivityDtoList.get(0);
            String couponDiscountDisplay = CouponDisplayUtils.formatCouponDiscountRule(firstActivity.getCouponType(),
                    firstActivity.getAmount(), firstActivity.getConditionAmount());
            tvCouponActivityName.setText(couponDiscountDisplay);

            llCouponActivity.setVisibility(VISIBLE);
        }

    }

    private void updatePriceView(SiteDto site, List<ChargePrice> priceList, List<PlugDto> plugList) {
        // Both templates are cleared so a template picked by an earlier updateView call cannot
        // carry over to this site.
        dcPrice = null;
        acPrice = null;
        try {
            // With no template list, the tabs are hidden and the site's own charge price is shown.
            if (CollectionUtils.isNullOrEmpty(priceList)) {
                llPriceTypeTabs.setVisibility(GONE);
                vPriceTabDivider.setVisibility(GONE);
                showPrice(site.getChargePrice());
            } else {

                llPriceTypeTabs.setVisibility(VISIBLE);
                vPriceTabDivider.setVisibility(VISIBLE);

                // A plug typed BOTH sets both flags, so for example one BOTH plug lets a DC and an
                // AC template both be picked.
                boolean hasDcPlug = false;
                boolean hasAcPlug = false;
                for (PlugDto plug : plugList) {
                    if ("DC".equals(plug.getSupplyType()) ||
                            "BOTH".equals(plug.getSupplyType())) {
                        hasDcPlug = true;
                    }
                    if ("AC".equals(plug.getSupplyType()) ||
                            "BOTH".equals(plug.getSupplyType())) {
                        hasAcPlug = true;
                    }
                }

                // 分离出直流价格、交流价格，模板类型为 BOTH 的两者都适用
                for (ChargePrice price : priceList) {
                    // The first matching template wins for each type, and a type is filled only if
                    // such a plug exists. For example, with only AC plugs and templates [DC,
                    // BOTH], dcPrice stays null and acPrice becomes the BOTH one.
                    if (hasDcPlug && dcPrice == null) {
                        if ("DC".equals(price.getTemplateType()) ||
                                "BOTH".equals(price.getTemplateType())) {
                            dcPrice = price;
                        }
                    }
                    if (hasAcPlug && acPrice == null) {
                        if ("AC".equals(price.getTemplateType()) ||
                                "BOTH".equals(price.getTemplateType())) {
                            acPrice = price;
                        }
                    }

                }
                Log.i(TAG, "场站 " + site.getSiteName() + " 有直流枪 = " + hasDcPlug + ", 有直流价格 = " + (dcPrice != null ? "是" : "否")
                        + ", 有交流枪 = " + hasAcPlug + ", 有交流价格 = " + (acPrice != null ? "是" : "否"));

                // When both types exist, the DC tab starts selected.
                choosePriceTab(true);
            }
        } catch (Exception e) {
            // Any exception from parsing and rendering ends here; for example a malformed slot
            // time makes parseHhMm return null and the later field access throws. The price labels
            // then fall back to the whole-day slot with "--", while the tab visibility stays as it
            // was already set.
            Log.w(TAG, "解析时间段错误 " + e.getMessage(), e);
            tvTimeSlot.setText("00:00 ~ 24:00");
            tvCurPrice.setText("--");
            llPriceItemChart.setVisibility(View.GONE);
        }
    }

    /**
     * 点击直流价格
     */
    private void onClickDcPrice() {
        choosePriceTab(true);
    }

    /**
     * 点击交流价格
     */
    private void onClickAcPrice() {
        choosePriceTab(false);
    }

    /** 选择交直流价格时间段 */
    private void choosePriceTab(boolean isDcPrice) {
        Log.i(TAG, "点击选择交直流价格. isDc = " + isDcPrice
                + ", dcPrice = " + (dcPrice == null ? "null" : dcPrice.getName())
                + ", acPrice = " + (acPrice == null ? "null" : acPrice.getName()));
        // Both tabs appear only when both templates exist; the isDcPrice flag just decides which
        // one is highlighted and shown.
        if (dcPrice != null && acPrice != null && isDcPrice) {
            // 直流和交流价格都有
            llDcTab.setVisibility(VISIBLE);
            // The selected tab gets the highlight text color and a visible underline; the other
            // gets the muted color and no underline.
            tvDcTab.setTextColor(Color.parseColor("#0DCC6C"));
            vDcTabBottom.setVisibility(VISIBLE);
            vDcTabBottom.setBackgroundColor(Color.parseColor("#0DCC6C"));
            llAcTab.setVisibility(VISIBLE);
            tvAcTab.setTextColor(Color.parseColor("#666666"));
            vAcTabBottom.setVisibility(GONE);
            showPrice(dcPrice);
        } else if (dcPrice != null && acPrice != null) {
            // 直流和交流价格都有
            llDcTab.setVisibility(VISIBLE);
            tvDcTab.setTextColor(Color.parseColor("#666666"));
            vDcTabBottom.setVisibility(GONE);
            llAcTab.setVisibility(VISIBLE);
            tvAcTab.setTextColor(Color.parseColor("#0DCC6C"));
            vAcTabBottom.setBackgroundColor(Color.parseColor("#0DCC6C"));
            vAcTabBottom.setVisibility(VISIBLE);
            showPrice(acPrice);
        } else if (dcPrice != null) {
            //只显示直流，隐藏tab
            llPriceTypeTabs.setVisibility(GONE);
            vPriceTabDivider.setVisibility(GONE);
            showPrice(dcPrice);
        } else if (acPrice != null) {
            //只显示交流，隐藏tab
            llPriceTypeTabs.setVisibility(GONE);
            vPriceTabDivider.setVisibility(GONE);
            showPrice(acPrice);
        } else {
            // With neither template chosen, it falls back to the site's default charge price.
            llPriceTypeTabs.setVisibility(GONE);
            vPriceTabDivider.setVisibility(GONE);
            showPrice(site.getChargePrice());
        }
    }

    /** 显示电站的当前价格，以及尖峰平谷时间段的价格 */
    private void showPrice(ChargePrice price) {
        Time now = new Time();
        now.setToNow();
        // Minutes since local midnight; for example 14:30 gives 14*60+30 = 870.
        int todayMinutes = (now.hour * 60) + (now.minute);

        BigDecimal curPrice = PriceUtils.getCurrentPrice(price);

        String curTimeSlot = "00:00 ~ 24:00";
        // A null template or one with no items shows the whole-day slot with "--" and no chart.
        if (price == null || CollectionUtils.isNullOrEmpty(price.getItemList())) {
            tvTimeSlot.setText(curTimeSlot);
            tvCurPrice.setText("--");
            llPriceItemChart.setVisibility(View.GONE);
        } else {
            // A single item covers the whole day, so the chart is hidden and the slot text stays
            // "00:00 ~ 24:00".
            if (price.getItemList().size() == 1) {
                // 设置为全时段一个价格，无需展示当前时间段了
                llPriceItemChart.setVisibility(View.GONE);
            } else {
                llPriceItemChart.setVisibility(View.VISIBLE);

                // The slot text stays empty unless some item contains the current minute; if items
                // overlap, the last match wins.
                curTimeSlot = "";
                // 今日尖峰平谷时间段
                for (int i=0; i < price.getItemList().size(); i++) {
                    PriceItem priceItem = price.getItemList().get(i);
                    Pair<Integer, Integer> startHhMm = parseHhMm(priceItem.getStartTime());
                    Pair<Integer, Integer> endHhMm = parseHhMm(priceItem.getEndTime());
                    String startTime = String.format("%02d:%02d", startHhMm.first, startHhMm.second);
                    String endTime = String.format("%02d:%02d", endHhMm.first, endHhMm.second);

                    int startMinutes = startHhMm.first * 60 + startHhMm.second;
                    int endMinutes = endHhMm.first * 60 + endHhMm.second;
                    // The range is half-open. With the slot "0800"–"1200" (480–720), 870 does not
                    // match; an end of "2400" becomes 1440, so 23:59 (1439) still falls in the
                    // last slot.
                    if (todayMinutes >= startMinutes && todayMinutes < endMinutes) {
                        curTimeSlot = startTime + " ~ " + endTime;
                    }
                }
            }

            tvTimeSlot.setText(curTimeSlot);
            tvTimeSlot2.setText(curTimeSlot);
            // Both labels show the template's current price from PriceUtils, or "--" when that
            // price cannot be formatted.
            tvCurPrice.setText(PriceUtils.formatPriceDisplayB(curPrice, "--"));
            tvCurPrice2.setText(PriceUtils.formatPriceDisplayB(curPrice, "--"));
            updatePriceGride(price.getItemList(), metrics);
        }
    }

    private void updatePriceGride(List<PriceItem> priceItems, DisplayMetrics metrics) {
        // Start values for the min/max scan; with an empty list they reach the adapter unchanged
        // as 0 and 99999.
        double maxPrice = 0D;
        double minPrice = 99999;
        if (CollectionUtils.isNotEmpty(priceItems)) {
            priceItems4Gride.clear();
            priceItems4Gride.addAll(priceItems);
            for (PriceItem priceItem : priceItems) {
                // The compared value is the energy price plus the service price; for totals 1.2,
                // 0.8 and 1.5 this gives min 0.8 and max 1.5.
                double totalPrice = DecimalUtils.add(priceItem.getElecPrice(), priceItem.getServPrice()).doubleValue();
                if (totalPrice < minPrice) {
                    minPrice = totalPrice;
                }
                if (totalPrice > maxPrice) {
                    maxPrice = totalPrice;
                }
            }
        } else {
            Log.w(TAG, "传入的分时价格详情为空");
        }
        Log.i(TAG, "最小价格 = " + minPrice + " , 最大价格 = " + maxPrice);
        priceItemAdapter.setMinPrice(minPrice);
        priceItemAdapter.setMaxPrice(maxPrice);
        priceItemAdapter.setMetrics(metrics);
        // 设置分时价格详情列表的大小
        float scale = metrics.density;
        // 设置gride_layout中的组件（GridView的宽高等）
        ViewGroup.LayoutParams params = gvPrice.getLayoutParams();
        // 每列宽度加 5dp 间距
        params.width = ((int) (5 * scale) + (int) (50 * scale)) * priceItems.size();
        gvPrice.setStretchMode(GridView.NO_STRETCH);
        // One column per item lays the whole day out as a single row inside the horizontal scroll
        // view.
        gvPrice.setNumColumns(priceItems.size());
        gvPrice.setColumnWidth((int) (50 * scale));// 设置列表项宽
        gvPrice.setLayoutParams(params);

        // This is needed because the shared list was changed in place above.
        priceItemAdapter.notifyDataSetChanged();
    }

    /** 解析 hhmm 格式的时间 */
    private Pair<Integer, Integer> parseHhMm(String hhmm) {
        try {
            // It expects at least four digits in HHMM form: "0830" gives (8, 30); a shorter or
            // non-numeric string makes it return null.
            int hh = Integer.parseInt(hhmm.substring(0, 2));
            int mm = Integer.parseInt(hhmm.substring(2, 4));
            return Pair.create(hh, mm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Implemented by the host to handle taps on the coupon row.
     */
    public interface CouponListener {
        void onClickGetCoupon(View view);
    }
}
