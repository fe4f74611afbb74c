/*
 * Shows a site's comments in a paged list with four filter tabs (all, good, normal, bad) whose
 * labels carry counts from a summary. onCreateView binds the views and click handlers, writes the
 * count labels, then wires the list once and starts the "all" load. Each tab click builds a fresh
 * query starting at 0. Scrolling to the end and pull-to-refresh reuse the current query. A
 * response is applied on the UI thread only if its query is still the current one. setSiteId and
 * setSummary must be called before the view is created, because onCreateView reads both.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.SiteCommentAdapter;
import com.torsanor.app.renwochong.ui.listener.EndlessRecyclerOnScrollListener;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.SiteComment;
import com.dc.app.model.site.SiteCommentsSummary;
import com.dc.app.model.site.params.ListSiteCommentParam;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 站点评论
 */
public class SiteCommentFragment extends Fragment {
    private static final String TAG = SiteCommentFragment.class.getSimpleName();

    /**
     * Sent as the page size, and also the threshold that decides whether another page may exist.
     */
    private int siteCommentListSize = 10;
    /**
     * Backing list handed to SiteCommentAdapter and mutated in place (cleared and appended), so
     * the adapter keeps seeing the same instance.
     */
    private List<SiteComment> siteCommentList = new ArrayList<SiteComment>();
    private LoadMoreWrapper commentAdapter;
    /**
     * Replaced on every tab click. Its start is advanced after each successful page. Its identity
     * lets getSiteCommentList drop replies to a replaced query.
     */
    private ListSiteCommentParam listCommentParam;// 场站留言查询对象

    SwipeRefreshLayout srlCommentList;
    RecyclerView rvCommentList;
    TextView tvCommentsNumAll;
    TextView tvCommentsNumGood;// 好评数量
    TextView tvCommentsNumNormal;// 中评数量
    TextView tvCommentsNumBad;// 差评数量

