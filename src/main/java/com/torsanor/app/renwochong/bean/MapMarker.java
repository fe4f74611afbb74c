/*
 * Describes one map marker: what kind of place it marks, its id, stacking order, position, icon
 * bitmap, an attached object and the map Marker.
 */
package com.torsanor.app.renwochong.bean;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true the generated setters return this, so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class MapMarker {

    /**
     * Values for type, from a single site up to a province.
     */
    public static final Integer MARKER_TYPE_SITE = 1;
    public static final Integer MARKER_TYPE_AREA = 2;
    public static final Integer MARKER_TYPE_CITY = 3;
    public static final Integer MARKER_TYPE_PROVINCE = 4;

    private int type;

    private String id;

    private float zIndex;

    private LatLng latLng;

    private Bitmap bitmap;

    private Object obj;

    private Marker marker;

}
