/*
 * Shows the charge orders from the last seven days at one site and returns the order number of the
 * tapped row to the caller as an activity result. The site id and the empty-list prompt arrive as
 * intent extras read in initData, which has to run before initView because initView puts that
 * prompt into the no-data text. getDataNet and the pull-to-refresh listener both call
 * get7DaysOrderList. Its success and failure callbacks hop to the UI thread and feed
 * postGetSiteOrderListSuccess, which appends to the dataList behind the wrapped adapter.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcFaultReportChooseOrderBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.OrderRecyclerAdapter;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.order.Order;
import com.dc.app.model.order.params.ListChargeOrderParam;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaultReportChooseOrderActivity extends ActivityDirector {

    private static final String TAG = FaultReportChooseOrderActivity.class.getSimpleName();
    private AcFaultReportChooseOrderBinding binding;

    /**
     * 无充电记录
     */
    LinearLayout llNoData;
    /**
     * 提示文字
     */
    TextView tvNoData;
    /**
     * 列表外层
     */
    SwipeRefreshLayout swipeLayout;
    /**
     * 列表
     */
    RecyclerView recyclerView;
    private LoadMoreWrapper adapter;

    /**
     * The same instance is handed to OrderRecyclerAdapter in initView and is never reassigned, so
     * rows are added or cleared in place and the wrapper adapter is then notified.
     */
    private List<Order> dataList = new ArrayList<>();
    /**
     * 场站id
     */
    private String siteId;

    private Integer _size = 15;
    private Integer _page = 1;

    /**
     * 无数据提示文字
     */
    private String noDataPrompt;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcFaultReportChooseOrderBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        siteId = getIntent().getStringExtra("rwcSiteId");
        noDataPrompt = getIntent().getStringExtra("rwcNoDataPrompt");
    }

    @Override
    public void initView() {
        llNoData = binding.llNoData;
        tvNoData = binding.tvNoData;
        swipeLayout = binding.srlList;
        recyclerView = binding.rvList;
        llNoData.setVisibility(View.GONE);
        tvNoData.setText(noDataPrompt);
        OrderRecyclerAdapter orderRecyclerAdapter = new OrderRecyclerAdapter(this, R.layout.order_item, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreWrapper(orderRecyclerAdapter);
        recyclerView.setAdapter(adapter);
        // position indexes straight into dataList, so it relies on the adapter showing dataList in
        // the same order. The launching intent is reused as the result, so the caller gets back
        // its own extras plus orderNo.
        orderRecyclerAdapter.setOnItemClickListener((view1, view, position) -> {
            Log.i(TAG, "点击订单");
            Order order = dataList.get(position);
            Intent intent = getIntent();
            intent.putExtra("orderNo", order.getOrderNo());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The list is emptied before refetching because postGetSiteOrderListSuccess only appends;
        // without the clear, each pull would list the same orders twice.
        swipeLayout.setOnRefreshListener(() -> {
            _page = 1;
            dataList.clear();
            adapter.notifyDataSetChanged();
            get7DaysOrderList();
            // 停止刷新
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }

        });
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
        get7DaysOrderList();
    }

    @Override
    public String title() {
        return "选择订单";
    }

    /**
     * 获取本场站近7天的订单列表
     */
    private void get7DaysOrderList() {
        ListChargeOrderParam param = new ListChargeOrderParam();
        // One request for the single site id, from offset 0 with size 20; no later page is ever
        // asked for here.
        param.setSiteIdList(Arrays.asList(siteId)).setStart(0L).setSize(20);
        // The failure callback reuses the success handler with null, so a failed request shows the
        // no-data layout instead of an error message.
        RestClient.get7DaysOrderList(TAG, this, param,
                orderListRes -> runOnUiThread(() -> postGetSiteOrderListSuccess(orderListRes.getData())),
                response -> runOnUiThread(() -> postGetSiteOrderListSuccess(null))
        );
    }

    private void postGetSiteOrderListSuccess(List<Order> orderList) {
        Log.i(TAG, "获取订单列表完成 " + JsonUtils.toJsonString(orderList));
        // A null list from the failure path and an empty one both take the else branch and show
        // the no-data layout.
        if (CollectionUtils.isNotEmpty(orderList)) {
            dataList.addAll(orderList);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

}
