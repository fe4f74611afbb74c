// Stand-in for the AMap location SDK (served, but locating needs the device and the remote service): the position comes from system properties (rwc.location.lat, .lng, .province, .city,
// .district, .cityCode, .adCode, .address; by default People's Square, Shanghai) and is delivered
// to the listener on the main thread after startLocation, once or every interval until stopped.
// Without a location permission the fix is error 12. As in the served 6.5.1, the constructor
// throws until the privacy notice was shown and agreed to (updatePrivacyShow/updatePrivacyAgree).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy notice not shown and agreed: call updatePrivacyShow and updatePrivacyAgree first");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        main.removeCallbacks(deliver);
        started = true;
        main.post(deliver);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            main.postDelayed(deliver, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(locate());
        }
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
            return location;
        }
        // The position is never measured. It is parsed from the properties, or defaults to 31.2304
        // and 121.4737, so each fix in a run names the same place until a property changes.
        location.setLatitude(Double.parseDouble(System.getProperty("rwc.location.lat", "31.2304")));
        location.setLongitude(Double.parseDouble(System.getProperty("rwc.location.lng", "121.4737")));
        // Every fix that has a permission reports accuracy 30, GPS type and good GPS status,
        // whatever locating mode the option asks for.
        location.setAccuracy(30f);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setGpsAccuracyStatus(AMapLocation.GPS_ACCURACY_GOOD);
        location.setCountry("中国");
        location.setProvince(System.getProperty("rwc.location.province", "上海市"));
        location.setCity(System.getProperty("rwc.location.city", "上海市"));
        location.setDistrict(System.getProperty("rwc.location.district", "黄浦区"));
        location.setStreet(System.getProperty("rwc.location.street", "人民大道"));
        location.setCityCode(System.getProperty("rwc.location.cityCode", "021"));
        location.setAdCode(System.getProperty("rwc.location.adCode", "310101"));
        location.setAddress(System.getProperty("rwc.location.address", "上海市黄浦区人民大道"));
        return location;
    }
}
