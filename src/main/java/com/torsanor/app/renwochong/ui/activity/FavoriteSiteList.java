/*
 * Shows the user's favourite charging sites and fills in each site's AC and DC idle and total plug
 * counts. Each fetch replaces siteList, which the adapter shares, with the first 100 favourites; a
 * non-empty result triggers a second request for plug statuses by site id, and its counts are
 * merged into the same SiteDto objects. Fetches start from onResume, getDataNet and both
 * pull-to-refresh gestures. A tap opens SiteInfoActivity with the site id, address and a distance
 * string.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcFavoriteSiteListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.adapter.SiteListItemAdapter;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.device.PlugStatusBi;
import com.dc.app.model.device.params.ListDeviceParam;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏站点列表
 *
 */
public class FavoriteSiteList extends ActivityDirector {

    private static final String TAG = "FavoriteSiteList";
    @Override
    public String title() {
        return "收藏站点";
    }
    
    private AcFavoriteSiteListBinding binding;
    private List<SiteDto> siteList = new ArrayList<>();
    private SiteListItemAdapter adapter;
    private int page = 0;
    /**
     * Sent as the request size with a fixed start of 0, so at most 100 favourites are shown.
     */
    private int size = 100;

    TextView noData_tv;
    PullToRefreshLayout ptrl;
    PullableListView content_view;

    @Override
    public ViewBinding initViewBinding() {
        return binding = AcFavoriteSiteListBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        noData_tv = binding.noDataTv;
        content_view = binding.contentView;
        ptrl = binding.refreshView;

        ptrl.setOnRefreshListener(new FavoriteSiteList.MyListener());
        adapter = new SiteListItemAdapter(this, R.layout.site_list_item, siteList);
        content_view.setAdapter(adapter);
        
    }

    @Override
    public void setViewClickListener() {
        content_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                   android.view.View view, int position, long id) {
                // Distance is the straight line in metres from the stored user position to the
                // site, shown in km with two decimals, e.g. 1234.5 m gives "1.23". Without a user
                // position it is "-", as from the site list. Any failure is only logged and the
                // tap opens nothing.
                try{
                    Double slat = AppDataUtils.instance().getLat();
                    Double slng = AppDataUtils.instance().getLng();
                    String disStr = "-";
                    if (slat != null && slng != null) {
                        LatLng starL = new LatLng(slat, slng);
                        LatLng endL = new LatLng(siteList.get(position).getPosition().getLat().doubleValue(), siteList.get(position).getPosition().getLng().doubleValue());
                        float distance = AMapUtils.calculateLineDistance(starL,endL);
                        // 格式化显示保留两位小数
                        DecimalFormat format=new DecimalFormat("0.00");
                        disStr = format.format(distance/1000.0F);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("rwcSiteId",siteList.get(position).getId());
                    bundle.putString("distance", disStr);
                    bundle.putString("address",siteList.get(position).getPosition().getAddress());
                    skipIntent(SiteInfoActivity.class, bundle, false);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(),e);
                }
            }
        });
        
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataNet() {
        getFavorSiteList();
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void getFavorSiteList(){
            ListSiteParam param = new ListSiteParam();
            // Start is always 0, so refresh and load-more both reload the same first 100 sites.
            param.setEnable(true).setStart(0L).setSize(size);
        RestClient.getFavoriteSiteList(TAG, this, param, sitesObj -> {
            List<SiteDto> list = sitesObj.getData();
            // Handed to the UI thread because getSiteListSuccess changes views and the list the
            // adapter reads.
            runOnUiThread(() -> {
                getSiteListSuccess(list);
            });
        }, errorData -> {
            runOnUiThread(() -> showShortToast(errorData.getError()));
        });
    }

    /**
     * Both gestures wait 2000 ms on a Handler, then report the gesture finished and refetch, so
     * the finish is signalled before the new data arrives.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    page = 0;
                    getFavorSiteList();
                }
            }.sendEmptyMessageDelayed(0, 2000);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    // This refetch replaces the list rather than adding a next page to it.
                    getFavorSiteList();
                }
            }.sendEmptyMessageDelayed(0, 2000);
        }

    }

    private void getSiteListSuccess(List<SiteDto> arr) {
        // Cleared first, so a null or empty result leaves an empty list and shows the no-data text
        // instead of stale sites.
        siteList.clear();
        if (CollectionUtils.isNotEmpty(arr)) {
            siteList.addAll(arr);
        }
        if(siteList.size() > 0){
            List<String> siteIds = new ArrayList<>();
            // Ids are collected in list order without nulls or repeats, e.g. sites A, B, A give
            // [A, B].
            for(int i = 0; i < siteList.size(); i++){
                if(siteList.get(i).getId() != null){
                    if(!siteIds.contains(siteList.get(i).getId())){
                        siteIds.add(siteList.get(i).getId());
                    }
                }
            }
            noData_tv.setVisibility(View.GONE);
            ptrl.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // The status request follows the adapter refresh, so sites show first and their counts
            // fill in later.
            getPlugStatusBiList(siteIds);

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    noData_tv.setVisibility(View.VISIBLE);
                    ptrl.setVisibility(View.GONE);
                }
            });
        }
    }


    public void getPlugStatusBiList(List<String> id){
        try{
            ListDeviceParam param = new ListDeviceParam();
            param.setSiteIdList(id);
            // postGetPlugStatusSuccess switches to the UI thread itself, so the success callback
            // calls it directly.
            RestClient.getPlugStatusBiList(TAG, this, param, arrObj -> postGetPlugStatusSuccess(arrObj.getData()), errorData -> {
                runOnUiThread(() -> showShortToast(errorData.getError()));
            });
        }catch (Exception e){
            Log.e(TAG, e.getMessage(),e);
        }
    }

    /**
     * Counts are written into the matching SiteDto entries on the UI thread, followed by the
     * adapter notification. Statuses for sites no longer listed are ignored.
     */
    private void postGetPlugStatusSuccess(List<PlugStatusBi> pluglist) {
        // A null or empty status list changes no counts and skips the redraw.
        if(CollectionUtils.isNotEmpty(pluglist)){
            runOnUiThread(() -> {
            for(PlugStatusBi plugStatusBi: pluglist){
                SiteDto siteDto = getSite(plugStatusBi.getSiteId());
                if(siteDto != null) {
                    siteDto.setDcIdle(plugStatusBi.getDcIdle())
                            .setDcTotal(plugStatusBi.getDcTotal())
                            .setAcIdle(plugStatusBi.getAcIdle())
                            .setAcTotal(plugStatusBi.getAcTotal());
                }
            }
                adapter.notifyDataSetChanged();
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refetches the list and replaces what is shown.
        getFavorSiteList();
    }

    // 查找 站点
    private SiteDto getSite(String siteId) {
        // Searches from the end, so with a repeated id the last matching entry gets the counts;
        // returns null when no site matches.
        for(int i = siteList.size() - 1; i >= 0; i--) {
            SiteDto dto = siteList.get(i);
            if(TextUtils.equals(dto.getId(), siteId)) {
                return dto;
            }
        }
        return null;
    }
}
