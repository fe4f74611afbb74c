/*
 * Records one billed fee segment: electricity fee, service fee, energy and price code over a
 * start-to-stop time span.
 */
package com.dc.app.model.site;

public class FeeList {
    /**
     * Fees and energy are strings, not numbers, so adding a segment's elecFee "1.20" and servFee
     * "0.80" needs parsing to get 2.00; joining the strings would give "1.200.80".
     */
    private String elecFee;
    private String kwh;
    private String priceCode;
    private String servFee;
    private String startTime;
    private String stopTime;

    public String getElecFee() {
        return this.elecFee;
    }

    public void setElecFee(String elecFee) {
        this.elecFee = elecFee;
    }

    public String getKwh() {
        return this.kwh;
    }

    public void setKwh(String kwh) {
        this.kwh = kwh;
    }

    public String getPriceCode() {
        return this.priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getServFee() {
        return this.servFee;
    }

    public void setServFee(String servFee) {
        this.servFee = servFee;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return this.stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
