/*
 * Shows a site's customer comments as a paged list and loads the next page when the user scrolls
 * to the bottom. initData reads the site id and name from the intent and builds the request with
 * offset 0 and page size 20. initView sets up the list and the scroll listener, and getDataNet
 * makes the first request. Each reply moves the request's start offset forward. The canLoadMore
 * flag lets the scroll listener fire one request per full page, and no more loads happen after a
 * short or failed page.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcSiteCommentListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.SiteCommentAdapter;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.SiteComment;
import com.dc.app.model.site.params.ListSiteCommentParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: SiteCommentListActivity
 * @description: 场站评论列表 Activity
 */
public class SiteCommentListActivity extends ActivityDirector {

    private final static String TAG = SiteCommentListActivity.class.getSimpleName();
    private final static int LAYOUT_RESOURCE_ID = R.layout.ac_site_comment_list;

    /**
     * Holds every row loaded so far. It is handed to SiteCommentAdapter in initView and cleared
     * only when a reply comes back for offset 0.
     */
    private List<SiteComment> dataList = new ArrayList<>();
    /**
     * Shared request state. Its start is both the offset of the next page and the counter that
     * each successful reply moves forward by the number of items received.
     */
    private ListSiteCommentParam listCommentParam;
    private LoadMoreWrapper adapter;
    private String siteId;
    private String siteName;
    /**
     * Page size sent with every request. A reply with at least this many items counts as a full
     * page, so another page may exist.
     */
    private int _size = 20;
    /**
     * Starts false and is cleared before each request. It becomes true again only in the success
     * handler after a full page, so a scroll cannot start a second request while one is pending.
     */
    private boolean canLoadMore = false;

    RecyclerView recyclerView;
    TextView tvSiteName;

    private AcSiteCommentListBinding binding;

    @Override
    public String title() {
        return "客户评价";
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcSiteCommentListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras are plain strings from the launching screen, and getStringExtra gives null
        // for a missing key.
        siteId = intent.getStringExtra("rwcSiteId");
        siteName = intent.getStringExtra("rwcSiteName");
        listCommentParam = new ListSiteCommentParam();
        // The first request asks for items 0 to 19.
        listCommentParam.setSiteId(siteId).setOpen(true).setStart(0L).setSize(_size).setTotal(false);
    }

    @Override
    public void initView() {
        tvSiteName = binding.tvSiteName;
        recyclerView = binding.rvPlugs;

        tvSiteName.setText(siteName);

        recyclerView.setLayoutManager(new RecycleViewLinearLayoutManager(SiteCommentListActivity.this));
        RecycleViewDivider divider = new RecycleViewDivider(SiteCommentListActivity.this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        divider.setLeftOffset(50);
        divider.setRightOffset(10);
        recyclerView.addItemDecoration(divider);
        // Later load-state changes go to this wrapper, not to the inner SiteCommentAdapter.
        adapter = new LoadMoreWrapper(new SiteCommentAdapter(SiteCommentListActivity.this, dataList));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) is false once the
                // list is at its bottom. The bottom keeps sending scroll events, so canLoadMore
                // stops them from starting duplicate requests.
                if (dy > 0 && canLoadMore && !rv.canScrollVertically(1)) {
                    getSiteCommentList();
                }
            }
        });
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        getSiteCommentList();
    }

    @Override
    public void showView() {
    }

    @Override
    public void setViewClickListener() {

    }

    /**
     * Requests the page at the current start offset. It is called once from getDataNet and then
     * only from the scroll listener.
     */
    private void getSiteCommentList() {
        // Both callbacks move to the UI thread because they touch the adapter. A failed request
        // sets the same state as a short final page.
        canLoadMore = false;
        RestClient.getSiteCommentList(TAG, SiteCommentListActivity.this, listCommentParam,
                res -> runOnUiThread(() -> postGetSiteCommentListSuccess(res.getData())),
                error -> runOnUiThread(() -> adapter.setLoadState(LoadMoreWrapper.LOADING_END))
        );
    }

    /**
     * Offset 0 means a fresh load, so old rows are dropped before appending. A null or empty reply
     * appends nothing and leaves start unchanged. Example: start 0 and 20 items back gives start
     * 20 and LOADING_COMPLETE. Then 7 items back gives start 27 and LOADING_END.
     */
    private void postGetSiteCommentListSuccess(List<SiteComment> commentList) {
        if (listCommentParam.getStart() == 0L) {
            dataList.clear();
        }

        int size = 0;
        if (CollectionUtils.isNotEmpty(commentList)) {
            size = commentList.size();
            dataList.addAll(commentList);
        }
        listCommentParam.setStart(listCommentParam.getStart() + size);
        if (size >= listCommentParam.getSize()) {
            adapter.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
            // This is the only place that re-enables paging.
            canLoadMore = true;
        } else {
            adapter.setLoadState(LoadMoreWrapper.LOADING_END);
        }

        // Logs the total number of rows held, not the size of this page.
        Log.i(TAG, "加载场站评论列表数据. size = " + dataList.size());
    }
}
