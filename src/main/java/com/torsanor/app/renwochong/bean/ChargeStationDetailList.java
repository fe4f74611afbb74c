/*
 * Holds one plug of a site: evse id and name, plug id, number and name, voltage and current
 * limits, power, status, supply type and soc. Every field is a String stored and returned
 * unchanged, so readers must parse numbers, and unset fields are null.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 站点的一个插口
 */
public class ChargeStationDetailList {

    /**
     * evseId, plugId and plugNo are separate fields; nothing here ties them together or checks
     * uniqueness.
     */
    private String evseId;
    private String evseName;
    /**
     * maxV, minV, maxA and minA are not checked against each other, so a minimum larger than its
     * maximum is stored as given.
     */
    private String maxV;
    private String minV;
    private String maxA;
    private String minA;
    private String plugId;
    private String plugNo;
    private String plugName;
    /**
     * power and evsePower are two separate values; the class does not derive one from the other.
     */
    private String power;
    private String evsePower;
    private String status;
    private String supplyType;
    /**
     * soc is text with no range check.
     */
    private String soc;

    public String getEvseId() {
        return evseId;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public String getEvseName() {
        return evseName;
    }

    public void setEvseName(String evseName) {
        this.evseName = evseName;
    }

    public String getMaxV() {
        return maxV;
    }

    public void setMaxV(String maxV) {
        this.maxV = maxV;
    }

    public String getMinV() {
        return minV;
    }

    public void setMinV(String minV) {
        this.minV = minV;
    }

    public String getMaxA() {
        return maxA;
    }

    public void setMaxA(String maxA) {
        this.maxA = maxA;
    }

    public String getMinA() {
        return minA;
    }

    public void setMinA(String minA) {
        this.minA = minA;
    }

    public String getPlugId() {
        return plugId;
    }

    public void setPlugId(String plugId) {
        this.plugId = plugId;
    }

    public String getPlugNo() {
        return plugNo;
    }

    public void setPlugNo(String plugNo) {
        this.plugNo = plugNo;
    }

    public String getPlugName() {
        return plugName;
    }

    public void setPlugName(String plugName) {
        this.plugName = plugName;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getEvsePower() {
        return evsePower;
    }

    public void setEvsePower(String evsePower) {
        this.evsePower = evsePower;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }
}
