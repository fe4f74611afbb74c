/*
 * One element of ChargingOrder's detailList, holding a time, a duration, fees, energy, power and
 * state of charge with plain accessors.
 */
package com.torsanor.app.renwochong.bean;

public class DetailList {

    private String startTime;//时间
    private String duration;//充电时长
    private String elecFee;//电费
    private String servFee;//服务费
    private String kwh;//千瓦时
    /**
     * Power is text that callers parse.
     */
    private String curPower;//当前功率
    /**
     * Unlike the String fields, curSoc is a long that reads 0 until set. A fractional state of
     * charge cannot be stored here, and an unset value looks the same as 0.
     */
    private long curSoc;//当前soc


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
