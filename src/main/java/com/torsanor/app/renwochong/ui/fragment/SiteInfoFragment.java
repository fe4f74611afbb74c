/*
 * Shows a charging site's overview page and reacts to taps on it. onCreateView prepares the
 * surroundings list and requests the site. When the site arrives, postGetSiteInfoSuccess stores it
 * in site, fills the fixed rows and shows a price, then requests the price templates and the food
 * surroundings. Every network reply reaches the views through runOnUiThread. The loaders and the
 * tap handlers share the fields site, priceList and curSiteAroundType, and each handler that reads
 * the site returns until it has loaded.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.biz.NaviService;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.SiteAroundInfoListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.activity.SitePriceActivity;
import com.torsanor.app.renwochong.ui.adapter.SiteAroundInfoAdapter;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.PriceItem;
import com.dc.app.model.site.SiteAroundInfo;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 站点概况: current price, operator, opening times, parking, invoice provider, phone, site
 * services and the places around the site. The views are bound by SiteInfoFragment_ViewBinding.
 */
public class SiteInfoFragment extends Fragment {
    /**
     * Log tag, also passed as the first argument of every RestClient call here.
     */
    private static final String TAG = SiteInfoFragment.class.getSimpleName();

    /**
     * Size of the surroundings preview. A full page means more entries may exist.
     */
    private static final int SITE_AROUND_PREVIEW_SIZE = 3;

    /**
     * These views are null until onCreateView binds them, so nothing may touch them before that.
     */
    TextView priceDetail;
    TextView df_price_tv;// 当前时段价格
    TextView time_tv;// 当前价格时段
    LinearLayout yyf_layout;
    TextView yyf_tv;// 运营方
    TextView tvSitePhone;
    TextView parkFee_tv;// 停车费
    TextView parkFeeDesc;
    TextView fptgf_tv;// 发票提供方
    TextView workTimeWorkDay_tv;// 周一到周五营业时间
    TextView holidayTimeWorkDay_tv;// 周末营业时间
    LinearLayout llSiteService;
    LinearLayout llToilet;
    LinearLayout llStore;
    LinearLayout llRestroom;
    LinearLayout llFood;
    LinearLayout llStoreOther;
    LinearLayout llCarService;
    ImageView ivFood;
    ImageView ivStoreOther;
    ImageView ivCarService;
    RecyclerView rvSiteAroundList;
    LinearLayout llMoreSiteAroundInfo;

    /**
     * Key for the site, price-template and navigation requests; see setSiteId.
     */
    private String siteId;
    /**
     * Null until the first successful load; the tap handlers and chooseSiteAroundTab test it.
     */
    private SiteDto site;
    /**
     * Null until the templates arrive, or for good if that request fails; showCurrentPrice then
     * falls back to the site's own price.
     */
    private List<ChargePrice> priceList;
    private NaviService naviService = new NaviService();

    /**
     * Last surroundings tab picked, passed to the full list so it opens on the same category.
     */
    private String curSiteAroundType = SiteInfoActivity.SITE_AROUND_TYPE_FOOD;

