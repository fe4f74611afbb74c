/*
 * Holds one refund record with the refunded amount, pay channel, status, a tip text and the
 * creation time, each kept as a string without parsing.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 退款记录
 */
public class DrawBackRecord {

    private String refundAmount;
    private String payChannel;
    /**
     * status and refundTip are separate; nothing here derives the tip from the status.
     */
    private String status;
    private String refundTip;
    private String createTime;

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public void setRefundTip(String refundTip) {
        this.refundTip = refundTip;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
