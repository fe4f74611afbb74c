/*
 * Lists services around one charging site in three categories, paged 15 at a time into a
 * RecyclerView with load-more scrolling and pull-to-refresh. The site id, site name and starting
 * category come from the intent, with FOOD as the default. Tab taps, refresh and scrolling all
 * change the shared page counter and category, then call getSiteAroundInfoList, which appends each
 * accepted page to dataList, the list the inner adapter displays. Each row's navigate action
 * passes its coordinates to NaviService.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.NaviService;
import com.torsanor.app.renwochong.databinding.AcSiteAroundListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.SiteAroundInfoAdapter;
import com.torsanor.app.renwochong.ui.listener.EndlessRecyclerOnScrollListener;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.site.SiteAroundInfo;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场站周边服务 列表
 */
public class SiteAroundInfoListActivity extends ActivityDirector {

    private static final String TAG = SiteAroundInfoListActivity.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.ac_site_around_list;

    private AcSiteAroundListBinding binding;

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    TextView tvSiteName;

    LinearLayout llFood;

    LinearLayout llStoreOther;

    LinearLayout llCarService;

    ImageView ivFood;

    ImageView ivStoreOther;

    ImageView ivCarService;

    private List<SiteAroundInfo> dataList = new ArrayList<>();

    private LoadMoreWrapper adapter;

    /**
     * Next page to request, starting at 1. Load-more advances it before fetching, and a failed
     * later page steps it back.
     */
    private Integer _page = 1;

    private Integer _size = 15;

    /**
     * Raised on every page-1 request. Response callbacks compare it with the value captured when
     * their request was sent.
     */
    private int listGeneration = 0;

    /**
     * Category used by load-more and refresh. Tab clicks set it before fetching so that later
     * pages follow the new tab.
     */
    private String curType;

    private String siteId;

    private String siteName;

    private NaviService naviService;

