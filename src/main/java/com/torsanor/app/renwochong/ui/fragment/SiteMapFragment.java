/*
 * Shows the charging-site map screen. On view creation it disables every cached site in a local
 * Room database, connects the map view to a MapService, and registers launchers for location
 * permissions and city picking. On each resume it reloads charging and unpaid orders and, under a
 * time-slot rule, the full site list. That list is fetched page by page through RestClient, each
 * page is written to the database, and when paging ends MapService builds markers and picks the
 * nearest site. MapEvents from EventBus, received only between onStart and onStop, load a site's
 * details into a PopSiteInfoView that slides up, and vertical drags on the minimal icon show or
 * hide it.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.torsanor.app.renwochong.ui.view.PopSiteInfoView;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.DimensionConvert;
import com.torsanor.app.renwochong.ui.dialog.MyDialogPay;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.event.MapEvent;
import com.dc.app.model.order.Order;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteParam;
import com.dc.app.model.utils.JsonUtils;

import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handed to MapService as its MapFragment in onCreateView; mapService must exist before resume,
 * click handlers or request callbacks use it.
 */
public class SiteMapFragment extends Fragment implements MapService.MapFragment {
    private static final String TAG = "SiteMapFragment";

    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    final Handler cwjHandler = new Handler();

    protected boolean isVisible;
    private final int mRequestCode = BAIDU_READ_PHONE_STATE;//权限请求码
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private boolean needCheckBackLocation = false;

    /**
     * Registered in onCreateView, so the getter returns null if it is called before the view is
     * created.
     */
    private ActivityResultLauncher gpsPermissionLauncher;

