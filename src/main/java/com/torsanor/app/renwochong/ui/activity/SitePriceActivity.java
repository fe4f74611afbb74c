/*
 * Shows a site's charging price items, using only the site and price JSON passed in the intent,
 * with no network request. initData parses the site and the optional DC and AC prices. showView
 * then chooses which price to list. When both DC and AC prices exist, a toggle is shown and the
 * two buttons swap the list between them through onSelectPriceType. The list shown is
 * priceItemList, which the adapter is given at creation and which both methods replace in place
 * before calling notifyDataSetChanged.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcSitePrice2Binding;
import com.torsanor.app.renwochong.ui.adapter.PriceItemAdapter;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.PriceItem;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类  名: SitePriceActivity
 * 描  述: 场站电价
 */
public class SitePriceActivity extends ActivityDirector {
    private static final String TAG = SitePriceActivity.class.getSimpleName();
    private final static int LAYOUT_RESOURCE_ID = R.layout.ac_site_price_2;

    private AcSitePrice2Binding binding;

    private SiteDto site;
    private PriceItemAdapter adapter;

    /**
     * 直流电价
     */
    private ChargePrice dcPrice = null;
    /**
     * 交流电价
     */
    private ChargePrice acPrice = null;

    private boolean isDcActive = true;

    TextView tvSiteName;
    RecyclerView lvPriceItems;
    SiteInfoScanView scanView;
    /**
     * Filled only by showView and onSelectPriceType. Each fill clears it, then copies in the
     * chosen price's items.
     */
    private List<PriceItem> priceItemList = new ArrayList<>();

    @Override
    public String title() {
        return "价格详情";
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcSitePrice2Binding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The site parse has no guard. Each price parse has its own catch, so a bad price extra
        // leaves only that price null.
        site = JsonUtils.parse(intent.getStringExtra("rwcSiteInfo"), SiteDto.class);
        try {
            dcPrice = JsonUtils.parse(intent.getStringExtra("rwcSiteDcPrice"), ChargePrice.class);
        } catch (Exception ignore) {
        }
        try {
            acPrice = JsonUtils.parse(intent.getStringExtra("rwcSiteAcPrice"), ChargePrice.class);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void initView() {
        tvSiteName = binding.tvSiteName;
        lvPriceItems = binding.rvPriceItems;
        scanView = binding.scanView;

        // The adapter starts with an empty list, which showView fills.
        adapter = new PriceItemAdapter(this, priceItemList);
        lvPriceItems.setAdapter(adapter);

        scanView.initView(this);
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void showView() {
        tvSiteName.setText(site.getSiteName());

        ChargePrice chargePrice;

        // Choice order: with both prices the toggle is shown and DC is selected, with one price
        // that price is used, and with neither the site's own chargePrice is used.
        if (dcPrice != null && acPrice != null) {
            binding.llChargePrice.setVisibility(View.VISIBLE);
            isDcActive = true;
            // This fills the list with the DC items, and the block below fills it again with the
            // same items.
            onSelectPriceType(isDcActive);
            chargePrice = dcPrice;
        } else if (dcPrice != null) {
            chargePrice = dcPrice;
        } else if (acPrice != null){
            chargePrice = acPrice;
        } else {
            chargePrice = site.getChargePrice();
        }

        // Only a null item list is skipped here, so an empty list still clears the rows.
        // onSelectPriceType instead requires a non-empty list.
        if (chargePrice != null && chargePrice.getItemList() != null) {
            // 显示充电价格列表
            lvPriceItems.setLayoutManager(new RecycleViewLinearLayoutManager(SitePriceActivity.this));
            priceItemList.clear();
            priceItemList.addAll(chargePrice.getItemList());
            adapter.notifyDataSetChanged();
        } else {
            Log.w(TAG, "场站价格信息为空");
        }
    }

    @Override
    public void setViewClickListener() {
        // Each button selects its price type directly, with no check that the other price exists.
        binding.bnDcPrice.setOnClickListener(v -> onSelectPriceType(true));
        binding.bnAcPrice.setOnClickListener(v -> onSelectPriceType(false));
    }

    /**
     * 切换直流电价/交流电价
     * @param isDc
     */
    private void onSelectPriceType(boolean isDc) {
        ChargePrice chargePrice;
        if (isDc) {
            chargePrice = dcPrice;
            binding.bnDcPrice.setBackground(getResources().getDrawable(R.drawable.bg_green_radius_18));
            binding.bnDcPrice.setTextColor(Color.WHITE);
            binding.bnAcPrice.setBackground(getResources().getDrawable(R.drawable.bg_white_radius_18));
            binding.bnAcPrice.setTextColor(Color.BLACK);
        } else {
            chargePrice = acPrice;
            binding.bnDcPrice.setBackground(getResources().getDrawable(R.drawable.bg_white_radius_18));
            binding.bnDcPrice.setTextColor(Color.BLACK);
            binding.bnAcPrice.setBackground(getResources().getDrawable(R.drawable.bg_green_radius_18));
            binding.bnAcPrice.setTextColor(Color.WHITE);
        }

        // If the chosen price is null or has no items, the buttons still change style but the rows
        // from the previous choice stay. For example, choosing AC with an empty item list after DC
        // keeps the DC rows.
        if (chargePrice != null && CollectionUtils.isNotEmpty(chargePrice.getItemList())) {
            priceItemList.clear();
            priceItemList.addAll(chargePrice.getItemList());
            adapter.notifyDataSetChanged();
        }
    }
}