    @Override
    public ViewBinding initViewBinding() {
        return this.binding = AcSiteAroundListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        siteId = getIntent().getStringExtra("rwcSiteId");
        siteName = getIntent().getStringExtra("rwcSiteName");
        curType = getIntent().getStringExtra("rwcSiteAroundInfoType");

        if (TextUtils.isEmpty(curType)) {
            curType = "FOOD";
        }

        naviService = new NaviService(this);
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public void initView() {
        // 获取页面控件
        tvSiteName = binding.tvSiteName;
        llFood = binding.llFood;
        llStoreOther = binding.llStore;
        llCarService = binding.llCarService;
        ivFood = binding.ivFood;
        ivStoreOther = binding.ivStore;
        ivCarService = binding.ivCarService;

        swipeLayout = binding.srlList;
        recyclerView = binding.rvList;

        tvSiteName.setText(siteName);

        // All three tabs are reset first, then only the one matching curType, ignoring case, is
        // highlighted. Any other value leaves no tab highlighted but is still sent as the request
        // type.
        llFood.setBackground(null);
        llStoreOther.setBackground(null);
        llCarService.setBackground(null);
        if ("FOOD".equalsIgnoreCase(curType)) {
            llFood.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_15));
        } else if ("STORE".equalsIgnoreCase(curType)) {
            llStoreOther.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_15));
        } else if ("CARREPAIR".equalsIgnoreCase(curType)) {
            llCarService.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_15));
        }

        // 布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建适配器
        SiteAroundInfoAdapter innerAdapter = new SiteAroundInfoAdapter(this, dataList, this::onClickNavigate);
        // The inner adapter is built on dataList itself, so rows change only by editing that list
        // and then calling notifyDataSetChanged on this wrapper.
        adapter = new LoadMoreWrapper(innerAdapter);
        // 添加边框
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        //自定义分割线
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        //左侧添加的距
        divider.setLeftOffset(50);
        //右侧添加的距离
        divider.setRightOffset(10);
        recyclerView.addItemDecoration(divider);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        // 滚动加载更多
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Pages are appended in request order; a reply for a superseded list is dropped by
                // the generation check.
                _page = _page + 1;
                getSiteAroundInfoList(curType);
            }
        });
        // 下拉刷新初始化
        swipeLayout.setOnRefreshListener(() -> {
            _page = 1;
            // Clearing and notifying here empties the screen at once, before the new page-1 reply
            // arrives.
            dataList.clear();
            adapter.notifyDataSetChanged();
            getSiteAroundInfoList(curType);
            // The spinner stops right after the request is sent, not when the reply comes back.
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void setViewClickListener() {

        binding.llFood.setOnClickListener(view -> onClickSiteAroundFood());
        binding.llStore.setOnClickListener(view -> onClickSiteAroundStoreOther());
        binding.llCarService.setOnClickListener(view -> onClickSiteAroundCarService());

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        getSiteAroundInfoList(curType);
    }

    @Override
    public void showView() {

    }

    @Override
    public String title() {
        return "周边服务";
    }

    // 点击了 周边美食 类型按钮；刷新
    public void onClickSiteAroundFood() {
        llFood.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_15));
        llStoreOther.setBackground(null);
        llCarService.setBackground(null);

        // Unlike refresh, the cleared list is not notified here, so the old rows stay on screen
        // until the reply triggers notifyDataSetChanged.
        _page = 1;
        dataList.clear();
        curType = "FOOD";
        getSiteAroundInfoList("FOOD");
    }

    // 点击了 周边商超 类型按钮；刷新
    public void onClickSiteAroundStoreOther() {
        llFood.setBackground(null);
        llStoreOther.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_15));
        llCarService.setBackground(null);

        _page = 1;
        dataList.clear();
        curType = "STORE";
        getSiteAroundInfoList("STORE");
    }

    // 点击了 周边车服 类型按钮；刷新
    public void onClickSiteAroundCarService() {
        llFood.setBackground(null);
        llStoreOther.setBackground(null);
        llCarService.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_15));

        _page = 1;
        dataList.clear();
        curType = "CARREPAIR";
        getSiteAroundInfoList("CARREPAIR");
    }

    // 获取周边服务列表
    private void getSiteAroundInfoList(String type) {
        Map map = new HashMap();
        map.put("siteId", siteId);
        map.put("page", _page);
        map.put("size", _size);
        map.put("aroundType", type);

        // A page-1 request starts a new list; responses belonging to an earlier list are dropped.
        if (_page == 1) {
            listGeneration++;
        }
        // For example, on FOOD a page-3 request captures generation 2. Tapping STORE sends a
        // page-1 request that raises it to 3, so the FOOD reply finds 2 against 3 and is ignored.
        final int generation = listGeneration;
        final int page = _page;

        // A failure goes through the success handler with null. The list stays as it was but the
        // adapter is still notified. A failed later page is asked for again on the next scroll.
        RestClient.getSiteAroundInfoList(TAG, this,
                map, res -> runOnUiThread(() -> {
                    if (generation == listGeneration) {
                        postGetSiteAroundInfoListSuccess(res.getData());
                    }
                }),
                err -> runOnUiThread(() -> {
                    if (generation != listGeneration) {
                        return;
                    }
                    // For example, if page 3 fails, _page becomes 2 and the next onLoadMore raises
                    // it back to 3. A failed page 1 leaves _page at 1.
                    if (page > 1) {
                        _page = page - 1;
                    }
                    postGetSiteAroundInfoListSuccess(null);
                }));
    }

    private void postGetSiteAroundInfoListSuccess(List<SiteAroundInfo> data) {
        Log.i(TAG, "场站周边服务 " + JsonUtils.toJsonString(data));
        // Null or empty data adds nothing, and the adapter is notified either way.
        if (CollectionUtils.isNotEmpty(data)) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickNavigate(SiteAroundInfo item) {
        Log.i(TAG, "点击场站‘导航’按钮");
        // A null row item ends the method without navigating.
        if (item == null) {
            return;
        }
        // The coordinates come from the item's location as latitude and longitude and are handed
        // to NaviService unchanged.
        double latitude = item.getLocation().getLat();
        double longitude = item.getLocation().getLng();
        naviService.onClickNavigate(latitude, longitude);
    }
}
