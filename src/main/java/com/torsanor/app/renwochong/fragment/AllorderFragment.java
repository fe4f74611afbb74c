/*
 * Shows the user's orders as a paged list. The list reloads from page 1 on pull-to-refresh, when
 * the fragment becomes visible and in getDataNet, and it fetches the next page when the recycler
 * view asks for more. getOrderListV3 posts the page index and size to the order-list endpoint. Its
 * callback either replaces orderList with page 1 or appends a later page, then passes the list to
 * refreshPage. The page field is shared by load-more, the three reload paths and rollbackPage,
 * which undoes an increment when a later page fails. Tapping an order opens a screen chosen by
 * that order's status code.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import com.torsanor.app.renwochong.ui.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.PayConfirmActivity;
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

public class AllorderFragment extends FragmentDirector implements SwipeRefreshLayout.OnRefreshListener
{

    private ArrayAdapter<String> mArrayAdapter;
    private String[] city = {"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};
    private ListView listview;
    View view;

    /*===========列表布局=========*/
    private PullToRefreshLayout ptrl;
    private OrderAdapter adapter;
    PullableListView content_view;

    SwipeRefreshLayout swipeLayout;
    LoadMoreRecyclerView recycler_view;
    OrderRecyclerAdapter recyclerAdapter;
    /**
     * The adapter is built over this same list instance, so responses clear and append to it in
     * place rather than assigning a new list.
     */
    private List<Order> orderList = new ArrayList<>();
    List<Order> list;

    TextView noData_tv;
    TextView showallData_tv;
    /**
     * The current page, starting at 1. Load-more increments it, reloads reset it to 1, and
     * rollbackPage decrements it after a failed later page.
     */
    private int page = 1;//第几页
    private int size = 10;//每页取几条数据


    @Override
    public void showTitle() {

    }

    /**
     * Reads recycler_view and swipeLayout, so the views found in onCreateView must already exist.
     */
    private void initAdapter() {
        recyclerAdapter = new OrderRecyclerAdapter(getActivity(), R.layout.order_item, orderList);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(recyclerAdapter);
        swipeLayout.setOnRefreshListener(this);
        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The counter is raised before the request is sent. For example, if page 3 fails
                // while it is still current, rollbackPage sets the counter back to 2, and the next
                // load-more asks for page 3 again.
                page++;
                getOrderListV3(page, size);

            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    public void setViewClickListener() {
        // Dereferences recyclerAdapter, so initAdapter must have run first.
        recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Routing by status: 2000 opens the order detail with an empty isfromSuccess flag,
                // -500 and 800 open payment confirmation, and 200 opens the charging screen. 1000,
                // 0 and any other status do nothing.
                if ("2000".equals(orderList.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    bundle.putString("isfromSuccess", "");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if ("1000".equals(orderList.get(position).getStatus())) {
                } else if ("-500".equals(orderList.get(position).getStatus()) || "800".equals(orderList.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), PayConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if ("200".equals(orderList.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), StartChargingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if ("0".equals(orderList.get(position).getStatus())) {
                }

            }
        });
    }

    @Override
    public void getDataNet() {
        // No request is made while the stored token is empty. Otherwise the list restarts from
        // page 1, which replaces its contents.
        if (!"".equals(APP.getInstance().getToken())) {
            page = 1;
            getOrderListV3(page, size);
        }
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void onNetChange() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object o, Enum e) {

    }

    @Override
    public Object getValue(Enum e) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and caches the view references that initAdapter and the
        // request callback use later.
        view = View.inflate(getActivity(), R.layout.fragment_order, null);
        listview = (ListView) view.findViewById(R.id.listview);
        content_view = (PullableListView) view.findViewById(R.id.content_view);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        recycler_view = (LoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
        noData_tv = (TextView) view.findViewById(R.id.noData_tv);
        ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        return view;
    }

    /**
     * One request asks for every order matching any of the listed status codes. _index is the
     * 1-based page and _size is the number of orders per page.
     */
    public void getOrderListV3(int page, int size) {

        final RequestParams params = new RequestParams();
        params.add("status", "2000,1000,800,200,0,-500,100,250");
        params.add("_size", size + "");
        params.add("_index", page + "");

        // The callback reads the page parameter, not the field. Comparing the two tells whether
        // this response still belongs to the page being shown.
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int resultCode, Object data) {
                try {
                    Log.d("--------", data + "");
                    // Only resultCode 0 is treated as data. Any other code goes to the same
                    // rollback as a network failure.
                    if (resultCode == 0) {
                        // A conversion failure throws into the catch below, so the list and page
                        // stay unchanged.
                        Order[] orders = JsonUtils.getObjectMapper().convertValue(data, Order[].class);
                        // Page 1 replaces the list. Later pages append only when earlier results
                        // exist and the page is still the current one, so a later page landing on
                        // an empty list or after a reset is discarded and only the view is refreshed.
                        if (page == 1) {
                            orderList.clear();
                            orderList.addAll(Arrays.asList(orders));

                            refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        } else if (orderList.size() > 0 && page == AllorderFragment.this.page) {
                            orderList.addAll(Arrays.asList(orders));
                            refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        } else {
                            refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        }

                    } else {
                        rollbackPage(page);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {
                rollbackPage(page);
            }
        });

    }

    /**
     * Decrements only when the failed page is above 1 and is still the current page. For example,
     * if a refresh has reset the field to 1 while page 3 was in flight, 3 does not equal 1 and the
     * field is left alone. A page 1 failure is never rolled back, so page stays at 1 or more.
     */
    private void rollbackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared right away, without waiting for the response to arrive.
        page = 1;
        getOrderListV3(page, size);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // isVisible() is false until the view is attached, so hints sent before creation fetch
        // nothing. It restarts from page 1, which replaces the list.
        if (isVisibleToUser && isVisible() && !"".equals(APP.getInstance().getToken())) {
            page = 1;
            getOrderListV3(page, size);
        }

        // Runs after the fetch check, so the framework only records the new hint once the reload
        // has been started.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
