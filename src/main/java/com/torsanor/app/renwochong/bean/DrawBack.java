/*
 * Holds one top-up record that may be refunded, with its amounts, pay channel, source type and
 * creation time, all as unparsed strings.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 可退款的充值记录
 */
public class DrawBack {

    /**
     * amount, available, canRefundAmount and freeAmount are independent; nothing here checks that
     * the refundable part fits within the others, any arithmetic needs parsing first, and null
     * means never set rather than zero.
     */
    private String amount;
    private String available;
    private String canRefundAmount;
    private String freeAmount;
    private String payChannel;
    private String sourceType;
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getCanRefundAmount() {
        return canRefundAmount;
    }

    public void setCanRefundAmount(String canRefundAmount) {
        this.canRefundAmount = canRefundAmount;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
