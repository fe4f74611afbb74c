/*
 * Runs the home map screen. An AMap 2D map follows the device, reloads charging stations around
 * the map centre when a camera move ends, and opens a bottom popup with details for a tapped
 * station. Each finished move goes to onCameraChangeFinish, which writes the centre into APP and
 * into lat/lon, then to setMarket. With a token, setMarket calls getSiteList, which feeds the
 * returned ids to getPlugStatusBiList; only that second reply posts updateUIs through cwjHandler
 * to redraw the markers. A marker tap sends its stored site id to getSiteInfo, which fills the
 * views built by showPopwindow and takes plug counts from plugStatusBiListList by the station's
 * index in chargLists, so both lists must come from the same round. The fragment is also the map's
 * LocationSource: activate starts an AMapLocationClient whose fixes reach onLocationChanged. Order
 * lookups, and permission and GPS helpers that ask for access or open settings screens, run
 * alongside.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.base.LocationBean;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.ChargStationList;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.ui.ChargingOrderActivity;
import com.torsanor.app.renwochong.ui.ChargingStationDetailActivity;
import com.torsanor.app.renwochong.ui.ChatActivity;
import com.torsanor.app.renwochong.ui.CollectActivity;
import com.torsanor.app.renwochong.ui.HistoryRecordActivity;
import com.torsanor.app.renwochong.ui.LoginActivity;
import com.torsanor.app.renwochong.ui.MessageActivity;
import com.torsanor.app.renwochong.ui.NearbyChargingPileActivity;
import com.torsanor.app.renwochong.ui.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.StartChargingActivity;
import com.torsanor.app.renwochong.ui.TobepaidOrderActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.utils.LocationUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogPay;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.common.util.LogUtil;

public class MainFragment extends Fragment implements LocationSource, AMapLocationListener {
    /**
     * Created in onCreateView. onPause, onResume, onDestroy and onSaveInstanceState all forward to
     * it, so it must be set before any of those run.
     */
    MapView mMapView = null;
    /**
     * Taken from mMapView in initMap and then shared by the camera listener, the marker code, the
     * relocate button and the location callbacks.
     */
    AMap aMap = null;
    private LatLng mFinalChoosePosition;
    MarkerOptions markerOption;
    private GeocodeSearch geocoderSearch;
    private LocationManager lm;
    private LocationUtil locationUtil;
    /**
     * Origin for the marker distances in updateUIs. onCameraChangeFinish writes the camera centre
     * here and updateLocation writes a cached device fix, so the pair holds whichever came last;
     * showDialog also overwrites lat.
     */
    private double lat;
    private double lon;
    /**
     * Position of the station parsed last, latitude in latx and longitude in laty. Written by
     * updateUIs and getSiteInfo; getSiteInfo copies them into latPop and lonPop for the popup's
     * detail click.
     */
    private double latx;
    private double laty;
    LatLng latLng;
    private String addressName;
    int WRITE_COARSE_LOCATION_REQUEST_CODE;

    /**
     * onActivityResult matches this code to read the picked city. The settings screen uses
     * PRIVATE_CODE instead, so the two results are told apart.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int PRIVATE_CODE = 1315;//开启GPS权限
    /**
     * Used with BAIDU_READ_PHONE_STATE. Index 0 is coarse location, the result that
     * onRequestPermissionsResult tests.
     */
    static final String[] LOCATIONGPS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE};
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    TextView chargNum;
    EditText search_input;
    AlertDialog mPermissionDialog;
    TextView cityTxt;
    RelativeLayout chat_layout;
    LinearLayout chooseCity;
    LinearLayout nearbypile;
    LinearLayout message_img;
    RelativeLayout login_rela;
    ImageView mylocation_img;
    ImageView collect;
    TextView login_tv;
    public ImageView chat_img;
    private RelativeLayout charging_rela;
    public LinearLayout mapLayout;
    public LinearLayout station_detail;
    public ImageView headImg;
    public TextView chargingname;
    public TextView chargKw;
    public TextView chargAddress;
    public TextView chargTypeOpen;
    public TextView chargTypeFree;
    //                充电时间
    public TextView chargTypeTime;
    //                直流
    public TextView chargZl;
    public TextView chargZlAll_tv;
    //                交流
    public TextView chargJl;
    public TextView chargJlAll_tv;
    //                地址
    public TextView chargLocation;
    private LocationBean currentLoc;
    PopupWindow popupWindow;
    int totalMarker;
    LatLng mylatlng;
    /**
     * Makes onLocationChanged treat the next good fix as the first one: it sets the city label and
     * recentres the camera, then clears this flag. The relocate button sets it back to true.
     */
    private boolean isFirstLoc = true;
    MyLocationStyle myLocationStyle;
    AMapLocationClient mlocationClient;
    /**
     * Stations from the last successful site list reply, in reply order. Its ids are what
     * getPlugStatusBiList sends, and getSiteInfo relies on plugStatusBiListList keeping the same
     * order.
     */
    private List<ChargList> chargLists;
    private List<ChargStationList> chargStationLists;
    /**
     * Plug counts with one entry per id that getPlugStatusBiList sent. It stays null until the
     * first status reply arrives, and each reply replaces it with a new list.
     */
    private List<PlugStatusBiList> plugStatusBiListList;
    /**
     * Ongoing orders from getOrderListV3. When chargNum reads 1, the charging button opens the
     * orderNo of entry 0.
     */
    private List<Order> orderList;
    /**
     * Unpaid orders from getOrderListV4. The dialog's confirm handler reads this field when
     * pressed, so it sees the latest reply.
     */
    private List<Order> orderListPay;
    Marker[] marker = new Marker[10];
    private boolean isHandDrag = true;
    private View contentView;
    private boolean isFirstLoadList = true;
    private Animation animationMarker;
    protected boolean isVisible;

    private boolean isBackFromSearchChoose = false;
    TextView textView;
    TextView id_tv;
    private String mAddress = "";
    /**
     * Set in onCreateView on newer systems. findDeniedPermissions keeps BACK_LOCATION_PERMISSION
     * in its result only while this is true.
     */
    private boolean needCheckBackLocation = false;
    /**
     * The one centre marker. setMarket removes the previous one before adding a new one, so at
     * most one exists at a time.
     */
    private Marker mGPSMarker;
    private ImageView mIvCenter;
    private TextView mTvSearch;
    /**
     * Interval in milliseconds for MyLocationStyle. initMap uses the starting 2000. The first
     * onMyLocationChange raises the field to 200000, and only styles built after that, such as the
     * relocate button's, pick up the new value.
     */
    private int timeInterval = 2000;


    /**
     * Set by the navigation click handler in getSiteInfo. It is true when any of the three
     * navigation packages is installed, and it chooses between the chooser dialog and the
     * not-installed notice.
     */
    boolean hasMap = false;
    /**
     * Snapshot of the station in the popup, written together by getSiteInfo. The station_detail
     * click reads all four to build the detail screen's extras and its distance.
     */
    private String addressPop, idPop;
    private double latPop, lonPop;
    /**
     * Reused by showToasts so that a new message replaces the text of the visible toast instead of
     * queueing another one.
     */
    private Toast toast = null;
    private boolean isActive = true;

    protected final String[] neededPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private final int mRequestCode = 100;


    /**
     * Fragments are re-created through a public no-argument constructor, so this empty one must
     * stay.
     */
    public MainFragment() {

    }

    /**
     * Binds the views, sets up permissions, listeners and the map, and starts the order lookups.
     * The popup and camera listener are set after the try block, so they run even if a step inside
     * it threw.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Inflated with no parent, so the container's layout params are not applied to the
            // root.
            rootView = View.inflate(getActivity(), R.layout.fragment_main, null);
            search_input = (EditText) rootView.findViewById(R.id.search_input);
            cityTxt = (TextView) rootView.findViewById(R.id.cityTxt);
            chat_layout = (RelativeLayout) rootView.findViewById(R.id.chat_layout);
            chooseCity = (LinearLayout) rootView.findViewById(R.id.chooseCity);
            nearbypile = (LinearLayout) rootView.findViewById(R.id.nearbypile);
            message_img = (LinearLayout) rootView.findViewById(R.id.message_img);
            mylocation_img = (ImageView) rootView.findViewById(R.id.mylocation_img);
            collect = (ImageView) rootView.findViewById(R.id.collect);
            login_rela = (RelativeLayout) rootView.findViewById(R.id.login_rela);
            login_tv = (TextView) rootView.findViewById(R.id.login_tv);
            chat_img = (ImageView) rootView.findViewById(R.id.chat_img);
            charging_rela = (RelativeLayout) rootView.findViewById(R.id.charging_rela);
            chargNum = (TextView) rootView.findViewById(R.id.chargNum);
            // Runs only when the device is above M and the target SDK is above P. For example, a
            // device on API 30 with target 30 enters, while target 28 skips the block and so never
            // calls checkPermissions here.
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.M) && (Build.VERSION_CODES.P < this.getActivity().getApplicationContext().getApplicationInfo().targetSdkVersion)) {
//                系统高于6.0且targetSdk高于9.0时重新设置需要检测的权限
                String[] neededPermissions = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // Replaces the field list with the local one, which drops READ_PHONE_STATE.
                // checkPermissions then asks for this shorter set under BAIDU_READ_PHONE_STATE.
                this.needPermissions = neededPermissions;
                needCheckBackLocation = true;
                if (isNeedCheck) {
                    this.checkPermissions(needPermissions);
                }
            }
            getAppCfg();
            sHA1(getActivity());
            // Must come after the findViewById calls above, because it attaches click listeners to
            // those fields.
            initOptin();
            // Starts as an empty list, so updateUIs and the lookup loop in getSiteInfo see zero
            // stations until the first site list reply replaces it.
            chargLists = new ArrayList<>();
            mMapView = (MapView) rootView.findViewById(R.id.map);
            // The MapView needs the saved state forwarded before initMap asks it for the AMap.
            mMapView.onCreate(savedInstanceState);
            initMap();
            // Order lookups run only for a non-empty token. getOrderListV4 is called with index 1
            // and size 10.
            if (!"".equals(APP.getInstance().getToken())) {
                getOrderListV3();
                getOrderListV4(1, 10);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The & is not short-circuit, so both tests run. The login banner hides only for a token
        // that is neither null nor empty; "".equals(null) is false, so a null token cannot throw
        // here.
        if (!"".equals(APP.getInstance().getToken()) & APP.getInstance().getToken() != null) {
            login_rela.setVisibility(View.GONE);
        } else {
            login_rela.setVisibility(View.VISIBLE);
        }

        // Builds the popup views that getSiteInfo fills later, so it must run before any marker
        // can be tapped.
        showPopwindow();
        // Registered once. From then on every finished camera move drives setMarket and, with a
        // token, a station reload around the new centre.
        aMap.setOnCameraChangeListener(mapChangedListener);
        return rootView;
    }


    public void getAppCfg() {
        RequestParams map = new RequestParams();
        map.add("appId", APP.getInstance().getAppId());
        AsyncHttpUtil.ParamsGet(getActivity(), URLUtils.BASE_URL + "v2/sys/getAppCfg", map, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object Result) {

            }

            @Override
            public void onPostFailure(Throwable ex, String msg) {

            }
        });
    }

    String mPackName = "com.torsanor.app.renwochong";

    /**
     * Sets up the map: a follow-mode location layer with an invisible accuracy circle and a custom
     * icon, zoom 17, and listeners for marker drags, location-layer fixes and marker taps.
     */
    private void initMap() {
        totalMarker = 0;
        // On the first call the AMap is fetched. On a later call the existing map is cleared,
        // which removes every marker, before the same setup runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
        } else {
            aMap.setMyLocationEnabled(true);
            aMap.clear();
            aMap.setLocationSource(this);// 设置定位监听
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMapLanguage("zh_cn");
        UiSettings uiSettings = aMap.getUiSettings();
        // With the fragment registered as LocationSource, turning the location layer on below
        // makes the map call activate, which starts the location client.
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(this.timeInterval);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);//连续定位，定位蓝点跟随设备移动
        // Alpha 0 for both the stroke and the fill makes the accuracy circle invisible, so only
        // the icon marks the position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location));//设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//显示定位按钮（小蓝点）
        // Station markers are created with draggable(false); only the centre marker from setMarket
        // can be dragged. Drags are logged and nothing else.
        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {///拖拽开始时回调
            }

            @Override
            public void onMarkerDrag(Marker marker) {///拖拽过程中回调
                Log.d("locations", "" + marker.getPosition().latitude + marker.getPosition().longitude);
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {///拖拽结束时回调
                Log.d("locations", "" + marker.getPosition().latitude + marker.getPosition().longitude);
            }
        });
        // Each location-layer fix is stored in APP, where onCameraChangeFinish also writes the
        // camera centre. APP's lat/lon therefore hold whichever event came last, and getSiteList
        // sends that pair.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.d("LocationChange", "" + location);
                APP.getInstance().setLat(location.getLatitude());
                APP.getInstance().setLon(location.getLongitude());
                // Affects only MyLocationStyle objects built after this point; the style already
                // applied in initMap keeps its interval.
                timeInterval = 200000;
                Log.e("LocationChange", "onMyLocationChange: 定位成功");
            }
        });
        try {
            // Takes lat and lon as they are at this moment. On the first call from onCreateView
            // neither has been assigned yet, so both are 0.0.
            mylatlng = new LatLng(lat, lon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each station marker's object holds the site id set in setMarker. String.valueOf turns a
        // marker without one into the text "null". Returning true marks the tap as handled, so the
        // map's default tap behaviour does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {//点击标记获取充电站信息
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (id_tv != null) {
                    id_tv.getText().toString();
                }
                getSiteInfo(String.valueOf(marker.getObject()));
                return true;
            }
        });


    }

    /**
     * Attaches the click handlers for the search box, chat, login, nearby piles, messages,
     * favourites, city picker, relocate button and ongoing-charge button.
     */
    private void initOptin() {
        Drawable drawable = getResources().getDrawable(R.drawable.search);
        drawable.setBounds(0, 0, 40, 40);

        // Tapping the search box opens HistoryRecordActivity instead of taking typed input here.
        search_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryRecordActivity.class);
                startActivity(intent);
            }
        });
        chat_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both sides of | are evaluated. Signed-out users go to LoginActivity and the host
                // activity finishes, so pressing back from login does not return to this map.
                if ("".equals(APP.getInstance().getToken()) | APP.getInstance().getToken() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    startActivity(intent);
                }

            }
        });
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
//        附近充电桩按钮
        nearbypile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NearbyChargingPileActivity.class);
                startActivity(intent);
            }
        });
