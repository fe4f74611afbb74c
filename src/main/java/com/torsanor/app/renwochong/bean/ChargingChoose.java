/*
 * Holds what is found for one plug: its number, name, status, connection support and
 * constant-charge setting, its evse and site names, the site id and its price list. All fields
 * except price are Strings stored unchanged; price is a nested ChargStationPriceList and is null
 * until set.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 扫码/输入枪号查询到的插口信息
 */
public class ChargingChoose {

    private String plugNo;
    private String name;
    private String status;
    /**
     * connSupport and constantCharge are strings, so callers do any on/off test as a string
     * comparison.
     */
    private String connSupport;
    private String constantCharge;
    private String evseName;
    /**
     * siteId is the only site identifier here; siteName and siteCommName are stored separately and
     * are not checked against it.
     */
    private String siteId;
    private String siteName;
    private String siteCommName;
    private ChargStationPriceList price;

    public String getPlugNo() {
        return plugNo;
    }

    public void setPlugNo(String plugNo) {
        this.plugNo = plugNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getConnSupport() {
        return connSupport;
    }

    public void setConnSupport(String connSupport) {
        this.connSupport = connSupport;
    }

    public String getConstantCharge() {
        return constantCharge;
    }

    public void setConstantCharge(String constantCharge) {
        this.constantCharge = constantCharge;
    }

    public String getEvseName() {
        return evseName;
    }

    public void setEvseName(String evseName) {
        this.evseName = evseName;
    }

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

    public String getSiteCommName() {
        return siteCommName;
    }

    public void setSiteCommName(String siteCommName) {
        this.siteCommName = siteCommName;
    }

    public ChargStationPriceList getPrice() {
        return price;
    }

    public void setPrice(ChargStationPriceList price) {
        this.price = price;
    }
}
