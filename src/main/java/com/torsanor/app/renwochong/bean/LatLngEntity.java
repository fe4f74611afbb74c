/*
 * Immutable coordinate pair built from a comma-separated string, two doubles, or an AMap
 * LatLonPoint.
 */
package com.torsanor.app.renwochong.bean;

import com.amap.api.services.core.LatLonPoint;

public class LatLngEntity {
    private final double longitude;
    private final double latitude;

    // latlng is "longitude,latitude"
    public LatLngEntity(String latlng) {
        // Splits the string twice: "116.4,39.9" gives longitude 116.4 and latitude 39.9, input
        // without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        longitude=Double.parseDouble(latlng.split(",")[0]);
        latitude=Double.parseDouble(latlng.split(",")[1]);
    }
    /**
     * Takes latitude first, the reverse of the string form.
     */
    public LatLngEntity(double lat,double lng) {
        this.longitude=lng;
        this.latitude=lat;
    }

    public LatLngEntity(LatLonPoint point) {
        this.longitude=point.getLongitude();
        this.latitude=point.getLatitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
