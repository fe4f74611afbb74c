/*
 * A compound view that shows places of one type around a charging site, with three tabs (food,
 * store, car repair), a list of up to three entries and a "more" link. It relies on updateView
 * having stored the site and activity before any tab or link is clicked, and updateView itself
 * opens the food tab. Each tab click highlights that tab, records it as the current type and
 * requests the first three entries of that type. Replies for a type that is no longer current are
 * dropped, and tapping an entry's navigate action passes its coordinates to NaviService.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.biz.NaviService;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.SiteAroundInfoListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.adapter.SiteAroundInfoAdapter;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.SiteAroundInfo;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  场站周边
 */
public class SiteInfoAroundView extends LinearLayout {

    private static final String TAG = SiteInfoAroundView.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_around;

    LinearLayout llFood;
    LinearLayout llStore;
    LinearLayout llCarService;
    LinearLayout llMoreSiteAroundInfo;

    RecyclerView rvSiteAroundList;

    private SiteInfoActivity activity;
    private SiteDto site;

    private NaviService naviService = new NaviService();

    /**
     * The last tab clicked; the request callbacks compare against it to drop stale replies, and
     * the "more" screen is opened with it.
     */
    private String curSiteAroundType; // FOOD-餐饮,STORE-商超购物,CARREPAIR-汽车维修

    /**
     * Runs at inflation from XML, when site and activity are still null, so it only builds the
     * views and listeners.
     */
    public SiteInfoAroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(initView());
    }

    /**
     * Gives the chosen tab the gray rounded background and clears the other two. The type is set
     * before the request so that this request's own reply passes the current-type check.
     */
    public void onClickSiteAroundFood() {
        llFood.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_radius_20));
        llStore.setBackground(null);
        llCarService.setBackground(null);
        curSiteAroundType = "FOOD";
        getSiteAroundInfoList("FOOD");
    }

    public void onClickSiteAroundStoreOther() {
        llFood.setBackground(null);
        llStore.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_radius_20));
        llCarService.setBackground(null);
        curSiteAroundType = "STORE";
        getSiteAroundInfoList("STORE");
    }

    public void onClickSiteAroundCarService() {
        llFood.setBackground(null);
        llStore.setBackground(null);
        llCarService.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_radius_20));
        curSiteAroundType = "CARREPAIR";
        getSiteAroundInfoList("CARREPAIR");
    }

    /**
     * The full list screen gets the current tab's type, so it opens on the category the user is
     * viewing.
     */
    public void onClickMoreSiteAroundInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteName", site.getSiteName());
        bundle.putString("rwcSiteAroundInfoType", curSiteAroundType);

        Intent intent = new Intent(activity, SiteAroundInfoListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private View initView() {
        // Inflating with this as root attaches the layout to this view, so the findViewById calls
        // below search this view.
        View convertView = LayoutInflater.from(getContext()).inflate(LAYOUT_RESOURCE_ID, this);
        // findViews
        llFood = findViewById(R.id.ll_food);
        llStore = findViewById(R.id.ll_store);
        llCarService = findViewById(R.id.ll_car_service);
        rvSiteAroundList = findViewById(R.id.lv_site_around_info);
        llMoreSiteAroundInfo = findViewById(R.id.ll_more_site_around_info);

        // bind
        rvSiteAroundList.setLayoutManager(new RecycleViewLinearLayoutManager(getContext()));
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        divider.setLeftOffset(50);
        divider.setRightOffset(10);
        rvSiteAroundList.addItemDecoration(divider);

        return convertView;
    }

    /**
     * The views looked up here are the same ids as the tab and link fields, so each one's click
     * calls the matching public handler.
     */
    private void initListener(View convertView) {
        convertView.findViewById(R.id.ll_food).setOnClickListener(view -> onClickSiteAroundFood());
        convertView.findViewById(R.id.ll_store).setOnClickListener(view -> onClickSiteAroundStoreOther());
        convertView.findViewById(R.id.ll_car_service).setOnClickListener(view -> onClickSiteAroundCarService());
        convertView.findViewById(R.id.ll_more_site_around_info).setOnClickListener(view -> onClickMoreSiteAroundInfo());
    }

    /**
     * The activity is forwarded to naviService before the food tab is opened, so the navigate
     * actions of the new list can use it. Each call fetches again.
     */
    public void updateView(SiteDto site, SiteInfoActivity activity) {
        this.site = site;
        this.activity = activity;
        this.naviService.setActivity(activity);
        onClickSiteAroundFood();
    }

    /**
     * 获取场站服务信息
     */
    private void getSiteAroundInfoList(final String aroundType) {
        // Only page 1 with size 3 is asked for; that size is also the threshold the reply handler
        // uses to decide whether to show "more".
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", site.getId());
        params.put("page", 1);
        params.put("size", 3);
        params.put("aroundType", aroundType);

        RestClient.getSiteAroundInfoList(TAG, activity, params,
                response -> activity.runOnUiThread(() -> {
                    // Example: the user taps FOOD and then STORE before FOOD replies; FOOD's reply
                    // arrives while curSiteAroundType is "STORE", so it is ignored.
                    if (aroundType.equals(curSiteAroundType)) postGetSiteAroundInfoListSuccess(response.getData());
                }),
                // 请求异常
                error -> activity.runOnUiThread(() -> {
                    // A failed request for the current tab is shown like an empty reply: the list
                    // is cleared and "more" is hidden.
                    if (aroundType.equals(curSiteAroundType)) postGetSiteAroundInfoListSuccess(null);
                }));
    }

    private void postGetSiteAroundInfoListSuccess(List<SiteAroundInfo> siteAroundInfoList) {
        Log.i(TAG, "场站周边服务 " + JsonUtils.toJsonString(siteAroundInfoList));
        // Setting the adapter to null removes the previous tab's rows instead of leaving them on
        // screen.
        if (CollectionUtils.isNullOrEmpty(siteAroundInfoList)) {
            llMoreSiteAroundInfo.setVisibility(View.GONE);
            rvSiteAroundList.setAdapter(null);
        } else {
            // Since at most three entries are requested, a full page hints that more exist: 2
            // entries hide "more", 3 show it.
            if (siteAroundInfoList.size() < 3) {
                llMoreSiteAroundInfo.setVisibility(View.GONE);
            } else {
                llMoreSiteAroundInfo.setVisibility(View.VISIBLE);
            }

            // A new adapter is built for each reply, and each entry's navigate action calls
            // onClickNavigate.
            SiteAroundInfoAdapter siteAroundInfoAdapter = new SiteAroundInfoAdapter(
                    activity,
                    siteAroundInfoList,
                    this::onClickNavigate);
            rvSiteAroundList.setAdapter(siteAroundInfoAdapter);
        }
    }

    /**
     * 点击‘导航’
     */
    public void onClickNavigate(SiteAroundInfo siteAroundInfo) {
        Log.i(TAG, "点击场站‘导航’按钮");
        if (siteAroundInfo == null) return;
        // The entry's location is read for its latitude and longitude, and the navigation goes
        // through naviService with the activity set in updateView.
        final double toLat = siteAroundInfo.getLocation().getLat();
        final double toLng = siteAroundInfo.getLocation().getLng();
        naviService.onClickNavigate(toLat, toLng);
    }
}
