/*
 * Describes one time slice of an order's charge as nine text fields: start and stop, energy,
 * energy and service rates, and a slice price. No value is computed here, so the class neither
 * sums the slices nor checks orderPrice against the other amounts.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 订单分时段的电量和费用, tag: 1 尖, 2 峰, 3 平, 4 谷.
 */
public class PayConfirmPriceList {

    /**
     * startTime and stopTime are kept as received text, with no parsing or ordering check.
     */
    private String startTime;
    private String stopTime;
    private String electric;
    private String electricUnit;
    private String electricPrice;
    private String serviceUnit;
    private String servicePrice;
    private String orderPrice;
    /**
     * tag is a String, so compare it as "1".equals(tag). tag == "1" tests reference identity and
     * can be false for equal text, and tag.equals fails when tag is null.
     */
    private String tag;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getElectric() {
        return electric;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public String getElectricUnit() {
        return electricUnit;
    }

    public void setElectricUnit(String electricUnit) {
        this.electricUnit = electricUnit;
    }

    public String getElectricPrice() {
        return electricPrice;
    }

    public void setElectricPrice(String electricPrice) {
        this.electricPrice = electricPrice;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
