/*
 * Holds one wallet log entry as seven text fields with plain getters and setters; no value is
 * parsed or validated.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 钱包流水
 */
public class WalletLogs {

    private String orderNo;
    /**
     * amount is text, so sums need parsing first: new BigDecimal("5.00").add(new
     * BigDecimal("2.50")) gives 7.50, and a null amount makes the constructor throw.
     */
    private String amount;
    private String desc;
    private String id;
    /**
     * logType and logTypeName are stored separately; changing one leaves the other as it was.
     */
    private String logType;
    private String logTypeName;
    private String time;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogTypeName() {
        return logTypeName;
    }

    public void setLogTypeName(String logTypeName) {
        this.logTypeName = logTypeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
