/*
 * Runs the home map screen. It inflates the map layout, wires click and touch handlers, and hands
 * the map view to MapService, which calls back into this fragment as its MapFragment. On each
 * resume it checks the login token to show either the login bar or the in-charging and unpaid
 * order prompts, reselects the last remembered site, and may refetch the site list. Site pages are
 * fetched 100 at a time and written to a Room database; after the last page, MapService builds
 * markers and picks the nearest site. Selecting a site, from an EventBus MapEvent or an upward
 * swipe on the minimal icon, slides an info panel in and repositions the floating menus.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.amap.api.maps.MapView;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.SiteInfoPo;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.biz.MapService;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.db.AbstractSiteInfoDataBase;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.ChatActivity;
import com.torsanor.app.renwochong.ui.activity.FavoriteSiteList;
import com.torsanor.app.renwochong.ui.activity.MessageActivity;
import com.torsanor.app.renwochong.ui.activity.OrderListActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.activity.SiteListActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogPay;
import com.torsanor.app.renwochong.ui.view.PopSiteInfoView;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.DimensionConvert;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.event.MapEvent;
import com.dc.app.model.order.Order;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteParam;
import com.dc.app.model.utils.JsonUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSiteMapFragment extends Fragment implements MapService.MapFragment {

    /**
     * Deferred action for when location permission is granted: checkPermissions stores it, and the
     * permission launcher's result handler or checkPermissions itself invokes it.
     */
    interface GetPermissionSuccessCallback {
        void getPermissionSuccess();
    }

    private static final String TAG = MainSiteMapFragment.class.getSimpleName();

    /**
     * Set by every checkPermissions call, so only the most recent pending action is kept; the
     * launcher result handler runs it only when fine location was not refused.
     */
    private GetPermissionSuccessCallback getPermissionSuccessCallback;
    /**
     * Both location permissions are requested together, but the result handler aborts only on a
     * refusal of ACCESS_FINE_LOCATION.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    protected boolean isVisible;

    private MapService mapService;
    private SiteDto curSiteInfo;
    private List<Order> orderList;
    private MyDialogPay dialogPayOrder;
    private List<Order> orderListPay;
    /**
     * Offset of the next site page; each full page advances it, and it returns to 0 once the final
     * page is seen.
     */
    private long start = 0;
    /**
     * Page size; a returned page with at least this many items is taken to mean more sites remain.
     */
    private int size = 100;
    /**
     * Checked and decremented by every getSiteList call, and reset to 20 on each resume; because
     * the check stops only below zero, one resume allows at most 21 requests, about 2100 sites at
     * 100 per page.
     */
    private int getSiteMaxRetry = 20; /* 一次启动 app 过程中最多重复尝试获取站点列表数据的次数. */
    /**
     * Set only on API 26 and above; while it is null, onResume always triggers a fetch.
     */
    private LocalDateTime lastGetSiteListTime = null; // 上次获取站点数据的时间.

    /**
     * Registered in onCreateView with the RequestMultiplePermissions contract and exposed through
     * getGpsPermissionLauncher.
     */
    private ActivityResultLauncher gpsPermissionLauncher;

    /**
     * Returns null until onCreateView has registered the launcher.
     */
    public ActivityResultLauncher getGpsPermissionLauncher() {
        return gpsPermissionLauncher;
    }

    /**
     * City picker launcher; its callback reads the picked_city extra and forwards it to the panel
     * and MapService.
     */
    private ActivityResultLauncher<Intent> chooseCityResult;

    /* 按下悬浮图标时的 Y 坐标. */
    private float pressY = 0;

    /**
     * Top-right quick menu; setQuickMenuPosition anchors it below the login bar or the charging
     * bar, or at a fixed top offset when neither is shown.
     */
    CardView llQuickMenu;

    /**
     * Second menu, kept directly above the site info panel while it shows and above the bottom
     * padding view while it is hidden.
     */
    RelativeLayout rlQuickMenu2;

    LinearLayout llMinimalIcon; // 悬浮最小图标及其父 view.
    ImageView ivMinimalIcon; // 悬浮图标

    PopSiteInfoView siteInfoView; // 场站信息展示框
    View vBottomPadding; // 底部间距 view

    /**
     * Everything up to mMapView.onCreate runs inside one try, so a failure there is logged and the
     * method still returns whatever view was inflated, which is null if the failure came before
     * inflation. The two launchers and the dialog are set up afterwards regardless.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            // Builds a Room handle for siteInfoDataBase2 before the layout is inflated.
            initData();
            view = View.inflate(getActivity(), R.layout.fg_main_site_map, null);
            // 获取布局.初始化控件.
            initView(view);
            initListener(view);

            // These views must be bound before initOptin, which attaches listeners to
            // mylocation_img and charging_rela.
            mylocation_img=view.findViewById(R.id.mylocation_img);
            login_rela=view.findViewById(R.id.login_rela);
            login_tv=view.findViewById(R.id.login_tv);
            charging_rela=view.findViewById(R.id.charging_rela);
            chargNum=view.findViewById(R.id.chargNum);

            // 初始化地图服务及点击事件.
            mapService = new MapService(getActivity(), this, mMapView);
            // Dereferences the views bound just above, so it has to come after them.
            initOptin();
            mapService.init(); // 在地图显示之前.
            //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
            mMapView.onCreate(savedInstanceState);
        } catch (Exception e) {
            // Only logged; execution continues and still registers both launchers and the dialog.
            Log.e(TAG, e.getMessage(), e);
        }

        /// 获取定位权限申请结果.
        gpsPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    Log.i(TAG, "showGPSContacts 请求权限返回结果个数 = " + result.size());
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        Log.i(TAG, "showGPSContacts 请求权限 " + entry.getKey() + " 结果 " + entry.getValue());
                        // Only a refusal of fine location aborts, so a refused coarse permission
                        // on its own still lets the stored callback run.
                        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(entry.getKey())) {
                            // Boolean.TRUE.equals treats a null result as a refusal.
                            if (!Boolean.TRUE.equals(entry.getValue())) {
                                getActivity().runOnUiThread(() -> {
                                    DialogUtils.showInfo(getActivity(), "请先允许任我充获取您的位置权限！");
                                    Log.i(TAG, "showGPSContacts show toast");
                                });
                                // Returning here skips getPermissionSuccessCallback entirely; the
                                // user sees only the info dialog.
                                return;
                            }
                        }
                    }
                    if (null != getPermissionSuccessCallback) {
                        getPermissionSuccessCallback.getPermissionSuccess();
                    }
                }
        );

        /* 申请获取地址权限，并且定位当前城市. */
        checkPermissions(() -> {
            // Runs at once if both permissions are already held; otherwise it runs after the
            // explanation dialog and a granted system request.
            mapService.postGetPermissionSuccess();
        }, needPermissions);

        // 选择城市页面返回.
        chooseCityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {

                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Log.i(TAG,"选择城市返回结果. requestCode = " + (Activity.RESULT_OK == result.getResultCode() ? "RESULT_OK" : result.getResultCode()));
                        // Only RESULT_OK with data updates the city; both the panel label and
                        // MapService receive the new name, so they stay in step.
                        if (Activity.RESULT_OK == result.getResultCode() && null != result.getData()) {
                            String selectedCity = result.getData().getStringExtra("picked_city");
                            siteInfoView.setCity(selectedCity);
                            mapService.changeCity(selectedCity);
                        }
                    }
                });

        // 初始化 Alert Dialog.
        initAlertDialog();

        return view;
    }

    /**
     * mMapView must be bound here, because MapService is constructed with it right after initView
     * returns.
     */
    private void initView(View view) {
        llQuickMenu = view.findViewById(R.id.ll_quick_menu);
        rlQuickMenu2 = view.findViewById(R.id.rl_quick_menu_2);
        llMinimalIcon = view.findViewById(R.id.ll_minimal_icon);
        ivMinimalIcon = view.findViewById(R.id.iv_minimal_icon);
        siteInfoView = view.findViewById(R.id.v_site_info);
        vBottomPadding = view.findViewById(R.id.v_bottom_padding);
        mMapView = view.findViewById(R.id.map_view);
    }

    /**
     * Each tap goes to one of the onClick methods near the end of the class; the lambdas read
     * fields at click time, not at registration.
     */
    private void initListener(View view) {
        view.findViewById(R.id.login_tv).setOnClickListener(v -> onClickLogin());
        view.findViewById(R.id.ll_city).setOnClickListener(v -> onClickCity());
        view.findViewById(R.id.ll_site_list).setOnClickListener(v -> onClickSiteList());
        view.findViewById(R.id.ll_favorite).setOnClickListener(v -> onClickFavoriteSite());
        view.findViewById(R.id.ll_message).setOnClickListener(v -> onClickMessage());
        view.findViewById(R.id.v_site_info).setOnClickListener(v -> onClickSiteDetailInfo());
        view.findViewById(R.id.iv_cs).setOnClickListener(v -> onClickCustomerService());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits MapEvent delivery to the time
        // the fragment is started; subscribeMapEvent is the only subscriber method in this class.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates a single reusable dialog; postGetOrderListUnPaid sets its confirm listener each time
     * unpaid orders arrive.
     */
    private void initAlertDialog() {
        dialogPayOrder = new MyDialogPay(getActivity());
        dialogPayOrder.setTitle("提示");
        dialogPayOrder.setMessage("您有未支付结算订单，该笔订单金额已被冻结，请先去支付确认，冻结金额不可以用于开启充电，如果未支付订单是异常订单请先联系客服处理");
        dialogPayOrder.setConfirmText("确定");
    }

    public void initData() {
        // Uses the same database name that postGetSiteListSuccess writes site rows into, here with
        // main-thread queries allowed.
        AbstractSiteInfoDataBase db = Room.databaseBuilder(getContext(),
                AbstractSiteInfoDataBase.class, "siteInfoDataBase2").
                allowMainThreadQueries()   //Allows room to do operation on main thread
                .build();
    }

ImageView mylocation_img;
private  RelativeLayout charging_rela;
TextView chargNum;
RelativeLayout login_rela;
TextView login_tv;
/**
 * Bound in initView; onCreateView, onResume, onPause, onDestroy and onSaveInstanceState each
 * forward their lifecycle step to it.
 */
MapView mMapView;
    /**
     * Attaches the handlers for the location button, the charging bar and the minimal icon.
     */
    private void initOptin() {
        mylocation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The GPS flag is only logged; every tap goes through checkPermissions, which
                // calls onClickGps directly when permission is already held.
                Log.i(TAG, "GPS是否开启 = " + APP.getInstance().isIsopenGps());
                /* 申请选择权限后，或者直接打开定位. */
                checkPermissions(() -> mapService.onClickGps(), needPermissions);
            }
        });

        charging_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty orderList, as before getOrderListInCharging has replied, makes
                // the tap do nothing.
                try {
                    /* 只处理进行中的订单，如果只有一个订单，跳转到订单进行中的页面，如果多个订单，显示在订单列表.
                     * 正常来说不会有订单进行中，还没有选定订单号的时候.
                     */
                    if (null != orderList && orderList.size() == 1) {
                        gotoChargingPage();
                    } else if (null != orderList && orderList.size() > 0) {
                        // With several in-charging orders, the order list page opens filtered by
                        // the in-charging type string.
                        Bundle bundle = new Bundle();// 创建Bundle对象
                        bundle.putString("order_list_type", "充电中");
                        Intent intent = new Intent(getActivity(), OrderListActivity.class);// 创建Intent对象
                        intent.putExtras(bundle);// 把Bundle对象绑定到Intent对象上
                        startActivity(intent);// 通过Intent启动新的Activity
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        });

        // showSiteInfo and hideSiteInfo remove this handler during their slide animations and
        // reinstall it when the animation ends.
        llMinimalIcon.setOnTouchListener((v, event) -> onTouchMinimalIcon(event));
    }

    /**
     * Opens the charging page for the first order only; callers reach it when exactly one order is
     * in charging, and a null or empty list returns early.
     */
    private void gotoChargingPage() {
        if (CollectionUtils.isNullOrEmpty(orderList)) {
            return;
        }

        Intent intent = new Intent(getActivity(), StartChargingActivity.class);// 创建Intent对象
        Bundle bundle = new Bundle();// 创建Bundle对象
        bundle.putString("orderNo",orderList.get(0).getOrderNo());
        intent.putExtras(bundle);// 把Bundle对象绑定到Intent对象上
        getActivity().startActivity(intent);// 通过Intent启动新的Activity
    }


    @Override
    public void onPause() {
        super.onPause();
        // Each fragment lifecycle step is forwarded to the map view.
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Each resume resets the request budget, refreshes the login-dependent bars and order prompts,
     * restores the last site if none is selected yet, and decides whether to refetch the site
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMapView.onResume();
        getSiteMaxRetry = 20; /* 失败可以重新获取. */
        // 登录之后才刷新订单数据.
        if (TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            // Not logged in: the login bar shows and the quick menu is anchored below it.
            login_rela.setVisibility(View.VISIBLE);
            setQuickMenuPosition(login_rela.getId());
        } else {
            // Logged in: when the in-charging reply arrives, getOrderListInCharging may move the
            // quick menu again, below the charging bar.
            login_rela.setVisibility(View.GONE);
            setQuickMenuPosition(null);
            getOrderListInCharging();
            // Requests page 1 with up to 10 unpaid orders and sends abnormal=false.
            getOrderListUnPaid(1, 10, false);
        }

        // 查询上次地图定位的站点，如果有的话，选中这个站点.
        /* APP 重启时，上次页面所在的地址. */
        String lastMapSiteId = AppDataUtils.instance().getLastMapSiteId();
        // Runs only when nothing is selected yet, so returning from another screen keeps the
        // current site instead of refetching it.
        if (curSiteInfo == null && !TextUtils.isEmpty(lastMapSiteId)) {
            getSiteInfo(lastMapSiteId);
        }
        
        // 每过一个半小时的时间段刷新一次地图数据.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Refetches when the wall-clock half-hour slot has changed. For example, last at 10:20
            // and now 10:40 fall on opposite sides of minute 30, so it fetches; last at 10:35 and
            // now 10:55 share a slot, so it does not. Any change of date or hour always fetches.
            LocalDateTime now = LocalDateTime.now();
            if (null == lastGetSiteListTime) {
                getSiteList();
            } else if (!now.toLocalDate().equals(lastGetSiteListTime.toLocalDate()) || now.getHour() != lastGetSiteListTime.getHour()) {
                getSiteList();
            } else if (now.getMinute() < 30 && lastGetSiteListTime.getMinute() >= 30) {
                getSiteList();
            } else if (now.getMinute() >= 30 && lastGetSiteListTime.getMinute() < 30) {
                getSiteList();
            }
        } else {
            // Below API 26 lastGetSiteListTime is never set, so this branch fetches on every
            // resume.
            if (null == lastGetSiteListTime) {
                getSiteList();
            }
        }
    }

    /**
     * 设置 setUserVisibleHint（被Viewpage返回选中）只刷新可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {     //Fragment的onResume/onPause 的替代方法
        // Acts only when the pager marks the fragment visible and the fragment is itself shown; it
        // refreshes in-charging orders but neither unpaid orders nor sites.
        if (isVisibleToUser && isVisible()) {
            Log.i(TAG, "onCreateView: 创建view  之后加载数据 main");
            if (!"".equals(AppDataUtils.instance().getToken())) {
                getOrderListInCharging();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Requests one page of enabled sites at the current start offset. Success goes to
     * postGetSiteListSuccess, which may call back here for the next page; failure shows the error
     * as a toast. Paging and repeat fetches draw on the same getSiteMaxRetry budget.
     */
    public void getSiteList() {
        // 重试过多就停止.
        if (getSiteMaxRetry < 0) {
            return;
        }
        // Decremented before the request is sent, so a failed request still uses up one unit.
        getSiteMaxRetry--;
        try {
            ListSiteParam reqParam = new ListSiteParam();
            reqParam.setStart(start).setSize(size).setEnable(true);
            RestClient.getSiteList(TAG, getActivity(),reqParam
                    , res -> {
                        // Skipped once the fragment is detached, since postGetSiteListSuccess
                        // needs the activity and context.
                        if (getActivity() != null) {
                            postGetSiteListSuccess(res.getData());
                        }
                    }, res -> {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(),res.getError()));
                        }
                    }
            );
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Records the fetch time and stores each site of the page as a SiteInfoPo row. It then either
     * requests the next page or, on the last page, resets the offset and has MapService mark
     * loading finished and build markers.
     */
    private void postGetSiteListSuccess(List<SiteDto> data) {
        /* 更新上次获取站点列表的时间. */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set on every reply, including an empty page, so the half-hour check in onResume
            // counts from the latest reply.
            lastGetSiteListTime = LocalDateTime.now();
        }

        /* 标识是否已经抽取到了全部的场站数据. */
        boolean isAllSite = true;
        // A null or empty page leaves isAllSite true and so ends the paging.
        if (CollectionUtils.isNotEmpty(data)) {
            Log.i(TAG, "getSiteList start = " + start + " size = " + size + " data.length = " + data.size());
            /* 插入全部的场站列表到数据库. */
            AbstractSiteInfoDataBase db = Room.databaseBuilder(getContext(),
                    AbstractSiteInfoDataBase.class, "siteInfoDataBase2").build();
            // Each row is inserted inside its own try, so one failing row is logged and the rest
            // of the page is still written.
            for (SiteDto dto : data) {
                SiteInfoPo po = new SiteInfoPo();
                po.setId(dto.getId());
                po.setSiteName(dto.getSiteName());
                po.setBizType(dto.getBizType());
                po.setCurPrice(dto.getCurPrice());
                po.setAcTotal(dto.getAcTotal());
                po.setAcIdle(dto.getAcIdle());
                po.setDcTotal(dto.getDcTotal());
                po.setDcIdle(dto.getDcIdle());
                // Position is optional. A null lng or lat throws on doubleValue and is caught; the
                // row keeps whatever position fields were set before the throw and is still
                // inserted.
                if (null != dto.getPosition()) {
                    try {
                        po.setProvinceCode(dto.getPosition().getProvinceCode());
                        po.setProvinceName(dto.getPosition().getProvinceName());
                        po.setCityCode(dto.getPosition().getCityCode());
                        po.setCityName(dto.getPosition().getCityName());
                        po.setLng(dto.getPosition().getLng().doubleValue());
                        po.setLat(dto.getPosition().getLat().doubleValue());
                    } catch (Exception e) {
                        Log.w(TAG, JsonUtils.toJsonString(dto.getPosition()));
                    }
                }
                po.setEnable(true);
                try {
                    db.getSiteInfoDao().insert(po);
                } catch (Exception e) {
                    Log.w(TAG, "插入场站数据失败 site = " + JsonUtils.toJsonString(po));
                }
            }
            // Closed after every page; the next page opens a fresh handle.
            db.close();

            /* 实际获得的条目数据小于 size，表示已经获取了全部的场站. */
            if (data.size() >= size && getSiteMaxRetry >= 0) {
                // Example: with size 100, pages of 100, 100 and 37 items are requested at start 0,
                // 100 and 200; the 37-item page ends paging, and start goes back to 0.
                isAllSite = false;
                /* 起始数据递进. */
                start += data.size();

                // Called from inside this reply; getSiteList re-checks the budget, so paging also
                // stops once the budget runs out.
                getSiteList();
            }
        }

        // Only the final page reaches this block, so markers are built once per full load rather
        // than once per page.
        if (isAllSite) {
            // Reset so that the next full reload starts from the first page.
            start = 0;
            mapService.setLoadSiteListFinish(true);

            /* 提交回到 UI 线程 */
            getActivity().runOnUiThread(() -> {
                /* 在地图上绘制全部的场站只需要调用一次，不需要在每个场站定位的时候再调用. */
                mapService.buildMapMarkers();
                mapService.updateUIs();
                mapService.chooseNearestSite(null);
            });
        }
    }

    /**
     * Fetches one site by id and passes it to showSiteInfo; a null site there is only logged, and
     * any exception it throws is logged here.
     */
    public void getSiteInfo(String siteId) {
        RestClient.getSiteInfo(TAG, getActivity(),siteId
                , res -> {
                    try {
                        showSiteInfo(res.getData());
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }, res -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(),res.getError()));
                    }
                }
        );
    }

    /**
     * Collects the denied permissions. If any remain, it stores the callback and shows an
     * explanation dialog whose confirm button launches the system request; otherwise it stores the
     * callback and runs it at once. Below target SDK 23 nothing runs, and any exception is logged
     * and swallowed.
     */
    private void checkPermissions(GetPermissionSuccessCallback callback, String... permissions) {
        try {
            /* Android 6.0 以下，可以不用检查权限。以上每次进行操作前需要动态检查是否有权限. */
            if (getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissionList = findDeniedPermissions(permissions);
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermissionList.add(permissions[i]);
                    }
                }

                /// 请求权限.
                if (needRequestPermissionList.size() > 0) {
                    // Stored before the dialog appears, so the launcher's result handler finds it
                    // later.
                    getPermissionSuccessCallback = callback;

                    // 需要请求权限的前置提示.
                    DialogUtils.showInfo(getContext(), "为更好的为您提供查找充电站，计算充电站与您当前位置的距离，需要您授权使用地理定位功能。"
                            , () -> {
                                // The system request is launched only after the user confirms the
                                // explanation dialog.
                                gpsPermissionLauncher.launch(permissions);
                            });
                } else {
                    /// 已经有了权限，执行下一步的.
                    getPermissionSuccessCallback = callback;
                    if (null != callback) {
                        callback.getPermissionSuccess();
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 过滤，筛选还没有授权、需要请求的权限。
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // Returns an empty list below target SDK 23, and null if the checks throw.
        try {
            List<String> needRequestPermissionList = new ArrayList<>();
            if (getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String perm : permissions) {
                    if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermissionList.add(perm);
                    }
                }
            }
            return needRequestPermissionList;
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Queries orders with status 200, 0 or -500. On the UI thread it replaces orderList, shows the
     * count on the charging bar and anchors the quick menu below the bar; an empty reply hides the
     * bar.
     */
    public void getOrderListInCharging() {
        Map query = new HashMap<>();
        query.put("status", Arrays.asList(200, 0, -500));

        RestClient.getOrderList(TAG,getActivity(), query
                , (res) -> {
                    getActivity().runOnUiThread(() -> {
                        try {
                            if (CollectionUtils.isNotEmpty(res.getData())) {
                                Log.i(TAG, "有 " + res.getData().size() + " 个充电中的订单");
                                // Replaced rather than appended, so the count reflects only this
                                // reply.
                                orderList = new ArrayList<>();
                                orderList.addAll(res.getData());
                                charging_rela.setVisibility(View.VISIBLE);
                                chargNum.setText(orderList.size() + "");

                                setQuickMenuPosition(charging_rela.getId());

                                // Opens the charging page automatically only on the first
                                // single-order reply in this fragment's life.
                                if (orderList.size() == 1 && isFirstOpen) {
                                    isFirstOpen = false;
                                    gotoChargingPage();
                                }
                            } else {
                                // On an empty reply orderList keeps its previous contents; only
                                // the bar is hidden.
                                charging_rela.setVisibility(View.GONE);
                                setQuickMenuPosition(null);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    });
                }, null
        );
    }


    /**
     * Cleared by the first automatic jump to the charging page, so later refreshes do not jump
     * again.
     */
    private boolean isFirstOpen = true;

    /**
     * Sends status 800, with _size and _index as strings and the abnormal flag as text when it is
     * non-null; the reply reaches postGetOrderListUnPaid on the UI thread.
     */
    public void getOrderListUnPaid(int page, int size, Boolean abnormal) {
        Log.d(TAG, "getOrderListV4 page =" + page + " size = " + size);
        Map pStatus = new HashMap<>();

        pStatus.put("status",Arrays.asList(800));

        pStatus.put("_size",""+size);
        pStatus.put("_index",""+page);
        // A null abnormal leaves the filter out of the query entirely.
        if(null!=abnormal) {
            pStatus.put("abnormal", abnormal.toString());
        }
        RestClient.getOrderList(TAG,getActivity(), pStatus
                , (res) -> {
                    getActivity().runOnUiThread(() -> {
                        postGetOrderListUnPaid(res.getData());
                    });
                }, null
        );
    }


    /**
     * Shows the unpaid-order dialog when the reply has any orders and the dialog is not already
     * showing. Confirming opens PayConfirmActivity for exactly one order and the unpaid order list
     * otherwise. Null data makes addAll throw, which is caught and logged, so nothing is shown.
     */
    private void postGetOrderListUnPaid(List<Order> data) {
        try {
            orderListPay = new ArrayList<>();
            orderListPay.addAll(data);
            if (orderListPay.size() > 0 && !dialogPayOrder.isShowing()) {
                // Rebuilt on each reply, but it reads orderListPay only when tapped, so it acts on
                // the newest reply.
                dialogPayOrder.setConfirmListener(new MyDialogPay.ConfirmListener() {

                    @Override
                    public void onConfirmClick() {
                        dialogPayOrder.dismiss();
                        if (orderListPay.size() == 1) {
                            Intent intent = new Intent(getActivity(), PayConfirmActivity.class);// 创建Intent对象
                            Bundle bundle = new Bundle();// 创建Bundle对象
                            bundle.putString("orderNo", orderListPay.get(0).getOrderNo());
                            intent.putExtras(bundle);// 把Bundle对象绑定到Intent对象上
                            startActivity(intent);// 通过Intent启动新的Activity
                        } else {
                            Bundle bundle = new Bundle();// 创建Bundle对象
                            bundle.putString("order_list_type", "待支付");
                            Intent intent = new Intent(getActivity(), OrderListActivity.class);// 创建Intent对象
                            intent.putExtras(bundle);// 把Bundle对象绑定到Intent对象上
                            startActivity(intent);// 通过Intent启动新的Activity
                        }
                    }
                });
                dialogPayOrder.show();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Anchors the quick menu below the given view id at the end edge with a 9dp end margin; for
     * null, it pins the menu to the parent's top-end corner 70dp down. The copy goes through the
     * ViewGroup.LayoutParams constructor, which keeps only width and height, so rules and margins
     * from an earlier call do not carry over.
     */
    private void setQuickMenuPosition(Integer target) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                llQuickMenu.getLayoutParams());
        // Converted from dp, so the offsets scale with screen density.
        int topDp = DimensionConvert.dip2px(getContext(),70);
        int rightDp = DimensionConvert.dip2px(getContext(),9);
        if (null != target) {
            layoutParams.addRule(RelativeLayout.BELOW, target);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.setMarginEnd(rightDp);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.setMargins(0, topDp, rightDp, 0);
        }

        llQuickMenu.setLayoutParams(layoutParams);
        llQuickMenu.requestLayout();
    }

    /**
     * Builds fresh params and sets only an ABOVE rule, against the info panel while it shows or
     * the bottom padding while it is hidden; the animation, if any, also plays on this menu.
     */
    private void setQuickMenu2Position(final boolean isShowing, TranslateAnimation animation) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                rlQuickMenu2.getLayoutParams());
        if (isShowing) {
            layoutParams.addRule(RelativeLayout.ABOVE, siteInfoView.getId());
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, vBottomPadding.getId());
        }
        rlQuickMenu2.setLayoutParams(layoutParams);
        if (null != animation) {
            rlQuickMenu2.startAnimation(animation);
        }
    }

    /**
     * 设置最小化图标的位置.
     * @param isShowing 场站信息框是否显示
     */
    private void setMinimalIconPosition(final boolean isShowing, TranslateAnimation animation) {
        // Both branches also center the icon in the parent; only the ABOVE anchor differs.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                llMinimalIcon.getLayoutParams());
        if (isShowing) {
            layoutParams.addRule(RelativeLayout.ABOVE, siteInfoView.getId());
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, vBottomPadding.getId());
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        }
        llMinimalIcon.setLayoutParams(layoutParams);
        if (null != animation) {
            llMinimalIcon.startAnimation(animation);
        }
    }

    /**
     * 显示场站信息.
     * @param site
     */
    private void showSiteInfo(SiteDto site) {
        // A null site, as from a failed fetch or a swipe before any selection, is ignored.
        if (null == site) {
            Log.i(TAG, "当前无选中的场站");
            return;
        }

        // Kept so a swipe up can show it again and onResume skips refetching the remembered site.
        curSiteInfo = site;

        /* 记录当前选中的场站. */
        AppDataUtils.instance().setLastMapSiteId(site.getId());

        Log.i(TAG, "显示场站信息. siteId = " + curSiteInfo.getId() + " name = " + curSiteInfo.getSiteName());
        // The view work is posted to the UI thread, because this method is also reached from
        // getSiteInfo's reply callback.
        getActivity().runOnUiThread(() -> {
            try {
                siteInfoView.updateSite(curSiteInfo, dto -> {
                    mapService.navigate(dto);
                });
                vBottomPadding.setVisibility(View.GONE);
                // Stays null when the panel is already visible, so the menus are repositioned
                // without animating.
                TranslateAnimation animation = null;

                if (siteInfoView.getVisibility() != View.VISIBLE) {
                    /* 防止动画没有执行完成的时候再次发生点击. */
                    llMinimalIcon.setOnTouchListener(null);

                    siteInfoView.setVisibility(View.VISIBLE);
                    // Slides the panel up from one panel height below its place, over 500 ms.
                    animation = new TranslateAnimation(0, 0, siteInfoView.getHeight(), 0);
                    animation.setDuration(500);
                    siteInfoView.requestLayout();
                    siteInfoView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Marks the icon selected and reinstalls the touch handler once the
                            // slide finishes.
                            ivMinimalIcon.setSelected(true);
                            llMinimalIcon.setOnTouchListener((v, event) -> onTouchMinimalIcon(event));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                // The same animation object is started on both menus, so they slide together with
                // the panel.
                setQuickMenu2Position(true, animation);
                setMinimalIconPosition(true, animation);

                /* 获取当前站点的收费价格. */
                getSitePriceList(site);

                /* 移动地图到当前站点. */
                mapService.moveMap(site);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        });
    }

    /**
     * 获取场站价格列表。
     */
    private void getSitePriceList(SiteDto site) {
        // Both reply paths call postGetSitePriceSuccess on the UI thread; a failure passes null as
        // the price list.
        RestClient.getSitePriceList(TAG,getActivity(), site.getId()
                ,(data) -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> postGetSitePriceSuccess(site, data.getData()));
                    }
                }, (data) -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> postGetSitePriceSuccess(site, null));
                    }
                }
        );
    }

    private void postGetSitePriceSuccess(SiteDto site, List<ChargePrice> data) {
        siteInfoView.updateSitePrice(site, data);
    }

    /**
     * 隐藏场站信息.
     */
    private void hideSiteInfo() {
        // If the panel is already hidden, returns without touching the padding or the menus.
        if (siteInfoView.getVisibility() == View.GONE) {
            return;
        }

        Log.i(TAG, "隐藏场站信息.");
        vBottomPadding.setVisibility(View.VISIBLE);

        TranslateAnimation animation = null;
        if (siteInfoView.getVisibility() != View.GONE) {
            /* 防止在动画没有结束的时候再次点击. */
            llMinimalIcon.setOnTouchListener(null);

            siteInfoView.setVisibility(View.GONE);
            // Slides the panel down from its place by its own height, over 500 ms.
            animation = new TranslateAnimation(0, 0, 0, siteInfoView.getHeight());
            animation.setDuration(500);
            siteInfoView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ivMinimalIcon.setSelected(false);
                    /* 动画隐藏结束后才支持 touch 悬浮框手动显示.*/
                    llMinimalIcon.setOnTouchListener((v, event) -> onTouchMinimalIcon(event));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        setQuickMenu2Position(false, animation);
        setMinimalIconPosition(false, animation);
    }

    public void showGPSContacts() {
        // Delegates straight to MapService.
        mapService.showGPSContacts();
    }

    /**
     * 最小化悬浮按钮的 touch 事件处理. 向下滑动隐藏场站信息，向上滑动显示场站信息.
     * @return 总是消费该事件
     */
    public boolean onTouchMinimalIcon(MotionEvent event) {
        Log.i(TAG, "touch minimalIcon view. action = " + event.getAction());

        /* 只有按下和移动时才取当前的 Y 坐标. */
        float curY = pressY;
        // DOWN records the start point and MOVE measures from it; any other action, such as UP,
        // leaves curY equal to pressY and so gives a zero delta.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                curY = event.getY();
                pressY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                curY = event.getY();
                break;
        }
        float delta = curY - pressY;
        Log.i(TAG, "touch minimalIcon view. origY = " + pressY + " curY = " + curY + " delta = " + delta);

        // 向下拖动隐藏.
        if (delta > 100) {
            // Example: a press at y=40 and a move to y=150 give delta 110, so the panel hides and
            // pressY becomes 150; moving back to y=30 then gives -120 and shows the panel again.
            pressY = curY;
            hideSiteInfo();
        }
        else if (delta < -100) {
            pressY = curY;
            // Shows the last selected site; with none selected, showSiteInfo only logs.
            showSiteInfo(curSiteInfo);
        }

        return true;
    }

    /**
     * Delivered on the main thread. A site id triggers a fetch and display, a city name only
     * updates the panel label, and one event may do both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeMapEvent(MapEvent event) {
        if (!TextUtils.isEmpty(event.getSiteId())) {
            getSiteInfo(event.getSiteId());
        }

        if (!TextUtils.isEmpty(event.getCityName())) {
            siteInfoView.setCity(event.getCityName());
        }
    }

    public void onClickLogin() {
        LoginService.instance().openLoginPage(getActivity());
    }

    public void onClickCity() {
        // Launched through chooseCityResult, so the picked city comes back to the callback
        // registered in onCreateView.
        Intent i = new Intent(getActivity(), CityPickerActivity.class);
        chooseCityResult.launch(i);
    }

    public void onClickSiteList() {
        Intent i = new Intent(getActivity(), SiteListActivity.class);
        startActivity(i);
    }

    public void onClickFavoriteSite() {
        // Opens favorites only when checkAndOpenLoginPage returns true; otherwise the tap ends
        // there.
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            Intent i = new Intent(getActivity(), FavoriteSiteList.class);
            startActivity(i);
        }
    }

    public void onClickMessage() {
        Intent i = new Intent(getActivity(), MessageActivity.class);
        startActivity(i);
    }

    public void onClickSiteDetailInfo() {
        Bundle bundle = new Bundle();/* 创建Bundle对象 */
        // The site id comes from MapService's current selection, not from curSiteInfo.
        bundle.putString("rwcSiteId", mapService.getCurSiteId());
        Intent intent = new Intent(getActivity(), SiteInfoActivity.class);/* 创建Intent对象 */
        intent.putExtras(bundle);/* 把Bundle对象绑定到Intent对象上 */
        startActivity(intent);/* 通过Intent启动新的Activity */
    }

    public void onClickCustomerService() {
        /* 使用客服功能之前需要登录，未登录的时候点击不进入聊天页面. */
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            Intent i = new Intent(getActivity(), ChatActivity.class);
            startActivity(i);
        }
    }
}