    private String siteId;
    private SiteCommentsSummary summary;

    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }

    public void setSummary(final SiteCommentsSummary summary) {
        this.summary = summary;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used.
        View view = View.inflate(getActivity(), R.layout.fg_site_comment_list, null);

        initView(view);
        initListener(view);
        // A null summary leaves the tab labels without counts.
        setCommentNumSummary(this.summary);
        // Must run after initView, because it reads rvCommentList and srlCommentList.
        initSiteCommentTab();

        return view;
    }
    private void initView(View rootView){
        srlCommentList = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_comment_list);
        tvCommentsNumAll = (TextView) rootView.findViewById(R.id.tv_comments_num_all);
        tvCommentsNumGood = (TextView) rootView.findViewById(R.id.tv_comments_num_good);
        tvCommentsNumNormal = (TextView) rootView.findViewById(R.id.tv_comments_num_normal);
        tvCommentsNumBad = (TextView) rootView.findViewById(R.id.tv_comments_num_bad);
        rvCommentList = (RecyclerView) rootView.findViewById(R.id.rv_comment_list);
    }
    private void initListener(View rootView){
        rootView.findViewById(R.id.tv_comments_num_all).setOnClickListener(v -> onClickCommentAll());
        rootView.findViewById(R.id.tv_comments_num_good).setOnClickListener(v -> onClickCommentGood());
        rootView.findViewById(R.id.tv_comments_num_normal).setOnClickListener(v -> onClickCommentNormal());
        rootView.findViewById(R.id.tv_comments_num_bad).setOnClickListener(v -> onClickCommentBad());
    }
    // 初始站点评论tab
    private void initSiteCommentTab() {
        // Adapter, listeners and the first load are set up only while the list view has no adapter.
        if (rvCommentList.getAdapter() == null) {
            rvCommentList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The wrapper around the item adapter is the one whose load state is set after each
            // page.
            commentAdapter = new LoadMoreWrapper(new SiteCommentAdapter(getActivity(),siteCommentList));
            rvCommentList.setAdapter(commentAdapter);

            rvCommentList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

            // Load-more reuses the current query, whose start was already moved past the rows
            // loaded so far.
            rvCommentList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // 加载更多
                    Log.i(TAG, "加载更多的场站留言 param = " + JsonUtils.toJsonString(listCommentParam));
                    getSiteCommentList();
                }
            });

            // Refresh keeps the current tab's level filter and only rewinds start to 0, so the
            // next success clears the list. The spinner is hidden at once rather than when the
            // data arrives.
            srlCommentList.setOnRefreshListener(() -> {
                // 重新加载全部数据
                listCommentParam.setStart(0L);
                getSiteCommentList();
                if (srlCommentList.isRefreshing()) {
                    srlCommentList.setRefreshing(false);
                }
            });

            // Selects the "all" tab and issues the first request.
            onClickCommentAll();
        }
    }
    /**
     * Each tab handler selects only its own label, clears the other three, and reloads with its
     * star levels.
     */
    public void onClickCommentAll() {
        tvCommentsNumAll.setSelected(true);
        tvCommentsNumGood.setSelected(false);
        tvCommentsNumNormal.setSelected(false);
        tvCommentsNumBad.setSelected(false);
        // 全部
        reloadSiteComments(null);
    }

    public void onClickCommentGood() {
        tvCommentsNumAll.setSelected(false);
        tvCommentsNumGood.setSelected(true);
        tvCommentsNumNormal.setSelected(false);
        tvCommentsNumBad.setSelected(false);
        // 好评 4-5颗星
        reloadSiteComments(Arrays.asList(4, 5));
    }

    public void onClickCommentNormal() {
        tvCommentsNumAll.setSelected(false);
        tvCommentsNumGood.setSelected(false);
        tvCommentsNumNormal.setSelected(true);
        tvCommentsNumBad.setSelected(false);
        // 中评 2-3颗星
        reloadSiteComments(Arrays.asList(2, 3));
    }

    public void onClickCommentBad() {
        tvCommentsNumAll.setSelected(false);
        tvCommentsNumGood.setSelected(false);
        tvCommentsNumNormal.setSelected(false);
        tvCommentsNumBad.setSelected(true);
        // 差评 1颗星
        reloadSiteComments(Arrays.asList(1));
    }

    /**
     * Null or empty levels mean no level filter, i.e. all comments.
     */
    private void reloadSiteComments(List<Integer> commentLevels) {
        // 切换数据源后 每次都是最新的数据
        listCommentParam = new ListSiteCommentParam();
        // A fresh object rather than an edited one, so replies to the previous query no longer
        // match listCommentParam by identity.
        listCommentParam.setSiteId(this.siteId)
                .setOpen(true)// 公开
                .setStart(0L)// 从第一条数据开始
                .setSize(siteCommentListSize)// 每次都加载10条数据
                .setTotal(false);
        // The level list is set only when non-empty, so the "all" tab sends none.
        if (CollectionUtils.isNotEmpty(commentLevels)) {
            listCommentParam.setLevelList(commentLevels);
        }
        // 重新加载场站留言列表
        getSiteCommentList();
    }

    /**
     * 查询场站留言列表
     */
    private void getSiteCommentList() {
        // Captured so the reply can be matched by identity against the query current when it
        // arrives.
        final ListSiteCommentParam param = listCommentParam;
        RestClient.getSiteCommentList(
                TAG,
                getActivity(),
                param,
                res -> {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            // Drops stale replies. For example, if the user taps Good and then
                            // Bad, a late Good reply finds a different listCommentParam and is
                            // ignored.
                            if (param == listCommentParam) {
                                postGetSiteCommentListSuccess(res.getData());
                            }
                        });
                    }
                },
                response -> {
                    // Skipped when the fragment is detached.
                    if (getActivity() != null) {
                        // A failure only ends the footer; it does not compare queries, and start
                        // is not advanced.
                        getActivity().runOnUiThread(() -> commentAdapter.setLoadState(LoadMoreWrapper.LOADING_END));
                    }
                });
    }

    private void postGetSiteCommentListSuccess(List<SiteComment> dataList) {
        // Start 0 marks the first page of the current query, so the previous rows are discarded.
        if (listCommentParam.getStart() == 0) {
            siteCommentList.clear();
        }
        int size = 0;
        if (CollectionUtils.isNotEmpty(dataList)) {
            size = dataList.size();
            siteCommentList.addAll(dataList);
        }
        // Offset paging with size 10: pages of 10 and then 4 move start 0 → 10 → 14.
        this.listCommentParam.setStart(this.listCommentParam.getStart() + size);
        // A full page may be followed by more: with size 10, 10 rows give LOADING_COMPLETE, while
        // 4 or 0 rows give LOADING_END.
        if (size >= this.listCommentParam.getSize()) {
            // 有可能还有更多的数据
            commentAdapter.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            // 没有更多的数据
            commentAdapter.setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载场站评论列表数据. size = " + siteCommentList.size());
    }

    // 设置评论数量
    private void setCommentNumSummary(SiteCommentsSummary data) {
        // For a non-null summary, a null or non-positive count is shown as (0).
        if (data == null) {
            tvCommentsNumAll.setText("全部");
            tvCommentsNumGood.setText("好评");
            tvCommentsNumNormal.setText("中评");
            tvCommentsNumBad.setText("差评");
            return;
        }
        if (data.getCommentTotal() != null && data.getCommentTotal() > 0) {
            tvCommentsNumAll.setText("全部 ("+data.getCommentTotal()+")");
        } else {
            tvCommentsNumAll.setText("全部 (0)");
        }
        if (data.getGoodCnt() != null && data.getGoodCnt() > 0) {
            tvCommentsNumGood.setText("好评 ("+data.getGoodCnt()+")");
        } else {
            tvCommentsNumGood.setText("好评 (0)");
        }
        if (data.getNormalCnt() != null && data.getNormalCnt() > 0) {
            tvCommentsNumNormal.setText("中评 ("+data.getNormalCnt()+")");
        } else {
            tvCommentsNumNormal.setText("中评 (0)");
        }

        if (data.getPoorCnt() != null && data.getPoorCnt() > 0) {
            tvCommentsNumBad.setText("差评 ("+data.getPoorCnt()+")");
        } else {
            tvCommentsNumBad.setText("差评 (0)");
        }
    }
}
