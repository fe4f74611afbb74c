/*
 * Lists the charging orders recorded for one VIN, a page at a time, under a header that shows the
 * card number, status and car number from the launching Intent. initView fills the header and
 * wires up the list, and getDataNet loads the first page. Scrolling to the end or pulling to
 * refresh calls queryOrderListOfVin, whose result reaches postGetOrderListSuccess on the UI
 * thread. _page is shared by these paths: a refresh resets it to 1 and each successful load
 * advances it. Tapping an order opens a different screen depending on its status string.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.VinRecordOrderTitleBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.VinRecyclerAdapter;
import com.torsanor.app.renwochong.ui.listener.EndlessRecyclerOnScrollListener;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.order.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinRecordOrderActivity extends ActivityDirector {
    private static final String TAG = "VinRecordOrderActivity";
    private VinRecordOrderTitleBinding binding;


    TextView card_no_tv;
    TextView card_status_tv;
    TextView card_name_tv;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    VinRecyclerAdapter recyclerAdapter;
    private LoadMoreWrapper adapter;
    /**
     * The vin is read from the Intent in initView and reused by every later query, so it stays
     * null if the launcher put no "vin" extra.
     */
    String vin;
    /**
     * This is the same list object that VinRecyclerAdapter was given, so it is changed in place
     * and never replaced. The item click handler indexes into it by adapter position.
     */
    private List<Order> orderList = new ArrayList<>();
    /**
     * The 1-based index of the next page to request. _size is sent as the page size and also
     * decides whether more pages remain.
     */
    private int _page = 1;
    private int _size = 10;

    @Override
    public ViewBinding initViewBinding() {
        binding = VinRecordOrderTitleBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        card_no_tv = binding.cardNoTv;
        card_status_tv = binding.cardStatusTv;
        card_name_tv = binding.cardNameTv;
        swipeLayout = binding.srlOrderList;
        recyclerView = binding.rvOrderList;

        Intent intent = getIntent();
        vin = intent.getStringExtra("vin");
        String cardNum = intent.getStringExtra("vinNum");
        String vinStatus = intent.getStringExtra("vinStatus");
        String carNo = intent.getStringExtra("vinCarNo");
        card_no_tv.setText(cardNum);
        // Only the exact string "0" shows 有效. Any other value, including a missing extra (null),
        // shows 停用 with the disabled background.
        if ("0".equals(vinStatus)) {
            card_status_tv.setText("有效");
        } else {
            card_status_tv.setText("停用");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_name_tv.setText(carNo);
        initAdapter();

    }

    private void initAdapter() {
        recyclerAdapter = new VinRecyclerAdapter(this, R.layout.order_item, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The LoadMoreWrapper is what the RecyclerView displays, so load-state changes go through
        // adapter. Item clicks are registered on the wrapped recyclerAdapter.
        adapter = new LoadMoreWrapper(recyclerAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // _page already points to the next page after a successful load
                queryOrderListOfVin(vin);
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // Resetting to page 1 makes postGetOrderListSuccess clear the old rows before adding
            // fresh ones. The spinner is stopped right after the request is sent, not when the
            // response arrives.
            _page = 1;
            queryOrderListOfVin(vin);
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {
        // Requests whatever _page holds, which starts at 1.
        queryOrderListOfVin(vin);
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void setViewClickListener() {
        // recyclerAdapter is created in initView, so this must run after initView. "2000" opens
        // OrderDetailActivity with an empty isfromSuccess extra. "-500" and "800" open
        // PayConfirmActivity, and "200" opens StartChargingActivity. "1000", "0" and any other
        // status do nothing.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ("2000".equals(orderList.get(position).getStatus())) {
                    Intent intent = new Intent(VinRecordOrderActivity.this, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    bundle.putString("isfromSuccess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("1000".equals(orderList.get(position).getStatus())) {

                } else if ("-500".equals(orderList.get(position).getStatus()) || "800".equals(orderList.get(position).getStatus())) {
                    Intent intent = new Intent(VinRecordOrderActivity.this, PayConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("200".equals(orderList.get(position).getStatus())) {
                    Intent intent = new Intent(VinRecordOrderActivity.this, StartChargingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("0".equals(orderList.get(position).getStatus())) {

                }
            }
        });
    }

    @Override
    public String title() {
        return "使用记录";
    }

    public void queryOrderListOfVin(final String vin) {
        // Paging values are sent as strings; for example, page 2 with size 10 becomes "_index"="2"
        // and "_size"="10". The user id comes from the app-wide AppDataUtils instance.
        Map params = new HashMap<>();
        params.put("userId", AppDataUtils.instance().getCusId());
        params.put("vin", vin);
        params.put("_index", _page + "");
        params.put("_size", _size + "");

        // Both callbacks hop onto the UI thread before touching the list or the adapter. A failure
        // only marks loading as ended and leaves _page unchanged, so a later load asks for the
        // same page again.
        RestClient.getOrderListByVin(TAG, this, params, res -> {
            runOnUiThread(() -> this.postGetOrderListSuccess(res.getData()));
        }, error -> {
            runOnUiThread(() -> adapter.setLoadState(LoadMoreWrapper.LOADING_END));
        });
    }

    public void postGetOrderListSuccess(List<Order> dataList) {
        int size = 0;
        // Page 1 means a first load or a refresh, so the old rows are dropped before new ones are
        // added. Later pages append.
        if (_page == 1) {    // 如果是刷新
            orderList.clear();
        }

        // A null or empty result adds nothing and leaves size at 0, so it counts as a short page
        // below and loading ends.
        if (CollectionUtils.isNotEmpty(dataList)) {
            size = dataList.size();
            orderList.addAll(dataList);
        }
        // _page advances even when the page came back empty, so the next load asks for the page
        // after it.
        _page++;
        // A full page, e.g. 10 rows with _size 10, means more may follow. A shorter one, e.g. 7
        // rows, is treated as the last page.
        if (size >= _size) {
            adapter.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            adapter.setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载充电订单列表数据. size = " + orderList.size());
    }
}