    public ActivityResultLauncher getGpsPermissionLauncher() {
        return gpsPermissionLauncher;
    }

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.v_site_info)
    PopSiteInfoView siteInfoView;

    @BindView(R.id.ll_minimal_icon)
    LinearLayout llMinimalIcon;

    @BindView(R.id.iv_minimal_icon)
    ImageView ivMinimalIcon;

    @BindView(R.id.ll_quick_menu)
    CardView llQuickMenu;

    @BindView(R.id.rl_quick_menu_2)
    RelativeLayout rlQuickMenu2;

    @BindView(R.id.v_bottom_padding)
    View vBottomPadding;

    private MapService mapService;
    TextView login_tv;
    RelativeLayout login_rela;
    ImageView mylocation_img;

    private RelativeLayout charging_rela;
    TextView chargNum;
    /**
     * Charging orders from the last non-empty response of getOrderListInCharging; an empty
     * response hides the badge but leaves this list unchanged.
     */
    private List<Order> orderList;
    /**
     * Unpaid orders from the last response; the dialog's confirm listener reads it when clicked,
     * so the newest response decides where a click leads.
     */
    private List<Order> orderListPay;
    private MyDialogPay dialogPayOrder;
    /**
     * Site last shown in the info panel; an upward drag on the minimal icon shows it again, and
     * while it is null showSiteInfo just logs and returns.
     */
    private SiteDto curSiteInfo;

    /**
     * Offset of the next site page; each full page advances it and it is reset to 0 once paging
     * finishes.
     */
    private long start = 0;
    /**
     * Page size; a response with at least this many items triggers a request for the next page.
     */
    private int size = 100;
    /**
     * Request budget for site paging. getSiteList returns while it is below zero and decrements it
     * on every other call, and onResume restores it to 20. Starting from 20, calls run at 20 down
     * to 0, which is 21 requests, and the next call sees -1 and stops.
     */
    private int getSiteMaxRetry = 20;

    public ImageView headImg;

    /**
     * Time of the last site-list response; set only on API 26 and above, so on older devices it
     * stays null and every onResume reloads the list.
     */
    private LocalDateTime lastGetSiteListTime = null;
    /**
     * Y of the last ACTION_DOWN on the minimal icon, or of the point where the last show or hide
     * fired; drag deltas are measured from it.
     */
    private float pressY = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if an exception is thrown before inflation, and that null is what gets
        // returned.
        View view = null;
        try {
            // Runs before MapService starts so the stored sites are disabled before any new page
            // is written.
            initData();
            view = View.inflate(getActivity(), R.layout.fg_site_map, null);
            // Fills the @BindView fields and connects the @OnClick methods; the fields must not be
            // used before this.
            ButterKnife.bind(this, view);

            mylocation_img = (ImageView) view.findViewById(R.id.mylocation_img);
            login_rela = (RelativeLayout) view.findViewById(R.id.login_rela);
            login_tv = (TextView) view.findViewById(R.id.login_tv);
            charging_rela = (RelativeLayout) view.findViewById(R.id.charging_rela);
            chargNum = (TextView) view.findViewById(R.id.chargNum);
            // MapView needs onCreate with the saved state before use; the fragment also passes it
            // onResume, onPause, onDestroy and onSaveInstanceState.
            mMapView.onCreate(savedInstanceState);
            mapService = new MapService(getActivity(), this, mMapView);

            // Needs the views found above, because it attaches listeners to them.
            initOptin();

            mapService.init();

        } catch (Exception e) {
            // A failure above is only logged; the launchers and dialog below are still set up.
            Log.e(TAG, e.getMessage(), e);
        }
        // The result maps each permission to its granted flag. A denied fine-location entry shows
        // the info dialog and stops, and otherwise MapService is told permission was obtained. For
        // example, coarse denied with fine granted still reaches postGetPermissionSuccess.
        gpsPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            Log.i(TAG, "showGPSContacts 请求权限返回结果个数 = " + result.size());
            for (String perm: result.keySet()) {
                Log.i(TAG, "showGPSContacts 请求权限 " + perm + " 结果 " + result.get(perm));
                if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(perm) && !Boolean.TRUE.equals(result.get(perm))) {
                    getActivity().runOnUiThread(() -> {
                        DialogUtils.showInfo(getActivity(), "请先允许任我充天下行获取您的位置权限！");
                        Log.i(TAG, "showGPSContacts show toast");
                    });
                    return;
                }
            }
            // Also reached when the result map is empty, since only a denied fine-location entry
            // returns early.
            mapService.postGetPermissionSuccess();

        });

        // Asks for location only on launches whose count leaves 1 when divided by 5, that is
        // launches 1, 6, 11 and so on; it runs after gpsPermissionLauncher exists, which the
        // dialog action needs.
        if (AppDataUtils.instance().getLaunchNum().longValue() % 5L == 1L) {
            checkPermissions(needPermissions);
        }

        // On RESULT_OK with data, the picked_city extra updates both the info panel and
        // MapService. A cancel or a result without data changes neither.
        chooseCityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Log.i(TAG, "选择城市返回结果. requestCode = " + (result.getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : result.getResultCode()));
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String city = result.getData().getStringExtra("picked_city");
                            siteInfoView.setCity(city);
                            mapService.changeCity(city);
                        }
                    }
                });

        // Created here so the unpaid-order request that onResume starts finds the dialog ready.
        initAlertDialog();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tied to onStart and onStop, so MapEvents posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog text is set once here; its confirm listener is set again each time
     * postGetOrderListUnPaid shows it.
     */
    private void initAlertDialog() {
        dialogPayOrder = new MyDialogPay(getActivity());
        dialogPayOrder.setTitle("提示");
        dialogPayOrder.setMessage("您有未支付结算订单，该笔订单金额已被冻结，请先去支付确认，冻结金额不可以用于开启充电，如果未支付订单是异常订单请先联系客服处理");
        dialogPayOrder.setConfirmText("确定");
    }

    /**
     * Opens the site database on the calling thread, with main-thread queries allowed, calls
     * disableAll on the DAO and closes it; postGetSiteListSuccess later writes fetched sites with
     * enable set to true.
     */
    public void initData() {
        AbstractSiteInfoDataBase db = Room.databaseBuilder(getContext(),
                AbstractSiteInfoDataBase.class, "siteInfoDataBase2")
                .allowMainThreadQueries()   //允许在主线程查询数据
                .build();
        db.getSiteInfoDao().disableAll();
        db.close();
    }

    /**
     * Attaches the location button, charging badge and minimal-icon drag listeners; the first two
     * reach mapService and orderList only when clicked.
     */
    private void initOptin() {
        mylocation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "GPS是否开启 = " + APP.getInstance().isIsopenGps());
                mapService.onClickGps();
            }
        });

        charging_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A badge of exactly "1" opens that order in StartChargingActivity by its
                    // order number. Other text is parsed, and a positive count opens the order
                    // list filtered to charging orders. For example, "1" opens the order directly
                    // and "3" opens the list.
                    if ("1".equals(chargNum.getText().toString())) {
                        if (orderList == null || orderList.size() <= 0) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), StartChargingActivity.class);
                        Bundle bud = new Bundle();
                        bud.putString("orderNo", orderList.get(0).getOrderNo());
                        intent.putExtras(bud);
                        getActivity().startActivity(intent);
                        return;
                    }
                    // Non-numeric text throws NumberFormatException here, and the catch below only
                    // logs it.
                    int num = Integer.valueOf(chargNum.getText().toString());
                    if (num > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_list_type", "充电中");
                        Intent in = new Intent(getActivity(), OrderListActivity.class);
                        in.putExtras(bundle);
                        startActivity(in);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        });

        // showSiteInfo and hideSiteInfo remove this listener while the panel slides and attach it
        // again when the animation ends.
        llMinimalIcon.setOnTouchListener((v, event) -> {
            return onTouchMinimalIcon(event);
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

        // Each resume gives site paging a fresh budget so a reload can run again.
        getSiteMaxRetry = 20;

        // Without a token the login banner shows and the quick menu is anchored below it. With a
        // token the banner hides, the menu returns to its top position, and charging orders plus
        // the first page of 10 unpaid non-abnormal orders are requested.
        if (TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            login_rela.setVisibility(View.VISIBLE);
            setQuickMenuPosition(login_rela.getId());
        } else {
            login_rela.setVisibility(View.GONE);
            setQuickMenuPosition(null);
            getOrderListInCharging();
            getOrderListUnPaid(1, 10, false);
        }

        // Refresh rule on API 26+: reload when the date or the hour changed or the half hour was
        // crossed. Example: 10:20 then 10:40 or 10:30 reloads, 10:20 then 10:25 does not, and
        // 10:30 then 10:45 does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime now = LocalDateTime.now();
            if (lastGetSiteListTime == null) {
                getSiteList();
            } else if (!now.toLocalDate().equals(lastGetSiteListTime.toLocalDate()) || now.getHour() != lastGetSiteListTime.getHour()) {
                getSiteList();
            } else if (now.getMinute() < 30 && lastGetSiteListTime.getMinute() >= 30) {
                getSiteList();
            } else if (now.getMinute() >= 30 && lastGetSiteListTime.getMinute() < 30) {
                getSiteList();
            }
        } else {
            // Below API 26 the time is never recorded, so this test holds on every resume.
            if (lastGetSiteListTime == null) {
                getSiteList();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes charging orders when the fragment becomes visible to the user while already
        // shown; the token test here compares against the empty string only.
        if (isVisibleToUser && isVisible()) {

            Log.i(TAG, "onCreateView: 创建view  之后加载数据 main");
            if (!"".equals(AppDataUtils.instance().getToken())) {
                getOrderListInCharging();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    /**
     * Requests one page of enabled sites from offset start with size items. Success goes to
     * postGetSiteListSuccess only while the fragment is attached, and an error shows a toast.
     * Later pages are requested from the success handler, so pages are fetched one after another.
     */
    public void getSiteList() {
        if (getSiteMaxRetry < 0) {
            return;
        }

        getSiteMaxRetry --;

        try {
            ListSiteParam param = new ListSiteParam();
            param.setStart(start).setSize(size).setEnable(true);
            RestClient.getSiteList(
                    TAG,
                    getActivity(),
                    param,
                    res -> {
                        if (getActivity() != null) {
                            postGetSiteListSuccess(res.getData());
                        }
                    },
                    e -> {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), e.getError()));
                        }
                    }
            );

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Stores a page and decides whether to fetch more. With size 100, a page of 100 items moves
     * start from 0 to 100 and requests again. A later page of 37 items, or an empty page, ends
     * paging, resets start to 0 and lets MapService build the markers.
     */
    private void postGetSiteListSuccess(List<SiteDto> data) {
        boolean finished = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recorded on every response, empty or not, so onResume's time-slot rule counts from
            // here.
            lastGetSiteListTime = LocalDateTime.now();
        }

        if (CollectionUtils.isNotEmpty(data)) {
            Log.i(TAG, "getSiteList start = " + start + " size = " + size + " data.length = " + data.size());

            // Built without allowMainThreadQueries, so if this runs on the main thread Room
            // rejects each insert and the catch below logs and skips it.
            AbstractSiteInfoDataBase db = Room.databaseBuilder(getContext(),
                    AbstractSiteInfoDataBase.class, "siteInfoDataBase2")
                    .build();

            for (SiteDto site: data) {
                SiteInfoPo po = new SiteInfoPo();
                po.setId(site.getId());
                po.setSiteName(site.getSiteName());
                po.setBizType(site.getBizType());
                po.setCurPrice(site.getCurPrice());
                po.setAcTotal(site.getAcTotal());
                po.setAcIdle(site.getAcIdle());
                po.setDcTotal(site.getDcTotal());
                po.setDcIdle(site.getDcIdle());
                // Position fields are copied only when a position is present. A missing lng or lat
                // throws on doubleValue, the position is logged, and the site is still inserted
                // with the fields copied before the failure.
                if (site.getPosition() != null) {
                    try {
                        po.setProvinceCode(site.getPosition().getProvinceCode());
                        po.setProvinceName(site.getPosition().getProvinceName());
                        po.setCityCode(site.getPosition().getCityCode());
                        po.setCityName(site.getPosition().getCityName());

                        po.setLng(site.getPosition().getLng().doubleValue());
                        po.setLat(site.getPosition().getLat().doubleValue());
                    } catch (Exception e) {
                        Log.w(TAG, JsonUtils.toJsonString(site.getPosition()));
                    }
                }
                po.setEnable(true);
                try {
                    db.getSiteInfoDao().insert(po);
                } catch (Exception e) {
                    Log.w(TAG, "插入场站数据失败 site = " + JsonUtils.toJsonString(po));
                }
            }
            db.close();
            // Needs both a full page and budget left; once the budget is spent, a full page also
            // ends paging as if it were the last.
            if (data.size() >= size && getSiteMaxRetry >= 0) {
                finished = false;
                start += data.size();
                getSiteList();
            }
        }
        if (finished) {
            mapService.setLoadSiteListFinish(true);
            start = 0;

            // Marker building, UI updates and the nearest-site choice run on the UI thread only
            // after the final page, never between pages.
            getActivity().runOnUiThread(() -> {
                mapService.buildMapMarkers();
                mapService.updateUIs();

                mapService.chooseNearestSite(null);
            });
        }

    }

    public void getSiteInfo(String siteId) {
        // A null payload is ignored by showSiteInfo, and exceptions thrown there are caught and
        // logged.
        RestClient.getSiteInfo(
            TAG,
            getActivity(),
            siteId,
            res -> {
                try {
                    showSiteInfo(res.getData());
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            },
            e -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), e.getError()));
                }
            }
        );
    }

    /**
     * Returns early where runtime location permission does not apply. Otherwise, if any location
     * permission is not granted, it explains the need in a dialog whose confirm action launches
     * gpsPermissionLauncher, and the launcher's callback handles the answer.
     */
    private void checkPermissions(String... permissions) {
        try {
            // 低于23（6.0）的手机系统不需要动态获取定位权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // TargetSdkVersion小于23 不需要动态获取定位权限
            if (getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                return;
            }

            List<String> needRequestPermissonList = findDeniedPermissions(permissions);
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissonList.add(permissions[i]);
                }
            }

            // Only whether the list is empty matters here; the dialog requests the full
            // permissions array, not just the denied ones.
            if (needRequestPermissonList.size() > 0) {
                DialogUtils.showInfo(
                    getContext(),
                    "为更好的为您提供查找充电站，计算充电站与您当前位置的距离，需要您授权使用地理定位功能。",
                    () -> {
                        gpsPermissionLauncher.launch(permissions);
                });
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // Returns an empty list below API 23 or target 23, and otherwise every permission not yet
        // granted.
        try {
            List<String> needRequestPermissonList = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String perm : permissions) {
                    if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermissonList.add(perm);
                    }
                }
            }
            return needRequestPermissonList;
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Looks up checkSelfPermission by reflection; any failure, including a missing method, yields
     * PERMISSION_DENIED.
     */
    private int checkMySelfPermission(String perm) {
        try {
            Method method = getClass().getMethod("checkSelfPermission",
                    new Class[]{String.class});
            return (int) method.invoke(this, new Object[]{perm});
        } catch (Throwable e) {
        }
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Looks up shouldShowRequestPermissionRationale on this fragment's class by reflection in the
     * same way, and any failure yields false.
     */
    private boolean shouldShowMyRequestPermissionRationale(String perm) {
        try {
            Method method = getClass().getMethod(
                    "shouldShowRequestPermissionRationale",
                    new Class[]{String.class});
            return (boolean) method.invoke(this, new Object[]{perm});
        } catch (Throwable e) {
        }
        return false;
    }

    //获取正在充电的列表
    public void getOrderListInCharging(){
        // Requests orders with status 200, 0 or -500. A non-empty result shows the badge with the
        // count and anchors the quick menu below it, and an empty one hides the badge and puts the
        // menu back at the top. Failures have no handler.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("status", Arrays.asList(new Integer[]{200, 0, -500}));
        RestClient.getOrderList(
            TAG,
            getActivity(),
            jsonMap,
            res -> {
                getActivity().runOnUiThread(() -> {
                    try {
                        if (CollectionUtils.isNotEmpty(res.getData())) {
                            Log.i(TAG, "有 " + res.getData().size() + " 个充电中的订单");
                            orderList = new ArrayList<Order>();
                            orderList.addAll(res.getData());
                            charging_rela.setVisibility(View.VISIBLE);
                            chargNum.setText(orderList.size() + "");
                            setQuickMenuPosition(charging_rela.getId());
                        } else {
                            charging_rela.setVisibility(View.GONE);
                            setQuickMenuPosition(null);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                });
            },
            null
        );
    }
    /***
     * 订单待支付V4
     */
    public void getOrderListUnPaid(
            int page,
            int _size,
            Boolean filterAbNormal
            ) {
        // Sends status 800 with _size and _index as strings, and adds the abnormal filter, as
        // "true" or "false", only when it is not null. onResume asks for page 1, size 10, with the
        // filter false.
        Log.d(TAG, "getOrderListV4 page =" + page + " size = " + _size);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("status", Arrays.asList(new Integer[] {800}));
        jsonMap.put("_size", "" + _size);
        jsonMap.put("_index", "" + page);
        if (filterAbNormal != null) {
            jsonMap.put("abnormal", filterAbNormal.toString());
        }

        RestClient.getOrderList(
                TAG,
                getActivity(),
                jsonMap,
                res -> {
                    getActivity().runOnUiThread(() -> {
                        postGetOrderListUnPaid(res.getData());
                    });
                },
                null
        );
    }

    /**
     * Shows the pay dialog when at least one unpaid order came back and the dialog is not already
     * open. Confirming with exactly one order opens PayConfirmActivity for it, and with more it
     * opens the unpaid order list. A null list throws in addAll, and the catch only logs it.
     */
    private void postGetOrderListUnPaid(List<Order> data) {
        try {
            orderListPay = new ArrayList<Order>();
            orderListPay.addAll(data);
            if (orderListPay.size() > 0 && !dialogPayOrder.isShowing()) {
                // Replaced on each show so the click reads the current orderListPay size.
                dialogPayOrder.setConfirmListener(new MyDialogPay.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        dialogPayOrder.dismiss();
                        if (orderListPay.size() == 1) {
                            Intent intent = new Intent(getActivity(), PayConfirmActivity.class);
                            Bundle bud = new Bundle();
                            bud.putString("orderNo", orderListPay.get(0).getOrderNo());
                            intent.putExtras(bud);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_list_type", "待支付");
                            Intent in = new Intent(getActivity(), OrderListActivity.class);
                            in.putExtras(bundle);
                            startActivity(in);
                        }
                    }
                });
                dialogPayOrder.show();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    //判断程序是否在前台运行
    public boolean isAppOnForeground() {

        // Looks for a running process named after the app's package with foreground importance; a
        // null process list counts as not in the foreground.
        ActivityManager activityManager = (ActivityManager) getActivity().getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getActivity().getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void setQuickMenuPosition(Integer viewId) {
        // Built from the current params through the ViewGroup.LayoutParams constructor, which
        // copies only width and height, so rules and margins from an earlier call are dropped.
        RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams(llQuickMenu.getLayoutParams());
        int topMargin = DimensionConvert.dip2px(getContext(), 70);
        int rightMargin = DimensionConvert.dip2px(getContext(), 9);
        // With a view id, the menu sits below that view at the end edge with a 9dp end margin.
        // With null, it is pinned to the top end with a 70dp top margin and the same right margin.
        if (viewId != null) {
            params.addRule(RelativeLayout.BELOW, viewId);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginEnd(rightMargin);
            }
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.setMargins(0, topMargin, rightMargin, 0);
        }

        llQuickMenu.setLayoutParams(params);
        llQuickMenu.requestLayout();
    }

    /**
     * Anchors the second quick menu above the info panel when the panel shows, and above the
     * bottom padding otherwise. It plays the panel's animation too, so both move together.
     */
    private void setQuickMenu2Position(boolean isVisible, TranslateAnimation animation) {
        RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams(rlQuickMenu2.getLayoutParams());
        if (isVisible) {
            params.addRule(RelativeLayout.ABOVE, siteInfoView.getId());
        } else {
            params.addRule(RelativeLayout.ABOVE, vBottomPadding.getId());
        }

        rlQuickMenu2.setLayoutParams(params);

        if (animation != null) {
            rlQuickMenu2.startAnimation(animation);
        }
    }

    /**
     * Same anchoring as the second quick menu, with the icon also centered in the parent.
     */
    private void setMinimalIconPosition(boolean isVisible, TranslateAnimation animation) {
        RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams(llMinimalIcon.getLayoutParams());
        if (isVisible) {
            params.addRule(RelativeLayout.ABOVE, siteInfoView.getId());
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else {
            params.addRule(RelativeLayout.ABOVE, vBottomPadding.getId());
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }

        llMinimalIcon.setLayoutParams(params);

        if (animation != null) {
            llMinimalIcon.startAnimation(animation);
        }
    }

    /**
     * Stores the site, then on the UI thread fills the panel with a navigate action routed to
     * MapService and hides the bottom padding. The slide-in runs only when the panel was not yet
     * visible. The menus are re-anchored and the map moved to the site in either case.
     */
    private void showSiteInfo(SiteDto site) {
        if (site == null) {
            Log.i(TAG, "当前无选中的场站");
            return;
        }
        curSiteInfo = site;
        Log.i(TAG, "显示场站信息. siteId = " + curSiteInfo.getId() + " name = " + curSiteInfo.getSiteName());
        getActivity().runOnUiThread(() -> {
            try {
                siteInfoView.updateSite(curSiteInfo, dto -> mapService.navigate(dto));
                vBottomPadding.setVisibility(View.GONE);
                TranslateAnimation animation = null;
                if (siteInfoView.getVisibility() != View.VISIBLE) {
                    llMinimalIcon.setOnTouchListener(null);
                    siteInfoView.setVisibility(View.VISIBLE);
                    // Starts one panel height below and ends in place over 500 ms; if the panel
                    // has not been laid out, its height is 0 and the slide covers no distance.
                    animation = new TranslateAnimation(0, 0,
                            siteInfoView.getHeight(), 0);
                    animation.setDuration(500);

                    siteInfoView.requestLayout();
                    siteInfoView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Icon dragging resumes only once the slide ends, so a drag during the
                            // animation cannot start a second one.
                            ivMinimalIcon.setSelected(true);
                            llMinimalIcon.setOnTouchListener((v, event) -> {
                                return onTouchMinimalIcon(event);
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                setQuickMenu2Position(true, animation);
                setMinimalIconPosition(true, animation);
                mapService.moveMap(site);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

        });
    }

    /**
     * Does nothing if the panel is already gone. Otherwise it restores the bottom padding and
     * slides the panel down by its height over 500 ms, again turning icon dragging off until the
     * animation ends.
     */
    private void hideSiteInfo() {
        if (siteInfoView.getVisibility() == View.GONE) {
            return;
        }
        Log.i(TAG, "隐藏场站信息.");

        vBottomPadding.setVisibility(View.VISIBLE);
        TranslateAnimation animation = null;
        if (siteInfoView.getVisibility() != View.GONE) {
            llMinimalIcon.setOnTouchListener(null);
            siteInfoView.setVisibility(View.GONE);
            animation = new TranslateAnimation(0, 0,
                    0, siteInfoView.getHeight());
            animation.setDuration(500);

            siteInfoView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ivMinimalIcon.setSelected(false);
                    llMinimalIcon.setOnTouchListener((v, event) -> {
                        return onTouchMinimalIcon(event);
                    });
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
        mapService.showGPSContacts();
    }

    /**
     * Tracks vertical drags on the minimal icon. A drag of more than 100 px down hides the panel,
     * and more than 100 px up shows curSiteInfo again. Example: down at y 400, a move to 520 gives
     * 120 and hides, and a move to 280 gives -120 and shows. Returning true consumes every event.
     */
    public boolean onTouchMinimalIcon(MotionEvent event) {
        Log.i(TAG, "touch minimalIcon view. action = " + event.getAction());
        // For ACTION_UP and any other action curY stays at pressY, so the delta is 0 and nothing
        // changes.
        float curY = this.pressY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                curY = pressY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动过程中
                curY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        float delta = curY - pressY;
        Log.i(TAG, "touch minimalIcon view. origY = " + pressY + " curY = " + curY + " delta = " + delta);
        if (delta > 100) {
            // Moving the base to the current point means further motion must cover another 100 px
            // before the panel toggles again.
            pressY = curY;
            hideSiteInfo();
        } else if (delta < -100) {
            pressY = curY;
            showSiteInfo(curSiteInfo);
        }
        return true;
    }

    /**
     * Runs on the main thread. A site id loads that site's details and a city name updates the
     * panel's city, and one event may do both.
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

    @OnClick(R.id.login_rela)
    public void onClickLogin() {
        LoginService.instance().openLoginPage(getActivity());
    }

    /**
     * Registered in onCreateView; the city button launches the picker through it, and its callback
     * applies the picked city.
     */
    private ActivityResultLauncher<Intent> chooseCityResult;
    @OnClick(R.id.tv_city)
    public void onClickCity() {
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        chooseCityResult.launch(intent);
    }

    @OnClick(R.id.tv_site_list)
    public void onClickSiteList() {
        Intent intent = new Intent(getActivity(), SiteListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_favorite_site)
    public void onClickFavoriteSite() {
        // Opens favorites only when checkAndOpenLoginPage returns true.
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            Intent intent = new Intent(getActivity(), FavoriteSiteList.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_message)
    public void onClickMessage() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_to_site)
    public void onClickSiteDetailInfo() {
        Bundle bud = new Bundle();
        // Passes MapService's current site id as rwcSiteId to the detail screen.
        bud.putString("rwcSiteId", mapService.getCurSiteId());
        Intent intent = new Intent(getActivity(), SiteInfoActivity.class);
        intent.putExtras(bud);
        startActivity(intent);
    }

    @OnClick(R.id.rl_customer_service)
    public void onClickCustomerService() {
        // Opens the chat only when checkAndOpenLoginPage returns true, the same check used for
        // favorites.
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            startActivity(new Intent(getActivity(), ChatActivity.class));
        }
    }
}
