/*
 * Shows the price periods of one charging site. initData reads the extras siteName, priceCode,
 * plugNo and qrCode from the launching intent. initView binds a PriceItemAdapter to the priceItems
 * list. getDataNet calls getPlugPriceInfo, which sends whichever identifiers are present. On a
 * non-empty reply it refills priceItems in place and notifies the adapter. The list is never
 * reassigned, so the instance the adapter was given stays the one that changes.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcSitePriceBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.PriceItemAdapter;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.Price;
import com.dc.app.model.site.PriceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargingStationPriceDetailActivity extends ActivityDirector {
    public static final String TAG = "ChargingStationPriceDetailActivity";

    TextView tvSiteName;
    private String siteName;
    private String plugNo;
    private String qrCode;
    private Long priceCode;
    /**
     * Shared with the adapter created in initView. Only its contents are replaced, never the field
     * itself.
     */
    private List<PriceItem> priceItems = new ArrayList<>();

    private PriceItemAdapter adapter;
    private AcSitePriceBinding binding;

    @Override
    public String title() {
        return "价格详情";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcSitePriceBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
        getPlugPriceInfo();
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        siteName = intent.getStringExtra("siteName");
        // A missing priceCode extra becomes 0. getLongExtra returns a primitive, so after
        // autoboxing the field is never null here.
        priceCode = intent.getLongExtra("priceCode", 0);
        plugNo = intent.getStringExtra("plugNo");
        qrCode = intent.getStringExtra("qrCode");

    }

    @Override
    public void initView() {
        // The adapter holds priceItems itself. A response later clears and refills this list
        // rather than handing the adapter a new one.
        adapter = new PriceItemAdapter(this, priceItems);
        binding.rvPriceItems.setAdapter(adapter);
    }

    @Override
    public void showView() {
        if (!TextUtils.isEmpty(siteName)) {
            binding.tvSiteName.setText(siteName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getPlugPriceInfo() {
        Map<String, Object> params = new HashMap<>();
        // Only a positive code is sent, as a string. For example, the default 0 from initData
        // leaves the key out, so the request may carry only plugNo or qrCode, or no keys at all.
        if(priceCode != null && priceCode > 0) {
            params.put("priceCode", this.priceCode.toString());
        }
        if(!TextUtils.isEmpty(plugNo)) {
            params.put("plugNo", plugNo);
        }
        if(!TextUtils.isEmpty(qrCode)) {
            params.put("qrCode", qrCode);
        }
        Log.d(TAG, "getPlugPriceInfo params = " + params.toString());
        // Both callbacks move to the UI thread with runOnUiThread before they touch the list,
        // views or toasts.
        RestClient.getPlugPriceInfo(TAG, this, params, res -> {
            runOnUiThread(() -> {
                Price data = res.getData();
                // A null response or an empty period list leaves the rows already on screen
                // unchanged and shows a notice.
                if (data != null && CollectionUtils.isNotEmpty(data.getItemList())) {
                    priceItems.clear();
                    priceItems.addAll(data.getItemList());
                    Log.i(TAG, "获取到的价格时段有 " + priceItems.size() + " 个");
                    // The layout manager is installed on each successful reply, which replaces any
                    // manager set by an earlier reply.
                    binding.rvPriceItems.setLayoutManager(new RecycleViewLinearLayoutManager(this));
                    adapter.notifyDataSetChanged();

                } else {
                    showShortToast("获取价格信息失败");
                }
            });
        }, response -> {
            // On an error reply the server's message is shown and the rows already displayed are
            // kept.
            runOnUiThread(() -> {
                showShortToast(response.getError());
            });
        });
    }
}
