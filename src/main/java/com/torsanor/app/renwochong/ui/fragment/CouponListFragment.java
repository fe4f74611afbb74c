/*
 * Shows the user's coupons for one status as a paged list that grows by offset. The status comes
 * from the constructor's arguments and is read in initData, which also registers the reload and
 * load-more callbacks. Both go through getCouponList, which maps the status to a server status
 * string and posts the response to postGetCouponListSuccess on the UI thread. start counts the
 * coupons received so far, so each load-more asks for the next ten after them; resetting it to 0
 * makes the next response replace the list.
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
import com.torsanor.app.renwochong.ui.adapter.CouponRecyclerAdapter;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.user.Coupon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListFragment extends BaseListFragment<Coupon> {

    public static final Integer COUPON_STATUS_NORMAL = 0;
    public static final Integer COUPON_STATUS_USED = 1;
    public static final Integer COUPON_STATUS_EXPIRED = 2;
    private static final String TAG = "CouponListFragment";
    /**
     * The adapter keeps this instance, so it is only cleared and appended.
     */
    private List<Coupon> couponList = new ArrayList<>();
    CouponRecyclerAdapter recyclerAdapter;
    /**
     * Offset of the next request, equal to the number of coupons loaded since the last reset.
     */
    private int start = 0;
    private int size = 10;
    /**
     * Only set in initData from the arguments; it stays 0 until then.
     */
    private int couponStatus;

    /**
     * The status is fixed for the fragment's lifetime and chooses which server status is
     * requested. It goes in the arguments, which Android hands to the fragment it restores, and
     * initData reads it from there.
     */
    public CouponListFragment(int couponStatus) {
        Bundle args = new Bundle();
        args.putInt("couponStatus", couponStatus);
        setArguments(args);
    }

    /** Android restores a fragment through this constructor, then sets its saved arguments. */
    public CouponListFragment() {
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    protected RecyclerView.Adapter initItemAdapter() {
        if (recyclerAdapter == null) {
            recyclerAdapter = new CouponRecyclerAdapter(getActivity(), R.layout.coupon_item, couponList);
        }
        return recyclerAdapter;
    }


    public void getCouponList(int start, int size) {
        Map<String, Object> params = new HashMap<>();
        // Offset and page size travel as strings.
        params.put("start", "" + start);
        params.put("size", "" + size);
        List<String> statusList = new ArrayList<>();
        // couponStatus is compared to the Integer constants after unboxing: 1 asks for USED, 2 for
        // EXPIRE, and 0 or any other value for ENABLE.
        if (couponStatus == COUPON_STATUS_USED) {
            statusList = Arrays.asList("USED");
        } else if (couponStatus == COUPON_STATUS_EXPIRED) {
            statusList = Arrays.asList("EXPIRE");
        } else {
            statusList = Arrays.asList("ENABLE");
        }
        params.put("statusList", statusList);
        // null is passed as the failure handler, so only a success changes the list or the footer.
        RestClient.getCouponList(TAG, getActivity(), params, list -> {
            getActivity().runOnUiThread(() -> postGetCouponListSuccess(list.getData()));
        }, null);
    }

    private void postGetCouponListSuccess(List<Coupon> dataList) {

        // start is 0 only after a reset by reload or getDataNet, so only those responses clear the
        // list; load-more responses append.
        if (start == 0) {
            couponList.clear();
        }

        // This local shadows the page-size field; the comparison below reads the field through
        // this.size.
        int size = 0;
        if (CollectionUtils.isNotEmpty(dataList)) {
            size = dataList.size();
            couponList.addAll(dataList);
        }
        // Example: a first response with 10 coupons moves start to 10 and leaves the footer
        // complete; a load-more returning 4 moves start to 14 and sets it to end. An empty
        // response leaves start unchanged.
        start += size;

        if (size >= this.size) {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载优惠券列表数据. size = " + couponList.size());

    }

    @Override
    public void initData() {
        // requireArguments throws IllegalStateException when no arguments were set, so this
        // fragment must be created through the status constructor.
        couponStatus = requireArguments().getInt("couponStatus");
        super.setReload(() -> {
            start = 0;
            getCouponList(0, size);
        });
        super.setLoadMore(() -> getCouponList(start, size));
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        // recyclerAdapter is only created in initItemAdapter during initView, so this must run
        // after initView.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens a screen chosen by the coupon's status string and passes its orderNo. One
                // value opens OrderDetailActivity, two others PayConfirmActivity, and another
                // StartChargingActivity. The remaining listed values, and any unknown status, do
                // nothing.
                if ("2000".equals(couponList.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", couponList.get(position).getOrderNo());
                    bundle.putString("isfromSuccess", "");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if ("1000".equals(couponList.get(position).getStatus())) {

                } else if ("-500".equals(couponList.get(position).getStatus()) || "800".equals(couponList.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), PayConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", couponList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if ("200".equals(couponList.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), StartChargingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", couponList.get(position).getOrderNo());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if ("0".equals(couponList.get(position).getStatus())) {
                }
            }
        });

    }

    @Override
    public void getDataNet() {
        // Without a stored token nothing is requested.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            start = 0;
            getCouponList(0, size);
        }
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    protected boolean showDivider() {
        return false;
    }
}
