/*
 * Drives an AMap map view that shows sites with DC and AC plug counts and prices, at three zoom
 * tiers: individual sites, per-city totals and per-province totals. Sites are read from a local
 * Room database; buildMapMarkers turns them into off-map marker bitmaps, and updateUIs puts one
 * tier on the map according to the camera zoom. A selected site id (curSiteId) is shared by click
 * handling, nearest-site selection and marker building, so the selected site is drawn with its own
 * layout and announced as a sticky MapEvent. Location fixes come through the AMap location client
 * this class supplies to the map. init() must run before anything else, and nearest-site selection
 * waits until setLoadSiteListFinish(true).
 */
package com.torsanor.app.renwochong.biz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.CountVo;
import com.torsanor.app.renwochong.bean.MapMarker;
import com.torsanor.app.renwochong.bean.SiteInfoPo;
import com.torsanor.app.renwochong.citypicker.db.DBManager;
import com.torsanor.app.renwochong.citypicker.model.City;
import com.torsanor.app.renwochong.citypicker.model.Province;
import com.torsanor.app.renwochong.db.AbstractSiteInfoDataBase;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.torsanor.app.renwochong.ui.fragment.MainSiteMapFragment;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.event.MapEvent;
import com.dc.app.model.site.SiteDto;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the map's LocationSource, so the map calls activate and deactivate, and as the
 * AMapLocationListener that receives each fix from the client created in activate.
 */
