/*
 * Describes a location as three code/name pairs for province, city and district, plus a street
 * address and longitude and latitude. Every setter returns this, so a position can be built in one
 * chain, such as new GeoInfo().setCityName(...).setLng(...).setLat(...).
 */
package com.dc.app.model.site;

import java.math.BigDecimal;

public class GeoInfo {
    /**
     * Each code and its name are set independently; nothing keeps them matching, so a caller who
     * changes one must update the other.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String address;
    /**
     * BigDecimal keeps coordinates exactly as given, so 121.473701 stays 121.473701 rather than
     * becoming the nearest binary double; null means the coordinate was never set.
     */
    private BigDecimal lng;
    private BigDecimal lat;

    public String getProvinceCode() {
        return provinceCode;
    }

    public GeoInfo setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public GeoInfo setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public GeoInfo setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public GeoInfo setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public GeoInfo setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String getDistrictName() {
        return districtName;
    }

    public GeoInfo setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public GeoInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public BigDecimal getLng() {
        return lng;
    }

    public GeoInfo setLng(BigDecimal lng) {
        this.lng = lng;
        return this;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public GeoInfo setLat(BigDecimal lat) {
        this.lat = lat;
        return this;
    }
}
