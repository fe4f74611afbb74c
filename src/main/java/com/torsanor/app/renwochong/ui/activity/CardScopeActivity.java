/*
 * Shows a charging card's header from the Intent and lists the stations where that card may be
 * used, nearest first. Loading is a chain of requests. getRangeOfCardUsed fetches the allowed site
 * ids, getSites fetches those sites into siteList, and postGetSiteSuccess redraws and then asks
 * for plug counts. postGetPlugStatusSuccess copies those counts onto the matching SiteDto entries
 * and redraws again. Every redraw goes through updateUIs, which re-sorts siteList by distance from
 * the last located position, adds a footer once and sets the item click handler that opens
 * SiteInfoActivity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCardScopeBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.SiteListItemAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.device.PlugStatusBi;
import com.dc.app.model.device.params.ListDeviceParam;
import com.dc.app.model.site.GeoInfo;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 充电卡使用范围
 */
public class CardScopeActivity extends ActivityDirector {
    private static final String TAG = CardScopeActivity.class.getSimpleName();
    TextView card_name_tv;

    TextView card_status_tv;

    TextView card_no_tv;

    ListView listview;

    private AcCardScopeBinding binding;

    final Handler cwjHandler = new Handler();

    /**
     * Backs the ListView adapter and is changed in place; sites are only appended here, never
     * cleared.
     */
    private List<SiteDto> siteList = new ArrayList<>();
    private SiteListItemAdapter adapter;

    private ArrayAdapter<String> mArrayAdapter;

