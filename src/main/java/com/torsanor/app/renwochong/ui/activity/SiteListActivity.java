/*
 * Shows a paged list of sites, built from a site search request and later updated with plug idle
 * and total counts from a second request. Intent extras pick the mode: a non-empty site id array
 * asks only for those sites, and otherwise the request combines the search text, the user's
 * coordinates with a radius, the shared SiteFilter and a sort order. Pull-to-refresh, the distance
 * popup, the sort popup and the filter view all end in getSiteList, whose page argument decides
 * whether siteList is cleared or appended to. Each loaded batch then triggers getPlugStatusBiList,
 * and both responses pass through updateUIs, which can drop sites with no idle plugs before the
 * adapter is notified.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.SelectStyle;
import com.torsanor.app.renwochong.databinding.AcSiteListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.adapter.SiteListItemAdapter;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.ui.view.SiteFilterView;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.ClearEditText;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DistancePopupWindow;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.SelectPopupWindow;
import com.dc.app.model.device.PlugStatusBi;
import com.dc.app.model.device.params.ListDeviceParam;
import com.dc.app.model.dto.base.OrderType;
import com.dc.app.model.dto.base.SortParam;
import com.dc.app.model.site.GeoInfo;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.SiteFilter;
import com.dc.app.model.site.params.ListSiteParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SiteListActivity extends ActivityDirector
        implements SelectPopupWindow.MySelectPopupWindow, DistancePopupWindow.MyDistancePopupWindow {

    private static final String TAG = SiteListActivity.class.getSimpleName();

    /**
     * Footer row marking the end of the list; it is inflated and attached at most once, and the
     * null check at each use keeps a second footer from being added.
     */
    View bottomView = null;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the same instance
     * stays in use.
     */
    private List<SiteDto> siteList = new ArrayList();
    private SiteListItemAdapter adapter;

    private SelectPopupWindow selectPopupWindow = null;
    private DistancePopupWindow distancePopupWindow;
    private SiteFilterView shaixuanPopupWindow;
    private List<SelectStyle> selectStyles = new ArrayList<SelectStyle>();
    /**
     * Page index of the last successful response. It is set in the response callback, not when the
     * request is sent.
     */
    private int _page = 0;
    /**
     * Page size; a response shorter than this is treated as the last page.
     */
    private int _size = 80;

    /**
     * Sort flags set by the sort popup; price takes precedence over distance in getSiteList, and
     * when both are false no sort is sent.
     */
    private boolean isPrice = false;
    private boolean distance = true;

    public static final String EXTRA_NAME_SITE_IDS = "siteIds";
    public static final String EXTRA_NAME_SHOW_SEARCH_BAR = "showSearchBar";
    public static final String EXTRA_NAME_SHOW_FILTER = "showFilter";


    private boolean showSearchBar = true; // 显示搜索框
    private boolean showFilter = true;    // 显示过滤项
    private List<String> siteIds = null; // 要显示的siteIds

    LinearLayout back_img_x;
    PullToRefreshLayout ptrl;
    LinearLayout ll_address;
    LinearLayout llTitleW;
    LinearLayout llSearchBar;
    LinearLayout llFilter;
    LinearLayout llSiteFilter;
    TextView near_tv;
    TextView tvDistance;
    TextView tvFilterMore;
    ClearEditText search_input;
    PullableListView content_view;
    ImageView main_img;
    ImageView ju_img;
    ImageView li_img;
    View vFilter;
    /**
     * Radius in km for the geo query; values of zero or less send no distance limit.
     */
    private Long distanceFilter = 200L; // km

    private AcSiteListBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcSiteListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        // An empty array leaves siteIds null, so the screen falls back to the normal search mode
        // instead of asking for zero sites.
        String[] ids = super.getIntent().getStringArrayExtra(EXTRA_NAME_SITE_IDS);
        if (ids != null && ids.length > 0) {
            siteIds = new ArrayList<>();
            for (String sid : ids) {
                siteIds.add(sid);
            }
        }
        showSearchBar = super.getIntent().getBooleanExtra(EXTRA_NAME_SHOW_SEARCH_BAR, true);
        showFilter = super.getIntent().getBooleanExtra(EXTRA_NAME_SHOW_FILTER, true);
    }

    @Override
    public void initView() {
        llTitleW = binding.llTitleW;
        llSearchBar = binding.llSearchBar;
        llFilter = binding.llFilter;

        back_img_x = binding.backImgX;
        tvDistance = binding.tvDistance;
        search_input = binding.searchInput;
        ll_address = binding.llAddress;

        llSiteFilter = binding.llSiteFilter;
        near_tv = binding.nearTv;
        tvFilterMore = binding.tvFilterMore;
        main_img = binding.mainImg;
        ju_img = binding.juImg;
        li_img = binding.liImg;

        vFilter = binding.vFilter;

        content_view = binding.contentView;
        ptrl = binding.refreshView;


        // The search bar and the plain title bar are alternatives; exactly one of them is shown.
        if (showSearchBar) {
            llTitleW.setVisibility(View.GONE);
            llSearchBar.setVisibility(View.VISIBLE);
        } else {
            llTitleW.setVisibility(View.VISIBLE);
            llSearchBar.setVisibility(View.GONE);
        }

        if (showFilter) {
            llFilter.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
        }

        ptrl.setOnRefreshListener(new MyListener());
        // Putting a finger on the search box opens HistoryRecordActivity and closes this screen.
        // Returning false leaves the touch unconsumed.
        search_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(SiteListActivity.this, HistoryRecordActivity.class);
                    startActivity(intent);
                    finish();
                }
                return false;

            }
        });
        // Adds the two sort labels the sort popup offers; its confirm callback compares against
        // these same strings, so the text here and there must match.
        SelectStyle selectStyle1 = new SelectStyle();
        selectStyle1.name = "离我最近";
        selectStyles.add(selectStyle1);
        SelectStyle selectStyle = new SelectStyle();
        selectStyle.name = "价格最低";
        selectStyles.add(selectStyle);
        // vFilter is the dimmed overlay shown only while the filter view is open; the list starts
        // out visible.
        vFilter.setVisibility(View.GONE);
        ptrl.setVisibility(View.VISIBLE);

        adapter = new SiteListItemAdapter(SiteListActivity.this,
                R.layout.site_list_item,
                siteList);
        content_view.setAdapter(adapter);
    }

    @Override
    protected String title() {
        return "可用场站";
    }

    @Override
    public void setViewClickListener() {

        binding.backImgX.setOnClickListener(_v -> onClickBack());

        binding.mainImg.setOnClickListener(_v -> onClickBack());

        binding.llFilterDistance.setOnClickListener(_v -> onClickFilterDistance());

        binding.llAddress.setOnClickListener(_v -> onClickFilterTypeB());

        binding.llSiteFilter.setOnClickListener(_v -> onClickFilter());

        content_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on the footer row report a position equal to siteList.size(), so this
                // guard keeps get() from going out of range.
                if (position > siteList.size() - 1) {
                    return;
                }
                SiteDto item = siteList.get(position);
                GeoInfo position1 = item.getPosition();
                // Placeholders passed on when the site has no position or the user's location is
                // unknown.
                String distance = "-";
                String address = "--";
                if (position1 != null) {
                    try {
                        address = position1.getAddress();
                        Double srcLat = AppDataUtils.instance().getLat();
                        Double srcLng = AppDataUtils.instance().getLng();
                        if (srcLat != null && srcLng != null) {
                            if (position1.getLat() != null && position1.getLng() != null) {
                                LatLng src = new LatLng(srcLat, srcLng);
                                LatLng dest = new LatLng(position1.getLat().doubleValue(), position1.getLng().doubleValue());
                                // The straight-line distance comes back in metres and is shown in
                                // km with two decimals, e.g. 1534.7 m gives "1.53".
                                float f = AMapUtils.calculateLineDistance(src, dest);
                                distance = new DecimalFormat("0.00").format(f * 1.0F / 1000);
                            }
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("rwcSiteId", item.getId());
                bundle.putString("distance", distance);
                bundle.putString("address", address);
                skipIntent(SiteInfoActivity.class, bundle, false);
            }
        });

    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // The name passed in becomes the search text, which getSiteList reads as the search key,
        // so it must be set before the first load.
        chargingName = getIntent().getStringExtra("chargingName");
        search_input.setText(chargingName);
        getSiteList(0);
    }

    /**
     * Applies the idle-plug filter to siteList and refreshes the adapter. A site is kept when
     * either its DC or AC idle count is above zero, so a site whose counts are still null, because
     * its plug status has not arrived yet, is removed while the filter is on.
     */
    private void updateUIs() {
        try {
            SiteFilter filter = AppDataUtils.instance().getSiteFilter();
            if (Boolean.TRUE.equals(filter.getIdlePlug())) {
                // 仅显示空闲插座
                List<SiteDto> siteDtoList = new ArrayList<>();
                for (SiteDto site : siteList) {
                    if (site.getDcIdle() != null && site.getDcIdle() > 0) {
                        siteDtoList.add(site);
                    } else if (site.getAcIdle() != null && site.getAcIdle() > 0) {
                        siteDtoList.add(site);
                    }
                }
                // Replaces the contents in place instead of assigning a new list, so the list the
                // adapter was given stays the one that changes.
                siteList.clear();
                siteList.addAll(siteDtoList);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Copies the shared SiteFilter into the request. The status list is always set. Scope and
     * supply type are set only when at least one of their flags is on, and with both off the
     * request carries no limit for that field. Parking fee types are collected in the order free,
     * limited-time free, toll, so parkFree plus parkToll gives [2, 1].
     */
    private void setFilter(ListSiteParam listSiteParam) {
        // [int]站点状态
        //  1: 未投入
        //  2: 正常
        //  3: 暂停
        SiteFilter filter = AppDataUtils.instance().getSiteFilter();
        if (Boolean.TRUE.equals(filter.getOnline())) {
            // 仅显示在线
            listSiteParam.setStatusList(Arrays.asList(2));
        } else {
            listSiteParam.setStatusList(Arrays.asList(2, 3));
        }

        // [(int)] 权限
        // 1: 公共
        // 2: 专用
        if (Boolean.TRUE.equals(filter.getPublicSite()) && Boolean.TRUE.equals(filter.getPrivateSite())) {
            listSiteParam.setScopeList(Arrays.asList(1, 2));
        } else if (Boolean.TRUE.equals(filter.getPublicSite())) {
            listSiteParam.setScopeList(Arrays.asList(1));
        } else if (Boolean.TRUE.equals(filter.getPrivateSite())) {
            listSiteParam.setScopeList(Arrays.asList(2));
        }

        // [[]string] 场站里插座的电流类型
        // "AC": 交流
        // "DC": 直流
        if (Boolean.TRUE.equals(filter.getDc()) && Boolean.TRUE.equals(filter.getAc())) {
            listSiteParam.setSupplyTypeList(Arrays.asList("AC", "DC"));
        } else if (Boolean.TRUE.equals(filter.getDc())) {
            listSiteParam.setSupplyTypeList(Arrays.asList("DC"));
        } else if (Boolean.TRUE.equals(filter.getAc())) {
            listSiteParam.setSupplyTypeList(Arrays.asList("AC"));
        }

        List<Integer> parkingFeeTypeList = new ArrayList<>();
        if (Boolean.TRUE.equals(filter.getParkFree())) {
            parkingFeeTypeList.add(2); // 免费
        }
        if (Boolean.TRUE.equals(filter.getParkLimitedFree())) {
            parkingFeeTypeList.add(3); // 限时免费
        }
        if (Boolean.TRUE.equals(filter.getParkToll())) {
            parkingFeeTypeList.add(1); // 收费
        }
        if (CollectionUtils.isNotEmpty(parkingFeeTypeList)) {
            listSiteParam.setParkingFeeTypeList(parkingFeeTypeList);
        }
        List<Integer> opList = new ArrayList<>();
        if (Boolean.TRUE.equals(filter.getOpZiYing())) {
            opList.add(1);
        }
        if (Boolean.TRUE.equals(filter.getOpNonZiYing())) {
            opList.add(2);
        }
        if (Boolean.TRUE.equals(filter.getOpHlht())) {
            opList.add(3);
        }

        // No operator type chosen means all three codes are sent, so this field is never left
        // empty.
        if (CollectionUtils.isNullOrEmpty(opList)) {
            opList = Arrays.asList(1, 2, 3);
        }

        listSiteParam.setBizTypeList(opList);
    }

    /*
     * 获取场站列表
     * */
    public void getSiteList(final int pages) {
        try {
            ListSiteParam req = new ListSiteParam();
            Double srcLat = AppDataUtils.instance().getLat();
            Double srcLng = AppDataUtils.instance().getLng();
            if (CollectionUtils.isNotEmpty(siteIds)) {
                req.setSiteIdList(siteIds)
                        .setStart(0L)
                        .setSize(siteIds.size())
                        .setEnable(true);
            } else {

                // Without a known location no geo clause is sent, so results are not limited by
                // radius.
                if (srcLat != null && srcLng != null) { // 存在位置信息
                    ListSiteParam.GeoNearParam geoNearParam = new ListSiteParam.GeoNearParam();
                    if (distanceFilter > 0) {
                        // Converts km to metres, e.g. the default 200 becomes 200000.
                        geoNearParam.setDistance(distanceFilter * 1000);
                    }
                    geoNearParam
                            .setLng(srcLng)
                            .setLat(srcLat);
                    req.setGeoNear(geoNearParam);

                }
                setFilter(req);

                // Offset is page times page size, computed in long, e.g. page 2 with size 80
                // starts at 160.
                req.setStart(pages * (long) _size)
                        .setSize(_size)
                        .setSk(search_input.getText().toString().trim())
                        .setEnable(true);
            }

            if (isPrice) {
                SortParam sort = new SortParam();
                sort.setColumns(Arrays.asList("curPrice"))
                        .setOrder(OrderType.asc);
                req.setSorts(Arrays.asList(sort));
            } else if (distance) {
                SortParam sort = new SortParam();
                sort.setColumns(Arrays.asList("distance"))
                        .setOrder(OrderType.asc);
                req.setSorts(Arrays.asList(sort));
            }

            // Shows the loading indicator before the request; it is not dismissed anywhere in this
            // class.
            LoadingUtils.show(SiteListActivity.this, true);

            RestClient.getSiteList(TAG,
                    this,
                    req,
                    (res) -> {
                        // The success callback may run off the UI thread, so list changes are
                        // posted with runOnUiThread; clearing there keeps the old rows on screen
                        // until new data arrives.
                        _page = pages;
                        runOnUiThread(() -> {
                            if (pages == 0) {
                                siteList.clear();
                            }
                            getSiteListSuccess(res.getData());
                        });
                    },
                    (res) -> runOnUiThread(() -> showShortToast(res.getError())));
        } catch (Exception e) {
            Log.e(TAG, "error = " + e.getMessage(), e);
        }
    }

    /**
     * Merges one page of results into siteList, adds the end footer when the page is empty or
     * short, and requests plug status for the ids of just this batch. updateUIs runs on every
     * path, so the adapter is refreshed even when the plug request is skipped.
     */
    private void getSiteListSuccess(List<SiteDto> list) {
        try {
            if (CollectionUtils.isNullOrEmpty(list)) {
                // 服务器返回的列表为空
                if (bottomView == null) {
                    bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                    content_view.addFooterView(bottomView);
                }
            } else {
                siteList.addAll(list);
                if (list.size() > 0) {
                    // Example: with _size 80, a response of 35 sites marks the last page and adds
                    // the footer.
                    if (list.size() < _size) {
                        // 不满一页, 已到最后一页
                        if (bottomView == null) {
                            bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                            content_view.addFooterView(bottomView);
                        }
                        content_view.setVisibility(View.VISIBLE);
                    }

                    // Only this batch's ids are sent, so earlier pages keep the plug counts they
                    // already received.
                    List<String> list_ = new ArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        list_.add(list.get(i).getId());
                    }
                    getPlugStatusBiList(list_);

                } else {
                    // 服务器分页返回的数据为空
                    if (_page > 1) {
                        if (bottomView == null) {
                            bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                            content_view.addFooterView(bottomView);
                        }

                    } else {
                        Toast.makeText(SiteListActivity.this, "暂无数据", Toast.LENGTH_LONG).show();
                        content_view.setVisibility(View.GONE);
                    }
                }
            }
            updateUIs();
        } catch (Exception e) {
            Log.e(TAG, "error = " + e.getMessage(), e);
        }
    }

    /**
     * Handles the pull gestures of the refresh layout. Both actions wait 2000 ms through a Handler
     * with no arguments, which binds to the Looper of the calling thread, then close the gesture
     * animation and load.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

            try {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            // A pull-down always reloads from page 0, which also clears the list
                            // once the response arrives.
                            _page = 0;
                            getSiteList(_page);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }

                    }
                }.sendEmptyMessageDelayed(0, 2000);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

            try {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            // siteList holds every loaded page, so once one full page has been
                            // loaded its size reaches _size and the next page index is requested.
                            // Example: after page 0 returns 80 sites, size 80 moves _page to 1.
                            if (siteList.size() < _size) {
                                _page = _page;
                            } else {
                                _page = _page + 1;
                            }
                            getSiteList(_page);

                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);

                        }

                    }
                }.sendEmptyMessageDelayed(0, 2000);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

        }
    }

    /**
     * Creates the sort popup over the shared selectStyles and registers this activity for its item
     * callback; it is called only while selectPopupWindow is null.
     */
    private SelectPopupWindow showBalancePopList() {
        selectPopupWindow = new SelectPopupWindow(selectStyles, SiteListActivity.this);
        selectPopupWindow.setMySelectPopupWindow(this);
        return selectPopupWindow;
    }

    /**
     * Creates the distance popup once and registers this activity for onDistanceChanged; it
     * receives the same selectStyles list.
     */
    private DistancePopupWindow showDistancePopList() {
        distancePopupWindow = new DistancePopupWindow(selectStyles, SiteListActivity.this);
        distancePopupWindow.setSelectPopupWindow(this);
        return distancePopupWindow;
    }

    private SiteFilterView showShaixuanPopList() {
        shaixuanPopupWindow = new SiteFilterView(SiteListActivity.this);
        return shaixuanPopupWindow;
    }

    /**
     * Only updates the label; the sort flags and the reload are handled by the confirm listener
     * set in onClickFilterTypeB.
     */
    @Override
    public void itemOnclick(int position, SelectStyle style) {

        near_tv.setText(style.name);
    }

    /**
     * Changes only the label text; the radius used by requests is set when the popup's confirm
     * listener fires. A negative distance shows the label for no limit.
     */
    @Override
    public void onDistanceChanged(Long distance) {
        if (distance < 0) {
            tvDistance.setText("全部");
        } else {
            tvDistance.setText("距离" + distance + "km");
        }
    }

    private String chargingName;

    @Override
    public void onClickBack() {
        finish();
    }

    /**
     * Opens the distance popup, creating it on first use. The dismiss and confirm listeners are
     * set again on every click and replace the earlier ones. Confirm stores the chosen km and
     * reloads from page 0, and both paths restore the tab colours and arrow.
     */
    public void onClickFilterDistance() {
        if (distancePopupWindow == null) {
            showDistancePopList();
        }

        // The listener must be set before show so dismissing this opening resets the tab's
        // highlight.
        distancePopupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDistance.setTextColor(getResources().getColor(R.color.grey_middle));
                ju_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
            }
        });
        distancePopupWindow.show(tvDistance);
        tvDistance.setTextColor(getResources().getColor(R.color.headbackground));
        near_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
        tvFilterMore.setTextColor(getResources().getColor(R.color.text_grey_color));

        ju_img.setBackground(getResources().getDrawable(R.drawable.near_up));
        li_img.setBackground(getResources().getDrawable(R.drawable.near_down));
        distancePopupWindow.setOnConfirmClickListener(new DistancePopupWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(Long km) {
                tvDistance.setTextColor(getResources().getColor(R.color.grey_middle));
                ju_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));

                distanceFilter = km;

                getSiteList(0);
            }
        });
    }

    /**
     * Opens the sort popup. The size check is always true after initView has added the two labels.
     * Confirm sets isPrice for the price label and distance for the nearest label. Any other text
     * clears both, so the next request carries no sort, then the list reloads from page 0.
     */
    public void onClickFilterTypeB() {
        if (selectStyles != null && selectStyles.size() > 0) {

            if (selectPopupWindow == null) {
                showBalancePopList();
            }

            selectPopupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    near_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                    li_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));


                }
            });
            selectPopupWindow.show(near_tv);
            selectPopupWindow.setOnConfirmClickListener(new SelectPopupWindow.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(String pop) {
                    near_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                    li_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
                    if ("价格最低".equals(pop)) {
                        isPrice = true;

                    } else {
                        isPrice = false;


                    }

                    if ("离我最近".equals(pop)) {
                        distance = true;
                    } else {
                        distance = false;
                    }
                    getSiteList(0);
                }
            });

            near_tv.setTextColor(getResources().getColor(R.color.headbackground));
            tvFilterMore.setTextColor(getResources().getColor(R.color.text_grey_color));
            tvDistance.setTextColor(getResources().getColor(R.color.text_grey_color));

            li_img.setBackground(getResources().getDrawable(R.drawable.near_up));
            ju_img.setBackground(getResources().getDrawable(R.drawable.near_down));

        }
    }

    /**
     * Opens the site filter view with the dimmed overlay in place of the list. Dismiss and confirm
     * both swap the overlay and list back, but only confirm reloads. The request and updateUIs
     * read the criteria from AppDataUtils' SiteFilter rather than from this view.
     */
    public void onClickFilter() {
        vFilter.setVisibility(View.VISIBLE);
        ptrl.setVisibility(View.GONE);
        if (shaixuanPopupWindow == null) {
            showShaixuanPopList();
        }

        shaixuanPopupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                vFilter.setVisibility(View.GONE);
                ptrl.setVisibility(View.VISIBLE);
                tvFilterMore.setTextColor(getResources().getColor(R.color.grey_middle));


            }
        });
        shaixuanPopupWindow.show(llSiteFilter);
        shaixuanPopupWindow.setOnConfirmClickListener(new SiteFilterView.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {

                vFilter.setVisibility(View.GONE);
                ptrl.setVisibility(View.VISIBLE);
                tvFilterMore.setTextColor(getResources().getColor(R.color.grey_middle));

                getSiteList(0);

            }
        });
        tvFilterMore.setTextColor(getResources().getColor(R.color.headbackground));
        near_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
        tvDistance.setTextColor(getResources().getColor(R.color.text_grey_color));


        // Both other tabs' arrows are set to the down state while the filter view is open.
        ju_img.setBackground(getResources().getDrawable(R.drawable.near_down));

        li_img.setBackground(getResources().getDrawable(R.drawable.near_down));

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Request code matched in onActivityResult to recognise the place-search result.
     */
    private static final int REQUEST_PLACE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only an InputTipsActivity result with a "tip" extra. The tip name then becomes
        // the search text.
        if (requestCode == REQUEST_PLACE && resultCode == InputTipsActivity.RESULT_CODE_INPUTTIPS && data != null) {
            Tip tip = data.getParcelableExtra("tip");
            if (tip.getName() != null) {
                search_input.setText("" + tip.getName());
            }

        }

    }

    // 根据站点id获取站点状态信息
    public void getPlugStatusBiList(List<String> id) {
        if (CollectionUtils.isNullOrEmpty(id)) {
            return;
        }
        try {
            ListDeviceParam param = new ListDeviceParam();
            param.setSiteIdList(id);
            RestClient.getPlugStatusBiList(TAG,
                    this,
                    param,
                    (res) -> {
                        runOnUiThread(() -> postGetPlugStatusSuccess(res.getData()));
                    }, (res) -> {
                        runOnUiThread(() -> this.showShortToast(res.getError()));
                    });

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Copies AC and DC idle and total counts onto the matching sites in siteList, skipping ids not
     * found, then reruns updateUIs so the idle filter and the adapter see the new counts.
     */
    private void postGetPlugStatusSuccess(List<PlugStatusBi> data) {
        if (CollectionUtils.isNullOrEmpty(data)) {
            return;
        }
        for (PlugStatusBi biPlug : data) {
            SiteDto site = getSite(biPlug.getSiteId());
            if (site != null) {
                site.setAcIdle(biPlug.getAcIdle())
                        .setAcTotal(biPlug.getAcTotal())
                        .setDcIdle(biPlug.getDcIdle())
                        .setDcTotal(biPlug.getDcTotal());
            }
        }
        updateUIs();
    }

    /**
     * Finds a site by id with TextUtils.equals, which matches two nulls, and returns null when
     * there is no match. The scan runs from the end, where the most recently appended batch sits,
     * so the first match found is the one added last.
     */
    private SiteDto getSite(String siteId) {
        try {
            for (int i = siteList.size() - 1; i >= 0; i--) {
                SiteDto item = siteList.get(i);
                if (TextUtils.equals(item.getId(), siteId)) {
                    return item;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }
}
