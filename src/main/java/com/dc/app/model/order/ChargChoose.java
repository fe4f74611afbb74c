/*
 * Carries the values of one payment request for an order: identifiers, nonce, time stamp,
 * signature and its type, a prepay id, a request message, a channel and a confirmation flag. Each
 * setter stores its argument and returns the same instance, so a caller can fill the object in one
 * chained expression. No method checks, derives or links any value, so keeping the fields
 * consistent with one another is up to whoever fills the object.
 */
package com.dc.app.model.order;

public class ChargChoose {

    private String appId;
    private String mchId;
    private String nonce;
    private String orderNo;
    /**
     * Stored as given and never recomputed, so setting nonce, timeStamp or any other field
     * afterwards leaves this value unchanged.
     */
    private String paySign;
    private String payReqMsg;
    private String paySignType;
    private String prepayId;
    private String thirdPayOrderNo;
    private String timeStamp;
    /**
     * Boxed, so it stays null until set, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    private Boolean needUserConfirm;
    private String payChannel;
    public String getPayChannel() {
        return payChannel;
    }

    /**
     * Returning this lets the setters chain, unlike ChargingOrder and DetailList, whose setters
     * return void.
     */
    public ChargChoose setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public ChargChoose setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getThirdPayOrderNo() {
        return thirdPayOrderNo;
    }

    public ChargChoose setThirdPayOrderNo(String thirdPayOrderNo) {
        this.thirdPayOrderNo = thirdPayOrderNo;
        return this;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public ChargChoose setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public ChargChoose setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getPayReqMsg() {
        return payReqMsg;
    }

    public ChargChoose setPayReqMsg(String payReqMsg) {
        this.payReqMsg = payReqMsg;
        return this;
    }

    public String getPaySignType() {
        return paySignType;
    }

    public ChargChoose setPaySignType(String paySignType) {
        this.paySignType = paySignType;
        return this;
    }

    public String getPaySign() {
        return paySign;
    }

    public ChargChoose setPaySign(String paySign) {
        this.paySign = paySign;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public ChargChoose setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getMchId() {
        return mchId;
    }

    public ChargChoose setMchId(String mchId) {
        this.mchId = mchId;
        return this;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public ChargChoose setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public Boolean getNeedUserConfirm() {
        return needUserConfirm;
    }

    public ChargChoose setNeedUserConfirm(Boolean needUserConfirm) {
        this.needUserConfirm = needUserConfirm;
        return this;
    }
}
