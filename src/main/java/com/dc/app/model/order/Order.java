/*
 * Holds one order record as a bean with fluent setters: each setter assigns its field and returns
 * this, so a caller can fill the record in one chain. The record carries several overlapping
 * groups of values: ids (orderId, orderNo, orderNum, showId), times (createTime, orderTime,
 * orderDate, chargeStartTime, chargeEndTime), amounts (actualPrice, orderPrice, principalAmount,
 * orderMoney, frozenAmount) and statuses. No method relates these values or derives one from
 * another. Apart from two booleans, startType, frozenAmount and cusPostStatus, every field is a
 * String, and none is parsed or checked.
 */
package com.dc.app.model.order;

import java.math.BigDecimal;

public class Order {
    /**
     * Primitive like manual, so both read false until set and cannot signal an unknown value.
     */
    private boolean abnormal;
    /**
     * Amounts are Strings, so sums or comparisons need parsing by the caller, and text such as an
     * empty string passes through unchanged.
     */
    private String actualPrice;
    private String bcCode;
    private String bcName;
    /**
     * Stored as given; nothing ties it to chargerName, evseName or connectId.
     */
    private String boxOutFactoryCode;
    private String cardNo;
    private String channelId;
    /**
     * Start and end are stored as given, with no check that the end follows the start or that
     * either parses as a time.
     */
    private String chargeEndTime;
    private String chargeStartTime;
    private String chargerName;
    private String connectId;
    /**
     * createTime, orderTime and orderDate are separate Strings, and none is derived from another.
     */
    private String createTime;
    /**
     * currentSoc, startSoc and stopSoc are Strings; nothing checks their range or that they are
     * numeric.
     */
    private String currentSoc;
    private String duration;
    private String evseName;
    private String invoicedId;
    private boolean manual;
    /**
     * Kept as raw text with no format check.
     */
    private String mobilePhone;
    private String orderElectricity;
    /**
     * orderId, orderNo, orderNum and showId are set separately; nothing copies one into another or
     * checks that they agree.
     */
    private String orderId;
    private String orderNo;
    private String orderPrice;
    /**
     * The only BigDecimal amount; keep its scale in mind, since BigDecimal.equals treats 5.0 and
     * 5.00 as different while compareTo does not.
     */
    private BigDecimal frozenAmount;
    private String principalAmount;
    private String showId;
    private String startSoc;
    /**
     * This is an Integer here while ChargingOrder stores startType as a String, so moving a value
     * between the two needs a conversion.
     */
    private Integer startType;
    /**
     * status and statusDesc are independent, as is orderStatus; setting one leaves the others
     * unchanged.
     */
    private String status;
    private String statusDesc;
    private String stationId;
    private String stationName;
    private String vehicleNum;
    private String vin;
    private String orderTime;
    private String orderNum;//订单编号
    private String orderFrom;//支付来源
    private String orderDate;
    private String orderName;//订单名称
    private String orderPosition;//位置
    private String orderKw;//电量
    private String orderBe;//电费
    private String orderMoney;//	订单金额
    private String orderStatus;//状态
    /**
     * Free text with no link to any code field.
     */
    private String stopReason;
    private String stopSoc;
    /**
     * Null until set; no default of UNKNOWN is applied.
     */
    private CusPostStatus cusPostStatus;

    public boolean isAbnormal() {
        return abnormal;
    }

