/*
 * Holds one site entry with its name, place, price, images and device counts, set and read one
 * field at a time with no checks and no derived values. Unset fields stay null, including the
 * nested DeviceCount and the images list, so readers must handle null before looking inside them.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;
import java.util.Map;

/**
 * 站点 (site/getSites 返回的一项).
 */
public class Charg {

    private String siteId;
    private String siteName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * Both coordinates share one string, so a caller must split it on the comma and parse each
     * half; nothing here checks the form.
     */
    private String location;//"纬度,经度"
    /**
     * currentPrice is text, not a number, and is not parsed here.
     */
    private String currentPrice;
    /**
     * Each image is a map with Object values, so reading the url needs a cast; getImages and
     * setImages hand over this same list instance, so changes made through either are shared.
     */
    private List<Map<String, Object>> images;//图片, 每项的 url 为图片地址
    private String scope;
    private String parkFeeType;
    private String serviceWorkdayTime;
    private String serviceHolidayTime;
    private DeviceCount deviceCount;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public List<Map<String, Object>> getImages() {
        return images;
    }

    public void setImages(List<Map<String, Object>> images) {
        this.images = images;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getParkFeeType() {
        return parkFeeType;
    }

    public void setParkFeeType(String parkFeeType) {
        this.parkFeeType = parkFeeType;
    }

    public String getServiceWorkdayTime() {
        return serviceWorkdayTime;
    }

    public void setServiceWorkdayTime(String serviceWorkdayTime) {
        this.serviceWorkdayTime = serviceWorkdayTime;
    }

    public String getServiceHolidayTime() {
        return serviceHolidayTime;
    }

    public void setServiceHolidayTime(String serviceHolidayTime) {
        this.serviceHolidayTime = serviceHolidayTime;
    }

    public DeviceCount getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(DeviceCount deviceCount) {
        this.deviceCount = deviceCount;
    }
}
