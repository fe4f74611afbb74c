/*
 * Carries the result of creating a charging order: the order number plus the values a payment step
 * needs, such as app and merchant ids, nonce, timestamp, signature and prepay id. All fields are
 * Strings, set and read unchanged, with no checks between them.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 创建充电订单的结果
 */
public class ChargChoose {

    private String appId;
    private String mchId;
    private String nonce;
    /**
     * orderNo and thirdPayOrderNo are separate numbers and are not derived from each other here.
     */
    private String orderNo;
    /**
     * paySign and paySignType are stored as given; nothing here builds or verifies a signature.
     */
    private String paySign;
    private String payReqMsg;
    private String paySignType;
    private String prepayId;
    private String thirdPayOrderNo;
    /**
     * timeStamp is a string, so no unit or time zone is applied here.
     */
    private String timeStamp;
    /**
     * needUserConfirm is a string rather than a boolean, so callers test it by string comparison;
     * null means it was never set.
     */
    private String needUserConfirm;
    private String payChannel;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPayReqMsg() {
        return payReqMsg;
    }

    public void setPayReqMsg(String payReqMsg) {
        this.payReqMsg = payReqMsg;
    }

    public String getPaySignType() {
        return paySignType;
    }

    public void setPaySignType(String paySignType) {
        this.paySignType = paySignType;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getThirdPayOrderNo() {
        return thirdPayOrderNo;
    }

    public void setThirdPayOrderNo(String thirdPayOrderNo) {
        this.thirdPayOrderNo = thirdPayOrderNo;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNeedUserConfirm() {
        return needUserConfirm;
    }

    public void setNeedUserConfirm(String needUserConfirm) {
        this.needUserConfirm = needUserConfirm;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
