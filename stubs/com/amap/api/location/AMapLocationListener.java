// Stand-in for the AMap location SDK (served, but locating needs the device and the remote service): told each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