    /**
     * Returns this so the setters chain; the boolean is set by value, so no null check is needed.
     */
    public Order setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
        return this;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public Order setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
        return this;
    }

    public String getBcCode() {
        return bcCode;
    }

    public Order setBcCode(String bcCode) {
        this.bcCode = bcCode;
        return this;
    }

    public String getBcName() {
        return bcName;
    }

    public Order setBcName(String bcName) {
        this.bcName = bcName;
        return this;
    }

    public String getBoxOutFactoryCode() {
        return boxOutFactoryCode;
    }

    public Order setBoxOutFactoryCode(String boxOutFactoryCode) {
        this.boxOutFactoryCode = boxOutFactoryCode;
        return this;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Order setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public Order setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public Order setChargeEndTime(String chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
        return this;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public Order setChargeStartTime(String chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
        return this;
    }

    public String getChargerName() {
        return chargerName;
    }

    public Order setChargerName(String chargerName) {
        this.chargerName = chargerName;
        return this;
    }

    public String getConnectId() {
        return connectId;
    }

    public Order setConnectId(String connectId) {
        this.connectId = connectId;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Order setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCurrentSoc() {
        return currentSoc;
    }

    public Order setCurrentSoc(String currentSoc) {
        this.currentSoc = currentSoc;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public Order setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public String getEvseName() {
        return evseName;
    }

    public Order setEvseName(String evseName) {
        this.evseName = evseName;
        return this;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    /**
     * Accepts null, in which case getFrozenAmount returns null, so callers doing arithmetic must
     * guard against it.
     */
    public Order setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
        return this;
    }

    public String getInvoicedId() {
        return invoicedId;
    }

    public Order setInvoicedId(String invoicedId) {
        this.invoicedId = invoicedId;
        return this;
    }

    public boolean isManual() {
        return manual;
    }

    public Order setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public Order setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
        return this;
    }

    public String getOrderElectricity() {
        return orderElectricity;
    }

    public Order setOrderElectricity(String orderElectricity) {
        this.orderElectricity = orderElectricity;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public Order setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Order setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public Order setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
        return this;
    }

    public String getPrincipalAmount() {
        return principalAmount;
    }

    public Order setPrincipalAmount(String principalAmount) {
        this.principalAmount = principalAmount;
        return this;
    }

    public String getShowId() {
        return showId;
    }

    public Order setShowId(String showId) {
        this.showId = showId;
        return this;
    }

    public String getStartSoc() {
        return startSoc;
    }

    public Order setStartSoc(String startSoc) {
        this.startSoc = startSoc;
        return this;
    }

    public Integer getStartType() {
        return startType;
    }

    /**
     * Any Integer, null included, is stored, and no list of start types is checked.
     */
    public Order setStartType(Integer startType) {
        this.startType = startType;
        return this;
    }

    public String getStationId() {
        return stationId;
    }

    public Order setStationId(String stationId) {
        this.stationId = stationId;
        return this;
    }

    public String getStationName() {
        return stationName;
    }

    public Order setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the code as given; statusDesc is not refreshed to match.
     */
    public Order setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public Order setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
        return this;
    }

    public String getStopReason() {
        return stopReason;
    }

    public Order setStopReason(String stopReason) {
        this.stopReason = stopReason;
        return this;
    }

    public String getStopSoc() {
        return stopSoc;
    }

    /**
     * stopSoc is not compared with startSoc, so a lower or equal value is stored as given.
     */
    public Order setStopSoc(String stopSoc) {
        this.stopSoc = stopSoc;
        return this;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public Order setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
        return this;
    }

    public String getVin() {
        return vin;
    }

    public Order setVin(String vin) {
        this.vin = vin;
        return this;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public Order setOrderTime(String orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Sets only orderNum; orderNo and orderId keep their values.
     */
    public Order setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public Order setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
        return this;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public Order setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    public String getOrderName() {
        return orderName;
    }

    public Order setOrderName(String orderName) {
        this.orderName = orderName;
        return this;
    }

    public String getOrderPosition() {
        return orderPosition;
    }

    public Order setOrderPosition(String orderPosition) {
        this.orderPosition = orderPosition;
        return this;
    }

    public String getOrderKw() {
        return orderKw;
    }

    public Order setOrderKw(String orderKw) {
        this.orderKw = orderKw;
        return this;
    }

    public String getOrderBe() {
        return orderBe;
    }

    public Order setOrderBe(String orderBe) {
        this.orderBe = orderBe;
        return this;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    /**
     * Sets only orderMoney; orderPrice, actualPrice and principalAmount are not recalculated.
     */
    public Order setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
        return this;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * This String is separate from status and from ChargingOrder's Integer orderStatus, and no
     * conversion happens here.
     */
    public Order setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public CusPostStatus getCusPostStatus() {
        return cusPostStatus;
    }

    /**
     * Stored as given; changing it does not touch status, statusDesc or orderStatus.
     */
    public Order setCusPostStatus(CusPostStatus cusPostStatus) {
        this.cusPostStatus = cusPostStatus;
        return this;
    }
}
