/*
 * Carries the result of an app version check: identifiers, current and minimum versions, download
 * and invoice addresses, minimum amounts, release notes and a service phone. All of these are
 * Strings behind plain accessors with no validation.
 */
package com.torsanor.app.renwochong.bean;

public class AppVersion {

    //<AppCommId>应用公共名称，判断是否同一类型APP(string(32))</AppCommId>
    //<AppId>应用标识(string(32)): 10001</AppId>
    //<AppName>应用名称(string(100))</AppName>
    //<AppPkgUrl>新版本下载地址(string(128))</AppPkgUrl>
    private String appCommId;//<appCommId>	String(32)	应用公共名称，判断是否同一类型APP
    private String appId;//<appId>	String(32)	应用标识
    private String appName;//<appName>	String(100)	应用名称
    /**
     * An address string, and this class does not check its form.
     */
    private String appPkgUrl;//<appPkgUrl>	String(128)	新版本下载地址
    private String appType;//<appType>	String(8)	app来自的客户端:  ios / android
    /**
     * Versions are text, so comparing "1.10" with "1.9" as strings puts "1.10" first. Numeric
     * parts must be compared one at a time.
     */
    private String appVer;//<appVer>	String(10)	准备检测升级的app当前版本
    //AppVer(string(10)): 1.4.2</AppVer>
    //AppType(string(8)): android</AppType>
    private String invoiceUrl;//开票h5页面url(string(100))
    private String minAppVer;//app当前支持的最小app版本号
    /**
     * The minimum amounts are text too and must be parsed before they are compared with an entered
     * amount.
     */
    private String minChargeAmount;//app当前支持的最小充电金额
    private String minPrepayAmount;//app当前支持的最小充值金额
    /**
     * Nothing here truncates text longer than the length given in its comment.
     */
    private String releaseNote;//<releaseNote>	String(1024)	当前版本新特性
    /**
     * Kept as text so any leading zero or separator in the number is preserved.
     */
    private String serviceTel;//客服电话(string(20))

    public String getAppCommId() {
        return appCommId;
    }

    public void setAppCommId(String appCommId) {
        this.appCommId = appCommId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPkgUrl() {
        return appPkgUrl;
    }

    public void setAppPkgUrl(String appPkgUrl) {
        this.appPkgUrl = appPkgUrl;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getMinAppVer() {
        return minAppVer;
    }

    public void setMinAppVer(String minAppVer) {
        this.minAppVer = minAppVer;
    }

    public String getMinChargeAmount() {
        return minChargeAmount;
    }

    public void setMinChargeAmount(String minChargeAmount) {
        this.minChargeAmount = minChargeAmount;
    }

    public String getMinPrepayAmount() {
        return minPrepayAmount;
    }

    public void setMinPrepayAmount(String minPrepayAmount) {
        this.minPrepayAmount = minPrepayAmount;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
