/*
 * Holds one account's wallet summary for a year and month: raw and display forms of the recharge,
 * refund and used amounts, plus a list of log entries. Every value is set from outside; no method
 * derives one field from another.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;

public class WalletDetail {

    private String accountId;

    private String accountType;

    private String month;

    private String rechargeAmount;

    private String refundAmount;

    /**
     * Each show field sits beside its raw counterpart, and nothing here keeps the pair in step, so
     * setting one leaves the other unchanged.
     */
    private String showRechargeAmount;

    private String showRefundAmount;

    private String showUsedAmount;

    private String usedAmount;

    /**
     * year and month are separate strings; nothing checks their range or format.
     */
    private String year;

    /**
     * logs is public as well as having a getter and setter, so a direct write and setLogs replace
     * the same reference; it is null until assigned.
     */
    public List<WalletLogs> logs;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getShowRechargeAmount() {
        return showRechargeAmount;
    }

    public void setShowRechargeAmount(String showRechargeAmount) {
        this.showRechargeAmount = showRechargeAmount;
    }

    public String getShowRefundAmount() {
        return showRefundAmount;
    }

    public void setShowRefundAmount(String showRefundAmount) {
        this.showRefundAmount = showRefundAmount;
    }

    public String getShowUsedAmount() {
        return showUsedAmount;
    }

    public void setShowUsedAmount(String showUsedAmount) {
        this.showUsedAmount = showUsedAmount;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this object.
     */
    public List<WalletLogs> getLogs() {
        return logs;
    }

    public void setLogs(List<WalletLogs> logs) {
        this.logs = logs;
    }
}
