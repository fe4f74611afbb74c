/*
 * Shows where one VIN may be used: a header with the car number, status and card number from the
 * Intent, and a list of enabled charging sites within its scope. Three requests run in a chain,
 * each started from the previous one's success handler on the UI thread. The first fetches the
 * scope's site ids, the second the site details, and the third per-site idle and total plug
 * counts. The counts are written onto the SiteDto objects already in siteList. updateUIs re-sorts
 * siteList by distance and refreshes the adapter, once after the details arrive and again after
 * the counts. A failed request shows its error as a short toast.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcVinScopeBinding;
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

public class VinScopeActivity extends ActivityDirector {
    private static final String TAG = VinScopeActivity.class.getSimpleName();
    private AcVinScopeBinding binding;
    TextView card_no_tv;
    TextView card_status_tv;
    TextView card_name_tv;
    ListView listview;
    /**
     * The same list instance backs SiteListItemAdapter, so sorting and edits made here appear
     * after notifyDataSetChanged. Only postGetSiteSuccess fills it.
     */
    private List<SiteDto> siteList = new ArrayList<>();
    private SiteListItemAdapter adapter;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcVinScopeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        listview = binding.listview;
        card_no_tv = binding.cardNoTv;
        card_status_tv = binding.cardStatusTv;
        card_name_tv = binding.cardNameTv;

        Intent intent = getIntent();
        // A missing "vinId" extra yields 0, which is still sent to the scope request.
        Long vinId = intent.getLongExtra("vinId", 0);
        String cardNum = intent.getStringExtra("vinNum");
        String vinStatus = intent.getStringExtra("vinStatus");
        String carNo = intent.getStringExtra("vinCarNo");
        card_no_tv.setText(carNo);
        // Only the exact string "0" shows 有效. Any other value, including null, shows 停用 with the
        // disabled background.
        if ("0".equals(vinStatus)) {
            card_status_tv.setText("有效");
        } else {
            card_status_tv.setText("停用");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_name_tv.setText(cardNum);
        getRangeOfVinUsed(vinId);
        adapter = new SiteListItemAdapter(this, R.layout.site_list_item, siteList);
        listview.setAdapter(adapter);

    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void setViewClickListener() {

    }

    private void updateUIs() {
        try {
            // 按距离由近至远排序
            Collections.sort(siteList, new getKmeDescList());
            // 添加列表底部分隔符，且只需声明一次
            if (listview.getFooterViewsCount() < 1) {
                View footer = getLayoutInflater().inflate(R.layout.footer, null);
                listview.addFooterView(footer);
            }

            // The listener is set again on every updateUIs call and replaces the previous one.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Positions past the last site belong to the footer row and are ignored.
                        if (position > siteList.size() - 1) {
                            return;
                        }
                        Double lat = AppDataUtils.instance().getLat();
                        Double lng = AppDataUtils.instance().getLng();

                        SiteDto site = siteList.get(position);
                        // The distance stays "-" when either the stored location or the site's
                        // coordinates are missing. The address stays "--" only when the site has
                        // no position at all.
                        String distance = "-";
                        String address = "--";
                        GeoInfo geo = site.getPosition();
                        if (geo != null) {
                            address = geo.getAddress();
                            if (lat != null && lng != null && geo.getLat() != null && geo.getLng() != null) {
                                LatLng locLoc = new LatLng(lat, lng);
                                LatLng siteLoc = new LatLng(geo.getLat().doubleValue(), geo.getLng().doubleValue());
                                float meterDistance = AMapUtils.calculateLineDistance(locLoc, siteLoc);
                                // Converts metres to kilometres with two decimals; for example,
                                // 2500 m becomes "2.50".
                                distance = new DecimalFormat("0.00").format(meterDistance / 1000);
                            }
                        }
                        // The site id, distance text and address are passed to SiteInfoActivity in
                        // a Bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("rwcSiteId", site.getId());
                        bundle.putString("distance", distance);
                        bundle.putString("address", address);
                        skipIntent(SiteInfoActivity.class, bundle, false);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            });

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    public void getRangeOfVinUsed(Long vinId) {

        RestClient.getSiteIdListOfVinScope(TAG, this, vinId, res -> {
            runOnUiThread(() -> {
                List<String> siteIdList = res.getData();
                // A null or empty id list ends the chain with a toast, so no site request is made
                // and the list stays empty.
                if (CollectionUtils.isNullOrEmpty(siteIdList)) {
                    Toast.makeText(this, "暂无VIN码使用范围", Toast.LENGTH_SHORT).show();
                } else {
                    this.getSites(siteIdList);
                }
            });

        }, error -> {
            runOnUiThread(() -> {
                showShortToast(error.getError());
            });
        });
    }

    public void getSites(List<String> siteIdList) {
        ListSiteParam params = new ListSiteParam();
        // Only the scope's site ids are requested, further limited to enabled sites by
        // setEnable(true).
        params.setSiteIdList(siteIdList)
                .setEnable(true);   // 启动的站点
        RestClient.getSiteList(TAG, this, params, res -> {
            runOnUiThread(() -> {
                postGetSiteSuccess(res.getData());
            });

        }, error -> {
            runOnUiThread(() -> {
                showShortToast(error.getError());
            });
        });
    }

    private void postGetSiteSuccess(List<SiteDto> res) {
        // An empty or null response stops the chain here: no UI update and no plug-status request.
        if (CollectionUtils.isNotEmpty(res)) {
            // New sites are appended to siteList. The ids then collected come from every site in
            // siteList, not only from res.
            siteList.addAll(res);
            // 获取接口数据请求
            List<String> siteIdList = new ArrayList<>();
            for (int i = 0; i < siteList.size(); ++i) {
                siteIdList.add(siteList.get(i).getId());
            }
            // updateUIs runs before the plug request, so sites show sorted before their counts
            // arrive.
            updateUIs();
            getPlugStatusBiList(siteIdList);
        }
    }

    /**
     * 获取站点设备空闲状态
     */
    public void getPlugStatusBiList(List<String> siteIdList) {
        ListDeviceParam params = new ListDeviceParam();
        params.setSiteIdList(siteIdList);

        RestClient.getPlugStatusBiList(TAG, this, params, res -> {
            runOnUiThread(() -> {
                postGetPlugStatusSuccess(res.getData());
            });

        }, error -> {
            runOnUiThread(() -> {
                showShortToast(error.getError());
            });
        });

    }

    private void postGetPlugStatusSuccess(List<PlugStatusBi> res) {
        if (CollectionUtils.isNotEmpty(res)) {
            for (PlugStatusBi statusBi : res) {
                // Each status row is matched to a site by id. Rows with no matching site are
                // skipped.
                SiteDto site = getSite(statusBi.getSiteId());
                if (site != null) {
                    site.setDcIdle(statusBi.getDcIdle())
                            .setDcTotal(statusBi.getDcTotal())
                            .setAcIdle(statusBi.getAcIdle())
                            .setAcTotal(statusBi.getAcTotal());
                }
            }

            // This method is already called from a UI-thread runnable, so runOnUiThread runs
            // updateUIs immediately.
            runOnUiThread(() -> {
                updateUIs();
            });

        }
    }


    private SiteDto getSite(String siteId) {
        // Scans from the end and returns the first match, so with duplicate ids the last-added
        // site wins. Returns null when nothing matches; TextUtils.equals also matches two null
        // ids.
        for (int i = siteList.size() - 1; i >= 0; --i) {
            SiteDto site = siteList.get(i);
            if (TextUtils.equals(site.getId(), siteId)) {
                return site;
            }
        }
        return null;
    }

    @Override
    public String title() {
        return "使用范围";
    }

    /**
     * Orders sites nearest first by straight-line distance from the stored location. A site
     * without a position with lat and lng goes last. The location is read again for every
     * comparison.
     */
    public class getKmeDescList implements Comparator<SiteDto> {

        @Override
        public int compare(SiteDto o1, SiteDto o2) {
            LatLng locLoc = null;
            Double lat = AppDataUtils.instance().getLat();
            Double lng = AppDataUtils.instance().getLng();
            if (lat != null && lng != null) {
                locLoc = new LatLng(lat, lng);
            }

            // With no stored location, every pair compares equal. Collections.sort is stable, so
            // the existing order is kept.
            if (locLoc == null) {
                return 0;
            }

            Double dis1 = distanceTo(locLoc, o1);
            Double dis2 = distanceTo(locLoc, o2);
            if (dis1 == null || dis2 == null) {
                // For example, o1 without coordinates and o2 with them gives 1, which places o1
                // after o2. Both missing gives 0.
                return dis1 == null ? (dis2 == null ? 0 : 1) : -1;
            }
            return dis1.compareTo(dis2);
        }

        private Double distanceTo(LatLng from, SiteDto d) {
            GeoInfo g = d.getPosition();
            if (g == null || g.getLat() == null || g.getLng() == null) {
                return null;
            }
            // AMapUtils returns metres as a float; widening it to a Double lets null mark a site
            // without coordinates.
            return (double) AMapUtils.calculateLineDistance(from, new LatLng(g.getLat().doubleValue(),
                    g.getLng().doubleValue()));
        }
    }

}
