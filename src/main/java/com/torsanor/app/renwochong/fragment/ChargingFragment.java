/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. The base-class hooks
 * wire it up: initData builds the recycler adapter over orderList and registers the refresh and
 * load-more listeners, and setViewClickListener handles taps. Every fetch goes through
 * getOrderListV3. The shared page field tracks the last page asked for: refresh, getDataNet and
 * visibility reset it to 1, load-more advances it before asking, and rollbackPage steps it back on
 * failure. Page 1 replaces the contents of orderList and later pages append to it, after which
 * refreshPage updates the views.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.ui.OnRecyclerViewItemClickListener;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.adapter.OrderRecyclerAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.FragmentDirector;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.StartChargingActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChargingFragment extends FragmentDirector implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swipeLayout;
    LoadMoreRecyclerView recycler_view;

    PullableListView content_view;
    TextView noData_tv;

    private ArrayAdapter<String> mArrayAdapter;
    private ListView listview;
    private OrderAdapter adapter;

    /**
     * The adapter built in initAdapter holds this exact list, so after that point the list is only
     * cleared and appended to. Assigning a new list would leave the adapter showing the old one.
     */
    private List<Order> orderList = new ArrayList<>(); // 旧的数据
    private int page = 1;
    /**
     * Page size, sent as _size. For example, page 3 asks for items
     * 21 to 30.
     */
    private int size = 10;
    private int total = 0;

    private PullToRefreshLayout ptrl;
    View view;
    OrderRecyclerAdapter recyclerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_order, null);
        listview = (ListView) view.findViewById(R.id.listview);
        content_view = (PullableListView) view.findViewById(R.id.content_view);
        noData_tv = (TextView) view.findViewById(R.id.noData_tv);
        ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        recycler_view = (LoadMoreRecyclerView) view.findViewById(R.id.recycler_view);

        orderList = new ArrayList<Order>();

        return view;
    }

    /**
     * 获取订单列表
     */
    public void getOrderListV3(final int page, int size) {
        RequestParams params = new RequestParams();
        // Both status values are sent in one comma-joined parameter.
        params.add("status", "200,0");
        params.add("_size", size + "");
        // Page numbers start at 1, so an _index of 1 asks for the first page.
        params.add("_index", page + "");
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostFailure(Throwable error, String message) {
                rollbackPage(page);
            }

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object data) {
                // Only code 0 updates the list. Any other code leaves the orders as they were and
                // steps the page back.
                if (code == 0) {
                    try {
                        // A conversion error is caught below without a rollback. The list stays
                        // unchanged, but the page field keeps any value that load-more advanced it
                        // to.
                        Order[] orders = JsonUtils.getObjectMapper().convertValue(data, Order[].class);
                        if (page == 1) {
                            // The first page replaces the contents in place rather than replacing
                            // the list object.
                            orderList.clear();
                            orderList.addAll(Arrays.asList(orders));
                            refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        } else {
                            // A later page is appended only if earlier orders are present and it
                            // is still the current page. Otherwise refreshPage is still called so
                            // the loading state ends.
                            if (orderList.size() > 0 && page == ChargingFragment.this.page) {
                                orderList.addAll(Arrays.asList(orders));
                                refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            } else {
                                refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    rollbackPage(page);
                }
            }
        });
    }

    /**
     * Undoes an advance made for a failed request. Page 1 is never stepped back, and nothing
     * changes if the field has already moved on. For example, load-more sets page to 3 and the
     * request fails: page is still 3, so it becomes 2, and the next load-more asks for 3 again. If
     * a refresh had reset page to 1 in the meantime, 1 differs from 3 and the field is kept.
     */
    private void rollbackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    @Override
    public void updateUI(Object data, Enum type) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getOrderListV3(page, size);
        // The request has only been started at this point, so the spinner is hidden before the
        // response comes back.
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    @Override
    public void getDataNet() {
        // Skips the request when the stored token is the empty string.
        if (!"".equals(APP.getInstance().getToken())) {
            page = 1;
            getOrderListV3(page, size);
        }
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // The adapter keeps orderList, and recycler_view is looked up in onCreateView, so this
        // must run after onCreateView.
        recyclerAdapter = new OrderRecyclerAdapter(getActivity(), R.layout.order_item, orderList);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(recyclerAdapter);

        swipeLayout.setOnRefreshListener(this);

        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and a failed request steps it back.
                page++;
                getOrderListV3(page, size);
            }
        });
    }

    @Override
    public void setViewClickListener() {
        // recyclerAdapter is created in initAdapter, so this must be called after initData.
        recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes orderList directly, so the rows must stay in the same order
                // as that list. Status "0" shows a toast. Any other status opens
                // StartChargingActivity with the order number in the orderNo extra.
                if ("0".equals(orderList.get(position).getStatus())) {
                    Toast.makeText(getActivity(), "订单未激活", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getActivity(), StartChargingActivity.class);
                    Bundle bundle = new Bundle();//创建Bundle对象
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // isVisible is false until the fragment is added with its view attached, so a hint
            // that arrives before onCreateView makes no request.
            if (isVisible()) {
                Log.i("11223344", "onCreateView: 创建view  之后加载数据 chongdainzhong ");
                if (!"".equals(APP.getInstance().getToken())) {
                    // The page is reset to 1 here, so the list is replaced.
                    page = 1;
                    getOrderListV3(page, size);
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public Object getValue(Enum type) {
        return null;
    }

    @Override
    public void onNetChange() {

    }
}
