/*
 * Shows SiteDto sites in item_site_fault_report rows, one per site, with its name and address.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.List;

/**
 * 故障站点
 */
public class SiteFaultReportAdapter extends BaseQuickAdapter<SiteDto, BaseViewHolder> {

    private static final String TAG = SiteFaultReportAdapter.class.getSimpleName();
    private static final int RESOURCE_ID = R.layout.item_site_fault_report;

    /**
     * 构造
     */
    public SiteFaultReportAdapter(Context context, List<SiteDto> objects) {
        super(RESOURCE_ID, objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteDto item) {
        // Keeps this holder out of RecyclerView's reuse pool.
        helper.setIsRecyclable(false);

        Log.i(TAG, "item = " + JsonUtils.toJsonString(item));

        helper.setText(R.id.tv_site_name, item.getSiteName());
        // Requires getPosition() to be non-null, because nothing here catches the failure
        // otherwise.
        helper.setText(R.id.tv_address, item.getPosition().getAddress());
    }
}
