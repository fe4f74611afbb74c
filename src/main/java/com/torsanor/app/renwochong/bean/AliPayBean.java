/*
 * Holds the deposit-order reply as plain strings with hand-written accessors, and carries the same
 * fields as AddDepositOrderResult. Only the order number and payReqMsg are named for the Alipay
 * path. The AddDepositOrderResult description names mchId, prepayId, nonce, timeStamp and paySign
 * for WeChat payment. No field is validated, so any field the reply lacks stays null.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 充值下单结果, 支付宝用 payReqMsg 拉起支付.
 */
public class AliPayBean {

    private String orderNo;
    private String payReqMsg;
    private String appId;
    private String mchId;
    private String prepayId;
    private String nonce;
    /**
     * Kept as the string that was received. This class does no number parsing or time-zone
     * handling.
     */
    private String timeStamp;
    private String paySign;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayReqMsg() {
        return payReqMsg;
    }

    public void setPayReqMsg(String payReqMsg) {
        this.payReqMsg = payReqMsg;
    }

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

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
