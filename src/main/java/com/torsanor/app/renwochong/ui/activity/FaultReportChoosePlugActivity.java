/*
 * Lets the user mark terminals of one site for a fault report, optionally attach one recent order,
 * and then moves on to FaultReportSubmitActivity. The site id, the site name and an optional
 * scanned plug number come in as extras. getPlugList fetches the terminals, and
 * postGetPlugListSuccess wraps each one in a PlugItem, pre-checking the one that matches the
 * scanned number. The order is picked in FaultReportChooseOrderActivity through the launcher
 * registered in initView, and the returned number is kept in orderNo. onClickNext sends the
 * checked plugs as JSON plus orderNo, while onClickSkip sends only the site.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcFaultReportChoosePlugBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.PlugSelect4FaultReportAdapter;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ViewUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择故障报修桩
 */
public class FaultReportChoosePlugActivity extends ActivityDirector {

    private static final String TAG = FaultReportChoosePlugActivity.class.getSimpleName();
    private AcFaultReportChoosePlugBinding binding;

    /**
     * 场站名称
     */
    TextView tvSiteName;
    /**
     * 筛选充电终端
     */
    ImageView ivChoosePlugArrow;
    /**
     * 充电终端列表
     */
    ListView lvPlug;
    /**
     * 订单号
     */
    TextView tvOrderNo;

    /**
     * 场站id
     */
    private String siteId;
    /**
     * 场站名称
     */
    private String siteName;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 充电终端列表
     */
    private List<PlugSelect4FaultReportAdapter.PlugItem> dataList = new ArrayList<>();
    /**
     * 适配器
     */
    private PlugSelect4FaultReportAdapter adapter;
    /**
     * 订单选择界面返回码监听器
     */
    private ActivityResultLauncher launcher4ChooseOrder;
    /**
     * 扫码传入的充电终端号
     */
    private String plugNo;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcFaultReportChoosePlugBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        siteId = getIntent().getStringExtra("rwcSiteId");
        siteName = getIntent().getStringExtra("rwcSiteName");
        plugNo = getIntent().getStringExtra("rwcPlugNo");
    }

    @Override
    public void initView() {
        tvSiteName = binding.tvSiteName;
        ivChoosePlugArrow = binding.ivChoosePlugArrow;
        lvPlug = binding.lvPlug;
        tvOrderNo = binding.tvOrderNo;
        tvSiteName.setText(siteName);

        // Keep this registration in the setup path rather than in a click handler, because the
        // Activity Result API rejects registration once the activity has reached STARTED.
        this.launcher4ChooseOrder = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            // The result code is not checked. A result with no data gives an empty string, and a
            // missing orderNo extra is also turned into an empty string, so orderNo is never null
            // after a return. Returning from the order screen without a pick therefore clears an
            // earlier choice.
            String orderNumber = (intent == null) ? "" : result.getData().getStringExtra("orderNo");
            this.orderNo = (orderNumber == null) ? "" : orderNumber;
            Log.i(TAG, "选择订单结果： " + this.orderNo);
            this.tvOrderNo.setText(this.orderNo);
        });
    }

    @Override
    public void setViewClickListener() {
        binding.llChoosePlug.setOnClickListener(view -> onClickChoosePlug());
        binding.llChooseOrder.setOnClickListener(view -> onClickChooseOrder());
        binding.tvSkip.setOnClickListener(view -> onClickSkip());
        binding.btnNext.setOnClickListener(view -> onClickNext());
    }

    @Override
    public void showView() {
        lvPlug.setVisibility(View.GONE);
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
        getPlugList();
    }

    @Override
    public String title() {
        return "定位场站";
    }

    /**
     * 点击选择充电终端
     */
    public void onClickChoosePlug() {
        // Toggles the terminal list: the arrow sits at 90 degrees while the list is closed and at
        // -90 while it is open.
        if (lvPlug.getVisibility() == View.VISIBLE) {
            ivChoosePlugArrow.setRotation(90f);
            lvPlug.setVisibility(View.GONE);
        } else {
            ivChoosePlugArrow.setRotation(-90f);
            ViewUtils.setListViewHeightBasedOnChildren(lvPlug);
            lvPlug.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击选择订单
     */
    public void onClickChooseOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", siteId);
        // The site name is built into the prompt so the order screen can show it when no orders
        // come back.
        bundle.putString("rwcNoDataPrompt", "近7天您未在" + siteName + "充过电！");
        Intent intent = new Intent(this, FaultReportChooseOrderActivity.class);
        intent.putExtras(bundle);
        launcher4ChooseOrder.launch(intent);
    }

    /**
     * 点跳过
     */
    public void onClickSkip() {
        // Skip forwards only the site id and name, with no plug list and no order number.
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", siteId);
        bundle.putString("rwcSiteName", siteName);

        Intent intent = new Intent(this, FaultReportSubmitActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 点下一步
     */
    public void onClickNext() {
        Bundle bundle = new Bundle();
        bundle.putString("rwcSiteId", siteId);
        bundle.putString("rwcSiteName", siteName);
        List<PlugDto> plugList = new ArrayList<>();
        // Only items whose flag is Boolean.TRUE are sent, so a null flag counts as unchecked. With
        // nothing checked, the extra holds a serialized empty list.
        for (PlugSelect4FaultReportAdapter.PlugItem item : dataList) {
            if (Boolean.TRUE.equals(item.getIsChecked())) {
                plugList.add(item.getPlug());
            }
        }
        bundle.putString("rwcPlugList", JsonUtils.toJsonString(plugList));
        // Null if the order screen has never returned a result, and empty after a return without a
        // pick.
        bundle.putString("orderNo", orderNo);

        Intent intent = new Intent(this, FaultReportSubmitActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取终端列表
     */
    public void getPlugList() {
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", siteId);
        // Paging values are sent as strings, and only the first page of 500 is requested, so
        // terminals past that are not listed.
        params.put("_size", "500");
        params.put("_index", "1");
        RestClient.getPlugList(TAG, this, params,
                deviceListRes -> runOnUiThread(() -> postGetPlugListSuccess(deviceListRes.getData())),
                response -> {
                    Log.w(TAG, "获取充电终端列表失败");
                    runOnUiThread(() -> showShortToast(response.getError()));
                });
    }

    private void postGetPlugListSuccess(List<PlugDto> plugList) {
        Log.d(TAG, "终端列表 " + JsonUtils.toJsonString(plugList));
        // On a null or empty list, dataList and the adapter are left as they were, so the ListView
        // keeps whatever it showed before; on the first load nothing is set on it.
        if (CollectionUtils.isNullOrEmpty(plugList)) {
            Log.w(TAG, "场站无充电终端");
        } else {
            dataList.clear();
            for (PlugDto plug : plugList) {
                PlugSelect4FaultReportAdapter.PlugItem plugItem = new PlugSelect4FaultReportAdapter.PlugItem();
                plugItem.setPlug(plug);
                // The match ignores case. With no scanned number every item starts unchecked, and
                // several plugs with an equal number would all be checked.
                if (TextUtils.isEmpty(plugNo)) {
                    plugItem.setIsChecked(false);
                } else if (plugNo.equalsIgnoreCase(plug.getPlugNo())) {
                    plugItem.setIsChecked(true);
                } else {
                    plugItem.setIsChecked(false);
                }
                dataList.add(plugItem);
            }
            adapter = new PlugSelect4FaultReportAdapter(this, dataList);
            lvPlug.setAdapter(adapter);
        }
    }
}
