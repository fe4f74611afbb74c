/*
 * Holds the state of one charging order as a plain bean: status codes, times, site and charger
 * identifiers, live readings, fees with their origin values, debt, feedback text with a reply, and
 * two lists of fee and detail rows. Each getter returns its field and each void setter assigns it,
 * so the class does no arithmetic, validation or conversion. Money and energy values are
 * BigDecimal, while times, readings and SOC values are Strings whose format nothing here enforces.
 * Reference fields start null and the two boolean flags start false.
 */
package com.dc.app.model.order;

import com.dc.app.model.site.FeeList;
import com.dc.app.model.user.BalanceInfo;

import java.math.BigDecimal;
import java.util.List;

public class ChargingOrder {

    /**
     * Primitive, so it reads false when never set, and callers cannot tell an unset flag from an
     * explicit false; the same holds for manual.
     */
    private boolean abnormal;
    private String currSoc;
    private String orderNo;
    private Long accountId;
    /**
     * Boxed Long, so it is null until set, and a price code of 0 stays distinct from an unset one.
     */
    private Long priceCode;
    /**
     * This Integer code sits alongside the String orderStatus2 and the Integer status; no method
     * keeps the three in step, so each must be set on its own.
     */
    private Integer orderStatus;
    private String orderStatus2;
    /**
     * Kept as a String code, and nothing here maps it to a reason text.
     */
    private String stopChargeCode;
    private String accountNo;
    private String accountType;
    private String payChannel;
    private String plugId;
    private String remainingTime;
    /**
     * Boxed like orderStatus, so it is null until set, and auto-unboxing it into an int throws
     * NullPointerException.
     */
    private Integer payStatus;
    private String siteId;
    private String siteName;
    /**
     * Start and stop times are plain Strings; nothing parses them or checks that stopTime follows
     * startTime.
     */
    private String startTime;
    private String startType;
    private String stopTime;
    private Integer supplyType;
    private String vin;
    private String current;
    private String voltage;
    private String evseName;
    private String evseId;
    /**
     * BigDecimal keeps exact decimal amounts; compare them with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal kwh;
    private BigDecimal elecFee;
    private BigDecimal servFee;
    /**
     * Stored by reference as given, so later changes to that BalanceInfo object show through
     * getBalanceInfo.
     */
    private BalanceInfo balanceInfo;
    /**
     * Both lists are stored and returned by reference without copying, so a caller that adds to
     * the list from getFeeList or getDetailList changes this order's contents.
     */
    private List<FeeList> feeList;
    private List<DetailList> detailList;
    private String duration;
    private Integer status;
    /**
     * This is a String while the fee fields are BigDecimal; nothing converts between them or
     * derives this value from elecFee and servFee.
     */
    private String orderPrice;
    private boolean manual;
    private String channelId;
    private String carNo;
    private String cardChipNo;
    /**
     * Null until set; a missing value is not mapped to UNKNOWN.
     */
    private CusPostStatus cusPostStatus;
    private String cusContent;
    private String replyContent;
    private String startSoc;
    private String chargerName;
    /**
     * The origin fees sit beside elecFee and servFee, but no method relates the pairs, so any
     * difference between them is computed by callers.
     */
    private BigDecimal elecOriginFee;
    private BigDecimal servOriginFee;
    /**
     * Independent of balanceInfo; nothing here offsets it against a balance or the fees.
     */
    private BigDecimal debtAmount;
    /**
     * Boxed Integer with no range check, so it is null until set.
     */
    private Integer level;

    /**
     * Boolean accessors use the is prefix, so bean-based mappers see the property as abnormal.
     */
    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    public void setBalanceInfo(BalanceInfo balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCardChipNo() {
        return cardChipNo;
    }

    public void setCardChipNo(String cardChipNo) {
        this.cardChipNo = cardChipNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getCurrSoc() {
        return currSoc;
    }

    public void setCurrSoc(String currSoc) {
        this.currSoc = currSoc;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public List<DetailList> getDetailList() {
        return detailList;
    }

    /**
     * Assigns the caller's list itself; null is accepted and later returned from getDetailList as
     * null.
     */
    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public BigDecimal getElecFee() {
        return elecFee;
    }

    public void setElecFee(BigDecimal elecFee) {
        this.elecFee = elecFee;
    }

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

    public List<FeeList> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<FeeList> feeList) {
        this.feeList = feeList;
    }

    public BigDecimal getKwh() {
        return kwh;
    }

    public void setKwh(BigDecimal kwh) {
        this.kwh = kwh;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts any Integer, null included, and checks no range of status codes.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus2() {
        return orderStatus2;
    }

    public void setOrderStatus2(String orderStatus2) {
        this.orderStatus2 = orderStatus2;
    }

    public String getPlugId() {
        return plugId;
    }

    public void setPlugId(String plugId) {
        this.plugId = plugId;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public BigDecimal getServFee() {
        return servFee;
    }

    public void setServFee(BigDecimal servFee) {
        this.servFee = servFee;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getStartSoc() {
        return startSoc;
    }

    public void setStartSoc(String startSoc) {
        this.startSoc = startSoc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(Integer supplyType) {
        this.supplyType = supplyType;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Long getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(Long priceCode) {
        this.priceCode = priceCode;
    }

    public String getStopChargeCode() {
        return stopChargeCode;
    }

    public void setStopChargeCode(String stopChargeCode) {
        this.stopChargeCode = stopChargeCode;
    }

    public CusPostStatus getCusPostStatus() {
        return cusPostStatus;
    }

    public void setCusPostStatus(CusPostStatus cusPostStatus) {
        this.cusPostStatus = cusPostStatus;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * The customer text and the reply are independent of cusPostStatus, so setting replyContent
     * does not move the status to REPLIED.
     */
    public String getCusContent() {
        return cusContent;
    }

    public void setCusContent(String cusContent) {
        this.cusContent = cusContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public BigDecimal getElecOriginFee() {
        return elecOriginFee;
    }

    public void setElecOriginFee(BigDecimal elecOriginFee) {
        this.elecOriginFee = elecOriginFee;
    }

    public BigDecimal getServOriginFee() {
        return servOriginFee;
    }

    public void setServOriginFee(BigDecimal servOriginFee) {
        this.servOriginFee = servOriginFee;
    }

    public BigDecimal getDebtAmount() {
        return debtAmount;
    }

    /**
     * Accepts null and negative values alike, since the sign is never checked.
     */
    public void setDebtAmount(BigDecimal debtAmount) {
        this.debtAmount = debtAmount;
    }
}
