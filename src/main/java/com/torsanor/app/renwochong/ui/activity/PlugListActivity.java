/*
 * Lists the charging plugs of the site named by the rwcSiteId and rwcSiteName extras. One request
 * fetches the plugs, which are split by supply type into DC and AC lists with idle counts for two
 * summary tabs. The DC tab is selected when any DC plugs exist, otherwise the AC tab. The adapter
 * is built around the plugs list, so tab switches clear and refill that same list and notify the
 * adapter instead of replacing it.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcPlugListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.PlugListAdapter;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.device.PlugDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlugListActivity extends ActivityDirector {

    private static final String TAG = PlugListActivity.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.ac_plug_list;

    private AcPlugListBinding binding;

    /**
     * Shared with plugAdapter since initView; it must be changed in place, never reassigned, or
     * the adapter stops seeing updates.
     */
    private List<PlugDto> plugs = new ArrayList<>();
    private List<PlugDto> dcPlugs = new ArrayList<>();
    private List<PlugDto> acPlugs = new ArrayList<>();

    private PlugListAdapter plugAdapter;
    private String siteId;
    private String siteName;

    /**
     * Records which tab was last selected; each summary click handler sets it.
     */
    private boolean isDcPage = true;

    TextView tvSiteName;
    LinearLayout llDcSummary;
    TextView tvDcSummary;
    LinearLayout llAcSummary;
    TextView tvAcSummary;
    RecyclerView rvPlugs;
    SiteInfoScanView scanView;

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcPlugListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String title() {
        return "终端列表";
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        siteId = intent.getStringExtra("rwcSiteId");
        siteName = intent.getStringExtra("rwcSiteName");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initView() {
        tvSiteName = binding.tvSiteName;
        llDcSummary = binding.llDcSummary;
        tvDcSummary = binding.tvDcSummary;
        llAcSummary = binding.llAcSummary;
        tvAcSummary = binding.tvAcSummary;
        rvPlugs = binding.rvPlugs;
        scanView = binding.scanView;

        tvSiteName.setText(siteName);

        // Both summary tabs stay hidden until the list request answers.
        binding.llDcSummary.setVisibility(View.GONE);
        binding.llAcSummary.setVisibility(View.GONE);

        rvPlugs.setLayoutManager(new RecycleViewLinearLayoutManager(this));
        plugAdapter = new PlugListAdapter(this, plugs, siteName);
        // Vertical divider between rows, inset equally on left and right.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        divider.setLeftOffset(50);
        divider.setRightOffset(50);
        rvPlugs.addItemDecoration(divider);
        rvPlugs.setAdapter(plugAdapter);

        scanView.initView(this);
    }

    @Override
    public void setViewClickListener() {
        // The container and both of its text views route to one handler, so a tap anywhere on a
        // tab selects it.
        binding.llDcSummary.setOnClickListener(view -> { onClickDcSummary(); });
        binding.tvDcSummaryPrefix.setOnClickListener(view -> { onClickDcSummary(); });
        binding.tvDcSummary.setOnClickListener(view -> { onClickDcSummary(); });

        binding.llAcSummary.setOnClickListener(view -> { onClickAcSummary(); });
        binding.tvAcSummaryPrefix.setOnClickListener(view -> { onClickAcSummary(); });
        binding.tvAcSummary.setOnClickListener(view -> { onClickAcSummary(); });
    }

    @Override
    public void getDataNet() {
        getPlugList(siteId);
    }

    private void getPlugList(final String siteId) {

        Map<String, Object> request = new HashMap<>();
        request.put("siteId", siteId);
        // Asks for page 1 with a page size of 300, so at most 300 plugs are shown for a site.
        request.put("_size", "300");
        request.put("_index", "1");

        LoadingUtils.show(this, true);
        RestClient.getPlugList(TAG, this, request, list -> {
            // The data is extracted before switching to the UI thread, where the lists and views
            // are updated.
            List<PlugDto> data = list.getData();
            runOnUiThread(() -> {
                postGetPlugListSuccess(data);
            });
        }, response -> {
            runOnUiThread(() -> {
                postGetPlugListFail(response.getError());
            });
        });
    }

    /**
     * Rebuilds all three lists from scratch on each call. Supply type is compared
     * case-insensitively, and status must equal "IDLE" exactly. Plugs of any other supply type are
     * dropped. For example, 3 DC plugs with 1 idle and 2 AC plugs both idle show "1空闲 | 3总" and
     * "2空闲 | 2总", with the DC tab selected.
     */
    private void postGetPlugListSuccess(List<PlugDto> list)
    {
        plugs.clear();
        dcPlugs.clear();
        acPlugs.clear();

        int dcTotal = 0;
        int acTotal = 0;

        int dcIdleTotal = 0;
        int acIdleTotal = 0;

        for (PlugDto plug : list) {
            if ("DC".equalsIgnoreCase(plug.getSupplyType())) {
                dcPlugs.add(plug);
                dcTotal++;

                if (plug.getStatus().equals("IDLE")) {
                    dcIdleTotal++;
                }
            } else if ("AC".equalsIgnoreCase(plug.getSupplyType())) {
                acPlugs.add(plug);
                acTotal++;

                if (plug.getStatus().equals("IDLE")) {
                    acIdleTotal++;
                }
            }
        }

        if (CollectionUtils.isNotEmpty(dcPlugs)) {
            plugs.addAll(dcPlugs);
        } else if (CollectionUtils.isNotEmpty(acPlugs)) {
            plugs.addAll(acPlugs);
        }

        // A tab is shown only for a supply type with at least one plug.
        if (dcTotal > 0) {
            llDcSummary.setVisibility(View.VISIBLE);
            tvDcSummary.setText(dcIdleTotal + "空闲 | " + dcTotal + "总");
        } else {
            llDcSummary.setVisibility(View.GONE);
        }

        if (acTotal > 0) {
            llAcSummary.setVisibility(View.VISIBLE);
            tvAcSummary.setText(acIdleTotal + "空闲 | " + acTotal + "总");
        } else {
            llAcSummary.setVisibility(View.GONE);
        }

        // Selecting the tab also restyles it and notifies the adapter. With no DC or AC plugs at
        // all, neither runs and the adapter is not notified.
        if (CollectionUtils.isNotEmpty(dcPlugs)) {
            onClickDcSummary();
        } else if (CollectionUtils.isNotEmpty(acPlugs)) {
            onClickAcSummary();
        }
    }

    /**
     * On failure both tabs are shown with zero counts. The plug lists are not cleared, so any
     * previously shown rows remain.
     */
    private void postGetPlugListFail(String msg)
    {
        Log.w(TAG, "获取充电终端列表失败. " + msg);
        ToastUtils.showToast(this, msg);

        llDcSummary.setVisibility(View.VISIBLE);
        tvDcSummary.setText(0 + "空闲 | " + 0 + "总");

        llAcSummary.setVisibility(View.VISIBLE);
        tvAcSummary.setText(0 + "空闲 | " + 0 + "总");
    }

    /**
     * Highlights the DC tab with white text and resets the AC tab to black. It then refills the
     * shared list with DC plugs only and redraws every row through notifyDataSetChanged.
     */
    private void onClickDcSummary() {

        binding.llDcSummary.setSelected(true);
        binding.tvDcSummaryPrefix.setTextColor(Color.WHITE);
        binding.tvDcSummary.setTextColor(Color.WHITE);

        binding.llAcSummary.setSelected(false);
        binding.tvAcSummaryPrefix.setTextColor(Color.BLACK);
        binding.tvAcSummary.setTextColor(Color.BLACK);

        isDcPage = true;

        plugs.clear();

        if (CollectionUtils.isNotEmpty(dcPlugs)) {
            plugs.addAll(dcPlugs);
        }

        plugAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of onClickDcSummary for the AC tab; an empty AC list leaves the view with no rows.
     */
    private void onClickAcSummary() {
        binding.llDcSummary.setSelected(false);
        binding.tvDcSummaryPrefix.setTextColor(Color.BLACK);
        binding.tvDcSummary.setTextColor(Color.BLACK);

        binding.llAcSummary.setSelected(true);
        binding.tvAcSummaryPrefix.setTextColor(Color.WHITE);
        binding.tvAcSummary.setTextColor(Color.WHITE);

        isDcPage = false;

        plugs.clear();

        if (CollectionUtils.isNotEmpty(acPlugs)) {
            plugs.addAll(acPlugs);
        }

        plugAdapter.notifyDataSetChanged();
    }
}
