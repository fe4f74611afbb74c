/*
 * Lists nearby charging sites so the user can pick the one to report a fault for. getSiteList
 * builds the query from the coordinates held by AppDataUtils. postGetSiteListSuccess sets the top
 * prompt and appends the sites to dataList, the list the wrapped SiteFaultReportAdapter draws
 * from. The first load in getDataNet and the pull-to-refresh listener both go through getSiteList.
 * Tapping a row passes that site's id and name to FaultReportChoosePlugActivity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcFaultReportChooseSiteBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.SiteFaultReportAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.dto.base.OrderType;
import com.dc.app.model.dto.base.SortParam;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 故障报修选择场站
 */
public class FaultReportChooseSiteActivity extends ActivityDirector {

    private static final String TAG = FaultReportChooseSiteActivity.class.getSimpleName();
    private AcFaultReportChooseSiteBinding binding;

    /**
     * 提示文字
     */
    TextView tvTopPrompt;
    /**
     * 列表外层
     */
    SwipeRefreshLayout swipeLayout;
    /**
     * 列表
     */
    RecyclerView recyclerView;
    private LoadMoreWrapper adapter;

    private List<SiteDto> dataList = new ArrayList<>();

    @Override
    public ViewBinding initViewBinding() {
        this.binding = AcFaultReportChooseSiteBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTopPrompt = binding.tvTopPrompt;
        swipeLayout = binding.srlList;
        recyclerView = binding.rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SiteFaultReportAdapter siteRecyclerAdapter = new SiteFaultReportAdapter(this, dataList);
        adapter = new LoadMoreWrapper(siteRecyclerAdapter, false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Clearing first is needed because postGetSiteListSuccess only appends; otherwise a
        // refresh would list every site twice.
        swipeLayout.setOnRefreshListener(() -> {
            dataList.clear();
            adapter.notifyDataSetChanged();
            getSiteList();
            // 停止刷新
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });
        siteRecyclerAdapter.setOnItemClickListener((view1, view, position) -> onClickSite(position));
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
        getSiteList();
    }

    @Override
    public String title() {
        return "定位场站";
    }

    /**
     * 获取当前位置附近的场站列表
     */
    private void getSiteList() {
        Double lat = AppDataUtils.instance().getLat();
        Double lng = AppDataUtils.instance().getLng();
        ListSiteParam param = new ListSiteParam();
        // Without both coordinates the request carries no geo filter and no sort, only the flags
        // and paging set below.
        if (lat != null && lng != null) {
            ListSiteParam.GeoNearParam geoNear = new ListSiteParam.GeoNearParam();
            // With both coordinates the query is limited to a distance of 10000 around them and
            // ordered ascending on the position column.
            geoNear.setLat(lat).setLng(lng).setDistance(10000L);
            SortParam sort = new SortParam();
            sort.setColumns(Arrays.asList("position")).setOrder(OrderType.asc);
            param.setGeoNear(geoNear).setSorts(Arrays.asList(sort));
        }
        // Applies in both branches: ten sites from offset 0, with setIncludedHlhtSite set to
        // false.
        param.setIncludedHlhtSite(false).setStart(0L).setSize(10);
        // A failed request goes through the same handler with null, so the user sees the no-sites
        // prompt rather than an error message.
        RestClient.getSiteList(TAG, FaultReportChooseSiteActivity.this, param,
                siteListRes -> runOnUiThread(() -> postGetSiteListSuccess(siteListRes.getData())),
                response -> runOnUiThread(() -> postGetSiteListSuccess(null))
        );
    }

    private void postGetSiteListSuccess(List<SiteDto> siteList) {
        // For a null or empty result only the prompt changes; dataList is neither cleared nor
        // notified here.
        if (CollectionUtils.isNullOrEmpty(siteList)) {
            tvTopPrompt.setText("定位到您当前位置附近没有充电站，请先到充电站附近确认桩是否可用！");
        } else {
            Log.i(TAG, "siteList.size = " + siteList.size());
            tvTopPrompt.setText("定位到您当前位置附近有以下充电站，请选择您要报故障的充电站！");
            dataList.addAll(siteList);
            adapter.notifyDataSetChanged();
        }
    }

    private void onClickSite(int position) {
        // position comes from the inner adapter's click listener and indexes dataList directly, so
        // both must keep the same order.
        SiteDto site = dataList.get(position);

        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteName", site.getSiteName());
        Intent intent = new Intent(this, FaultReportChoosePlugActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
