/*
 * Holds one charging order as a plain data object with a no-argument constructor and a getter and
 * setter per field, so it can be filled one field at a time. Every field, including prices,
 * amounts and times, is a String, so nothing here parses, checks or formats a value, and a field
 * left unset stays null. No logic ties the fields together, so keeping the ids, names and amounts
 * consistent rests with whoever fills the object.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 可开票的充电订单
 */
public class BillOrder {

    /**
     * orderId and orderNo are two separate fields; nothing here derives one from the other or
     * requires both to be set.
     */
    private String orderId;
    private String commercialId;
    private String stationId;
    private String customerId;
    private String commercialName;
    /**
     * orderPrice, actualPrice and invoiceAmount are independent strings; any sum or comparison
     * must parse them first, and an unset one is null rather than zero.
     */
    private String orderPrice;
    private String actualPrice;
    private String status;
    private String mobilePhone;
    private String stationName;
    private String customerName;
    private String invoicedId;
    /**
     * All the time fields below are plain strings with no format enforced, so sorting them as
     * strings only orders them correctly if every value uses the same fixed-width layout.
     */
    private String chargeStartTime;
    private String chargeEndTime;
    private String createTime;
    private String stopTime;
    private String orderTime;
    private String chargingTimes;
    private String orderNo;
    /**
     * orderId, orderNo, commercialName, orderTime, chargingTimes, stationName and invoiceAmount
     * are exactly the seven values the ChildBean constructor takes, so a selectable list row can
     * be built from this object's getters.
     */
    private String invoiceAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCommercialId() {
        return commercialId;
    }

    public void setCommercialId(String commercialId) {
        this.commercialId = commercialId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getInvoicedId() {
        return invoicedId;
    }

    public void setInvoicedId(String invoicedId) {
        this.invoicedId = invoicedId;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(String chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public void setChargeEndTime(String chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }
}