    /**
     * Must be set before the view is created, because the first load in onCreateView reads siteId.
     */
    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fg_site_info, null);
        ButterKnife.bind(this, view);

        // The navigation helper gets the activity here, before any item can be tapped.
        naviService.setActivity(getActivity());
        rvSiteAroundList.setLayoutManager(new RecycleViewLinearLayoutManager(getActivity()));
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        divider.setLeftOffset(50);
        divider.setRightOffset(10);
        rvSiteAroundList.addItemDecoration(divider);
        // The link stays hidden until a full preview page arrives.
        llMoreSiteAroundInfo.setVisibility(View.GONE);

        // The first request, which needs siteId to be set already.
        getSiteInfo();
        return view;
    }

    /**
     * 获取电站信息
     */
    private void getSiteInfo() {
        // The success path unwraps the reply data; a failure shows the error text as a toast.
        RestClient.getSiteInfo(TAG, getActivity(), siteId,
                res -> runOnUiThread(() -> postGetSiteInfoSuccess(res.getData())),
                error -> runOnUiThread(() -> ToastUtils.showToast(getActivity(), error.getError())));
    }

    private void postGetSiteInfoSuccess(SiteDto site) {
        Log.i(TAG, "场站信息 " + JsonUtils.toJsonString(site));
        // With no data, site stays null, so the views keep their inflated text and every tap
        // handler does nothing.
        if (site == null) {
            Log.w(TAG, "获取场站信息失败!!!");
            return;
        }
        // Stored before showCurrentPrice, which reads this.site when priceList is empty.
        this.site = site;
        showSite(site);
        // The site's own price shows until the price templates arrive.
        showCurrentPrice();
        // Its reply calls showCurrentPrice again with the templates.
        getSitePriceList();
        // Opens the food tab by default; this must come after site is set, because
        // chooseSiteAroundTab returns while site is null.
        onClickSiteAroundFood();
    }

    private void getSitePriceList() {
        // A failed request keeps the site's own price on display.
        RestClient.getSitePriceList(TAG, getActivity(), siteId,
                res -> runOnUiThread(() -> {
                    priceList = res.getData();
                    showCurrentPrice();
                }),
                error -> Log.w(TAG, "获取场站计费模板失败 " + error.getError()));
    }

    private void showSite(SiteDto site) {
        // 运营方
        if (TextUtils.isEmpty(site.getBizName())) {
            yyf_layout.setVisibility(View.GONE);
        } else {
            yyf_layout.setVisibility(View.VISIBLE);
            yyf_tv.setText(site.getBizName());
        }

        // displayText turns an empty time into "--", e.g. "--(周一到周五)".
        workTimeWorkDay_tv.setText(displayText(site.getWorkTimeWorkDay()) + "(周一到周五)");
        holidayTimeWorkDay_tv.setText(displayText(site.getWorkTimeHoliday()) + "(周六、周日)");

        // 停车费 1-收费 2-免费 3-限时免费
        if ("1".equals(site.getParkFeeType())) {
            parkFee_tv.setText("停车收费");
        } else if ("2".equals(site.getParkFeeType())) {
            parkFee_tv.setText("停车免费");
        } else if ("3".equals(site.getParkFeeType())) {
            parkFee_tv.setText("限时免费");
        } else {
            parkFee_tv.setText("未知");
        }
        if (TextUtils.isEmpty(site.getParkFeeDesc())) {
            parkFeeDesc.setVisibility(View.GONE);
        } else {
            parkFeeDesc.setText(site.getParkFeeDesc());
            parkFeeDesc.setVisibility(View.VISIBLE);
        }

        // 发票提供方: invoiceDesc, then bizName, then siteName
        if (!TextUtils.isEmpty(site.getInvoiceDesc())) {
            fptgf_tv.setText(site.getInvoiceDesc());
        } else if (!TextUtils.isEmpty(site.getBizName())) {
            fptgf_tv.setText(site.getBizName());
        } else {
            // When all three fields are empty, the row shows the site name as it is, even if that
            // is empty.
            fptgf_tv.setText(site.getSiteName());
        }

        tvSitePhone.setText(displayText(site.getPhone()));

        showSiteServiceView(site);
    }

    /**
     * 显示场站服务信息（如 厕所、商店、休息室等）
     */
    private void showSiteServiceView(SiteDto site) {
        if (TextUtils.isEmpty(site.getServiceInfo())) {
            llSiteService.setVisibility(View.GONE);
            return;
        }
        llSiteService.setVisibility(View.VISIBLE);
        // All three icons are hidden first, so only the services listed show. The entries are
        // matched without case but are not trimmed, so "toilet,STORE" shows two icons, while
        // "TOILET, STORE" shows only the toilet.
        llToilet.setVisibility(View.GONE);
        llStore.setVisibility(View.GONE);
        llRestroom.setVisibility(View.GONE);
        for (String info : site.getServiceInfo().split(",")) {
            if ("TOILET".equalsIgnoreCase(info)) {
                llToilet.setVisibility(View.VISIBLE);
            } else if ("STORE".equalsIgnoreCase(info)) {
                llStore.setVisibility(View.VISIBLE);
            } else if ("RESTROOM".equalsIgnoreCase(info)) {
                llRestroom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the lowest price of the time slot holding the current minute, among the site's price
     * templates, or the site's own price when there are none.
     */
    private void showCurrentPrice() {
        List<ChargePrice> templates = new ArrayList<>();
        // A non-empty template list replaces the site's own price entirely; the two are never
        // mixed.
        if (CollectionUtils.isNotEmpty(priceList)) {
            templates.addAll(priceList);
        } else if (site.getChargePrice() != null) {
            templates.add(site.getChargePrice());
        }
        PriceItem curItem = null;
        BigDecimal curPrice = null;
        for (ChargePrice template : templates) {
            PriceItem item = getCurrentItem(template);
            if (item != null) {
                // The price is the electricity price plus the service price of the current slot.
                BigDecimal price = DecimalUtils.add(item.getElecPrice(), item.getServPrice());
                // A strict comparison keeps the first of several equal prices. E.g. current slots
                // at 1.2+0.8=2.0 and 1.0+0.6=1.6 show 1.6 with the second slot's times.
                if (curPrice == null || price.compareTo(curPrice) < 0) {
                    curPrice = price;
                    curItem = item;
                }
            }
        }
        // This branch covers no templates and no slot covering the current minute alike.
        if (curItem == null) {
            time_tv.setText("");
            df_price_tv.setText("--");
        } else {
            // E.g. the slot "0800"-"1200" shows as "(08:00-12:00)".
            time_tv.setText("(" + formatHhMm(curItem.getStartTime()) + "-" + formatHhMm(curItem.getEndTime()) + ")");
            df_price_tv.setText(PriceUtils.formatPriceDisplayB(curPrice, "--"));
        }
    }

    /**
     * The item whose "HHmm" slot holds the current minute, start inclusive and end exclusive. When
     * items overlap the last match wins, as in PriceUtils.
     */
    private PriceItem getCurrentItem(ChargePrice template) {
        if (template == null || CollectionUtils.isNullOrEmpty(template.getItemList())) {
            return null;
        }
        // The device's local time decides the slot.
        Calendar now = Calendar.getInstance();
        // E.g. 14:35 gives 14*60+35=875.
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        PriceItem current = null;
        for (PriceItem item : template.getItemList()) {
            Integer start = parseMinutes(item.getStartTime());
            Integer end = parseMinutes(item.getEndTime());
            // A slot "0800"-"0830" holds 08:29 (509) but not 08:30 (510). A slot ending "2400"
            // (1440) still holds 23:59, while a slot whose end is before its start never matches.
            if (start != null && end != null && nowMinutes >= start && nowMinutes < end) {
                current = item;
            }
        }
        return current;
    }

    private Integer parseMinutes(String hhmm) {
        try {
            // "0830" gives 8*60+30=510. Null, text shorter than four characters, or non-digits
            // such as "08:30" throw, and the item is then skipped; characters after the fourth are
            // ignored.
            return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "0830" gives "08:30"; text that is not HHmm is shown as it is.
     */
    private String formatHhMm(String hhmm) {
        if (hhmm == null || hhmm.length() < 4) {
            return hhmm;
        }
        return hhmm.substring(0, 2) + ":" + hhmm.substring(2, 4);
    }

    private String displayText(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * 点击价格详情. SitePriceActivity gets the site and the first DC and AC templates; a BOTH
     * template serves as either.
     */
    void onClickPrice() {
        // Before the site loads, the tap does nothing.
        if (site == null) {
            return;
        }
        ChargePrice dcPrice = null;
        ChargePrice acPrice = null;
        // With no templates, only the site id and the site are passed.
        if (priceList != null) {
            for (ChargePrice price : priceList) {
                // Each type keeps its first match. E.g. [AC, BOTH] gives AC for AC and BOTH for
                // DC, while a leading BOTH fills both.
                if (dcPrice == null && ("DC".equals(price.getTemplateType()) || "BOTH".equals(price.getTemplateType()))) {
                    dcPrice = price;
                }
                if (acPrice == null && ("AC".equals(price.getTemplateType()) || "BOTH".equals(price.getTemplateType()))) {
                    acPrice = price;
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteInfo", JsonUtils.toJsonString(site));
        if (dcPrice != null) {
            bundle.putString("rwcSiteDcPrice", JsonUtils.toJsonString(dcPrice));
        }
        if (acPrice != null) {
            bundle.putString("rwcSiteAcPrice", JsonUtils.toJsonString(acPrice));
        }
        Intent intent = new Intent(getActivity(), SitePriceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call.
     */
    void onClickSitePhone() {
        // Without a phone number the tap does nothing.
        if (site != null && !TextUtils.isEmpty(site.getPhone())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + site.getPhone()));
            startActivity(intent);
        }
    }

    /**
     * Also run once after the site loads, as the default tab.
     */
    void onClickSiteAroundFood() {
        chooseSiteAroundTab(llFood, SiteInfoActivity.SITE_AROUND_TYPE_FOOD);
    }

    void onClickSiteAroundStoreOther() {
        chooseSiteAroundTab(llStoreOther, SiteInfoActivity.SITE_AROUND_TYPE_STORE);
    }

    void onClickSiteAroundCarService() {
        chooseSiteAroundTab(llCarService, SiteInfoActivity.SITE_AROUND_TYPE_CAR_SERVICE);
    }

    /**
     * Highlights the chosen tab and reloads the preview for its category.
     */
    private void chooseSiteAroundTab(LinearLayout tab, String aroundType) {
        // Before the site loads, the tab highlight stays as it is and nothing is requested.
        if (site == null) {
            return;
        }
        // All three backgrounds are cleared so that only the chosen tab keeps the highlight.
        llFood.setBackground(null);
        llStoreOther.setBackground(null);
        llCarService.setBackground(null);
        tab.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_gray_radius_20));
        // Set before the request, so that its reply passes the check in
        // postGetSiteAroundInfoListSuccess.
        curSiteAroundType = aroundType;
        getSiteAroundInfoList(aroundType);
    }

    /**
     * Opens the full list for this site and the current tab.
     */
    void onClickMoreSiteAroundInfo() {
        if (site == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteName", site.getSiteName());
        // The full list opens on the tab currently chosen.
        bundle.putString("rwcSiteAroundInfoType", curSiteAroundType);
        Intent intent = new Intent(getActivity(), SiteAroundInfoListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取场站周边服务信息
     */
    private void getSiteAroundInfoList(final String aroundType) {
        // Asks for the first page of SITE_AROUND_PREVIEW_SIZE entries in the given category.
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", site.getId());
        params.put("page", 1);
        params.put("size", SITE_AROUND_PREVIEW_SIZE);
        params.put("aroundType", aroundType);

        // A failed request is shown as an empty result.
        RestClient.getSiteAroundInfoList(TAG, getActivity(), params,
                res -> runOnUiThread(() -> postGetSiteAroundInfoListSuccess(aroundType, res.getData())),
                error -> runOnUiThread(() -> postGetSiteAroundInfoListSuccess(aroundType, null)));
    }

    private void postGetSiteAroundInfoListSuccess(String aroundType, List<SiteAroundInfo> siteAroundInfoList) {
        // A reply for a tab that is no longer chosen is dropped.
        if (!aroundType.equals(curSiteAroundType)) {
            return;
        }
        // A null list becomes empty. With a size of 3, three entries show the 'more' link, and two
        // or none hide it.
        List<SiteAroundInfo> list = siteAroundInfoList == null ? new ArrayList<>() : siteAroundInfoList;
        // A new adapter per reply replaces the old list, and tapping an entry navigates to it.
        rvSiteAroundList.setAdapter(new SiteAroundInfoAdapter(getActivity(), list, this::onClickNavigate));
        // The 'more' link shows only when a full preview page came back.
        llMoreSiteAroundInfo.setVisibility(list.size() >= SITE_AROUND_PREVIEW_SIZE ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击‘导航’
     */
    private void onClickNavigate(SiteAroundInfo siteAroundInfo) {
        // Entries without a location are ignored.
        if (siteAroundInfo == null || siteAroundInfo.getLocation() == null) {
            return;
        }
        // Navigation gets the entry's latitude first, then its longitude.
        naviService.onClickNavigate(siteAroundInfo.getLocation().getLat(), siteAroundInfo.getLocation().getLng());
    }

    /**
     * Network callbacks arrive on OkHttp's thread; they are dropped once the fragment is detached.
     */
    private void runOnUiThread(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }
}
