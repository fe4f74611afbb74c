/*
 * Shows a paged list of orders filtered by a fixed set of status codes, and opens a different
 * screen for each status when a row is tapped. initData registers reload and load-more callbacks
 * with the base class. Both go through getOrderListV3, whose accepted replies reach
 * postGetOrderListSuccess on the UI thread and fill orderList, the list handed to the adapter. The
 * page field is the shared cursor: it is reset to 1 on reload and in getDataNet, sent as the
 * request index, and advanced once per accepted reply. setViewClickListener reads recyclerAdapter,
 * so initItemAdapter must run first.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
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

public class OrderListAllFragment extends BaseListFragment<Order> {
    private static final String TAG = "OrderListAllFragment";

    OrderRecyclerAdapter recyclerAdapter;
    private List<Order> orderList = new ArrayList<>();

    /**
     * One-based index of the next page to request. Replies are matched against it.
     */
    private int page = 1;
    private int size = 10;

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

    /**
     * The page parameter shadows the field. The lambdas capture the requested index, while
     * this.page reads the cursor at the moment the reply arrives.
     */
    public void getOrderListV3(final int page, final int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", Arrays.asList(2000, 1000, 800, 200, 0, -500, 100, 250));
        params.put("_size", size + "");
        params.put("_index", page + "");
        RestClient.getOrderList(TAG, getActivity(), params, (OrderListRes.OrderList dto) -> {
            // If the fragment has lost its activity by the time the reply arrives, the reply is
            // ignored and no load state is set.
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
                    // On failure the cursor is not advanced, so the next load-more requests the
                    // same index again.
                    getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
                });
            }
        });
    }

    private void postGetOrderListSuccess(List<Order> orders) {
        // Page 1 replaces the rows instead of appending to them, so a reload does not duplicate
        // them.
        if (page == 1) {
            orderList.clear();
        }

        int listSize = 0;
        // A null or empty reply adds nothing and leaves listSize at 0. Page still advances, and
        // loading ends below.
        if (CollectionUtils.isNotEmpty(orders)) {
            listSize = orders.size();
            orderList.addAll(orders);
        }
        page++;

        // A full page means more may follow. A shorter one sets the same state a failure sets.
        if (listSize >= size) {
            // With size 10, a reply of 10 rows sets LOADING_COMPLETE and a reply of 7 rows sets
            // LOADING_END.
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
        }

        Log.i(TAG, "加载全部订单列表数据. size = " + orderList.size());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
        // The cursor is reset before the request so the page 1 reply passes the check. Load-more
        // reads page at call time, after the previous reply has advanced it.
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
        // Status is compared as text. "2000" opens the detail screen with orderNo and an empty
        // isfromSuccess. "-500" and "800" open the payment screen, and "200" opens the charging
        // screen. "1000", "0", null or any other value do nothing.
        if ("2000".equals(orderList.get(position).getStatus())) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderList.get(position).getOrderNo());
            bundle.putString("isfromSuccess", "");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else if ("1000".equals(orderList.get(position).getStatus())) {
            return;
        } else if ("-500".equals(orderList.get(position).getStatus())
                || "800".equals(orderList.get(position).getStatus())) {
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

    //</editor-fold>

    @Override
    public void getDataNet() {
        // Without a stored token no request is made and the shown rows stay as they are.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            page = 1;
            getOrderListV3(1, size);
        }
    }

}
