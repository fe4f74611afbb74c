/*
 * Holds one order row in the order list shown when choosing orders for an invoice, with a checked
 * flag for selection. It is built through a single constructor taking seven order values and the
 * flag; with no no-argument constructor, a mapper that needs one cannot create it. Fields can
 * still be changed afterwards through the setters.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 开票选择订单列表里的一个订单(子节点).
 */
public class ChildBean {

    /**
     * childName is not set by the constructor, so it stays null until setChildName is called.
     */
    private String childName;
    private String orderId;
    private String orderNo;
    private String commercialName;
    private String orderTime;
    private String chargingTimes;
    private String stationName;
    private String invoiceAmount;
    /**
     * checked is a primitive, so it is never null; the constructor sets its starting value and
     * setChecked changes it afterwards.
     */
    private boolean checked;

    /**
     * The seven string arguments are stored as given, with no null or format check, so two swapped
     * arguments at a call site would not be caught.
     */
    public ChildBean(String orderId, String orderNo, String commercialName, String orderTime,
                     String chargingTimes, String stationName, String invoiceAmount, boolean checked) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.commercialName = commercialName;
        this.orderTime = orderTime;
        this.chargingTimes = chargingTimes;
        this.stationName = stationName;
        this.invoiceAmount = invoiceAmount;
        this.checked = checked;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getChargingTimes() {
        return chargingTimes;
    }

    public void setChargingTimes(String chargingTimes) {
        this.chargingTimes = chargingTimes;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