    private List<PlugStatusBi> plugStatusBiLists;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCardScopeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initView() {
        card_name_tv = binding.cardNameTv;
        card_status_tv = binding.cardStatusTv;
        card_no_tv = binding.cardNoTv;
        listview = binding.listview;
        final Intent intent = getIntent();
        String vin = intent.getStringExtra("vin");
        String cardStatus = intent.getStringExtra("cardStatus");
        String cardNo = intent.getStringExtra("cardNo");
        String cardName = intent.getStringExtra("cardName");
        if("0".equals(cardStatus)){
            card_status_tv.setText("已激活");
        }else{
            card_status_tv.setText("已挂失");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_no_tv.setText(cardNo);
        card_name_tv.setText(cardName);
        getRangeOfCardUsed(vin);
        // 第一个参数上下文, 第二个参数listview每个item项的布局文件,第三个数据源
        adapter = new SiteListItemAdapter(this, R.layout.site_list_item, siteList);
        listview.setAdapter(adapter);
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return "使用范围";
    }

    // Create runnable for posting
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    private void updateUIs() {

        try {
            // Sorting in place before notifyDataSetChanged keeps the shown order and siteList
            // aligned, so a click's position maps to the sorted list.
            Collections.sort(siteList, new getKmeDescList());// 充电站由近到远排序
            // The footer is added only when none exists, so repeated redraws do not stack footers.
            if (listview.getFooterViewsCount() < 1) {
                // 先添加一个footerView
                View newFooter = this.getLayoutInflater()
                        .inflate(R.layout.footer, null);
                listview.addFooterView(newFooter);
            }
            // The listener is replaced on every redraw; each one reads the current siteList at
            // click time.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View view,
                                        int position, long arg) {
                    String distance = "-";
                    String address = "-";
                    // 如果点击加载更多，执行下面的判断。防止数组越界
                    if (position > siteList.size() - 1) {
                        return;
                    }
                    // 地图定位后的经纬度
                    Double srcLat = AppDataUtils.instance().getLat();
                    Double srcLng = AppDataUtils.instance().getLng();


                    // --------------------组装bundle-------------------------/
                    SiteDto siteDto = siteList.get(position);

                    // distance stays "-" unless the device position and both site coordinates are
                    // known; address comes from the site whenever it has a position, else "--".
                    GeoInfo geoInfo = siteDto.getPosition();
                    if (geoInfo != null) {
                        if (srcLat != null && srcLng != null) {
                            if(geoInfo.getLat()!=null && geoInfo.getLng()!=null) {
                                LatLng latLng1 = new LatLng(srcLat, srcLng);
                                LatLng latLng2 = new LatLng(geoInfo.getLat().doubleValue(), geoInfo.getLng().doubleValue());
                                float meter = AMapUtils.calculateLineDistance(latLng1, latLng2);

                                DecimalFormat df = new DecimalFormat("0.00");
                                // Meters are shown as kilometres with two decimals; for example,
                                // 2500 m gives "2.50".
                                distance = df.format(meter / 1000);
                            }
                        }
                        address = geoInfo.getAddress();
                    }else{
                        address = "--";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("rwcSiteId", siteDto.getId());
                    bundle.putString("distance", distance);
                    bundle.putString("address",address);
                    skipIntent(SiteInfoActivity.class, bundle, false);
                }
            });
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            // Any failure while sorting or redrawing is only logged, and notifyDataSetChanged is
            // then skipped.
            Log.e(TAG, ex.getMessage(),ex);
        }
    }

    /**
     * Orders sites by straight-line distance from the current location, nearest first, and
     * re-reads the location on every comparison. With no location every pair compares equal, and
     * since Collections.sort is stable the server order is kept. Sites without coordinates go
     * after all located ones: if d1 has none and d2 is 5 km away, the result is 1, which places d1
     * later.
     */
    public class getKmeDescList implements Comparator<SiteDto> {
        @Override
        public int compare(SiteDto d1, SiteDto d2) {
            // 地图定位后的纬度
            Double srcLat = AppDataUtils.instance().getLat();
            // 地图定位后的经度
            Double srcLng = AppDataUtils.instance().getLng();

            LatLng latLng1 = null;
            if (srcLat != null && srcLng != null) {
                latLng1 = new LatLng(srcLat, srcLng);
            }

            if (latLng1 == null) {
                return 0;
            }
            Double kml1 = distanceTo(latLng1, d1);
            Double kml2 = distanceTo(latLng1, d2);
            if (kml1 == null || kml2 == null) {
                return kml1 == null ? (kml2 == null ? 0 : 1) : -1;
            }
            return kml1.compareTo(kml2);
        }

        /**
         * Returns null when the site has no position or lacks either coordinate, which compare
         * treats as farther than any located site.
         */
        private Double distanceTo(LatLng from, SiteDto d) {
            GeoInfo g = d.getPosition();
            if (g == null || g.getLat() == null || g.getLng() == null) {
                return null;
            }
            return Double.valueOf(AMapUtils.calculateLineDistance(from,
                    new LatLng(g.getLat().doubleValue(), g.getLng().doubleValue())));
        }
    }

    /**
     * cardNo here is the vin extra passed from initView. An empty or missing id list ends the
     * chain with a toast; otherwise the ids feed getSites.
     */
    public void getRangeOfCardUsed(String cardNo){
        RestClient.getSiteIdListOfCardScope(TAG, this, cardNo,
                (res) -> {
                    runOnUiThread(() -> {
                        final List<String> ids = res.getData();
                        if (CollectionUtils.isNullOrEmpty(ids)) {
                            Toast.makeText(CardScopeActivity.this, "暂无充电卡使用范围", Toast.LENGTH_SHORT).show();
                        } else {
                            getSites(ids);
                        }
                    });
                },
                (res) -> {
                    runOnUiThread(() -> {
                        showShortToast(res.getError());
                    });
                });
    }

    /**
     * 加载所有的站点
     */
    public void getSites(List<String> sites) {
        ListSiteParam params = new ListSiteParam();
        // Requests exactly the given site ids, with the enable flag set.
        params.setSiteIdList(sites).setEnable(true);

        RestClient.getSiteList(TAG, this, params,
                (res) -> {
                    runOnUiThread(() -> {
                        postGetSiteSuccess(res.getData());
                    });
                },
                (res) -> {
                    runOnUiThread(() -> {
                        showShortToast(res.getError());
                    });
                });
    }

    /**
     * 站点信息加载成功后，后续处理
     */
    private void postGetSiteSuccess(List<SiteDto> siteDtos) {
        // A null or empty result does nothing: no toast and no redraw.
        if (CollectionUtils.isNotEmpty(siteDtos)) {
            siteList.addAll(siteDtos);
            //查询电站的枪状态信息
            List<String> siteIds = new ArrayList<>();
            // Ids are taken from all of siteList, not just this response, so sites added earlier
            // are queried again too.
            for(int i=0;i<siteList.size();i++){
                siteIds.add(siteList.get(i).getId());
            }
            // Redraws first so sites appear before plug counts arrive; the second redraw fills the
            // counts in.
            updateUIs();
            getPlugStatusBiList(siteIds);
        }
    }

    /**
     * 真正触发获取充电枪信息
     */
    public void getPlugStatusBiList(List<String> sites) {

        ListDeviceParam listDeviceParam = new ListDeviceParam();
        listDeviceParam.setSiteIdList(sites);
        RestClient.getPlugStatusBiList(TAG, this, listDeviceParam,
                (res) -> {
                    runOnUiThread(() -> {
                        postGetPlugStatusSuccess(res.getData());
                    });
                },
                (res) -> {
                    runOnUiThread(() -> {
                        showShortToast(res.getError());
                    });
                });
    }
    /**
     * Each status row is matched to a site by id; rows whose id is not in siteList are skipped.
     */
    private void postGetPlugStatusSuccess(List<PlugStatusBi> plugStatusBis) {
        if (CollectionUtils.isNotEmpty(plugStatusBis)) {
            for (PlugStatusBi plugStatusBi : plugStatusBis) {
                SiteDto siteDto = getSite(plugStatusBi.getSiteId());
                if (siteDto != null) {
                    siteDto.setDcIdle(plugStatusBi.getDcIdle()).setDcTotal(plugStatusBi.getDcTotal()).setAcIdle(plugStatusBi.getAcIdle()).setAcTotal(plugStatusBi.getAcTotal());
                }
            }
            // This method already runs on the UI thread, so runOnUiThread executes updateUIs at
            // once.
            runOnUiThread(() -> {
                updateUIs();
            });
        }
    }

    private SiteDto getSite(String s)
    {
        // Scans from the end, so if an id appears twice, the later-added entry is the one returned
        // and updated.
        for(int i=siteList.size()-1;i>=0;i--)
        {
            SiteDto sitedto = siteList.get(i);
            if (TextUtils.equals(sitedto.getId(), s))
            {
                return sitedto;
            }
        }
        return null;
    }
}
