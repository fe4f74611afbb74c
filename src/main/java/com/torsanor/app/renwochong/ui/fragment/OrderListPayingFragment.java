/*
 * Lists orders for a single status code, page by page, and sends a tapped row to the payment
 * screen unless its status is "0". Reload, load-more and getDataNet all reach getOrderListV3. An
 * accepted reply runs postGetOrderListSuccess on the UI thread, which fills orderList and advances
 * the page cursor. The adapter built once by initItemAdapter shows orderList, and
 * setViewClickListener needs that adapter to exist.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.OrderRecyclerAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.dto.base.BaseResponse;
import com.dc.app.model.dto.res.OrderListRes;
import com.dc.app.model.order.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPayingFragment extends BaseListFragment<Order> {
    private static final String TAG = "OrderListPayingFragment";

    OrderRecyclerAdapter recyclerAdapter;
    private List<Order> orderList = new ArrayList<>();

    /**
     * Next one-based page index. Reload and getDataNet reset it, and each accepted reply
     * increments it.
     */
    private int page = 1;
    /**
     * Sent as _size, and also the row count that marks a page as full.
     */
    private int size = 10;
    private int total = 0;

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    protected RecyclerView.Adapter initItemAdapter() {
        if (recyclerAdapter == null) {
            recyclerAdapter = new OrderRecyclerAdapter(getActivity(), R.layout.order_item, orderList);
        }
        return recyclerAdapter;
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {
    }

    public void getOrderListV3(final int page, final int size) {
        Map<String, Object> params = new HashMap<>();
        // One status code, still sent as a list. The paging values are sent as strings.
        params.put("status", Arrays.asList(800));
        params.put("_size", size + "");
        params.put("_index", page + "");
        RestClient.getOrderList(TAG, getActivity(), params, (OrderListRes.OrderList dto) -> {
            // A reply that arrives after the fragment has lost its activity is ignored entirely.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // A reply for a page that is no longer the next one, because a reload came
                    // between, is dropped.
                    if (page == this.page) postGetOrderListSuccess(dto.getData());
                });
            }
        }, (BaseResponse errRes) -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // Because page is not advanced on failure, a later load-more repeats the same
                    // index.
                    getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
                });
            }
        });
    }

    private void postGetOrderListSuccess(List<Order> orders) {
        // The first page replaces earlier rows instead of adding to them.
        if (page == 1) {
            orderList.clear();
        }

        int listSize = 0;
        // A null or empty reply leaves listSize at 0, so the code below ends loading.
        if (CollectionUtils.isNotEmpty(orders)) {
            listSize = orders.size();
            orderList.addAll(orders);
        }
        page++;

        // A full page allows another load-more. Fewer rows set the same state as a failure does.
        if (listSize >= size) {
            // With size 10, exactly 10 rows keep load-more open for page + 1.
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
        }

        Log.i(TAG, "加载待支付订单列表数据. size = " + orderList.size());
    }

    @Override
    public void initData() {
        // The cursor is reset before requesting so the page 1 reply is accepted.
        super.setReload(() -> {
            page = 1;
            getOrderListV3(1, size);
        });
        super.setLoadMore(() -> getOrderListV3(page, size));
    }

    @Override
    public void setViewClickListener() {
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onClickItem(position);
            }
        });
    }

    //<editor-fold desc="Click">

    private void onClickItem(int position) {
        // A status of "0" only shows a toast. Any other status, null included, opens the payment
        // screen with orderNo.
        if ("0".equals(orderList.get(position).getStatus())) {
            Toast.makeText(getActivity(), "订单未激活", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(getActivity(), PayConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderList.get(position).getOrderNo());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }
    //</editor-fold>

    @Override
    public void getDataNet() {
        // Without a token, no request is made. With one, page 1 is loaded afresh.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            page = 1;
            getOrderListV3(1, size);
        }
    }

}
