/*
 * Shows a charging site's details by fetching its data with the id passed in the intent and
 * filling a set of section views. A successful site reply stores the site, then starts the
 * comment-summary request and the plug-list request, and draws the images, summary, business and
 * around sections. When the plug list arrives, the price list is requested, because the price
 * section needs both lists. Plug, price and comment failures still continue with empty or null
 * data so those sections update, while a failed site request only shows a toast. The price section
 * reports coupon clicks back here, which opens a coupon popup and reports the claim result.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcSiteInfoBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.SiteImageAdapter;
import com.torsanor.app.renwochong.ui.dialog.DialogImageB;
import com.torsanor.app.renwochong.ui.popup.RwcAcquireCouponPopup;
import com.torsanor.app.renwochong.ui.view.SiteInfoAroundView;
import com.torsanor.app.renwochong.ui.view.SiteInfoBizView;
import com.torsanor.app.renwochong.ui.view.SiteInfoCommentView;
import com.torsanor.app.renwochong.ui.view.SiteInfoPlugView;
import com.torsanor.app.renwochong.ui.view.SiteInfoPriceView;
import com.torsanor.app.renwochong.ui.view.SiteInfoScanView;
import com.torsanor.app.renwochong.ui.view.SiteInfoSummaryView;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.StatusBarHelper;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.SiteCommentsSummary;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.user.CouponActivityDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电站详情
 */
public class SiteInfoActivity extends ActivityDirector implements SiteInfoPriceView.CouponListener {
    private static final String TAG = SiteInfoActivity.class.getSimpleName();
    private final static int LAYOUT_RESOURCE_ID = R.layout.ac_site_info;

    /**
     * 指定的电站ID. 由跳转 Activity 传递过来
     */
    private String siteId;

    private AcSiteInfoBinding binding;

    /**
     * Null until the first successful site reply. It is set before the comment and plug requests
     * start, so their callbacks can read it.
     */
    private SiteDto site;

    ScrollView scrollView;
    LinearLayout llTitleBar;
    LinearLayout llBack;
    ViewPager vpSiteImages;
    SiteInfoSummaryView summaryView;
    SiteInfoPlugView plugView;
    SiteInfoPriceView priceView;
    SiteInfoBizView bizView;
    SiteInfoCommentView commentView;
    SiteInfoAroundView aroundView;
    SiteInfoScanView scanView;

    /**
     * Screen size in pixels, filled in initView and passed to the plug and price sections for
     * layout.
     */
    private DisplayMetrics metrics;

    public static final String SITE_AROUND_TYPE_FOOD = "FOOD";
    public static final String SITE_AROUND_TYPE_STORE = "STORE";
    public static final String SITE_AROUND_TYPE_CAR_SERVICE = "CARREPAIR";

    @Override
    public String title() {
        return "电站详情";
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcSiteInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        // This is the only input: every later request is keyed by this id.
        siteId = getIntent().getStringExtra("rwcSiteId");
    }

    @Override
    public void initView() {
        scrollView = binding.svSiteInfo;
        llTitleBar = binding.llTitleBar;
        llBack = binding.llBack;
        vpSiteImages = binding.vpSiteImages;
        summaryView = binding.summaryView;
        plugView = binding.plugView;
        priceView = binding.priceView;
        bizView = binding.bizView;
        commentView = binding.commentView;
        aroundView = binding.aroundView;
        scanView = binding.scanView;

        // The screen starts with a transparent status bar and a floating back button, and the
        // title bar stays hidden until the page is scrolled.
        StatusBarHelper.transparent(this);
        llTitleBar.setVisibility(View.GONE);
        llBack.setVisibility(View.VISIBLE);

        //获取屏幕尺寸
        metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Only these three sections get a context here. The others receive data and context later
        // through updateView.
        summaryView.initView(this);
        plugView.initView(this);
        scanView.initView(this);
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
        getSiteInfo();
    }

    @Override
    public void showView() {
    }

