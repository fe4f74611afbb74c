/*
 * Shows the user's orders with status 200 or 0 in a paged, pull-to-refresh list and opens the
 * charging screen for a tapped order. getOrderListV3 posts the page number and page size. A reply
 * for page 1 replaces the contents of orderList, and a reply for a later page appends to it;
 * refreshPage then redraws the adapter, swipe layout and recycler view. A swipe refresh or
 * onResume resets index to 1 and reloads the first page, while scrolling to the end raises index
 * and requests the next page. orderList is the one list shared by the adapter, the click handler
 * and the network callback, so replacing it with a new object would leave the adapter showing the
 * old list.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.adapter.OrderRecyclerAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单列表
 */
@ContentView(R.layout.fragment_order_title)
public class ChargingOrderActivity extends ActivityDirector implements SwipeRefreshLayout.OnRefreshListener {


    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @ViewInject(R.id.content_view)
    PullableListView content_view;

    @ViewInject(R.id.alldata_layout)
    RelativeLayout alldata_layout;
    @ViewInject(R.id.noData_tv)
    TextView noData_tv;
    private OrderAdapter adapter;
    private List<Order> orderList;
    @ViewInject(R.id.listview)
    ListView listview;

    @ViewInject(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @ViewInject(R.id.recycler_view)
    LoadMoreRecyclerView recycler_view;
    OrderRecyclerAdapter recyclerAdapter;

    /**
     * Page numbers start at 1. index grows in the load-more callback, steps back when that page
     * fails, and returns to 1 on refresh and resume; getDataNet requests page 1 without changing it.
     */
    private int index = 1;
    /**
     * Page size sent as _size with every request, for the first page and for later ones alike.
     */
    private int _size = 10;

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // The adapter gets the orderList instance itself, so the clear and addAll calls in the
        // response handler change what it shows; orderList is still null here unless initView has
        // already run.
        recyclerAdapter = new OrderRecyclerAdapter(this, R.layout.order_item, orderList);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(recyclerAdapter);

        swipeLayout.setOnRefreshListener(this);

        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // index is raised before the request, so the first load-more after a refresh asks
                // for page 2; if that request fails, onPostFailure moves index back to 1.
                index++;
                getOrderListV3(index, _size);
            }
        });
    }

    @Override
    public void initView() {
        title_name.setText("充电中");
        orderList = new ArrayList<Order>();
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void setViewClickListener() {
        // This needs recyclerAdapter, so it must run after initData. position is used directly as
        // an index into orderList, which is the adapter's own list.
        recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status "0" only shows a toast. Any other status opens StartChargingActivity with
                // the order number under the key orderNo, including a null status, because equals
                // is called on the literal.
                if ("0".equals(orderList.get(position).getStatus())) {
                    showShortToast("订单未激活");
                } else {
                    Intent intent = new Intent(ChargingOrderActivity.this, StartChargingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getDataNet() {
        // Requests page 1 without touching index, and the page-1 branch of the reply replaces the
        // list.
        getOrderListV3(1, _size);
    }

    @Override
    public void showView() {

    }


    @Override
    public void showTitle() {

    }


    @Override
    public void updateUI(Object data, Enum type) {

    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    public void getOrderListV3(final int page, final int size) {
        RequestParams params = new RequestParams();
        params.add("status", "200,0");
        params.add("_size", "" + size);
        params.add("_index", "" + page);
        AsyncHttpUtil.ParamsPost(ChargingOrderActivity.this, URLUtils.BASE_URL + "charging/getOrderListV3", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int code, Object data) {
                if (code != 2000) {
                    try {
                        // An exception here or in the list updates below, such as a payload that
                        // is not an array of orders, is only printed, so the list and views keep
                        // their previous state.
                        Order[] orders = JsonUtils.getObjectMapper().convertValue(data, Order[].class);
                        // A page-1 reply clears the list first, so a refresh that returns 3 rows
                        // while 25 are shown leaves exactly 3.
                        if (page == 1) {
                            orderList.clear();
                            orderList.addAll(Arrays.asList(orders));
                            refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        } else {
                            // A later page is appended only when rows already exist. If the list
                            // is empty, for example after a refresh returned nothing, the rows of
                            // page 2 are dropped and the view is only redrawn.
                            if (orderList.size() > 0) {
                                orderList.addAll(Arrays.asList(orders));
                                refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            } else {
                                refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures stop the refresh spinner and step back the page index; the list is left as it was.
            @Override
            public void onPostFailure(Throwable error, String content) {
                swipeLayout.setRefreshing(false);
                // Steps back only when the failed page is still the latest one requested. With
                // index 3, a failed page 3 sets index to 2, so the next load-more asks for page 3
                // again; a failure of page 1 never changes index.
                if (page > 1 && page == index) {
                    index--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        index = 1;
        getOrderListV3(1, _size);
    }

    @Override
    protected void onResume() {
        // Each return to the foreground resets index and reloads page 1, the same as a swipe
        // refresh.
        index = 1;
        getOrderListV3(1, _size);
        super.onResume();
    }


}
