/*
 * Breaks a charge down into cost parts, activity type and payment account. Every field, prices
 * included, is a String with plain accessors.
 */
package com.torsanor.app.renwochong.bean;

public class BalanceInfo {

    /*
    <ActivityType>活动类型(string(8))：高峰期</ActivityType>
    <ActualPrice>实际金额(decimal(10))：34</ActualPrice>
    <CouponMoney>优惠券金额(decimal(10))：0;</CouponMoney>
    <DefaultPayType>默认支付方式(string(5))：BLOC</DefaultPayType>
    <ElecPrice>电费(decimal(10))：15.684</ElecPrice>
    <OrderPrice>成交单价(decimal(10))：9</OrderPrice>
    <PayAccountName>支付账户名称(string(5))：余额</PayAccountName>
    <ServicePrice>服务费(decimal(10))：18.316</ServicePrice>
    * */

    private String activityType;//活动类型(string(8))：高峰期</ActivityType>
    /**
     * Text, not a number. This class computes or checks no relation between the actual price, the
     * coupon, the electricity fee and the service fee.
     */
    private String actualPrice;//<ActualPrice>	Decimal(5)	实际金额
    private String couponMoney;//<CouponMoney>	Decimal(5)	优惠券金额
    /**
     * A payment type code kept as text, which callers compare as a string.
     */
    private String defaultPayType;//<DefaultPayType>	String(5)	默认支付方式
    /**
     * Stored as received, with no fixed precision; the commented sample has three decimals.
     */
    private String elecPrice;//<ElecPrice>	Decimal(5)	电费
    private String orderPrice;//<OrderPrice>	Decimal(5)	下单单价
    private String payAccountName;//PayAccountName>	String(5)	支付账户名称
    private String servicePrice;//<ServicePrice>	Decimal(5)	服务费

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getDefaultPayType() {
        return defaultPayType;
    }

    public void setDefaultPayType(String defaultPayType) {
        this.defaultPayType = defaultPayType;
    }

    public String getElecPrice() {
        return elecPrice;
    }

    public void setElecPrice(String elecPrice) {
        this.elecPrice = elecPrice;
    }

    /**
     * The accessors store and return references without copying or checks.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public void setPayAccountName(String payAccountName) {
        this.payAccountName = payAccountName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }
}
