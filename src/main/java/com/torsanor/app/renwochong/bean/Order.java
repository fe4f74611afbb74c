/*
 * Carries one charging order as a flat set of mostly text fields with plain getters and setters,
 * filled in by whoever builds it. Nothing is computed, validated or cross-checked: times, amounts,
 * energy and Soc readings all stay as the strings given. Every unset String is null, while the two
 * boolean flags default to false. Several fields have similar names (orderId/orderNo/orderNum,
 * status/orderStatus, orderPrice/orderMoney), yet each is independent, so a caller must read
 * whichever one its source actually filled.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 充电订单, createTime 为毫秒时间戳.
 */
public class Order {

    /**
     * Primitive boolean, so an unset value reads as false and a missing flag cannot be told apart
     * from an explicit false.
     */
    private boolean abnormal;
    /**
     * actualPrice, orderPrice, frozenAmount and principalAmount are kept as text. For arithmetic,
     * parse them first, e.g. new BigDecimal("12.50"); a null value makes that constructor throw
     * NullPointerException.
     */
    private String actualPrice;
    /**
     * bcCode and bcName are separate fields; setting one never updates the other.
     */
    private String bcCode;
    private String bcName;
    private String boxOutFactoryCode;
    private String cardNo;
    private String channelId;
    /**
     * chargeStartTime and chargeEndTime are stored as given. The class derives no duration from
     * them, and duration is its own field that is not recomputed when either time changes.
     */
    private String chargeEndTime;
    private String chargeStartTime;
    private String chargerName;
    private String connectId;
    /**
     * Being a String, it needs Long.parseLong before use as a time value. Long.parseLong(null), or
     * a value containing a decimal point, throws NumberFormatException.
     */
    private String createTime;
    /**
     * currentSoc, startSoc and stopSoc are three independent text fields; none is updated when
     * another changes.
     */
    private String currentSoc;
    private String duration;
    private String evseName;
    /**
     * Stays null until set; nothing in the class derives any state from it.
     */
    private String invoicedId;
    /**
     * Defaults to false like abnormal, with the same inability to tell unset from false.
     */
    private boolean manual;
    /**
     * Phone kept as text, so leading digits and any prefix characters are preserved as received.
     */
    private String mobilePhone;
    /**
     * orderElectricity and orderKw are separate text fields. The class relates neither to the
     * other nor to the price fields.
     */
    private String orderElectricity;
    /**
     * orderId, orderNo and orderNum are three unlinked fields. A lookup keyed on one will not see
     * a value stored only in another.
     */
    private String orderId;
    private String orderNo;
    /**
     * orderPrice and orderMoney are independent; setting either leaves the other unchanged.
     */
    private String orderPrice;
    private String frozenAmount;
    private String principalAmount;
    private String showId;
    private String startSoc;
    private String startType;
    /**
     * status, statusDesc and orderStatus are all free text with no defined value set here. Compare
     * them by calling equals on a constant, so a null field returns false instead of throwing.
     */
    private String status;
    private String statusDesc;
    /**
     * stationId and stationName are stored separately and never checked against each other.
     */
    private String stationId;
    private String stationName;
    /**
     * vehicleNum and vin are separate text fields with no format check.
     */
    private String vehicleNum;
    private String vin;
    /**
     * orderTime and orderDate are distinct from createTime and from each other. None is converted
     * or kept in step with the others.
     */
    private String orderTime;
    private String orderNum;
    private String orderFrom;
    private String orderDate;
    /**
     * orderName, orderPosition and orderFrom are plain text with no structure imposed by this
     * class.
     */
    private String orderName;
    private String orderPosition;
    private String orderKw;
    private String orderBe;
    private String orderMoney;
    private String orderStatus;
    /**
     * stopReason holds text only; no code here maps it to any category.
     */
    private String stopReason;
    private String stopSoc;
    /**
     * cusPostStatus is a String and, like the other status fields, has no enumerated values
     * defined in this class.
     */
    private String cusPostStatus;

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getBcCode() {
        return bcCode;
    }

    public void setBcCode(String bcCode) {
        this.bcCode = bcCode;
    }

    public String getBcName() {
        return bcName;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public String getBoxOutFactoryCode() {
        return boxOutFactoryCode;
    }

    public void setBoxOutFactoryCode(String boxOutFactoryCode) {
        this.boxOutFactoryCode = boxOutFactoryCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChargeEndTime() {
        return chargeEndTime;
    }

    public void setChargeEndTime(String chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(String chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentSoc() {
        return currentSoc;
    }

    public void setCurrentSoc(String currentSoc) {
        this.currentSoc = currentSoc;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEvseName() {
        return evseName;
    }

    public void setEvseName(String evseName) {
        this.evseName = evseName;
    }

    public String getInvoicedId() {
        return invoicedId;
    }

    public void setInvoicedId(String invoicedId) {
        this.invoicedId = invoicedId;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOrderElectricity() {
        return orderElectricity;
    }

    public void setOrderElectricity(String orderElectricity) {
        this.orderElectricity = orderElectricity;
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

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getPrincipalAmount() {
        return principalAmount;
    }

    public void setPrincipalAmount(String principalAmount) {
        this.principalAmount = principalAmount;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getStartSoc() {
        return startSoc;
    }

    public void setStartSoc(String startSoc) {
        this.startSoc = startSoc;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(String orderPosition) {
        this.orderPosition = orderPosition;
    }

    public String getOrderKw() {
        return orderKw;
    }

    public void setOrderKw(String orderKw) {
        this.orderKw = orderKw;
    }

    public String getOrderBe() {
        return orderBe;
    }

    public void setOrderBe(String orderBe) {
        this.orderBe = orderBe;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public String getStopSoc() {
        return stopSoc;
    }

    public void setStopSoc(String stopSoc) {
        this.stopSoc = stopSoc;
    }

    public String getCusPostStatus() {
        return cusPostStatus;
    }

    public void setCusPostStatus(String cusPostStatus) {
        this.cusPostStatus = cusPostStatus;
    }
}