    @Override
    public void setViewClickListener() {
        binding.llBack.setOnClickListener(view -> onClickBack());
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 切换标题栏背景
            if (scrollY > 200) {
                if (llTitleBar.getVisibility() != View.VISIBLE) {
                    llBack.setVisibility(View.GONE);
                    llTitleBar.setVisibility(View.VISIBLE);
                    StatusBarHelper.green(SiteInfoActivity.this);
                }
            } else {
                if (llTitleBar.getVisibility() != View.GONE) {
                    StatusBarHelper.transparent(SiteInfoActivity.this);
                    llTitleBar.setVisibility(View.GONE);
                    llBack.setVisibility(View.VISIBLE);
                }
            }
            // Below Android Q, every scroll event resets the scan section's bottom to 0 and asks
            // for a new layout.
            if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.Q) {
                scanView.setBottom(0);
                scanView.requestLayout();
            }
        });
    }

    // 点击返回
    @Override
    public void onClickBack() {
        // Closes this screen directly through finish.
        super.finish();
    }

    /**
     * 获取电站信息
     */
    private void getSiteInfo() {
        // Shows the loading indicator before the request. Both callbacks switch to the UI thread
        // because they touch views.
        LoadingUtils.show(this, true);
        RestClient.getSiteInfo(TAG, this, siteId,
                res -> runOnUiThread(() -> postGetSiteInfoSuccess(res.getData())),
                error -> runOnUiThread(() -> showShortToast(error.getError()))
        );
    }

    private void postGetSiteInfoSuccess(SiteDto site) {
        Log.i(TAG, "场站信息 " + JsonUtils.toJsonString(site));
        // A null site leaves every section and the site field unchanged.
        if (site == null) {
            Log.w(TAG, "获取场站信息失败!!!");
            return;
        }
        this.site = site;
        // This starts after the site field is set, because the comment section receives the site.
        getSiteCommentsSummary();

        // 查询场站的桩列表
        getPlugList(site);
        
        showSiteImages(site);

        summaryView.updateView(site);
        bizView.updateView(site, this);
        aroundView.updateView(site, this);
    }

    /**
     * 查询场站的桩列表
     * @param siteDto
     */
    private void getPlugList(SiteDto siteDto) {
        // Asks once for page index 1 with up to 500 plugs, and no further pages are requested.
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", siteDto.getId());
        params.put("_size", 500);
        params.put("_index", 1);

        RestClient.getPlugList(TAG, this, params, res -> {
            // A null reply and a failed request both give an empty list, so postGetPlugList always
            // gets a non-null list and the price query always runs.
            List<PlugDto> plugList = res.getData() == null ? new ArrayList<>() : res.getData();
            runOnUiThread(() -> postGetPlugList(plugList));
        }, error -> runOnUiThread(() -> postGetPlugList (new ArrayList<>())));
    }

    private void postGetPlugList(List<PlugDto> plugList) {
        plugView.updateView(site, plugList, metrics);
        // The price request is chained here so the price section gets the plug list together with
        // the prices.
        getSitePriceList(site, plugList);
    }

    private void getSitePriceList(SiteDto siteDto, List<PlugDto> plugList) {
        // The request uses the siteId field, while siteDto and plugList are only passed through to
        // the result handler.
        RestClient.getSitePriceList(TAG, this, siteId,
                res -> runOnUiThread(() -> postGetSitePriceSuccess(siteDto, res.getData(), plugList)),
                error -> runOnUiThread(() -> postGetSitePriceSuccess(siteDto, null, plugList))
        );
    }

    private void postGetSitePriceSuccess(SiteDto siteDto, List<ChargePrice> priceList, List<PlugDto> plugList) {
        priceView.updateView(siteDto, priceList, plugList, this, this, metrics);
    }

    /**
     * 显示场站图片
     * @param site
     */
    private void showSiteImages(SiteDto site) {
        List<ImageView> views = new ArrayList<>();
        // Creates one pager page per image URL. Glide loads each URL as a bitmap and shows
        // default_site_photo if loading fails.
        for (String imageUrl : site.getImages()) {
            Log.i(TAG, "image url = " + imageUrl);
            ImageView imageView = new ImageView(this);
            Glide.with(this).asBitmap().error(R.mipmap.default_site_photo).load(imageUrl).centerCrop().into(imageView);
            ViewGroup.LayoutParams baseVpLayoutParams = vpSiteImages.getLayoutParams();
            // Each page gets fresh params copying the pager's width and height, so every image
            // fills the pager area.
            ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(baseVpLayoutParams.width, baseVpLayoutParams.height);
            imageView.setLayoutParams(lp2);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            views.add(imageView);
        }
        SiteImageAdapter adapter = new SiteImageAdapter(views, this);
        vpSiteImages.setAdapter(adapter);
        // Attaches the adapter holding the image pages to the pager and tells it the data has
        // changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取场站评论数量
     */
    public void getSiteCommentsSummary() {
        Log.i(TAG, "获取评论数量");
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", siteId);

        RestClient.getSiteCommentsSummary(TAG, this, params,
                response -> {
                    SiteCommentsSummary summary = response.getData();
                    runOnUiThread(() -> postGetCommentsNumSuccess(summary));
                }, error -> runOnUiThread(() -> postGetCommentsNumSuccess(null)));
    }

    private void postGetCommentsNumSuccess(SiteCommentsSummary summary) {
        // The comment section shows only when the total is 1 or more. A null summary, which is
        // also what a failed request passes, or a total of 0 hides it.
        if (summary != null && summary.getCommentTotal() != null && summary.getCommentTotal() >= 1) {
            commentView.updateView(summary, site, this);
        } else {
            Log.i(TAG, "隐藏客户评价");
            commentView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击领取优惠券
     * @param v
     */
    @Override
    public void onClickGetCoupon(final View v) {
        Log.i(TAG, "点击领券. 券数量 = " + (siteId == null || site.getActivityAllList() == null ? null : site.getActivityAllList().size()));
        // The popup opens only when the site is loaded and lists at least one coupon activity.
        if (site != null && CollectionUtils.isNotEmpty(site.getActivityAllList())) {
            RwcAcquireCouponPopup acquireCouponPopup = new RwcAcquireCouponPopup(this);
            List<CouponActivityDto> couponActivityList = site.getActivityAllList();
            // Picking a coupon in the popup sends a claim request for that activity's id.
            acquireCouponPopup.show(binding.vPopupAnchor, couponActivity -> onClickAcquireCouponItem(acquireCouponPopup, couponActivity), couponActivityList);
        }
    }

    /**
     * 点击领取优惠券
     * @param couponActivity
     */
    private void onClickAcquireCouponItem(final RwcAcquireCouponPopup acquireCouponPopup, final CouponActivityDto couponActivity) {
        RestClient.acquireCoupon(TAG, this, couponActivity.getId(),
                response -> runOnUiThread(() -> postAcquireCouponSuccess(acquireCouponPopup, response.getData())),
                error -> runOnUiThread(() -> ToastUtils.showToast(SiteInfoActivity.this, error.getError()))
        );
    }

    private void postAcquireCouponSuccess(final RwcAcquireCouponPopup acquireCouponPopup, final Integer result) {
        Log.i(TAG, "领券返回结果: " + result);
        // The popup closes whatever the result is.
        acquireCouponPopup.dismiss();
        // Result codes: 1 means already claimed, 2 means no places left, and 3 means success and
        // shows a dialog. Any other value, including null, gives the generic failure toast.
        // Integer.valueOf(n).equals(result) also handles a null result without an exception.
        if (Integer.valueOf(1).equals(result)) {
            ToastUtils.showToast(SiteInfoActivity.this, "您已领取过");
        } else if (Integer.valueOf(2).equals(result)) {
            ToastUtils.showToast(SiteInfoActivity.this, "领券人数已满活动结束");
        } else if (Integer.valueOf(3).equals(result)) {
            DialogImageB dialogTip = new DialogImageB(SiteInfoActivity.this);
            dialogTip.setImageDrawable(R.drawable.success);
            dialogTip.setConfirmText("扫码充电");
            dialogTip.setCancelText("查看优惠券");
            dialogTip.setTitle("领取成功");
            dialogTip.setMessage("");
            // Confirm closes the dialog and starts a scan through the scan section, while cancel
            // opens the coupon list screen.
            dialogTip.setConfirmListener(() -> {
                dialogTip.dismiss();
                scanView.onClickScan();
            });
            dialogTip.setOnCancelListener((dialog) -> {
                dialogTip.dismiss();
                SiteInfoActivity.this.startActivity(new Intent(SiteInfoActivity.this, CouponListActivity.class));
            });
            dialogTip.show();
        } else {
            ToastUtils.showToast(SiteInfoActivity.this, "领券失败,请刷新后重试");
        }
    }
}
