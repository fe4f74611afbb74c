/*
 * Shows a card's header (number, name and status, taken from the launching Intent) and a paged
 * list of that card's orders fetched from the server. initAdapter wraps VinRecyclerAdapter in
 * LoadMoreWrapper over the shared orderList. Scrolling to the end bumps _page and refetches, and
 * pull-to-refresh resets _page to 1. Each response either replaces the list (page 1) or appends to
 * it, then sets the footer's load state. Tapping an order opens a different screen depending on
 * its status string; initView must run before initData, and initData before setViewClickListener,
 * because each uses fields the earlier one fills.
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
import com.torsanor.app.renwochong.databinding.CardRecordOrderTitleBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.VinRecyclerAdapter;
import com.torsanor.app.renwochong.ui.listener.EndlessRecyclerOnScrollListener;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.order.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardRecordOrderActivity extends ActivityDirector {
    private static final String TAG = CardRecordOrderActivity.class.getSimpleName();

    TextView card_no_tv;

    TextView card_status_tv;

    TextView card_name_tv;

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    VinRecyclerAdapter recyclerAdapter;

    String vin;

    private CardRecordOrderTitleBinding binding;


    /**
     * Shared backing list: the inner adapter is built on this same instance, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<Order> orderList = new ArrayList<>();

    private LoadMoreWrapper adapter;

    /**
     * _page is the 1-based page index sent as _index; _size is both the requested page size and
     * the threshold for what counts as a full page.
     */
    private int _page = 1;
    private int _size = 10;

    @Override
    public ViewBinding initViewBinding() {
        binding = CardRecordOrderTitleBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        // initAdapter reads recyclerView and swipeLayout, which initView assigns, so initView has
        // to have run first.
        initAdapter();

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initView() {
        card_no_tv = binding.cardNoTv;
        card_status_tv = binding.cardStatusTv;
        card_name_tv = binding.cardNameTv;
        swipeLayout = binding.srlOrderList;
        recyclerView = binding.rvOrderList;
        final Intent intent = getIntent();
        // vin is later sent to the server as the cardNo query parameter.
        vin = intent.getStringExtra("vin");
        String cardStatus = intent.getStringExtra("cardStatus");
        String cardNo = intent.getStringExtra("cardNo");
        String cardName = intent.getStringExtra("cardName");
        // Only the exact string "0" gets the first label; null or any other value gets the second
        // label plus the greyed background.
        if("0".equals(cardStatus)){
            card_status_tv.setText("已激活");
        }else{
            card_status_tv.setText("已挂失");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_no_tv.setText(cardNo);
        card_name_tv.setText(cardName);

    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        // recyclerAdapter is created in initAdapter, so this must run after initData or it throws
        // NullPointerException.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes orderList directly, which matches the inner adapter's rows
                // because both share the same list. Statuses "1000" and "0", and any status not
                // listed, do nothing; the others open the detail, pay-confirm or start-charging
                // screen with the order number.
                if ("2000".equals(orderList.get(position).getStatus())) {

                    final Intent intent = new Intent(CardRecordOrderActivity.this, OrderDetailActivity.class);
                    //用Bundle携带数据
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    bundle.putString("isfromSuccess", "");
                    intent.putExtras(bundle);

                    CardRecordOrderActivity.this.startActivity(intent);
                }else if("1000".equals(orderList.get(position).getStatus())){

                }else if("-500".equals(orderList.get(position).getStatus()) || "800".equals(orderList.get(position).getStatus())){
                    final Intent intent = new Intent(CardRecordOrderActivity.this, PayConfirmActivity.class);
                    //用Bundle携带数据
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    CardRecordOrderActivity.this.startActivity(intent);
                }else if("200".equals(orderList.get(position).getStatus())){

                        final Intent intent = new Intent(CardRecordOrderActivity.this, StartChargingActivity.class);
                        //用Bundle携带数据
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderList.get(position).getOrderNo());
                        intent.putExtras(bundle);
                        CardRecordOrderActivity.this.startActivity(intent);
                }else if("0".equals(orderList.get(position).getStatus())){

                }
            }
        });
    }

    @Override
    public void getDataNet() {
        // Loads whatever page _page currently holds, which is 1 on first load.
        queryOrderListOfCard(vin);
    }

    @Override
    public String title() {
        return "使用记录";
    }

    private void initAdapter() {
        // The RecyclerView gets the LoadMoreWrapper, not recyclerAdapter, so load states are set
        // on the wrapper.
        recyclerAdapter = new VinRecyclerAdapter(this, R.layout.order_item, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreWrapper(this.recyclerAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; the failure callback undoes it, so a failed page
                // is asked for again on the next scroll.
                _page++;
                queryOrderListOfCard(vin);
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes postGetOrderListSuccess clear orderList before adding the fresh
            // first page.
            _page = 1;
            queryOrderListOfCard(vin);
            // The spinner is hidden as soon as the request is sent, not when it returns.
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 加载充电单列表
     */
    public void queryOrderListOfCard(String vin) {
        // The vin field fills cardNo, and page and size go as strings; for example, the second
        // page of ten gives _index "2" and _size "10".
        Map param = new HashMap();
        param.put("cardNo", vin);
        param.put("_index", "" + _page);
        param.put("_size", "" + _size);
        RestClient.getOrderListByCard(TAG, this,
                param,
                (res) -> {
                    // Both callbacks switch to the UI thread because they touch orderList and the
                    // adapter.
                    runOnUiThread(() -> {
                        postGetOrderListSuccess(res.getData());
                    });
                },
                (res) -> {
                    runOnUiThread(() -> {
                        // A failure sets the same state as reaching the end, and steps the
                        // page back so the next load-more asks for it again.
                        if (_page > 1) _page--;
                        adapter.setLoadState(LoadMoreWrapper.LOADING_END);
                    });
                });
    }

    /**
     * 加载充电单列表
     */
    public void postGetOrderListSuccess(List<Order> orders) {
        // pageSize stays 0 when orders is null or empty, which the check below treats as the end.
        int pageSize = 0;
        if (_page == 1) {
            orderList.clear();
        }
        if (CollectionUtils.isNotEmpty(orders)) {
            pageSize = orders.size();
            orderList.addAll(orders);
        }

        // 满页时还可加载更多，否则已到末尾
        if (pageSize >= _size) {
            adapter.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            adapter.setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载充电订单列表数据. size = " + orderList.size());
    }
}
