/*
 * Shows a site's charging plugs as a single row of grid cells, with DC and AC summaries of idle
 * and total plugs. initView stores the activity used by the "more" link, and updateView stores the
 * site and applies a plug list. Applying a list refills the adapter's list in place, sizes the
 * grid to one fixed-width column per plug and recounts each supply type's plugs.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.PlugListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.adapter.PlugGridAdapter;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.site.SiteDto;

import java.util.ArrayList;
import java.util.List;

/**
 *  场站终端信息
 */
public class SiteInfoPlugView extends LinearLayout {

    private static final String TAG = SiteInfoPlugView.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_plug;

    LinearLayout llDcSummary;
    TextView tvDcSummary;
    LinearLayout llAcSummary;
    TextView tvAcSummary;
    LinearLayout llPlugs;
    GridView gvPlugs;

    private PlugGridAdapter plugAdapter;
    /**
     * Passed to the adapter in initViewX; it is cleared and refilled in place, then the adapter is
     * notified.
     */
    private List<PlugDto> plugs = new ArrayList<>();

    private SiteInfoActivity activity;
    private SiteDto site;

    public SiteInfoPlugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(initViewX());
    }

    private View initViewX() {
        View convertView = LayoutInflater.from(getContext()).inflate(LAYOUT_RESOURCE_ID, this);
        // findViews
        llDcSummary = findViewById(R.id.ll_dc_summary);
        tvDcSummary = findViewById(R.id.tv_dc_summary);
        llAcSummary = findViewById(R.id.ll_ac_summary);
        tvAcSummary = findViewById(R.id.tv_ac_summary);
        llPlugs = findViewById(R.id.ll_plugs);
        gvPlugs = findViewById(R.id.gv_plugs);

        // bind
        plugAdapter = new PlugGridAdapter(getContext(), plugs);
        gvPlugs.setAdapter(plugAdapter);

        // Both summaries stay hidden until a plug list has been counted.
        llDcSummary.setVisibility(GONE);
        llAcSummary.setVisibility(GONE);

        return convertView;
    }

    private void initListener(View convertView) {
        convertView.findViewById(R.id.tv_more).setOnClickListener(view -> onClickMorePlug());
    }

    /**
     * Only stores the activity; it must be called before the "more" link is tapped, because
     * onClickMorePlug starts the activity from it.
     */
    public void initView(SiteInfoActivity activity) {
        this.activity = activity;
    }

    public void updateView(SiteDto site, List<PlugDto> plugs, DisplayMetrics displayMetrics) {
        this.site = site;
        postGetPlugListSuccess(plugs, displayMetrics);
    }

    private void postGetPlugListSuccess(List<PlugDto> plugList, DisplayMetrics displayMetrics) {
        // Clearing first means a null or empty list leaves the grid empty instead of showing the
        // previous plugs.
        plugs.clear();
        if (CollectionUtils.isNotEmpty(plugList)) {
            llPlugs.setVisibility(VISIBLE);
            plugs.addAll(plugList);
        } else {
            llPlugs.setVisibility(GONE);
            if (plugList == null) {
                // Null becomes an empty list so that the sizing and counting below see zero plugs:
                // zero width, zero columns and both summaries hidden.
                plugList = new ArrayList<>();
            }
        }
        float density = displayMetrics.density;
        ViewGroup.LayoutParams layoutParams = gvPlugs.getLayoutParams();
        ///单个终端宽度
        int eachPlugWidth = (int)(density * 58) + (int)(density * 10);

        // Example: 5 plugs at 186 px give a 930 px grid, and with NO_STRETCH and one column per
        // plug all of them sit in a single row.
        int widthTotal = eachPlugWidth * plugList.size();
        layoutParams.width = widthTotal;
        gvPlugs.setStretchMode(GridView.NO_STRETCH);
        gvPlugs.setNumColumns(plugList.size());
        // Columns get only the 58dp part; the extra 10dp per plug in the total width is not given
        // to any column here.
        gvPlugs.setColumnWidth((int)(density * 58));
        gvPlugs.setLayoutParams(layoutParams);
        plugAdapter.notifyDataSetChanged();

        // 计算直流交流空闲终端总数
        int totalDC = 0, idleDC = 0;
        int totalAC = 0, idleAC = 0;
        for (PlugDto plug : plugList) {
            if (plug.getSupplyType().equals("DC")) {
                totalDC++;
                if (plug.getStatus().equals("IDLE")) {
                    idleDC++;
                }
            } else if (plug.getSupplyType().equals("AC")) {
                totalAC++;
                if (plug.getStatus().equals("IDLE")) {
                    idleAC++;
                }
            }
        }

        // Example: 4 DC plugs with 1 idle show "1空闲 | 4总"; a type with no plugs has its summary
        // hidden.
        if (totalDC > 0) {
            llDcSummary.setVisibility(VISIBLE);
            tvDcSummary.setText(idleDC + "空闲 | " + totalDC + "总");
        } else {
            llDcSummary.setVisibility(GONE);
        }

        if (totalAC > 0) {
            llAcSummary.setVisibility(VISIBLE);
            tvAcSummary.setText(idleAC + "空闲 | " + totalAC + "总");
        } else {
            llAcSummary.setVisibility(GONE);
        }
    }

    private void postGetPlugListFail(String errorMsg) {
        Log.w(TAG, "获取充电终端列表失败. " + errorMsg);
        ToastUtils.showToast(activity, errorMsg);
        llPlugs.setVisibility(GONE);
        llDcSummary.setVisibility(VISIBLE);
        tvDcSummary.setText("0空闲 | 0总");
        llAcSummary.setVisibility(VISIBLE);
        tvAcSummary.setText("0空闲 | 0总");
    }

    /**
     * Opens the full plug list for the site stored by updateView, using the activity stored by
     * initView.
     */
    public void onClickMorePlug() {
        Intent intent = new Intent(activity, PlugListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", site.getId());
        bundle.putString("rwcSiteName", site.getSiteName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
