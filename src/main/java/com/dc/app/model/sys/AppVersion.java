/*
 * Stores twelve String values with a getter and a setter for each, and no method reads any other
 * field, so the class only carries values between callers. Every setter returns the same instance,
 * which allows chained building such as new
 * AppVersion().setAppId(id).setAppVer(ver).setMinAppVer(min).
 */
package com.dc.app.model.sys;

/**
 * With no declared constructor, the implicit no-argument one leaves all fields null until their
 * setters run.
 */
public class AppVersion {
    private String appPkgUrl;
    private String appId;
    private String appName;
    /**
     * appVer and minAppVer are kept as raw text; nothing here compares them, so any version check
     * is the caller's job.
     */
    private String appVer;
    private String minAppVer;
    private String appType;
    private String releaseNote;
    /**
     * Both amount fields are Strings, so whatever text is set comes back unchanged, with no
     * parsing, range or sign check.
     */
    private String minChargeAmount;
    private String minPrepayAmount;
    private String invoiceUrl;
    private String serviceTel;
    private String appCommId;

    public String getAppCommId() {
        return appCommId;
    }

    /**
     * Returns this instead of void so calls chain; a null argument is stored as is and later
     * returned by the getter.
     */
    public AppVersion setAppCommId(String appCommId) {
        this.appCommId = appCommId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AppVersion setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public AppVersion setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppPkgUrl() {
        return appPkgUrl;
    }

    public AppVersion setAppPkgUrl(String appPkgUrl) {
        this.appPkgUrl = appPkgUrl;
        return this;
    }

    public String getAppType() {
        return appType;
    }

    public AppVersion setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public String getAppVer() {
        return appVer;
    }

    public AppVersion setAppVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public AppVersion setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
        return this;
    }

    public String getMinAppVer() {
        return minAppVer;
    }

    public AppVersion setMinAppVer(String minAppVer) {
        this.minAppVer = minAppVer;
        return this;
    }

    public String getMinChargeAmount() {
        return minChargeAmount;
    }

    public AppVersion setMinChargeAmount(String minChargeAmount) {
        this.minChargeAmount = minChargeAmount;
        return this;
    }

    public String getMinPrepayAmount() {
        return minPrepayAmount;
    }

    public AppVersion setMinPrepayAmount(String minPrepayAmount) {
        this.minPrepayAmount =minPrepayAmount;
        return this;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public AppVersion setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
        return this;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public AppVersion setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
        return this;
    }
}
