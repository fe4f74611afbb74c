/*
 * Holds one entry of ChargingOrder's detail list: duration, fees, kwh, curSoc, curPower and
 * startTime, each behind a plain getter and a void setter with no parsing or checks.
 */
package com.dc.app.model.order;

public class DetailList {

    private String duration;
    private String elecFee;
    private String servFee;
    /**
     * The only primitive field, so it reads 0 until set and an unset value cannot be told from 0;
     * the fees, kwh and power are Strings, unlike the BigDecimal fees on ChargingOrder.
     */
    private long curSoc;
    private String kwh;
    private String startTime;
    private String curPower;

    public String getCurPower() {
        return curPower;
    }

    public void setCurPower(String curPower) {
        this.curPower = curPower;
    }

    public long getCurSoc() {
        return curSoc;
    }

    public void setCurSoc(long curSoc) {
        this.curSoc = curSoc;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getElecFee() {
        return elecFee;
    }

    public void setElecFee(String elecFee) {
        this.elecFee = elecFee;
    }

    public String getKwh() {
        return kwh;
    }

    public void setKwh(String kwh) {
        this.kwh = kwh;
    }

    public String getServFee() {
        return servFee;
    }

    public void setServFee(String servFee) {
        this.servFee = servFee;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
