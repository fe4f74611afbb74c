/*
 * Shows a paged list of refund records, optionally filtered by commId taken from the launching
 * intent. getDataNet and pull-to-refresh request page 0, and the load-more listener advances index
 * and requests the next page; every request goes through getRefundOrderRecord. On success, page 0
 * replaces the list and later pages are appended, always on the UI thread. The list, adapter and
 * views created in initView are used by every callback, so initView has to run before any request.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcRefundRecordListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.RefundRecordRecyclerAdapter;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.dc.app.model.order.RefundRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundRecordListActivity extends ActivityDirector implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = RefundRecordListActivity.class.getSimpleName();
    private AcRefundRecordListBinding binding;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<RefundRecord> drawBackList;
    RefundRecordRecyclerAdapter recyclerAdapter;
    SwipeRefreshLayout swipeLayout;
    LoadMoreRecyclerView recycler_view;
    /**
     * Zero-based number of the last requested page: load-more advances it, refresh resets it, and
     * a failed load-more rolls it back.
     */
    private int index = 0;
    /**
     * Rows per page, also used to turn a page number into a row offset.
     */
    private int _size = 20;
    /**
     * Holds -1 when the intent has no commId extra; only positive values are sent as a filter.
     */
    private Long commId;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcRefundRecordListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        commId = getIntent().getLongExtra("commId", -1L);
    }

    private void initAdapter() {
        //设置adapter
        recyclerAdapter = new RefundRecordRecyclerAdapter(this, R.layout.ac_drawback_item, drawBackList);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,WrapContentLinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(recyclerAdapter);
        swipeLayout.setOnRefreshListener(this);
        //加载更多
        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // index is advanced before the request so the page number passed along matches it;
                // the error path relies on that match to undo the step.
                index++;
                getRefundOrderRecord(index, _size);
            }
        });
    }

    @Override
    public void initView() {
        swipeLayout = binding.swipeLayout;
        recycler_view = binding.recyclerView;
        drawBackList = new ArrayList<>();
        initAdapter();
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // The first load always asks for page 0; index is still 0 at this point.
        getRefundOrderRecord(0, _size);

    }
    /**
     * Builds the query from size and a row offset, e.g. page 2 with size 20 sends start 40.
     * Results go to postGetRefundRecordList, and errors restore the page state and show the server
     * message.
     */
    public void getRefundOrderRecord(final int page, int _size){
        Map<String,Object> parms = new HashMap<>();
        parms.put("size",_size); // 查询条数
        parms.put("start", page * _size);
        // Skips the filter for the -1 default, so the list is unfiltered when no commId was
        // passed.
        if(commId > 0){
            parms.put("commId", commId);
        }
        // 调取后台接口，获取退款订单列表
        RestClient.getRefundRecordList(TAG, this, parms,
                resultOk ->{
                    postGetRefundRecordList(resultOk.getData(), page);
                },
                resultErr ->{
                    runOnUiThread(() -> {
                        // Undoes the load-more increment only when this failed page is still the
                        // latest one requested, so the next scroll retries the same page; a failed
                        // page 0 leaves index at 0.
                        if (page > 0 && index == page) index--;
                        refreshPage(REFRESH_FLAG, drawBackList, recyclerAdapter, swipeLayout, recycler_view);
                        showShortToast(resultErr.getError());
                    });
                });
    }
    private void postGetRefundRecordList(List<RefundRecord> data, final int page){
        Log.d(TAG, "获取退款记录成功");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Page 0 replaces everything, and a null result leaves the list empty.
                if(page == 0){
                    drawBackList.clear();
                    if (data != null) drawBackList.addAll(data);
                    refreshPage(REFRESH_FLAG,drawBackList,recyclerAdapter,swipeLayout,recycler_view);
                }else{
                    // 加载更多
                    if (drawBackList.size() > 0){
                        // Reached only when rows are already shown; a later page that arrives
                        // while the list is empty is not added, and the page is only refreshed.
                        if (data != null) drawBackList.addAll(data);
                        refreshPage(REFRESH_FLAG,drawBackList,recyclerAdapter,swipeLayout,recycler_view);
                    } else {
                        refreshPage(REFRESH_FLAG,drawBackList,recyclerAdapter,swipeLayout,recycler_view);
                    }
                }
            }
        });
    }

    @Override
    public String title() {
        return "退款记录";
    }


    @Override
    public void onRefresh() {
        // Resetting to 0 means the next load-more asks for page 1 again.
        index = 0;
        //下拉刷新
        getRefundOrderRecord(index, _size);
    }
}