//        消息记录
        message_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
//        收藏记录
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(APP.getInstance().getToken()) | APP.getInstance().getToken() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), CollectActivity.class);
                    startActivity(intent);
                }

            }
        });
//        选择城市
        chooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked city comes back through onActivityResult under REQUEST_CODE_PICK_CITY
                // and is geocoded there.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class),
                        REQUEST_CODE_PICK_CITY);
            }
        });
        //从新定位
        mylocation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // APP's GPS flag is set by each good fix in onLocationChanged and by
                // showGPSContacts when the provider is on. It is cleared by a failed fix or a
                // disabled provider, which sends this tap to showGPSContacts instead.
                if (APP.getInstance().isIsopenGps()) {
                    isFirstLoc = true;
                    if (aMap == null) {
                        aMap = mMapView.getMap();
                    }
                    myLocationStyle = new MyLocationStyle();
                    myLocationStyle.interval(timeInterval);
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location));//设置小蓝点的图标
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
                    // This one-shot style replaces the follow style from initMap. Together with
                    // isFirstLoc it recentres the map on the next fix.
                    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//只定位一次。
                    aMap.setMyLocationStyle(myLocationStyle);
                    aMap.setMyLocationEnabled(true);//显示定位按钮（小蓝点）
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                } else {
                    showGPSContacts();
                }
            }
        });

