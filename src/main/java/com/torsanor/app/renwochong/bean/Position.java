/*
 * Holds an address broken into province, city and district, each as a code and a name, plus a
 * street address and coordinates. Codes and names are separate fields and are never checked
 * against each other.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 站点地址与坐标
 */
public class Position {

    /**
     * Codes are kept as text, so leading zeros are preserved.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String address;
    /**
     * lng and lat are text here, unlike the Double coordinates in SiteInfoPo, so they need
     * Double.parseDouble before any distance math. A null throws NullPointerException, and a
     * non-numeric string throws NumberFormatException.
     */
    private String lng;
    private String lat;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
