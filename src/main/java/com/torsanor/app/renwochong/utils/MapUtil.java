/*
 * Checks for the AMap app by package name and builds an amapuri route-plan Intent aimed at that
 * package. openGaoDeNavi does no check of its own, since the check is the separate
 * isGdMapInstalled.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torsanor.app.renwochong.app.APP;

/**
 * 调起高德地图导航
 */
public class MapUtil {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    /**
     * 是否安装了高德地图
     */
    public static boolean isGdMapInstalled() {
        try {
            // Only the NameNotFoundException thrown for an absent package signals that the app is
            // missing.
            APP.getInstance().getPackageManager().getPackageInfo(GAODE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens route planning in the AMap app. A start of 0,0 with no name lets AMap start from the
     * user's own position. dev=0 means the coordinates are GCJ-02, t=0 means driving.
     */
    public static void openGaoDeNavi(Context context, double startLat, double startLng, String startName,
                                     double destLat, double destLng, String destName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        // The start is dropped only when both values are 0. For example 0,0 leaves out slat, slon
        // and sname, while 0,116.4 keeps them.
        if (startLat != 0 || startLng != 0) {
            uri.append("&slat=").append(startLat).append("&slon=").append(startLng);
            if (startName != null) {
                // Encoded so that spaces, Chinese text or '&' in a name cannot break the query.
                uri.append("&sname=").append(Uri.encode(startName));
            }
        }
        uri.append("&dlat=").append(destLat).append("&dlon=").append(destLng);
        if (destName != null) {
            uri.append("&dname=").append(Uri.encode(destName));
        }
        uri.append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(GAODE_PACKAGE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets a non-Activity context start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