//     充电按钮

        charging_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                try {
                    // chargNum holds the ongoing order count from getOrderListV3. With "1" the
                    // single order opens StartChargingActivity directly; with a larger count, such
                    // as "3", the "1" test fails, Integer.valueOf gives 3 > 0, and
                    // ChargingOrderActivity lists them. Text that is not a number throws, and the
                    // catch drops the tap.
                    if ("1".equals(chargNum.getText().toString())) {
                        if (orderList != null && orderList.size() > 0) {
                            intent = new Intent(getActivity(), StartChargingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", orderList.get(0).getOrderNo());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    } else if (Integer.valueOf(chargNum.getText().toString()) > 0) {
                        intent = new Intent(getActivity(), ChargingOrderActivity.class);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The map SDK requires the MapView to get the host's lifecycle calls; pause, resume, destroy
     * and save are each forwarded in their own override.
     */
    @Override
    public void onPause() {
        super.onPause();
        //暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁地图
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the ongoing-charge button whenever the fragment resumes with a non-empty
        // token, for example after returning from a charging screen.
        if (!"".equals(APP.getInstance().getToken())) {
            getOrderListV3Resume();
        }
        //重新绘制加载地图
        mMapView.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches orders only when the fragment is both marked visible and currently shown. A hint
        // that arrives before the fragment is added does nothing except record the hint in super.
        if (isVisibleToUser && isVisible()) {
            Log.i("11223344", "onCreateView: 创建view  之后加载数据 main");
            if (!"".equals(APP.getInstance().getToken())) {
                getOrderListV3();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the map state here lets mMapView.onCreate restore it when the view is rebuilt.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Reads whether the GPS provider is on and stores that in APP. When on, it asks for
     * LOCATIONGPS if fine location is missing, or else reads a cached fix. When off, it opens the
     * location settings screen under PRIVATE_CODE, whose return calls this method again.
     */
    public void showGPSContacts() {//检测GPS是否开启
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {//开了定位服务
            APP.getInstance().setIsopenGps(true);
            // Below M, permissions are granted at install time, so the cached fix is read without
            // asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), LOCATIONGPS, BAIDU_READ_PHONE_STATE);
                } else {
                    getLocation();
                }
            } else {
                getLocation();
            }
        } else {
            APP.getInstance().setIsopenGps(false);
            Toast.makeText(getActivity(), "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Started for a result so that onActivityResult can recheck the provider once the user
            // comes back from settings.
            startActivityForResult(intent, PRIVATE_CODE);
        }
    }

    //通过GPS获取位置
    private void getLocation() {
        // Picks the best enabled provider for fine accuracy at low power and reads only its cached
        // fix; no new updates are requested. It returns early when neither fine nor coarse
        // location is granted.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        String provider = locationManager.getBestProvider(criteria, true); // 获取GPS信息
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        updateLocation(location);
    }

    //更新位置信息
    private void updateLocation(Location location) {
        // A cached fix overwrites lat and lon, which stay the distance origin for updateUIs until
        // the next camera move replaces them. A null fix only logs.
        if (location != null) {
            double latitude = location.getLatitude();    //维度
            double longitude = location.getLongitude();  //经度
            lat = latitude;
            lon = longitude;
            Log.d("--------", "维度：" + latitude + "\n经度" + longitude);
        } else {
            LogUtil.e("无法获取到位置信息");
        }
    }

    /**
     * BAIDU_READ_PHONE_STATE is shared by showGPSContacts (LOCATIONGPS) and checkPermissions
     * (needPermissions). In both arrays index 0 is ACCESS_COARSE_LOCATION, which the second block
     * tests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (BAIDU_READ_PHONE_STATE == requestCode) {
            //拒绝后，第二次判断是否弹出提示框
            boolean mBool = false;
            // Any denied entry, not just the first, brings up the settings dialog.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    mBool = true;
                }
            }
            if (mBool == true) {
                showPermissionDialog();
            }
        }
        // This block runs for the same code right after the dialog check. For example, results
        // [GRANTED, DENIED, GRANTED] show the dialog and also read a cached fix, because only
        // entry 0 decides here; a denied entry 0 calls showGPSContacts again, which can ask again.
        if (requestCode == BAIDU_READ_PHONE_STATE) {//有权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {//没权限
                showGPSContacts();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The GPS check is repeated whatever the settings screen returned.
        if (requestCode == PRIVATE_CODE) {
            showGPSContacts();
        }
        if (requestCode == REQUEST_CODE_PICK_CITY) {//接收选择的城市
            // A picker that returns no intent leaves the city label and the map as they were.
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                cityTxt.setText(city);
                getLatlon(city);
            }
        }
    }

    /**
     * Geocodes the picked city name and centres the map on the first hit. The camera move reloads
     * stations around the new centre.
     */
    private void getLatlon(String city) {// 调用getFromLocationNameAsyn 方法来将详细地址转化为地理坐标
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Any other result code, or an empty address list, leaves the camera where it was
                // and shows nothing to the user.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double lat = address.getLatLonPoint().getLatitude();//纬度
                        double lon = address.getLatLonPoint().getLongitude();//经度
                        address.getAdcode();
                        Log.e("地理编码", "" + address.getAdcode());
                        Log.e("纬度latitude", "" + lat);
                        Log.e("经度longititude", "" + lon);
                        LatLng latLng = new LatLng(lat, lon);
                        // changeLatLng moves only the centre and keeps the current zoom.
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                }
            }
        });


        //name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(city.trim(), "30000");
        // The listener is attached before the query is sent, so the reply cannot arrive without a
        // handler.
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    /**
     * Fixes that arrive after deactivate, while mListener is null, are ignored. Any failure clears
     * the GPS flag, which sends the next relocate tap to showGPSContacts.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is forwarded to mListener on success so the map draws the location dot. The
        // AMapLocation getters below only fill locals.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                int locationType = aMapLocation.getLocationType();
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                String address = aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                String country = aMapLocation.getCountry();//国家信息
                String province = aMapLocation.getProvince();//省信息
                String city = aMapLocation.getCity();//城市信息
                String district = aMapLocation.getDistrict();//城区信息
                String street = aMapLocation.getStreet();//街道信息
                String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
                String cityCode = aMapLocation.getCityCode();//城市编码
                String adCode = aMapLocation.getAdCode();//地区编码
                String aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息
                String buildingId = aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                String floor = aMapLocation.getFloor();//获取当前室内定位的楼层
                int gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                // A good fix marks GPS as working, which lets the relocate button recentre
                // directly instead of going through showGPSContacts.
                APP.getInstance().setIsopenGps(true);
                // Only the first good fix after isFirstLoc is set changes the city label and
                // recentres at zoom 17. Later fixes only move the dot through mListener. The
                // camera move ends in onCameraChangeFinish, which reloads stations.
                if (isFirstLoc) {
                    cityTxt.setText(aMapLocation.getCity());

                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    aMapLocationTemp = aMapLocation;
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + aMapLocation.getProvince()
                            + aMapLocation.getCity() + aMapLocation.getProvince()
                            + aMapLocation.getDistrict() + aMapLocation.getStreet()
                            + aMapLocation.getStreetNum());
                    isFirstLoc = false;
                }
            } else {
                APP.getInstance().setIsopenGps(false);
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            }
        }
    }

    /**
     * Set by activate and cleared by deactivate. onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener mListener = null;
    private boolean mHasLoadedOnce = false;

    /**
     * Builds and starts the location client only when none exists; a second activate while one
     * runs only swaps the listener. If construction throws, no client is kept and the next
     * activate tries again.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try { mlocationClient = new AMapLocationClient(this.getActivity()); } catch (Exception e) { Log.e("MainFragment", "定位初始化失败", e); return; }
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    /**
     * Stops and destroys the client and clears the field, so the next activate builds a fresh one.
     * Fixes that still arrive find mListener null and are dropped.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    public AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    public AMapLocationClientOption mLocationOption = null;//定位参数

    private boolean isPrepared = false;
    /**
     * A Handler made with no arguments is bound to the Looper of the thread that constructs the
     * fragment. The OkHttp callbacks post to it to get their work onto that thread.
     */
    final Handler cwjHandler = new Handler();                                                // 主线程
    /**
     * Posted after each plug status reply, so the markers are redrawn from the stations of the
     * current round.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();                                    // 更新界面
        }
    };
    /**
     * Tracks only the station markers, so clearAllMarker removes them while the centre marker from
     * setMarket and the location dot stay.
     */
    List<Marker> mAllMarker = new ArrayList<>();

    /**
     * Redraws all station markers. It clears the old set, then for each station parses its
     * position and measures the straight-line distance from lat/lon. If parsing any entry throws,
     * the loop stops and the markers added so far stay on the map.
     */
    private void updateUIs() {
        // Reads the field once, so a list that the network thread assigns during the loop does not
        // change the list being drawn.
        final List<ChargList> chargLists = this.chargLists;
        try {
            clearAllMarker();
            for (int i = 0; i < chargLists.size(); i++) {
                LatLng mylatlngs = new LatLng(lat, lon);
                LatLng latLng = new LatLng(Double.valueOf(chargLists.get(i).getPosition().getLat()), Double.valueOf(chargLists.get(i).getPosition().getLng()));
                latx = Double.valueOf(chargLists.get(i).getPosition().getLat());
                laty = Double.valueOf(chargLists.get(i).getPosition().getLng());
                float distance = AMapUtils.calculateLineDistance(mylatlngs, latLng);
                DecimalFormat format = new DecimalFormat("0.00");
                // Metres become kilometres with two decimals. For example, 1234.5 m gives 1.2345,
                // which formats as "1.23".
                String distanceText = format.format(distance / 1000);
                // Only entry 0 gets a visible label, "离我最近" plus its distance; setMarker then
                // appends "km", giving "离我最近1.23km". The other entries get empty text, which hides
                // the label.
                if (i == 0) {
                    setMarker("离我最近" + distanceText, Double.valueOf(chargLists.get(i).getPosition().getLat()),
                            Double.valueOf(chargLists.get(i).getPosition().getLng()), chargLists.get(i).getId());
                } else {
                    setMarker("", Double.valueOf(chargLists.get(i).getPosition().getLat()),
                            Double.valueOf(chargLists.get(i).getPosition().getLng()), chargLists.get(i).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearAllMarker() {
        for (Marker marker : mAllMarker) {
            marker.remove();
        }
        mAllMarker.clear();
    }

    /**
     * Turns the zdyview layout into a bitmap and uses it as the marker icon. The station id goes
     * into the layout's id_tv and into the marker object, which the tap listener reads back. The
     * textView and id_tv fields end up pointing at the views of the last marker built.
     */
    public void setMarker(String txt, double lat, double lon, String id) {
        //创建自定义View
        View addView = LayoutInflater.from(getActivity()).inflate(R.layout.zdyview, null);
        textView = (TextView) addView.findViewById(R.id.tete);
        id_tv = (TextView) addView.findViewById(R.id.id_tv);
        // The "km" suffix is added even to empty text, giving "km", but the visibility check below
        // hides the label whenever txt is empty.
        textView.setText(txt + "km");
        id_tv.setText(id);
        if (!"".equals(txt)) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The inflated view has no parent, so it has to be measured and laid out before it can be
        // drawn.
        Bitmap bitmap = convertViewToBitmap(addView);
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon))
                .period(0)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .draggable(false));
        marker.showInfoWindow();
        // The id is stored on the marker so that a tap can fetch the station without searching
        // chargLists.
        marker.setObject(id);
        mAllMarker.add(marker);
    }


    //    将View转换成bitmap,,生成图片
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs with size 0 let the detached view take its wrap-content size. The view
        // is then laid out at that size and its drawing cache becomes the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Posts a JSON body to v2/site/getSiteList with enable true, a geoNear object holding distance
     * 10000 and APP's lng and lat, size 50 and start 0. APP's pair is the camera centre, written
     * just before by onCameraChangeFinish, unless a later location-layer fix replaced it. The
     * reply is handled on an OkHttp thread.
     */
    public void getSiteList() {
        Callback callback;
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> map = new HashMap<>();
            map.put("enable", true);
            JSONObject object = new JSONObject();
            object.put("distance", 10000);
            object.put("lng", APP.getInstance().getLon());
            object.put("lat", APP.getInstance().getLat());
            map.put("geoNear", object);
            map.put("size", 50);
            map.put("start", 0);
            String jsonStr = new Gson().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
            callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        String dataJson = new String(response.body().string());
                        JSONObject object1 = JSONObject.parseObject(dataJson);
                        // A missing status makes the cast unbox null and throw. The outer catch
                        // swallows it, so no toast is shown and nothing changes.
                        int status = (int) object1.get("status");
                        String error = (String) object1.get("error");
                        if (status == 0) {
                            // The test is on the raw JSON text, so the word appearing anywhere in
                            // the reply lets the data conversion run.
                            if (dataJson.contains("data")) {
                                ChargList[] arr = JsonUtils.getObjectMapper().convertValue(object1.get("data"), ChargList[].class);
                                List<ChargList> received = new ArrayList<>();
                                received.addAll(Arrays.asList(arr));
                                // The new list is filled completely before it is assigned, so the
                                // main thread never reads a half-built chargLists.
                                chargLists = received;
                                try {
                                    // With zero stations, getPlugStatusBiList is not called and
                                    // updateUIs is not posted, so the markers from the previous
                                    // round stay on the map under the toast.
                                    if (chargLists.size() > 0) {
                                        List<String> siteIdList = new ArrayList<>();
                                        for (int i = 0; i < chargLists.size(); i++) {
                                            siteIdList.add(chargLists.get(i).getId());
                                        }
                                        getPlugStatusBiList(siteIdList);
                                    } else {
                                        // OkHttp callbacks run on a thread without a Looper, and
                                        // Toast needs one. The message is therefore posted to
                                        // cwjHandler.
                                        cwjHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getActivity(), "当前地图范围内无充电站,您可以拖拽地图或放大地图范围", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            cwjHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), "当前地图范围内无充电站,您可以拖拽地图或放大地图范围", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/site/getSiteList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body).build();
            // enqueue returns at once; the callback above runs when the reply or a failure
            // arrives.
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 经纬度转地址
    public void getAddress(final LatLng latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLonPoint), 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系

        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 经纬度转化成高德坐标
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * Inflates the pop layout once and keeps its views in fields for getSiteInfo to fill. The
     * window is focusable and closes on an outside touch.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop, null);
        station_detail = (LinearLayout) contentView.findViewById(R.id.station_detail);
        headImg = (ImageView) contentView.findViewById(R.id.headImg);
        chargingname = (TextView) contentView.findViewById(R.id.chargingname);
        chargKw = (TextView) contentView.findViewById(R.id.chargKw);
        chargAddress = (TextView) contentView.findViewById(R.id.chargAddress);
        chargTypeOpen = (TextView) contentView.findViewById(R.id.chargTypeOpen);
        chargTypeFree = (TextView) contentView.findViewById(R.id.chargTypeFree);
//                充电时间
        chargTypeTime = (TextView) contentView.findViewById(R.id.chargTypeTime);
//                直流
        chargZl = (TextView) contentView.findViewById(R.id.chargZl);
        chargZlAll_tv = (TextView) contentView.findViewById(R.id.chargZlAll_tv);
//                交流
        chargJl = (TextView) contentView.findViewById(R.id.chargJl);
        chargJlAll_tv = (TextView) contentView.findViewById(R.id.chargJlAll_tv);
//                地址
        chargLocation = (TextView) contentView.findViewById(R.id.chargLocation);
        mapLayout = (LinearLayout) contentView.findViewById(R.id.mapLayout);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Outside-touch dismissal of a PopupWindow depends on a background drawable being set,
        // which is why an empty one is given here.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        station_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Distance from APP's current lat/lon to the popup station, in kilometres with two
                // decimals. For example, 2500 m gives "2.50".
                float distanceFrom = AMapUtils.calculateLineDistance(new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon()), new LatLng(Double.valueOf(latPop), Double.valueOf(lonPop)));
                DecimalFormat format = new DecimalFormat("0.00");
                String distanceTexts = format.format(distanceFrom / 1000);
                Intent intent;
                Bundle bundle = new Bundle();
                bundle.putString("siteId", idPop);
                bundle.putString("distance", distanceTexts);
                bundle.putString("address", addressPop);
                intent = new Intent(getActivity(), ChargingStationDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Fragment has no key callback of its own. This returns true only for the back key while the
     * popup is showing, after closing it, and false in every other case.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the lowercase hex MD5 of the first signing certificate, or "" when the package
     * lookup fails.
     */
    public String getSignMd5Str() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            return encryptionMD5(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits. If MD5 is not available, the catch leaves
     * the buffer empty and "" is returned.
     */
    public static String encryptionMD5(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] digestBytes = messageDigest.digest();
            for (int i = 0; i < digestBytes.length; i++) {
                // Masking with 0xFF maps negative bytes to 0..255. Values below 16 give one hex
                // digit and get a leading zero, so 0x0A becomes "0a" while 0xF0 stays "f0".
                if (Integer.toHexString(0xFF & digestBytes[i]).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & digestBytes[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & digestBytes[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Each operand is built from its decimal string, so 0.1 + 0.2 returns 0.3 instead of
     * 0.30000000000000004.
     */
    public static double add(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Maps today's Calendar day to its Chinese weekday name. getSiteInfo compares the result with
     * the Saturday and Sunday names to choose which opening hours to show.
     */
    public static String getWeek() {
        String week = "";
        Calendar calendar = Calendar.getInstance();
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "星期日";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * Fetches one station and fills the popup: distance, name, the price for the current time
     * slot, address, scope, image, free and total plug counts, parking fee and opening hours. It
     * then stores the popup snapshot, wires the navigation click and shows the popup at the
     * bottom. A non-zero status toasts the result instead.
     */
    public void getSiteInfo(final String siteId) {
        //参数
        RequestParams map = new RequestParams();
        map.add("siteId", siteId);
        AsyncHttpUtil.ParamsGet(getActivity(), URLUtils.BASE_URL + "v2/site/getSiteInfo", map, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object Result) {//查找到当前电站数据
                try {
                    if (status == 0) {
                        ChargStationList chargStationList = JsonUtils.getObjectMapper().convertValue(Result, ChargStationList.class);
                        // Replaced with a new one-item list on every call, so index 0 is always
                        // the station just fetched.
                        chargStationLists = new ArrayList<>();
                        chargStationLists.add(chargStationList);
                        try {
                            LatLng mylatlngs = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                            LatLng latLng = new LatLng(Double.valueOf(chargStationLists.get(0).getPosition().getLat()), Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                            latx = Double.valueOf(chargStationLists.get(0).getPosition().getLat());
                            laty = Double.valueOf(chargStationLists.get(0).getPosition().getLng());
                            mAddress = chargStationLists.get(0).getPosition().getAddress();
                            float distance = AMapUtils.calculateLineDistance(mylatlngs, latLng);
                            DecimalFormat format = new DecimalFormat("0.00");
                            String distanceText = format.format(distance / 1000);
                            // If the position fails to parse, the catch skips the distance, and
                            // both this text and latx/laty keep the values from the previous
                            // station.
                            chargLocation.setText(distanceText + "km");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chargingname.setText(chargStationLists.get(0).getSiteName());
                        Time now = new Time();
                        now.setToNow();
                        int hour = now.hour;
                        int min = now.minute;
                        chargKw.setText("");
                        for (int i = 0; i < chargStationLists.get(0).getChargePrice().getItemList().size(); i++) {
                            String startTime = chargStationLists.get(0).getChargePrice().getItemList().get(i).getStartTime();
                            String endTime = chargStationLists.get(0).getChargePrice().getItemList().get(i).getEndTime();
                            // The current time becomes an HHmm number, e.g. 09:05 gives "0905",
                            // which parses to 905.0. Each price item's startTime and endTime are
                            // parsed the same way and compared inclusively at both ends. When more
                            // than one item matches, the last match is the one left in chargKw.
                            // When none matches, chargKw stays empty.
                            Double aDouble = Double.valueOf((hour < 10 ? "0" + hour : String.valueOf(hour)) + (min < 10 ? "0" + min : String.valueOf(min)));
                            if (aDouble >= Double.valueOf(startTime) & aDouble <= Double.valueOf(endTime)) {
                                DecimalFormat decimalFormat = new DecimalFormat("0.0000");//如果小数不足4位,会以0补足.
                                String elecPrice = chargStationLists.get(0).getChargePrice().getItemList().get(i).getElecPrice();
                                String servPrice = chargStationLists.get(0).getChargePrice().getItemList().get(i).getServPrice();
                                // Electricity and service prices are added and formatted to four
                                // decimals. For example, 0.8 + 0.4 gives "1.2000".
                                String p = decimalFormat.format(Double.valueOf(elecPrice) + Double.valueOf(servPrice));//format 返回的是字符串
                                chargKw.setText("" + p);
                            }
                        }
                        chargAddress.setText(chargStationLists.get(0).getPosition().getCityName() +
                                chargStationLists.get(0).getPosition().getDistrictName() + (chargStationLists.get(0).getPosition().getAddress()));
                        // Only scope codes "1", "2" and "3" set the label. Any other code leaves
                        // the text from the previously shown station, because the popup views are
                        // reused.
                        if ("1".equals(chargStationLists.get(0).getScope())) {
                            chargTypeOpen.setText("对外开放");
                        } else if ("2".equals(chargStationLists.get(0).getScope())) {
                            chargTypeOpen.setText("内部使用");
                        } else if ("3".equals(chargStationLists.get(0).getScope())) {
                            chargTypeOpen.setText("园区使用");
                        }
                        try {
                            // A station without images makes get(0) throw. The catch keeps the
                            // rest of the popup filling; the second load below adds the
                            // placeholder and error image.
                            Glide.with(getActivity())
                                    .load(chargStationLists.get(0).getImages().get(0))
                                    .into(headImg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The status list is in the order of chargLists, whose ids were sent.
                        PlugStatusBiList plugStatus = plugStatusBiListList.get(0);
                        // Starts at index 0 and moves to the index whose id in chargLists equals
                        // siteId. For example, a match at index 2 shows
                        // plugStatusBiListList.get(2), and no match shows entry 0. If the status
                        // list is null or empty, the exception skips everything after this point,
                        // including showing the popup.
                        for (int i = 0; i < chargLists.size(); i++) {
                            if (siteId.equals(chargLists.get(i).getId())) {
                                plugStatus = plugStatusBiListList.get(i);
                            }
                        }
                        chargZl.setText("直流" + plugStatus.getDcIdle());
                        chargZlAll_tv.setText("/" + plugStatus.getDcTotal());
                        chargJl.setText("交流" + plugStatus.getAcIdle());
                        chargJlAll_tv.setText("/" + plugStatus.getAcTotal());
                        // Parking fee codes "0" to "3" map to labels. Other codes leave the
                        // previous station's text.
                        if ("0".equals(chargStationLists.get(0).getParkFeeType())) {
                            chargTypeFree.setText("未知");
                        } else if ("1".equals(chargStationLists.get(0).getParkFeeType())) {
                            chargTypeFree.setText("停车收费");
                        } else if ("2".equals(chargStationLists.get(0).getParkFeeType())) {
                            chargTypeFree.setText("停车免费");
                        } else if ("3".equals(chargStationLists.get(0).getParkFeeType())) {
                            chargTypeFree.setText("限时免费");
                        }
                        String week = getWeek();    //显示当前的"星期x"
                        // Saturday and Sunday use the holiday hours; every other day uses the
                        // workday hours.
                        if ("星期日".equals(week) | "星期六".equals(week)) {
                            chargTypeTime.setText(chargStationLists.get(0).getWorkTimeHoliday());
                        } else {
                            chargTypeTime.setText(chargStationLists.get(0).getWorkTimeWorkDay());
                        }
                        try {
                            Glide.with(getActivity()).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.drawable.headimg) //出错时显示的图片
                                    .placeholder(R.drawable.headimg) //占位图
                                    .fitCenter())
                                    .load(chargStationLists.get(0).getImages().get(0))//网络地址
                                    .into(headImg);//显示在哪个控件上
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Saved for the station_detail click. latPop and lonPop come from latx and
                        // laty, which were set by the distance block above.
                        addressPop = mAddress;
                        latPop = latx;
                        lonPop = laty;
                        idPop = chargStationLists.get(0).getId();
                        mapLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // hasMap becomes true as soon as any of the three navigation
                                // packages is found. The chain below runs only when two or more
                                // are present, or none.
                                if (isAvilible(getActivity(), "com.autonavi.minimap")) {//高德
                                    hasMap = true;
                                } else if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//百度
                                    hasMap = true;
                                } else if (isAvilible(getActivity(), "com.tencent.map")) {//腾讯
                                    hasMap = true;
                                } else {//什么都没有
                                    hasMap = false;
                                }

                                // With exactly one of the three packages installed, one of these
                                // three branches opens it directly. Because & is not
                                // short-circuit, each condition checks all three packages.
                                if ((isAvilible(getActivity(), "com.autonavi.minimap"))
                                        & (!isAvilible(getActivity(), "com.baidu.BaiduMap")
                                        & !isAvilible(getActivity(), "com.tencent.map"))) {
                                    gaodeMap(Double.valueOf(chargStationLists.get(0).getPosition().getLat()), Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                                } else if ((!isAvilible(getActivity(), "com.autonavi.minimap"))
                                        & (!isAvilible(getActivity(), "com.baidu.BaiduMap")
                                        & isAvilible(getActivity(), "com.tencent.map"))) {
                                    openTencent(Double.valueOf(chargStationLists.get(0).getPosition().getLat()), Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                                } else if ((!isAvilible(getActivity(), "com.autonavi.minimap"))
                                        & (isAvilible(getActivity(), "com.baidu.BaiduMap")
                                        & !isAvilible(getActivity(), "com.tencent.map"))) {
                                    baiduMap(Double.valueOf(chargStationLists.get(0).getPosition().getLat()), Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                                } else if (hasMap) {//高德 百度 腾讯全部安装或者安装多个
                                    // Two or three installed packages lead to the chooser dialog,
                                    // which shows a button for each one that is present.
                                    showDialog(getActivity(), R.layout.map_navgation_sheet, Double.valueOf(chargStationLists.get(0).getPosition().getLat())
                                            , Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                                } else {//什么都没有安装
                                    MyDialogTishi roundCornerDialog = new MyDialogTishi(getActivity());
                                    roundCornerDialog.setMessage("您还未安装地图导航工具,请先安装再使用导航功能");
                                    roundCornerDialog.setConfirmText("确定");
                                    roundCornerDialog.setConfirmListener(new MyDialogTishi.ConfirmListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            roundCornerDialog.dismiss();
                                        }
                                    });
                                    roundCornerDialog.show();
                                }

                            }
                        });
                        // The popup is shown only after every field above has been filled.
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    } else {
                        // Any non-zero status shows the raw result text for a long duration.
                        Toast.makeText(getActivity(), "" + Result, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable ex, String msg) {

            }
        });
    }

    AMapLocation aMapLocationTemp;

    /**
     * Checks for an exact package name in the installed list, fetching the whole list on every
     * call. On Android 11 and later that list holds only the packages visible to this app.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 将包名逐一取出，放入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Opens a driving route to lat,lon through a URI, or shows a toast when the package is
     * missing.
     */
    public void baiduMap(Double lat, Double lon) {
        if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + lat + "," + lon + "&mode=driving"));
            startActivity(intent); //启动调用
        } else {//未安装
            Toast.makeText(getActivity(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    private void gaodeMap(Double lat, Double lon) {
        if (isAvilible(getActivity(), "com.autonavi.minimap")) {
            //传入指定应用包名
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            try {
                // Intent.getIntent parses the route URI into the intent that is started. A
                // malformed URI is caught and nothing opens.
                Intent intent1 = Intent.getIntent("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&d&dev=0&t=0");
                startActivity(intent1); //启动调用高德地图
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {//未安装
            Toast.makeText(getActivity(), "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开腾讯地图
     */
    private void openTencent(double lat, double lon) {
        // Opens a route plan to lat,lon through a URI, or shows a toast when the package is
        // missing.
        if (isAvilible(getActivity(), "com.tencent.map")) {//传入指定应用包名
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&tocoord=" + lat + "," + lon
                    + "&policy=1&referer=myapp");
            intent.setData(uri);
            startActivity(intent);
        } else {//未安装
            Toast.makeText(getActivity(), "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the station ids as siteIdList. On status 0 with data it replaces plugStatusBiListList
     * and posts mUpdateResults, so the markers change only once both this reply and the site list
     * reply have arrived. Any other outcome leaves the old markers.
     */
    public void getPlugStatusBiList(List<String> siteIdList) {
        Callback callback;
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> map = new HashMap<>();
            map.put("siteIdList", siteIdList);
            String jsonStr = new Gson().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
            callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        String dataJson = new String(response.body().string());
                        JSONObject object1 = JSONObject.parseObject(dataJson);
                        int status = (int) object1.get("status");
                        String error = (String) object1.get("error");
                        if (status == 0) {
                            if (dataJson.contains("data")) {
                                PlugStatusBiList[] arr = JsonUtils.getObjectMapper().convertValue(object1.get("data"), PlugStatusBiList[].class);
                                plugStatusBiListList = new ArrayList<>();
                                plugStatusBiListList.addAll(Arrays.asList(arr));
                                // The extra thread only posts to cwjHandler; updateUIs itself runs
                                // on the handler's thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        cwjHandler.post(mUpdateResults);
                                    }
                                }.start();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body).build();
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checked by name in findDeniedPermissions, which drops it from the result unless
     * needCheckBackLocation is true.
     */
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };
    /**
     * A single request code shared by checkPermissions and showGPSContacts, so
     * onRequestPermissionsResult handles both kinds of request the same way.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private boolean isNeedCheck = true;

    /**
     * Runs only on M or later with a target SDK of M or more. The denied list only decides whether
     * to ask; when it is non-empty, the whole permissions array is requested, not just the missing
     * entries.
     */
    @TargetApi(23)
    private void checkPermissions(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissonList = findDeniedPermissions(permissions);
                // A permission already listed by findDeniedPermissions is added again here, so it
                // can appear twice. If findDeniedPermissions returned null, add throws and the
                // Throwable catch skips the request.
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(this.getActivity(),
                            permissions[i])
                            != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermissonList.add(permissions[i]);
                    }
                }

                if (needRequestPermissonList.size() > 0) {
                    ActivityCompat.requestPermissions(this.getActivity(), permissions, BAIDU_READ_PHONE_STATE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示对话框
     */
    private void showPermissionDialog() {
        // Built once and reused on later denials. Both buttons cancel it, and "设置" then opens this
        // app's details page in system settings, built from mPackName.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this.getActivity())
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelPermissionDialog();
                                }
                            }).create();
        }
        mPermissionDialog.show();
    }

    //关闭对话框
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * 找出未授予或需要说明的权限
     */
    @TargetApi(23)
    private List<String> findDeniedPermissions(String[] permissions) {
        // Lists each permission that is not granted or that needs a rationale. Below M, or with a
        // target below M, the list is empty, and it is null if anything throws.
        try {
            List<String> needRequestPermissionList = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String perm : permissions) {
                    if (checkMySelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                            || shouldShowMyRequestPermissionRationale(perm)) {
                        if(!needCheckBackLocation
                                && BACK_LOCATION_PERMISSION.equals(perm)) {
                            continue;
                        }
                        needRequestPermissionList.add(perm);
                    }
                }
            }
            return needRequestPermissionList;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * getMethod finds only public methods of this class and its supertypes. Any lookup or call
     * failure falls through to the denied result below.
     */
    @TargetApi(23)
    private int checkMySelfPermission(String perm) {
        try {
            Method method = getClass().getMethod("checkSelfPermission",
                    new Class[]{String.class});
            return (Integer) method.invoke(this, perm);
        } catch (Throwable e) {

        }
        // When the reflective lookup fails, the permission counts as not granted.
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns false when the reflective lookup or call fails, so a failure never adds a permission
     * to the list on its own.
     */
    @TargetApi(23)
    private boolean shouldShowMyRequestPermissionRationale(String perm) {
        try {
            Method method = getClass().getMethod(
                    "shouldShowRequestPermissionRationale",
                    new Class[]{String.class});
            return (Boolean) method
                    .invoke(this, perm);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not granted. An empty array returns true.
        try {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Builds a dialog that cannot be dismissed by back or an outside touch. "取消" finishes the
        // host activity and "设置" opens this app's settings page.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setTitle("提示");
            builder.setMessage("当前应用缺少必要权限。\\n\\n请点击\\\"设置\\\"-\\\"权限\\\"-打开所需权限");

            // 拒绝, 退出应用
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                getActivity().finish();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });

            builder.setPositiveButton("设置",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                startAppSettings();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens the system page for this app, built from the package name the activity reports.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + this.getActivity().getPackageName()));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the draggable centre marker and pins it to a screen pixel, so it stays at that spot
     * while the map moves under it. It then reloads the stations when a token is present.
     */
    private void setMarket(LatLng latLng, String address) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        WindowManager wm = getActivity().getWindowManager();
        // The pin sits at half the display width and 80 px above half its height. For example, a
        // 1080x1920 display gives (540, 880).
        int x = wm.getDefaultDisplay().getWidth() / 2;// 屏幕宽度的一半
        int y = wm.getDefaultDisplay().getHeight() / 2 - 80;
        markerOption =
                new MarkerOptions().draggable(true);
        markerOption.icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.map_point))).anchor(.5f, .7f);
        mGPSMarker = aMap.addMarker(markerOption);
        mGPSMarker.setPosition(latLng);
        // The pixel position given here keeps the marker fixed on screen, so the position set just
        // above is not where it is drawn.
        mGPSMarker.setPositionByPixels(x, y);//按屏幕像素设置标记位置
        // 若label不为空且长度大于0，则显示相应的Infowindow信息。
        if (!TextUtils.isEmpty(address)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate(); // 刷新地图。
        try {
            // Station reloads need a non-empty token. Without one, every camera move only re-pins
            // the marker.
            if (!"".equals(APP.getInstance().getToken())) {
                getSiteList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建导航Dialog
     */
    public void showDialog(Context context, final int layoutId, Double lon, Double lat2) {
        // Shows a centred dialog with a button for each installed navigation package. Each button
        // starts its app and closes the dialog. It also overwrites the lat field, which updateUIs
        // uses as its distance origin until the next camera move.
        lat = lat2;
        View view_advise = View.inflate(context, layoutId, null);

        /*
         * 设置圆角的对话框
         * 先在布局文件中设置布局，然后再在~/value文件下values.xml里，设置对话框的样式属性
         * 通过style指定图层的样式
         */
        Dialog dialog = new Dialog(context, R.style.dialog);
        //获取对话框所在的窗体
        Window window = dialog.getWindow();
        //设置窗体背景为透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        ///获取对话框窗体的属性
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        dialog.setContentView(view_advise);
        //居中
        window.setGravity(Gravity.CENTER);

        /*
         * 根据已安装的地图显示对应的导航按钮
         */
        if (isAvilible(getActivity(), "com.autonavi.minimap")) {//高德，判断有么有安装
            view_advise.findViewById(R.id.gaode_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//百度
            view_advise.findViewById(R.id.baidus_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(getActivity(), "com.tencent.map")) {//腾讯
            view_advise.findViewById(R.id.tencent_btn).setVisibility(View.VISIBLE);
        }

        dialog.show();
        // The buttons pass the lon parameter and the lat field, which was just set from lat2.
        // getSiteInfo passes the station latitude then longitude, so each app receives latitude,
        // then longitude.
        view_advise.findViewById(R.id.baidus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baiduMap(lon, lat);
                dialog.dismiss();
            }
        });
        view_advise.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gaodeMap(lon, lat);
                dialog.dismiss();
            }
        });
        view_advise.findViewById(R.id.tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTencent(lon, lat);
                dialog.dismiss();
            }
        });

    }

    private AMap.OnCameraChangeListener mapChangedListener = new AMap.OnCameraChangeListener() {//屏幕拖动监听
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        // Runs when a drag, zoom or programmatic move ends, including the ones made by
        // onLocationChanged and getLatlon.
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

            // The centre is written both to APP, which getSiteList sends, and to lat/lon, which
            // updateUIs measures from. Both are set before setMarket, so the reload uses the new
            // centre.
            latLng = cameraPosition.target;
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            Log.e("latitude", "" + latitude);
            Log.e("longitude", "" + longitude);
            APP.getInstance().setLat(latitude);
            APP.getInstance().setLon(longitude);
            lat = latitude;
            lon = longitude;
            setMarket(latLng, addressName);
        }
    };

    /**
     * Posts status "200,0" and shows the ongoing-charge button with the order count when the list
     * is non-empty, or hides it when empty. A status of 2000 leaves the button as it was.
     */
    public void getOrderListV3() {
        //参数
        RequestParams map = new RequestParams();
        map.add("status", "200,0");
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", map, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object Result) {//判断充电状态
                if (status == 2000) {
                } else {
                    try {
                        List<Order> chargList1 = new ArrayList<>();
                        // Result is taken as a List. A result of another type throws
                        // ClassCastException, which the catch swallows, leaving the button
                        // unchanged.
                        chargList1 = (List<Order>) Result;
                        if (chargList1.size() > 0) {//当前有订单
                            Order[] arr = JsonUtils.getObjectMapper().convertValue(chargList1, Order[].class);
                            orderList = new ArrayList<>();
                            orderList.addAll(Arrays.asList(arr));
                            charging_rela.setVisibility(View.VISIBLE);
                            chargNum.setText("" + chargList1.size());
                        } else {
                            charging_rela.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPostFailure(Throwable ex, String msg) {

            }
        });
    }

    /**
     * Sends the same request with the same handling as getOrderListV3. onResume calls it so the
     * button reflects orders that started or ended while the fragment was away.
     */
    public void getOrderListV3Resume() {
        //参数
        RequestParams map = new RequestParams();
        map.add("status", "200,0");
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", map, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object Result) {//判断充电状态
                if (status == 2000) {
                } else {
                    try {
                        List<Order> chargList1 = new ArrayList<>();
                        chargList1 = (List<Order>) Result;
                        if (chargList1.size() > 0) {//当前有订单
                            Order[] arr = JsonUtils.getObjectMapper().convertValue(chargList1, Order[].class);
                            orderList = new ArrayList<>();
                            orderList.addAll(Arrays.asList(arr));
//                            显示
                            charging_rela.setVisibility(View.VISIBLE);
                            chargNum.setText("" + chargList1.size());
                        } else {
                            charging_rela.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPostFailure(Throwable ex, String msg) {

            }
        });
    }

    /**
     * Sends the same endpoint with status "800,-500" and the _size and _index values passed in.
     * Any non-empty reply shows the unpaid-order dialog.
     */
    public void getOrderListV4(int index, int size) {
        Log.d("TAG", "getOrderListV4: ");
        //参数
        RequestParams map = new RequestParams();
        map.add("status", "800,-500");
        map.add("_size", "" + size);
        map.add("_index", "" + index);
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", map, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object Result) {//未支付订单
//                list转数组再转list
                if (status == 2000) {
                } else {
                    try {
                        // A status of 2000 skips this block. Otherwise a reply that cannot convert
                        // to Order[] is caught, and no dialog appears.
                        Order[] arr = JsonUtils.getObjectMapper().convertValue(Result, Order[].class);
                        orderListPay = new ArrayList<>();
                        orderListPay.addAll(Arrays.asList(arr));
                        if (orderListPay.size() > 0) {
                            /*
                             * 存在未支付订单时弹框提示
                             */
                            final MyDialogPay roundCornerDialog = new MyDialogPay(getActivity());
                            roundCornerDialog.setTitle("提示");
                            roundCornerDialog.setMessage("您有未支付结算订单，该笔订单金额已被冻结，请先去支付确认，冻结金额不可以用于开启充电，如果未支付订单是异常订单请先联系客服处理");
                            roundCornerDialog.setConfirmText("确定");
                            roundCornerDialog.setConfirmListener(new MyDialogPay.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    roundCornerDialog.dismiss();
                                    // One unpaid order opens its payment screen directly with its
                                    // orderNo; two or more open the unpaid-order list.
                                    if (orderListPay.size() == 1){//单条未支付订单直接跳转到未支付详情页面
                                        Intent intent = new Intent(getActivity(), PayConfirmActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderNo", orderListPay.get(0).getOrderNo());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }else{//有多条未支付订单，跳转到未支付订单列表页面
                                        Intent intent = new Intent(getActivity(), TobepaidOrderActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                            roundCornerDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onPostFailure(Throwable ex, String msg) {

            }
        });
    }

    /**
     * Returns the colon-separated uppercase hex SHA1 of the first signing certificate, or null
     * when the package or the algorithm lookup fails.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Every byte appends a trailing colon, and the last one is cut here. For example,
            // bytes 0x0A and 0xFF build "0A:FF:", which becomes "0A:FF".
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first call creates the toast; later calls reuse it with new text, so rapid messages
     * replace each other instead of queueing.
     */
    public void showToasts(String text) {
        if (toast != null) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(this.getActivity(), text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    //判断程序是否在前台运行
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) this.getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Returns true only when a running process whose name equals this package reports
        // IMPORTANCE_FOREGROUND. A null process list returns false.
        String packageName = this.getActivity().getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
