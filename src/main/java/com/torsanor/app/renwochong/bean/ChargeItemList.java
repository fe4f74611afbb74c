/*
 * Holds one price period with code, category, start and end time and two unit prices, all as
 * unparsed strings.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 计费时段, 时间为 HHmm, 单价单位为元/kW·h.
 */
public class ChargeItemList {

    private String code;
    private String category;
    /**
     * The time format is not enforced; only when both values have four digits does string
     * comparison order them, for example "0830" sorts before "1700".
     */
    private String startTime;
    private String endTime;
    /**
     * Electricity and service price are kept separately; the class stores no total.
     */
    private String elecPrice;
    private String servPrice;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getElecPrice() {
        return elecPrice;
    }

    public void setElecPrice(String elecPrice) {
        this.elecPrice = elecPrice;
    }

    public String getServPrice() {
        return servPrice;
    }

    public void setServPrice(String servPrice) {
        this.servPrice = servPrice;
    }
}
