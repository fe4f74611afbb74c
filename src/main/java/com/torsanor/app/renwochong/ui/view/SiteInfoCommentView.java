/*
 * Shows a site's customer comment count and its first three comments, with a link to the full
 * comment list. updateView sets the count label from the summary and then fetches the comments,
 * whose reply is applied on the UI thread. Replies are written into the list given to the adapter
 * at construction, and the adapter is then notified.
 */
package com.torsanor.app.renwochong.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.SiteCommentListActivity;
import com.torsanor.app.renwochong.ui.adapter.SiteCommentAdapter;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.SiteComment;
import com.dc.app.model.site.SiteCommentsSummary;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteCommentParam;

import java.util.ArrayList;
import java.util.List;

/**
 *  场站评论
 */
public class SiteInfoCommentView extends LinearLayout {

    private static final String TAG = SiteInfoCommentView.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_comment;

    TextView tvCommentTotal;
    RecyclerView rvComment;

    private Activity activity;
    private SiteDto site;
    private SiteCommentAdapter adapter;
    /**
     * This list object is passed to the adapter in initView; the reply handler clears and refills
     * it in place instead of replacing it.
     */
    private List<SiteComment> siteCommentList = new ArrayList<>();

    public SiteInfoCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(initView());
    }

    private View initView() {
        View convertView = LayoutInflater.from(getContext()).inflate(LAYOUT_RESOURCE_ID, this);
        // find views
        tvCommentTotal = findViewById(R.id.tv_comment_total);
        rvComment = findViewById(R.id.rv_comment); // 评论列表

        // bind
        rvComment.setLayoutManager(new RecycleViewLinearLayoutManager(getContext()));
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        divider.setLeftOffset(50);
        divider.setRightOffset(10);
        rvComment.addItemDecoration(divider);
        // This replaces the RecycleViewLinearLayoutManager set above, so a plain
        // LinearLayoutManager is the one in effect; the divider decoration stays.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SiteCommentAdapter(getContext(), siteCommentList);
        rvComment.setAdapter(adapter);

        return convertView;
    }

    private void initListener(View convertView) {
        convertView.findViewById(R.id.ll_more_comment).setOnClickListener(view -> onClickMoreComment());
    }

    /**
     * The summary must be non-null, since its total is read before the fetch. Each call fetches
     * the comments again.
     */
    public void updateView(SiteCommentsSummary siteCommentsSummary, SiteDto site, Activity activity) {
        this.site = site;
        this.activity = activity;
        tvCommentTotal.setText("客户评价 (" + siteCommentsSummary.getCommentTotal() + ")");
        getSiteCommentList();
    }

    private void getSiteCommentList() {
        ListSiteCommentParam listSiteCommentParam = new ListSiteCommentParam();
        // Requests the first three comments starting at offset 0. A failed request is turned into
        // an empty list on the UI thread.
        listSiteCommentParam
                .setSiteId(site.getId())
                .setOpen(true)
                .setStart(0L)
                .setSize(3)
                .setTotal(false);

        // 获取评论列表
        RestClient.getSiteCommentList(TAG, activity, listSiteCommentParam,
                response -> activity.runOnUiThread(() ->
                        postGetSiteCommentListSuccess(response.getData())),
                // 请求异常
                error -> activity.runOnUiThread(() ->
                        postGetSiteCommentListSuccess(new ArrayList<>())));
    }

    /**
     * Only a non-empty reply replaces the shown comments; an empty reply or a failure leaves
     * earlier rows in place. Example: an update shows three comments, then a later update fails,
     * and those three remain.
     */
    private void postGetSiteCommentListSuccess(List<SiteComment> siteCommentList) {
        if (CollectionUtils.isNotEmpty(siteCommentList)) {
            this.siteCommentList.clear();
            this.siteCommentList.addAll(siteCommentList);
            adapter.notifyDataSetChanged();
            Log.i(TAG, "加载场站评论列表数据. size = " + this.siteCommentList.size());
        }
    }

    /**
     * Opens the full comment list for the stored site, passing its id and name; updateView must
     * have run first.
     */
    public void onClickMoreComment() {
        Intent intent = new Intent(activity, SiteCommentListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteName", site.getSiteName());
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
}