public class MapService implements LocationSource, AMapLocationListener {
  // 声明AMapLocationClient类对象
  private AMapLocationClient mlocationClient;
  // 声明mLocationOption对象
  public AMapLocationClientOption mLocationOption = null;
  /**
   * Request code passed to startActivityForResult when showGPSContacts opens the system location
   * settings.
   */
  private static final int PRIVATE_CODE = 1315;
  private static final String TAG = "MapService";
  /**
   * Both location permissions are requested together through the fragment's launcher in
   * showGPSContacts.
   */
  static final String[] LOCATIONGPS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION};
  /**
   * Reassigned on every showGPSContacts call and read only there.
   */
  private LocationManager lm; //位置管理


  private Activity activity;
  private MapFragment fragment;

  private AMap aMap = null;
  private com.amap.api.maps.MapView mapView;

  /**
   * Set by activate and cleared by deactivate; fixes are forwarded to the map only while it is
   * non-null.
   */
  private LocationSource.OnLocationChangedListener mListener = null;
  /**
   * Holds the first successful fix taken in onLocationChanged.
   */
  private AMapLocation aMapLocationTemp;
  private MyLocationStyle myLocationStyle;
  /**
   * Milliseconds between fixes for the location dot; read only when a MyLocationStyle is built in
   * initMap or onClickGps.
   */
  private int timeInterval = 2000;
  /**
   * While true, the next successful fix recenters the camera, stops the client and posts a
   * MapEvent; onClickGps sets it back to true.
   */
  private boolean isFirstLoc = true;
  private static final float ZOOM_LEVEL_PROVINCE = 6.5f; // 省级的地图缩放
  private static final float ZOOM_LEVEL_CITY = 10f; // 市级的地图缩放
  private static final int ZOOM_LEVEL_SITE = 17; // 显示场站的地图缩放

  /**
   * Updated only when a camera change finishes, so the next change can tell whether it crossed a
   * tier threshold.
   */
  private float curMapZoom; // 当前地图缩放级别
  /**
   * Created in initData; the city and province lookups in buildMapMarkers go through it, so init()
   * must run before markers are built.
   */
  private DBManager dbManager;


  /**
   * Set by navigate to whether any of the three navigation packages is installed.
   */
  boolean hasMap = false;
  /**
   * Gates chooseNearestSite, which returns early until this is set to true.
   */
  private boolean loadSiteListFinish = false;

  /**
   * Callers set this once the site list is in the database, which lets chooseNearestSite run.
   */
  public void setLoadSiteListFinish(boolean loadSiteListFinish) {
    this.loadSiteListFinish = loadSiteListFinish;
  }

  /**
   * An empty string means no selection. buildSiteMarker compares against it, ignoring case, to
   * choose the selected layout.
   */
  private String curSiteId = ""; // 当前选中的场站的id
  /**
   * Fallback center for chooseNearestSite; set from the first AMap fix or from the platform's last
   * known location.
   */
  private LatLng gpsPos;
  /**
   * Keyed by site id. A MapMarker's getMarker() is non-null only while its Marker is on the map,
   * and the show methods rely on that.
   */
  private Map<String, MapMarker> siteMarkers = new HashMap<>();
  /**
   * Keyed by city name; filled by buildMapMarkers from the per-city plug totals.
   */
  private Map<String, MapMarker> cityMarkers = new HashMap<>();
  /**
   * Keyed by province name. buildMapMarkers overwrites entries by name without clearing this map
   * first.
   */
  private Map<String, MapMarker> provinceMarkers = new HashMap<>();

  /**
   * Empty when no site is selected.
   */
  public String getCurSiteId() {
    return curSiteId;
  }

  /** The map page (MainSiteMapFragment, SiteMapFragment): its context and its location permission request. */
  public interface MapFragment {
    /**
     * Used to create the DBManager and to open the Room database.
     */
    Context getContext();

    /**
     * Launched with the LOCATIONGPS array, so it must accept a String[] input.
     */
    ActivityResultLauncher getGpsPermissionLauncher();
  }

  /**
   * Only stores references; the map and location setup happen in init().
   */
  public MapService(Activity activity, MapFragment fragment, com.amap.api.maps.MapView mapView) {
    this.activity = activity;
    this.fragment = fragment;
    this.mapView = mapView;
  }

  /**
   * initData runs first so dbManager exists before the map's listeners can start marker work.
   */
  public void init() {
    initData();
    initMap();
  }

  private void initData() {
    // City and province coordinates used by countCityPlugNum and countProvincePlugNum come through
    // this manager.
    dbManager = new DBManager(fragment.getContext());
    dbManager.copyDBFile();
  }

  private void initMap() {
    // Both privacy calls run before setLocationSource below, which leads the map to call activate
    // and construct the AMapLocationClient.
    AMapLocationClient.updatePrivacyShow(activity, true, true);
    AMapLocationClient.updatePrivacyAgree(activity, true);
    // On a repeat init the existing map is cleared instead of fetched again; entries in the marker
    // maps keep their old Marker references.
    if (aMap == null) {
      aMap = mapView.getMap();
    } else {
      aMap.clear();
    }
    aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层

    aMap.setMapLanguage("zh_cn");


    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setRotateGesturesEnabled(false);
    uiSettings.setZoomControlsEnabled(false);
    uiSettings.setMyLocationButtonEnabled(false);
    // From here on the map calls activate and deactivate on this object.
    aMap.setLocationSource(this);// 设置定位监听

    // Starts the camera at the last position saved by either location callback; skipped unless
    // both values are non-null.
    Double lat = AppDataUtils.instance().getLat();
    Double lng = AppDataUtils.instance().getLng();
    if (lat != null && lng != null) {
      Log.i(TAG, "移动地图到上一次定位到的地址 " + lat + ", " + lng);
      aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
    }
    // Zooms to the site tier, 17, whether or not a saved position was found.
    aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL_SITE));// 缩放到默认级别17

    myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
    myLocationStyle.interval(timeInterval);// 设置连续定位模式下的定位间隔(单位毫秒)
    myLocationStyle.showMyLocation(true);// 设置是否显示定位小蓝点，用于满足只想使用自定义定位蓝点的需求
    // FOLLOW keeps the camera on the dot; onClickGps switches this to SHOW.
    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
    // Fully transparent stroke and fill hide the accuracy circle, leaving only the icon.
    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
    myLocationStyle
        .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location));// 设置小蓝点的图标
    aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。


    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.i(TAG, "zoom = " + cameraPosition.zoom);
        // curMapZoom starts at 0, so the first finish at zoom 17 takes the second branch (0 < 10 <
        // 17) and runs updateUIs. A later move from 11 to 9 rebuilds as well, but a move from 9 to
        // 8 does not.
        float prevMapZoom = curMapZoom;
        curMapZoom = cameraPosition.zoom;
        // A rebuild happens only on these transitions: crossing zoom 10 or 6.5 in either
        // direction. A zoom exactly equal to a threshold counts as neither side.
        // curMapZoom starts at 0.
        if (prevMapZoom > ZOOM_LEVEL_CITY && curMapZoom < ZOOM_LEVEL_CITY) {
          updateUIs();
        } else if (prevMapZoom < ZOOM_LEVEL_CITY && curMapZoom > ZOOM_LEVEL_CITY) {
          updateUIs();
        } else if (prevMapZoom > ZOOM_LEVEL_PROVINCE && curMapZoom < ZOOM_LEVEL_PROVINCE) {
          updateUIs();
        } else if (prevMapZoom < ZOOM_LEVEL_PROVINCE && curMapZoom > ZOOM_LEVEL_PROVINCE) {
          updateUIs();
        }
      }
    });
    aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location location) {
        // 定位回调监听
        Log.d(TAG, "定位成功 LocationChange " + location);
        // The saved coordinates let the next initMap start the camera here.
        AppDataUtils.instance().setLat(location.getLatitude());
        AppDataUtils.instance().setLng(location.getLongitude());
        // This sets 200000 ms, but it only affects the next MyLocationStyle, which onClickGps
        // builds.
        timeInterval = 1000 * 200;
      }
    });

    // Returning true tells the map the click was handled, so only onClickMarker reacts.
    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        onClickMarker(marker);
        return true;
      }
    });
  }

  /**
   * Needs mlocationClient, which exists only after the map has called activate. When the APP flag
   * says GPS is off, the permission and settings flow in showGPSContacts runs instead.
   */
  public void onClickGps() {
    if (APP.getInstance().isIsopenGps()) {
      // Re-arms the first-fix handling, so the next fix recenters the camera and posts a MapEvent.
      isFirstLoc = true;
      myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
      myLocationStyle.interval(timeInterval);// 设置连续定位模式下的定位间隔(单位毫秒)
      myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
      myLocationStyle
          .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location));
      myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
      // SHOW draws the dot without moving the camera; onLocationChanged does the recentering
      // through isFirstLoc.
      myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
      aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
      aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
      aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL_SITE));// 缩放到默认级别
      // Restart is needed because the first successful fix stops the client.
      mlocationClient.startLocation();
    } else {
      showGPSContacts();
    }
  }

  /**
   * 激活定位
   */
  @Override
  public void activate(OnLocationChangedListener listener) {
    Log.i(TAG, "LocationSource.activate");
    mListener = listener;
    if (mlocationClient == null) {
      try {
        mlocationClient = new AMapLocationClient(activity);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous fixes every 5 s, though onLocationChanged stops the client after the first
        // successful one.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setInterval(1000L * 5);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
      } catch (Exception e) {
        // A failure while building the client is only logged.
        Log.e(TAG, e.getMessage(), e);
      }
    }
  }

  /**
   * 停止定位
   */
  @Override
  public void deactivate() {
    // The client is destroyed and set to null, so the next activate builds a fresh one.
    mListener = null;
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    mlocationClient = null;
  }


  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    Log.i(TAG, "定位完成 errorCode = " + aMapLocation.getErrorCode()
        + " lat = " + aMapLocation.getLatitude() + ", lng = " + aMapLocation.getLongitude());
    // Any other error code marks GPS as off in the APP state.
    if (mListener != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
      mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
      aMapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见官方定位类型表
      aMapLocation.getLatitude();// 获取纬度
      aMapLocation.getLongitude();// 获取经度
      aMapLocation.getAccuracy();// 获取精度信息
      aMapLocation.getProvince(); // 省信息
      aMapLocation.getCity(); // 城市信息
      aMapLocation.getDistrict();// 城区信息
      aMapLocation.getStreet();// 街道信息
      aMapLocation.getStreetNum();// 街道门牌号信息
      aMapLocation.getCityCode();// 城市编码
      aMapLocation.getAdCode();// 地区编码
      aMapLocation.getAoiName();// 获取当前定位点的AOI信息
      aMapLocation.getBuildingId();// 获取当前室内定位的建筑物Id
      aMapLocation.getFloor();// 获取当前室内定位的楼层
      aMapLocation.getGpsAccuracyStatus();// 获取GPS的当前状态

      // A successful fix marks GPS as on in the APP state, which lets onClickGps restart location
      // directly.
      APP.getInstance().setIsopenGps(true);
      // First fix after activation or onClickGps: zoom to 17, center on the fix, stop the client,
      // save the coordinates and post a MapEvent with the city name and position but no site id.
      if (isFirstLoc) {
        gpsPos = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL_SITE));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(gpsPos));
        mListener.onLocationChanged(aMapLocation);
        aMapLocationTemp = aMapLocation;
        isFirstLoc = false;
        // After this, new fixes arrive only when onClickGps, showGPSContacts or
        // postGetPermissionSuccess restarts the client.
        mlocationClient.stopLocation();
        AppDataUtils.instance().setLat(gpsPos.latitude);
        AppDataUtils.instance().setLng(gpsPos.longitude);
        pushMapEvent(null, aMapLocation.getCity(), gpsPos.latitude, gpsPos.longitude);
      }
      // With a null argument chooseNearestSite measures from gpsPos, which the first fix above has
      // set.
      if (TextUtils.isEmpty(curSiteId)) {
        chooseNearestSite(null);
      }
    } else {
      APP.getInstance().setIsopenGps(false);
      Log.e(TAG, "定位失败," + aMapLocation.getErrorCode() + " : " + aMapLocation.getErrorInfo());
    }
  }


  /**
   * Posted sticky, so subscribers that register later still get the latest event. Unknown fields
   * stay null: a site selection sends only the id, and the first fix sends only the city and
   * position.
   */
  private void pushMapEvent(String siteId, String cityName, Double lat, Double lng) {
    MapEvent mapEvent = new MapEvent();
    mapEvent
        .setSiteId(siteId)
        .setCityName(cityName)
        .setLat(lat)
        .setLng(lng);
    EventBus.getDefault().postSticky(mapEvent);
  }


  /**
   * The tier is read from the live camera. Zoom 12 shows sites, exactly 10 shows cities, and
   * exactly 6.5 shows provinces, because both checks are strict. Any exception, such as a call
   * before init, is logged and leaves the map as it was.
   */
  public void updateUIs() {
    try {
      if (aMap.getCameraPosition().zoom > ZOOM_LEVEL_CITY) {
        // 取消选择城市
        showSiteMarkers();
      } else if (aMap.getCameraPosition().zoom > ZOOM_LEVEL_PROVINCE) {
        // 取消选择省份
        showCityMarkers();
      } else {
        showProvinceMarkers();
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
    }
  }


  /**
   * Builds every marker bitmap but adds none to the map; a following updateUIs decides which tier
   * appears. It is synchronized with the other marker methods on this instance.
   */
  synchronized public void buildMapMarkers() {
    Map<String, CountVo> cityPlugNums = new HashMap<>();
    Map<String, CountVo> provincePlugNums = new HashMap<>();
    // Markers are removed from the map before the maps are cleared; otherwise their references
    // would be lost while they are still drawn.
    hideAllMarkers();
    siteMarkers.clear();
    cityMarkers.clear();

    // The database is opened and closed around a single query on the calling thread, which
    // allowMainThreadQueries permits on the main thread.
    final AbstractSiteInfoDataBase siteInfoDatabase = Room
        .databaseBuilder(fragment.getContext(), AbstractSiteInfoDataBase.class, "siteInfoDataBase2")
        // allow queries on the main thread.
        .allowMainThreadQueries()
        .build();

    List<SiteInfoPo> allSites = siteInfoDatabase.getSiteInfoDao().getSites(true);
    siteInfoDatabase.close();
    Log.i(TAG, "sites.size = " + (allSites == null ? "null" : "" + allSites.size()));

    // Each site adds its own marker and its plug counts to both its city and its province total.
    for (SiteInfoPo site : allSites) {
      // 创建场站marker
      MapMarker siteMarker = this.buildSiteMarker(site);
      if (siteMarker != null) {
        siteMarkers.put(site.getId(), siteMarker);
      }
      // 统计每个城市的充电桩数量
      this.countCityPlugNum(site, cityPlugNums);
      this.countProvincePlugNum(site, provincePlugNums);
    }

    // A city whose name the city database cannot resolve still gets a marker, placed at the first
    // site seen in that city.
    for (CountVo city : cityPlugNums.values()) {
      MapMarker marker = buildCityMarker(city, MapMarker.MARKER_TYPE_CITY);
      if (marker != null) {
        cityMarkers.put(city.getName(), marker);
      }
    }
    // Province markers use the same builder as cities; only their type and z-index differ.
    for (CountVo city : provincePlugNums.values()) {
      MapMarker marker = buildCityMarker(city, MapMarker.MARKER_TYPE_PROVINCE);
      if (marker != null) {
        provinceMarkers.put(city.getName(), marker);
      }
    }
  }


  /**
   * @return void
   * @description 隐藏所有的marker
   */
  synchronized private void hideAllMarkers() {
    for (MapMarker mapMarker : provinceMarkers.values()) {
      if (mapMarker.getMarker() != null) {
        mapMarker.getMarker().remove();
        mapMarker.getMarker().setObject(null);
        mapMarker.setMarker(null);
      }
    }
    for (MapMarker mapMarker : cityMarkers.values()) {
      if (mapMarker.getMarker() != null) {
        mapMarker.getMarker().remove();
        mapMarker.getMarker().setObject(null);
        mapMarker.setMarker(null);
      }
    }
    for (MapMarker mapMarker : siteMarkers.values()) {
      if (mapMarker.getMarker() != null) {
        SiteInfoPo site = (SiteInfoPo) mapMarker.getObj();
        // Logging only; the selected site is removed like every other.
        if (site != null && site.getId().equals(curSiteId)) {
          Log.d(TAG,
              "hideAllMarkers 移除选中场站marker " + mapMarker.getId() + " marker.id = " + mapMarker
                  .getMarker().getId());
        }
        mapMarker.getMarker().remove();
        mapMarker.getMarker().setObject(null);
        mapMarker.setMarker(null);
      }
    }
  }

  /**
   * Linear search by id, stopping at the first match. Returns the matching MapMarker even if it
   * was not on the map, or null if no id matches. siteId must not be null.
   */
  synchronized private MapMarker hideSiteMarker(String siteId) {
    MapMarker selectedSiteMarker = null;
    for (MapMarker mapMarker : siteMarkers.values()) {
      if (siteId.equals(mapMarker.getId())) {
        selectedSiteMarker = mapMarker;
        if (mapMarker.getMarker() != null) {
          Log.d(TAG, "隐藏地图marker siteId = " + siteId + " marker.id = " + mapMarker
              .getMarker().getId());
          mapMarker.getMarker().remove();
          mapMarker.getMarker().setObject(null);
          mapMarker.setMarker(null);
        }
        break;
      }
    }
    return selectedSiteMarker;
  }

  /**
   * @return void
   * @description 显示所有的场站地图marker
   */
  synchronized private void showSiteMarkers() {
    Log.d(TAG, "showSiteMarkers 显示所有场站的地图marker curSiteId = " + curSiteId);
    this.hideAllMarkers();

    for (MapMarker marker : siteMarkers.values()) {
      if (marker.getMarker() != null) {
        // 该marker已经显示到地图上
        continue;
      }
      SiteInfoPo site = (SiteInfoPo) marker.getObj();
      Marker m = aMap.addMarker(new MarkerOptions()
          .position(marker.getLatLng())
          .period(0)
          .icon(BitmapDescriptorFactory
              .fromBitmap(marker.getBitmap()))
          .zIndex(marker.getZIndex())
          .draggable(false));
      m.showInfoWindow();
      // Links the Marker back to its MapMarker; onClickMarker reads this object to tell the marker
      // type.
      m.setObject(marker);
      marker.setMarker(m);
      if (site != null && site.getId().equals(curSiteId)) {
        Log.d(TAG,
            "showSiteMarkers 显示选中场站marker " + marker.getId() + " marker.id = " + marker.getMarker()
                .getId());
      }
    }
  }

  /**
   * @param siteId
   * @return void
   * @description 显示指定的场站
   */
  synchronized private void showSiteMarker(String siteId) {
    for (MapMarker marker : siteMarkers.values()) {
      if (siteId.equals(marker.getId())) {
        if (marker.getMarker() != null) {
          Log.d(TAG,
              "showSiteMarker 隐藏场站marker " + siteId + " curSiteId = " + curSiteId + " marker.id = " + marker
                  .getMarker().getId());
          // Only the Marker held by this MapMarker instance is removed here; the Marker of an
          // entry that was replaced had to be removed earlier, through hideSiteMarker.
          marker.getMarker().remove();
          marker.getMarker().setObject(null);
        }
        Marker m = aMap.addMarker(new MarkerOptions()
            .position(marker.getLatLng())
            .period(0)
            .icon(BitmapDescriptorFactory
                .fromBitmap(marker.getBitmap()))
            .zIndex(marker.getZIndex())
            .draggable(false));
        m.showInfoWindow();
        m.setObject(marker);
        marker.setMarker(m);

        Log.d(TAG, "showSiteMarker mapMarker = " + marker);
        Log.d(TAG,
            "showSiteMarker 显示场站 " + siteId + " curSiteId = " + curSiteId + " marker.id = " + marker
                .getMarker().getId());
        break;
      }
    }
  }

  /**
   * @return void
   * @description 显示所有城市级别的地图marker
   */
  private void showCityMarkers() {
    this.hideAllMarkers();

    for (MapMarker marker : cityMarkers.values()) {
      if (marker.getMarker() != null) {
        marker.getMarker().remove();
        marker.getMarker().setObject(null);
        marker.setMarker(null);
      }
      Marker m = aMap.addMarker(new MarkerOptions()
          .position(marker.getLatLng())
          .period(0)
          .icon(BitmapDescriptorFactory
              .fromBitmap(marker.getBitmap()))
          .zIndex(marker.getZIndex())
          .draggable(false));

      m.showInfoWindow();
      m.setObject(marker);
      marker.setMarker(m);
    }
  }

  /**
   * @return void
   * @description 显示所有省级别的地图marker
   */
  private void showProvinceMarkers() {
    Log.i(TAG, "显示省级的地图marker");
    this.hideAllMarkers();
    for (MapMarker marker : provinceMarkers.values()) {
      if (marker.getMarker() != null) {
        marker.getMarker().remove();
        marker.getMarker().setObject(null);
        marker.setMarker(null);
      }
      Marker m = aMap.addMarker(new MarkerOptions()
          .position(marker.getLatLng())
          .period(0)
          .icon(BitmapDescriptorFactory
              .fromBitmap(marker.getBitmap()))
          .zIndex(marker.getZIndex())
          .draggable(false));
      m.showInfoWindow();
      m.setObject(marker);
      marker.setMarker(m);
    }
  }

  /**
   * @param site
   * @return void
   * @description 移动地图到场站位置
   */
  public void moveMap(SiteDto site) {
    if (aMap.getCameraPosition().zoom < ZOOM_LEVEL_CITY) {
      aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL_SITE));// 缩放到默认级别
    }
    CameraUpdate cu = CameraUpdateFactory.changeLatLng(
        new LatLng(site.getPosition().getLat().doubleValue(), site.getPosition().getLng().doubleValue()));
    aMap.animateCamera(cu, 1500, null);
  }


  /**
   * @param site
   * @param cityPlugNums
   * @return void
   * @description 统计每个城市的充电桩数量
   */
  private void countCityPlugNum(SiteInfoPo site, Map<String, CountVo> cityPlugNums) {
    CountVo city = cityPlugNums.get(site.getCityName());
    if (city == null) {
      City tempCity = null;
      List<City> cities = dbManager.searchCity(site.getCityName());
      if (CollectionUtils.isNotEmpty(cities)) {
        tempCity = cities.get(0);
      }
      if (tempCity != null) {
        city = new CountVo(site.getCityName(), 0l,
            new LatLng(tempCity.getLat(), tempCity.getLng()),
            tempCity.getCode(), tempCity.getProvinceCode()
        );
      } else {
        Log.w(TAG, "查询城市 " + site.getCityName() + " 失败!!!");
        city = new CountVo(site.getCityName(), 0l,
            new LatLng(site.getLat(), site.getLng()), null, null);
      }
      cityPlugNums.put(site.getCityName(), city);
    }
    if (site.getDcTotal() != null) {
      city.addPlugNum(site.getDcTotal());
    }
    if (site.getAcTotal() != null) {
      city.addPlugNum(site.getAcTotal());
    }
  }

  /**
   * @param site
   * @param provincePlugNums
   * @return void
   * @description 统计每个省的充电桩数量
   */
  private void countProvincePlugNum(SiteInfoPo site, Map<String, CountVo> provincePlugNums) {
    CountVo province = provincePlugNums.get(site.getProvinceName());
    if (province == null) {
      Province tempProvince = dbManager.getProvince(site.getProvinceCode());
      if (tempProvince != null) {
        province = new CountVo(site.getProvinceName(), 0l,
            new LatLng(tempProvince.getLat(), tempProvince.getLng()), tempProvince.getCode(), null);
      } else {
        Log.w(TAG, "查询省份 " + site.getProvinceCode() + " " + site.getProvinceName() + " 失败!!!");
        province = new CountVo(site.getProvinceName(), 0l,
            new LatLng(site.getLat(), site.getLng()), null, null);
      }
      provincePlugNums.put(site.getProvinceName(), province);
    }
    if (site.getDcTotal() != null) {
      province.addPlugNum(site.getDcTotal());
    }
    if (site.getAcTotal() != null) {
      province.addPlugNum(site.getAcTotal());
    }
  }

  /**
   * @param marker
   * @return void
   * @description 用户点击地图marker
   */
  public void onClickMarker(Marker marker) {
    Log.i(TAG, "onClickMarker");
    try {
      MapMarker mapMarker = (MapMarker) marker.getObject();
      if (mapMarker.getType() == MapMarker.MARKER_TYPE_CITY) {
        // 点击的城市的marker
        onClickCityMarker(mapMarker);
      } else if (mapMarker.getType() == MapMarker.MARKER_TYPE_PROVINCE) {
        // 点击的省的marker
        onClickProvinceMarker(mapMarker);
      } else {
        // 点击场站的marker
        SiteInfoPo site = (SiteInfoPo) mapMarker.getObj();
        // The old selection is taken out before curSiteId changes, so it can be rebuilt with the
        // unselected layout below.
        MapMarker prevSelectedMarker = hideSiteMarker(curSiteId);
        // curSiteId must change before buildSiteMarker runs, because that method chooses the
        // selected layout by comparing against it.
        curSiteId = site.getId();
        SiteInfoPo prevSelectedSite = null;
        if (prevSelectedMarker != null) {
          prevSelectedSite = (SiteInfoPo) prevSelectedMarker.getObj();
        }
        if (prevSelectedSite != null) {
          // 重新构建之前选中的场站的marker，添加到siteMarkers字典中
          MapMarker newPrevMarker = this.buildSiteMarker(prevSelectedSite);
          siteMarkers.put(prevSelectedSite.getId(), newPrevMarker);
          // 显示之前选中的场站的marker
          showSiteMarker(prevSelectedSite.getId());
        }
        pushMapEvent(curSiteId, null, null, null);

        // 隐藏当前的marker，构建选中场站marker并显示到地图上
        marker.remove();
        MapMarker newMarker = this.buildSiteMarker(site);
        siteMarkers.put(site.getId(), newMarker);
        showSiteMarker(site.getId());

        CameraUpdate cu = CameraUpdateFactory.changeLatLng(
            new LatLng(site.getLat(), site.getLng()));
        // A 1 ms animation makes the pan to the site effectively immediate.
        aMap.animateCamera(cu, 1, null);
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
    }
  }

  /**
   * @param mapMarker
   * @return void
   * @description 当前点击的是城市返回marker
   */
  private void onClickCityMarker(MapMarker mapMarker) {
    CountVo city = (CountVo) mapMarker.getObj();
    aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL_SITE));
    showSiteMarkers();
    this.chooseNearestSite(city.getLatLng());
  }

  /**
   * @param mapMarker
   * @return void
   * @description 当前点击的是省份返回marker
   */
  private void onClickProvinceMarker(MapMarker mapMarker) {
    CountVo province = (CountVo) mapMarker.getObj();
    aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL_CITY));
    showCityMarkers();
    this.chooseCity(province.getCode());
  }

  /**
   * @param site
   * @return com.torsanor.app.renwochong.bean.MapMarker
   * @description 构建场站地图marker
   */
  private MapMarker buildSiteMarker(SiteInfoPo site) {
    if (site == null) {
      return null;
    }
    View view = null;
    LayoutInflater inflater = LayoutInflater.from(activity);
    if (site.getId().equalsIgnoreCase(curSiteId)) {
      view = inflater.inflate(R.layout.icon_map_marker_selected, null);
    } else {
      view = inflater.inflate(R.layout.icon_map_site_marker, null);
    }

    TextView priceTextView = (TextView) view.findViewById(R.id.tv_price);
    ImageView markerBgImageView = (ImageView) view.findViewById(R.id.iv_marker_bg);
    if (TextUtils.isEmpty(site.getCurPrice())) {
      priceTextView.setText("--");
    } else {
      String price = site.getCurPrice();
      // Two trailing zeros are dropped unless they follow the point: "1.2300" becomes "1.23",
      // while "12.00" stays as it is.
      if (price.endsWith("00") && !price.endsWith(".00")) {
        price = price.substring(0, price.length() - 2);
      }
      priceTextView.setText(price + "元");
    }
    TextView dcPlugNumTextView = (TextView) view.findViewById(R.id.tv_dc_plug_num);
    // A null or non-positive count is shown as "0".
    if (site.getDcTotal() != null && site.getDcTotal() > 0) {
      dcPlugNumTextView.setText(site.getDcTotal().toString());
    } else {
      dcPlugNumTextView.setText("0");
    }
    TextView acPlugNumTextView = (TextView) view.findViewById(R.id.tv_ac_plug_num);

    if (site.getAcTotal() != null && site.getAcTotal() > 0) {
      acPlugNumTextView.setText(site.getAcTotal().toString());
    } else {
      acPlugNumTextView.setText("0");
    }
    Bitmap bitmap = this.convertViewToBitmap(view);
    float zIndex = 0.5f;
    // Sites whose bizType equals "HLHT", ignoring case, get 0.1 while others get 0.5, so the
    // others are drawn on top.
    if ("HLHT".equalsIgnoreCase(site.getBizType())) {
      zIndex = 0.1f;
    }

    return new MapMarker()
        .setId(site.getId())
        .setType(MapMarker.MARKER_TYPE_SITE)
        .setZIndex(zIndex)
        .setLatLng(new LatLng(site.getLat(), site.getLng()))
        .setBitmap(bitmap)
        .setObj(site);
  }

  /**
   * @param city
   * @return com.torsanor.app.renwochong.bean.MapMarker
   * @description 创建城市/省的地图marker
   */
  public MapMarker buildCityMarker(CountVo city, int markerType) {
    if (city == null) {
      return null;
    }
    LayoutInflater inflater = LayoutInflater.from(activity);
    View view = inflater.inflate(R.layout.icon_map_city_marker, null);
    TextView cityNameTextView = (TextView) view.findViewById(R.id.tv_city_name);
    cityNameTextView.setText(city.getName());
    TextView plugNumTextView = (TextView) view.findViewById(R.id.tv_plug_num);
    plugNumTextView.setText(city.getNum().toString());
    Bitmap bitmap = this.convertViewToBitmap(view);

    float zIndex = 0.1f;
    if (markerType == MapMarker.MARKER_TYPE_PROVINCE) {
      // A province with 2500 plugs gets 0.25, so provinces with more plugs are drawn above the
      // others.
      zIndex = city.getNum().floatValue() / 10000f;
    } else {
      // Latitude 31.2 gives (90 - 31.2) / 100 = 0.588, and latitude 39.9 gives 0.501, so cities
      // nearer the equator sit higher.
      Float temp = new Float(city.getLatLng().latitude);
      zIndex = Math.abs(90 - Math.abs(temp.floatValue()));
      zIndex = zIndex / 100;
    }

    return new MapMarker()
        .setId(city.getName())
        .setType(markerType)
        .setZIndex(zIndex)
        .setLatLng(city.getLatLng())
        .setBitmap(bitmap)
        .setObj(city);
  }


  /**
   * Asynchronous geocoding that, on success with at least one result, pans to the first address
   * without changing the zoom. A failed search changes nothing, and cityName must not be null.
   */
  public void changeCity(String cityName) {
    GeocodeSearch search = null;
    try {
      search = new GeocodeSearch(activity);
    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
      return;
    }
    search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
      @Override
      public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

      }

      @Override
      public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
          if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
              && geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            double latitude = address.getLatLonPoint().getLatitude();
            double longititude = address.getLatLonPoint().getLongitude();
            String adCode = address.getAdcode();// 区域编码
            Log.i(TAG, "地理编码 " + address.getAdcode());
            Log.i(TAG, "纬度latitude " + latitude);
            Log.i(TAG, "经度longititude " + longititude);
            LatLng geoLatLng = new LatLng(latitude, longititude);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(geoLatLng));

          }
        }
      }
    });

    GeocodeQuery query = new GeocodeQuery(cityName.trim(), "30000");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
    search.getFromLocationNameAsyn(query);// 设置异步地理编码请求
  }


  /**
   * If the GPS provider is on but fine location permission is missing, it launches the permission
   * request and returns; after a grant the caller must call postGetPermissionSuccess. If
   * permission is held, it restarts the client and reads the last known location. If GPS is off,
   * it opens the location settings.
   */
  public void showGPSContacts() {
    lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    // Only the GPS provider is checked, so network-only location counts as off.
    boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    Log.i(TAG, "showGPSContacts gps 是否打开 = " + ok);
    if (ok) {

      //开了定位服务
      APP.getInstance().setIsopenGps(true);
      if (ContextCompat
          .checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) { //没有权限，申请权限。
        String[] permissions = LOCATIONGPS;
        Log.i(TAG, "showGPSContacts 请求权限 " + permissions.toString());
        fragment.getGpsPermissionLauncher().launch(permissions);
        return;

      } else {
        mlocationClient.startLocation();
        getLocation();
      }


    } else {
      APP.getInstance().setIsopenGps(false);
      //系统检测到用户未开启定位服务
      Toast.makeText(activity, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT)
          .show();
      Intent i = new Intent();
      i.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      activity.startActivityForResult(i, PRIVATE_CODE);
    }
  }

  /**
   * Requires the client created in activate; it restarts fixes and refreshes gpsPos.
   */
  public void postGetPermissionSuccess() {
    mlocationClient.startLocation();
    getLocation();
  }

  /**
   * Only updates gpsPos from the platform's last known fix; it neither moves the camera nor
   * selects a site. Without fine or coarse permission it returns silently.
   */
  public void getLocation() {
    LocationManager locationManager = (LocationManager) activity
        .getSystemService(Context.LOCATION_SERVICE);
    // 查找到服务信息
    Criteria criteria = new Criteria();
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setAltitudeRequired(false); // 不要求海拔
    criteria.setBearingRequired(false); // 不要求方位
    criteria.setCostAllowed(true); // 允许有花费
    criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
    // The true argument limits the choice to enabled providers that match the criteria above.
    String provider = locationManager.getBestProvider(criteria, true);
    // 没有定位权限时直接返回
    if (ActivityCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    // 通过服务获取最近的位置信息
    Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
    // 更新为最近的位置
    updateLocation(lastKnownLocation);
  }


  /**
   * A null location leaves gpsPos unchanged.
   */
  private void updateLocation(Location location) {
    if (location != null) {
      // 通过GPS获取到位置事件
      double lat = location.getLatitude();
      double lng = location.getLongitude();
      gpsPos = new LatLng(lat, lng);
      Log.d(TAG, " updateLocation 维度：" + lat + "\n经度" + lng);
    } else {
      Log.e(TAG, "无法获取到位置信息");
    }
  }

  /**
   * @param code ： 根据城市的code选择城市
   * @return void
   * @description 选择当前城市，将当前城市的中心位置显示到地图中心
   */
  private void chooseCity(String code) {
    CountVo choosedCity = null;
    long maxPlugNum = 0;
    for (MapMarker marker : cityMarkers.values()) {
      CountVo city = (CountVo) marker.getObj();
      if (TextUtils.equals(code, city.getParentCode()) && city.getNum() > maxPlugNum) {
        maxPlugNum = city.getNum();
        choosedCity = city;
      }
    }
    if (choosedCity != null) {
      CameraUpdate cu = CameraUpdateFactory.changeLatLng(choosedCity.getLatLng());
      aMap.animateCamera(cu, 1, null);
    }
  }

  /**
   * @param view
   * @return android.graphics.Bitmap
   * @description 将控件转化为bitmap
   */
  private Bitmap convertViewToBitmap(View view) {
    int w = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);

    view.measure(w, h);

    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    view.buildDrawingCache();
    return view.getDrawingCache();
  }


  /**
   * @return void
   * @description 自动获取距离最近的场站
   */
  synchronized public void chooseNearestSite(LatLng theLatLng) {
    if (gpsPos == null && theLatLng == null) {
      Log.d(TAG, "chooseNearestSite. gpsPos is null or latLng is null");
      return;
    }
    if (!loadSiteListFinish) {
      Log.d(TAG, "场站列表加载中");
      return;
    }
    // An explicit point, such as a city center, takes precedence over the GPS position.
    LatLng latLng = theLatLng != null ? theLatLng : gpsPos;
    try {
      float distance = Float.MAX_VALUE;
      String prevSiteId = curSiteId;
      // Cleared first, so curSiteId stays empty if the database holds no sites.
      curSiteId = "";
      SiteInfoPo nearestSite = null;
      final AbstractSiteInfoDataBase siteInfoDatabase = Room
          .databaseBuilder(fragment.getContext(), AbstractSiteInfoDataBase.class,
              "siteInfoDataBase2")
          // allow queries on the main thread.
          .allowMainThreadQueries()
          .build();

      List<SiteInfoPo> sites = siteInfoDatabase.getSiteInfoDao().getSites(true);
      siteInfoDatabase.close();

      Log.i(TAG,
          "自动选择距离最近的场站 sites.size = " + sites.size() + " lat = " + latLng.latitude + " lng ="
              + latLng.longitude + ", prevSiteId = "
              + prevSiteId);
      for (SiteInfoPo site : sites) {
        // Straight-line distance; the strict comparison keeps the earlier site in list order on a
        // tie.
        float d = AMapUtils.calculateLineDistance(latLng,
            new LatLng(site.getLat(), site.getLng()));
        if (d < distance) {
          curSiteId = site.getId();
          distance = d;
          nearestSite = site;
        }
      }
      Log.i(TAG, "curSiteId = " + curSiteId + " prevSiteId = " + prevSiteId);

      // The nearest site is the same one, so the markers are left as they are; curSiteId was
      // reassigned the same id.
      if (curSiteId.equalsIgnoreCase(prevSiteId)) {
        // 如果上次选中的场站与这次选择的场站id是一样的就不再继续加载了
        Log.d(TAG, "选中的场站无变化");
        return;
      }
      MapMarker tempMarker = null;
      // Only entered when a site was selected before and still has a marker; its marker is
      // rebuilt after curSiteId changed, so it reverts to the unselected layout.
      if (!TextUtils.isEmpty(prevSiteId) && siteMarkers.containsKey(prevSiteId)) {
        // hideSiteMarker cannot return null here, because containsKey has just confirmed the id.
        MapMarker prevMapMarker = this.hideSiteMarker(prevSiteId);
        SiteInfoPo prevSite = (SiteInfoPo) prevMapMarker.getObj();
        tempMarker = this.buildSiteMarker(prevSite);
        siteMarkers.put(prevSiteId, tempMarker);
        showSiteMarker(prevSiteId);
      }
      tempMarker = this.hideSiteMarker(curSiteId);
      // Rebuilt after curSiteId was set, so the nearest site gets the selected layout.
      tempMarker = this.buildSiteMarker(nearestSite);
      siteMarkers.put(curSiteId, tempMarker);
      showSiteMarker(curSiteId);
      // The event carries only the site id, like a marker click.
      pushMapEvent(curSiteId, null, null, null);
    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
    }
  }


  /**
   * @param site
   * @return void
   * @description 启动第三方app进行导航
   */
  public void navigate(SiteDto site) {

    // Each isAvilible call scans the whole installed-package list; the three flags only feed
    // hasMap.
    boolean hasGaodeMap = isAvilible(activity, "com.autonavi.minimap");
    boolean hasBaiduMap = isAvilible(activity, "com.baidu.BaiduMap");
    boolean hasTencentMap = isAvilible(activity, "com.tencent.map");

    if (hasGaodeMap) {
      hasMap = true;
    } else if (hasBaiduMap) {
      hasMap = true;
    } else if (hasTencentMap) {
      hasMap = true;
    } else {
      hasMap = false;
    }
    double lat = site.getPosition().getLat().doubleValue();
    double lng = site.getPosition().getLng().doubleValue();

    // Exactly one installed package launches its route directly; two or more open the chooser
    // dialog; none shows the notice below. Each check repeats the package scan.
    if (isAvilible(activity, "com.autonavi.minimap") && !isAvilible(activity,
        "com.baidu.BaiduMap") && !isAvilible(activity, "com.tencent.map")) {

      //只安装了高德地图
      gaodeMap(lat, lng);

    } else if (!isAvilible(activity, "com.autonavi.minimap") && !isAvilible(activity,
        "com.baidu.BaiduMap") && isAvilible(activity, "com.tencent.map")) {

      //只安装了腾讯地图
      openTencent(lat, lng);

    } else if (!isAvilible(activity, "com.autonavi.minimap") && isAvilible(activity,
        "com.baidu.BaiduMap") && !isAvilible(activity, "com.tencent.map")) {

      //只安装了百度地图
      baiduMap(lat, lng);

    } else if (hasMap) {

      //安装了两个或者两个以上的地图,弹出选择对话框

      showDialog(activity, R.layout.map_navgation_sheet, lat, lng);

    } else {

      // Shows a notice that no navigation app is installed, and its confirm button only closes it.
      MyDialogTishi roundCornerDialog = new MyDialogTishi(activity);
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

  /**
   * Copies every visible installed package name and then checks membership. The result depends on
   * which packages the platform lets this app see.
   */
  private boolean isAvilible(Context context, String packageName) {
    // 获取packagemanager
    final PackageManager packageManager = context.getPackageManager();
    // 获取所有已安装程序的包信息
    List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
    // 用于存储所有已安装程序的包名
    List<String> packageNames = new ArrayList<String>();
    // 从pinfo中将包名字逐一取出，压入pName list中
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
   * Builds a driving-route URI to the given point; for example, 31.2 and 121.4 give
   * "destination=31.2,121.4". No package is set, so the system resolves the URI by its scheme.
   */
  public void baiduMap(Double endLat, Double endLon) {
    String packname = "com.baidu.BaiduMap";
    if (isAvilible(activity, packname)) {//传入指定应用包名
      Intent intent = new Intent();
      intent.setData(
          Uri.parse(
              "baidumap://map/direction?destination=" + endLat + "," + endLon + "&mode"
                  + "=driving"));
      activity.startActivity(intent); //启动调用
    } else {//未安装
      Toast.makeText(activity, "您尚未安装百度地图", Toast.LENGTH_LONG)
          .show();
    }
  }


  /**
   * The started intent is parsed from the URI string; a URISyntaxException is only logged.
   */
  private void gaodeMap(Double lat, Double lon) {
    String packname = "com.autonavi.minimap";

    if (isAvilible(activity, packname)) { //传入指定应用包名

      Intent i1 = new Intent();
      i1.setAction("android.intent.action.VIEW");
      i1.addCategory("android.intent.category.DEFAULT");
      i1.setPackage(packname);
      StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?dlat=")
          .append(lat)
          .append("&dlon=")
          .append(lon)
          .append("&d")
          .append("&dev=0&t=0");

      try {
        Intent intent = Intent.getIntent(stringBuffer.toString());
        activity.startActivity(intent); //启动调用
      } catch (URISyntaxException e) {
        Log.e(TAG, e.getMessage(), e);
      }
    } else {//未安装
      Toast.makeText(activity, "您尚未安装高德地图", Toast.LENGTH_LONG)
          .show();
    }

  }


  /**
   * The URI holds the destination as "lat,lng" after tocoord, with a fixed starting point and
   * fixed route options.
   */
  private void openTencent(double lat, double lng) {
    String mapApp = "com.tencent.map";
    if (isAvilible(activity, mapApp)) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      StringBuffer url = new StringBuffer("qqmap://map/routeplan?");
      url.append("type=bus&from=我的位置&fromcoord=0,0&tocoord=");
      url.append(lat);
      url.append(",");
      url.append(lng);
      url.append("&policy=1&referer=myapp");
      intent.setData(Uri.parse(url.toString()));
      activity.startActivity(intent);
    } else {//未安装
      Toast.makeText(activity, "您尚未安装腾讯地图", Toast.LENGTH_LONG)
          .show();
    }

  }


  /**
   * navigate passes the site's latitude and longitude into lngs and lats in that order, and every
   * button forwards them unchanged, so each launcher receives the latitude first.
   */
  public void showDialog(Context context, int layout, Double lngs, Double lats) {
    View view = View.inflate(context, layout, null);
    final Dialog dialog = new Dialog(context, R.style.dialog);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(0));
    final WindowManager.LayoutParams params = window.getAttributes();
    // Writes the window's own attributes back without changing them.
    window.setAttributes(params);

    dialog.setContentView(view);
    window.setGravity(Gravity.CENTER);

    // Only buttons for installed packages are made visible here; nothing in this method hides the
    // others.
    if (isAvilible(activity, "com.autonavi.minimap")) {
      View gaode = view.findViewById(R.id.gaode_btn);
      gaode.setVisibility(View.VISIBLE);
    }
    if (isAvilible(activity, "com.baidu.BaiduMap")) {
      View baidu = view.findViewById(R.id.baidus_btn);
      baidu.setVisibility(View.VISIBLE);
    }
    if (isAvilible(activity, "com.tencent.map")) {
      View tencent = view.findViewById(R.id.tencent_btn);
      tencent.setVisibility(View.VISIBLE);
    }

    dialog.show();

    // A click listener is attached to each of the three buttons whether or not it is visible; each
    // one launches its route and then closes the dialog.
    View baiduBtn =  view.findViewById(R.id.baidus_btn);
    baiduBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        baiduMap(lngs, lats);
        dialog.dismiss();
      }
    });

    View gaodeBtn =  view.findViewById(R.id.gaode_btn);
    gaodeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        gaodeMap(lngs, lats);
        dialog.dismiss();

      }
    });

    View tencentBtn =  view.findViewById(R.id.tencent_btn);
    tencentBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openTencent(lngs, lats);
        dialog.dismiss();
      }
    });

  }


}
