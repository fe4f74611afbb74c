/*
 * Shows the paged list of charging orders for one vehicle code passed in the launching intent,
 * under a header with that code's number, car number and status. initView reads the extras,
 * creates orderList and requests page 1, and initData then wraps that same list in the recycler
 * adapter, so initView has to run first. Pull-to-refresh resets index to 1 and load-more
 * increments it, and both then call queryOrderListOfVin. Its callback replaces or extends
 * orderList and steps index back on failure. A row tap opens a different screen depending on the
 * order's status string.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.VinOrderAdapter;
import com.torsanor.app.renwochong.adapter.VinRecyclerAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.vin_record_order_title)
public class VinRecordOrderActivity extends ActivityDirector implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "VinRecordOrderActivity";
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.recycler_view)
    LoadMoreRecyclerView recycler_view;
    @ViewInject(R.id.alldata_layout)
    RelativeLayout alldata_layout;

    @ViewInject(R.id.card_name_tv)
    TextView card_name_tv;
    @ViewInject(R.id.card_no_tv)
    TextView card_no_tv;
    @ViewInject(R.id.card_status_tv)
    TextView card_status_tv;


    private VinOrderAdapter adapter;
    private List<Order> orderList;
    private String[] city = {"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};

    VinRecyclerAdapter recyclerAdapter;
    @ViewInject(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * 1-based page number sent as _index. Load-more raises it before the request, refresh resets
     * it to 1, and a failed request on a later page lowers it again.
     */
    private int index = 1;
    /**
     * Page size sent to the server; a reply with fewer rows than this is treated as the last page.
     */
    private int _size = 10;

    /**
     * Read once from the intent in initView and reused for every page request.
     */
    String vin;

    @Override
    public void showTitle() {

    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is built on the list created in initView, so later clear/addAll calls on
        // orderList reach the adapter without replacing it; orderList must already be non-null
        // here.
        recyclerAdapter = new VinRecyclerAdapter(VinRecordOrderActivity.this, R.layout.vin_order_item, orderList);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(recyclerAdapter);


        swipeLayout.setOnRefreshListener(this);
        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the next page is asked for; if the request
                // fails, onPostFailure undoes this.
                index++;
                queryOrderListOfVin(vin);
            }
        });
    }


    @Override
    public void initView() {
        title_name.setText("使用记录");
        orderList = new ArrayList<>();
        Order order = new Order();
        Intent it = this.getIntent();
        vin = it.getStringExtra("vin");
        String vinNum = it.getStringExtra("vinNum");
        String vinStatus = it.getStringExtra("vinStatus");
        String vinCarNo = it.getStringExtra("vinCarNo");
        card_no_tv.setText(vinNum);
        // Only the exact string "0" gets the first label; any other value, including a missing
        // extra (null), gets the second label and the disabled background.
        if ("0".equals(vinStatus)) {
            card_status_tv.setText("有效");
        } else {
            card_status_tv.setText("停用");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_name_tv.setText(vinCarNo);
        // First request; index is still 1 here, so the reply replaces the list.
        queryOrderListOfVin(vin);


    }


    @Override
    public void showView() {
    }


    @Override
    public void setViewClickListener() {

        recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Statuses are compared with the literal first, so a null status matches no branch
                // and the tap does nothing; "1000" and "0" also do nothing.
                if ("2000".equals(orderList.get(i).getStatus())) {
                    Intent intent = new Intent(VinRecordOrderActivity.this, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(i).getOrderNo());
                    bundle.putString("isfromSuccess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("1000".equals(orderList.get(i).getStatus())) {


                } else if ("-500".equals(orderList.get(i).getStatus()) || "800".equals(orderList.get(i).getStatus()) ||
                        "800".equals(orderList.get(i).getStatus())) {
                    Intent intent = new Intent(VinRecordOrderActivity.this, PayConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(i).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("200".equals(orderList.get(i).getStatus())) {
                    Intent intent = new Intent(VinRecordOrderActivity.this, StartChargingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(i).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("0".equals(orderList.get(i).getStatus())) {


                }
            }
        });

    }


    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Override
    public void updateUI(Object value, Enum key) {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }


    @Event(value = {R.id.back_img})
    private void clickEvent(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Sends userId from the app singleton, the vehicle code, the page number and the page size as
     * GET parameters; the listener below runs when the reply arrives.
     */
    public void queryOrderListOfVin(String vinCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("userId", APP.getInstance().getCusId());
        requestParams.add("vin", vinCode);
        requestParams.add("_index", index + "");
        requestParams.add("_size", _size + "");
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "charging/queryOrderListOfVin", requestParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int status, Object responseInfo) {
                try {
                    Log.d(TAG, JSON.toJSONString(responseInfo));
                    // Status 0 means the reply holds an order array; any other status is routed to
                    // onPostFailure with the reply text as the toast message.
                    if (status == 0) {
                        Order[] orders = JsonUtils.getObjectMapper().convertValue(responseInfo, Order[].class);
                        // Page 1 (first load or pull-to-refresh) clears and refills the list;
                        // later pages are appended, but only while the list already has rows,
                        // otherwise the page is dropped and the view is just refreshed.
                        if (index == 1) {
                            orderList.clear();
                            orderList.addAll(Arrays.asList(orders));

                            refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        } else {
                            if (orderList.size() > 0) {
                                orderList.addAll(Arrays.asList(orders));
                                refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            } else {
                                refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            }
                        }
                        // A page shorter than _size marks the end of the list.
                        if (orders.length < _size) {
                            // 获取view
                            View notDataView = getLayoutInflater().inflate(R.layout.footer, null);
                            // For example, with _size 10, a reply of 7 orders adds the end-of-list
                            // footer, while a reply of 10 does not.
                            recycler_view.addFootView(notDataView);
                        }
                    } else {
                        onPostFailure(null, responseInfo + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or view errors take the same failure path as a bad status, so the page
                    // number is still rolled back and a toast is shown.
                    onPostFailure(e, "加载失败");
                }
            }

            @Override
            public void onPostFailure(Throwable error, String msg) {
                swipeLayout.setRefreshing(false);
                // For example, a failed load-more that raised index from 2 to 3 sets it back to 2,
                // so the next load-more asks for page 3 again; page 1 is never lowered.
                if (index > 1) {
                    index--;
                }
                Toast.makeText(VinRecordOrderActivity.this, msg + "", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onRefresh() {

        // Back to page 1 so a successful reply clears the list instead of appending.
        index = 1;
        queryOrderListOfVin(vin);
    }





}
