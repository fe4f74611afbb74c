/*
 * Shows one charge card's header (number, name and status from the launching intent) and a paged
 * list of its orders fetched from the charging/queryOrderListOfCard endpoint. initView fills the
 * header, creates orderList and loads page 1. initAdapter binds that same list to a
 * VinRecyclerAdapter on the load-more recycler view, and each response then changes the list in
 * place with clear and addAll. The page counter index is shared by three paths: pull-to-refresh
 * resets it to 1, load-more increments it, and the failure path steps it back. Tapping an order
 * opens a screen chosen by its status string.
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
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.VinOrderAdapter;
import com.torsanor.app.renwochong.adapter.VinRecyclerAdapter;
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

/**
 * 描述:(使用记录)
 */

@ContentView(R.layout.card_record_order_title)
public class CardRecordOrderActivity extends ActivityDirector implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.listview)
    ListView listview;
    private VinOrderAdapter adapter;
    /**
     * Rows shown by recyclerAdapter. The adapter gets this reference once, so after initView the
     * list is only cleared and refilled, never replaced.
     */
    private List<Order> orderList;
    VinRecyclerAdapter recyclerAdapter;
    /**
     * Value of the "vin" extra; every query sends it as the cardNo parameter.
     */
    String vin;
    @ViewInject(R.id.recycler_view)
    LoadMoreRecyclerView recycler_view;
    @ViewInject(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @ViewInject(R.id.card_no_tv)
    TextView card_no_tv;
    @ViewInject(R.id.card_name_tv)
    TextView card_name_tv;
    @ViewInject(R.id.card_status_tv)
    TextView card_status_tv;
    @ViewInject(R.id.back_img)
    Button back_img;

    /**
     * 1-based page number sent as _index: onRefresh sets it to 1, each load-more adds 1, and
     * onLoadFailed takes 1 off any value above 1.
     */
    private int index = 1;
    /**
     * Page size. For example, the second load-more sends _index 3 with
     * _size 10.
     */
    private int _size = 10;//分页每次取得条数

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // Passes the current orderList reference, which is non-null only once initView has
        // assigned it.
        recyclerAdapter = new VinRecyclerAdapter(this, R.layout.vin_order_item, orderList);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(recyclerAdapter);
        //设置刷新组件事件
        swipeLayout.setOnRefreshListener(this);
        // The page is advanced before the query, so the response branch sees an index above 1 and
        // appends instead of replacing.
        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                index = index + 1;
                queryOrderListOfCard(vin);
            }
        });
    }

    @Override
    public void initView() {
        title_name.setText("使用记录");
        orderList = new ArrayList<>();
        Intent intent = getIntent();
        vin = intent.getStringExtra("vin");

        String cardStatus = intent.getStringExtra("cardStatus");
        String cardNo = intent.getStringExtra("cardNo");
        String cardName = intent.getStringExtra("cardName");
        // Only the exact string "0" shows the activated label. Any other value, including a
        // missing extra, shows the reported-lost label with the disabled background.
        if ("0".equals(cardStatus)) {
            card_status_tv.setText("已激活");
        } else {
            card_status_tv.setText("已挂失");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_no_tv.setText(cardNo);
        card_name_tv.setText(cardName);
        queryOrderListOfCard(vin);

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        // recyclerAdapter must already exist from initAdapter, or this call throws; the position i
        // indexes orderList, the list the adapter displays.
        recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            // Statuses are compared as strings: "2000" opens order details, "-500" or "800" opens
            // payment confirmation, and "200" opens the charging screen. "1000", "0" and any other
            // value do nothing.
            @Override
            public void onItemClick(View view, int i) {
                //判断当前订单的状态
                if ("2000".equals(orderList.get(i).getStatus())) {
                    Intent intent = new Intent(CardRecordOrderActivity.this, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(i).getOrderNo());
                    // isfromSuccess is passed as an empty string on this path.
                    bundle.putString("isfromSuccess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("1000".equals(orderList.get(i).getStatus())) {
                } else if ("-500".equals(orderList.get(i).getStatus()) || "800".equals(orderList.get(i).getStatus())) {
                    Intent intent = new Intent(CardRecordOrderActivity.this, PayConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(i).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("200".equals(orderList.get(i).getStatus())) {
                    Intent intent = new Intent(CardRecordOrderActivity.this, StartChargingActivity.class);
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
    public void updateUI(Object e, Enum flag) {

    }

    @Override
    public Object getValue(Enum e) {
        return null;
    }

    /**
     * xUtils binds this private method to back_img clicks through the annotation.
     */
    @Event(value = R.id.back_img)
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 使用记录
     *
     * @param cardNo
     */
    public void queryOrderListOfCard(String cardNo) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("cardNo", cardNo);
        // index and _size go out as decimal strings, so the first load asks for page 1 of 10 rows.
        requestParams.add("_index", index + "");
        requestParams.add("_size", _size+"");
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "charging/queryOrderListOfCard", requestParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object result) {
                try {
                    if (status == 0) {
                        // Converts through the shared Jackson mapper; a result that does not map
                        // to Order[] throws into the catch below, which reports a load failure.
                        Order[] orderLists = JsonUtils.getObjectMapper().convertValue(result, Order[].class);
                        // Page 1 (first load or pull-to-refresh) replaces the rows. A later page
                        // is appended only when earlier rows exist; otherwise its rows are not
                        // added and the view is only refreshed.
                        if (index==1){
                            orderList.clear();
                            orderList.addAll(Arrays.asList(orderLists));
                            refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                        }else {
                            if (orderList.size() > 0) {
                                orderList.addAll(Arrays.asList(orderLists));
                                refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            } else {
                                refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
                            }
                        }

                        // A page shorter than _size marks the end of the list.
                        if(orderLists.length<_size){
                            View view = getLayoutInflater().inflate(R.layout.footer, null);
                            recycler_view.addFootView(view);
                        }
                    } else {
                        // A non-zero status shows the result text itself as the message.
                        onLoadFailed(result + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed("加载失败");
                }
            }

            @Override
            public void onPostFailure(Throwable ex, String errMsg) {
                onLoadFailed(errMsg + "");
            }
        });
    }

    private void onLoadFailed(String msg) {
        // Stepping back makes the next load-more ask for the same page again. For example, a
        // failed page 3 leaves index at 2, and the next onLoadMore sends 3 once more; a failed
        // page 1 stays at 1.
        if (index > 1) {
            index = index - 1;
        }
        // Stops the pull-to-refresh spinner before the unchanged list is redrawn.
        swipeLayout.setRefreshing(false);
        refreshPage(REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
        Toast.makeText(CardRecordOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        index=1;
        queryOrderListOfCard(vin);
    }
}
