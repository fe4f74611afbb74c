// Stand-in for the AMap 3D map SDK (served, but its native map engine does not run on the JVM): how the my-location dot is shown and whether the camera follows it.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Only show the dot. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Show it and move the camera to the first fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Show it and move the camera to every fix. */
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private long interval = 1000;
    private boolean showMyLocation = true;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private int strokeColor = 0xff3a84ff;
    private int radiusFillColor = 0x333a84ff;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }
}
