/*
 * Lists SiteAroundInfo places, with one item_site_around_info row each showing the title, address
 * and a whole-metre distance. When a ClickNaviListener is supplied, tapping either the navigation
 * icon or the distance text passes that row's item to it.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.dc.app.model.site.SiteAroundInfo;
import com.dc.app.model.utils.JsonUtils;

import java.util.List;

public class SiteAroundInfoAdapter extends BaseQuickAdapter<SiteAroundInfo, BaseViewHolder> {

    private static final String TAG = SiteAroundInfoAdapter.class.getSimpleName();
    /**
     * May be null, and then no click handlers are attached, so the rows only display.
     */
    private ClickNaviListener naviListener;
    private static final int RESOURCE_ID = R.layout.item_site_around_info;

    /**
     * 构造
     */
    public SiteAroundInfoAdapter(Context context, List<SiteAroundInfo> objects, ClickNaviListener naviListener) {
        super(RESOURCE_ID, objects);
        this.naviListener = naviListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteAroundInfo item) {
        // Keeps this holder out of RecyclerView's reuse pool.
        helper.setIsRecyclable(false);

        Log.i(TAG, "item = " + JsonUtils.toJsonString(item));

        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_address, item.getAddress());
        try {
            // toBigInteger drops the fraction without rounding, so 123.9 becomes "123米". A null
            // distance or any other failure shows "-" instead.
            String distance = item.get_distance().toBigInteger().toString() + "米";
            helper.setText(R.id.tv_distance, distance);
        } catch (Exception e) {
            helper.setText(R.id.tv_distance, "-");
        }

        // 导航
        if (naviListener != null) {
            helper.findView(R.id.iv_navi).setOnClickListener(v -> {
                naviListener.onClickNavi(item);
            });
            helper.findView(R.id.tv_distance).setOnClickListener(v -> {
                naviListener.onClickNavi(item);
            });
        }
    }

    /**
     * 点击导航回调接口
     */
    public interface ClickNaviListener {
        /**
         * Receives the item whose navigation icon or distance was tapped.
         */
        void onClickNavi(SiteAroundInfo item);
    }
}
