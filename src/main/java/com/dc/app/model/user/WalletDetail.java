/*
 * Holds one wallet account's totals for a given year and month, with its log entries, as returned
 * to a client. Each amount comes as a raw and a display string (recharge, refund, used), and
 * nothing here computes or links the pair; the class only stores what callers set. Accessors are
 * plain field reads and writes, and logs is also public, so it can be read or replaced without
 * them.
 */
package com.dc.app.model.user;

import java.util.List;

/**
 * 钱包明细
 */
public class WalletDetail {
    /**
     * 账户ID
     */
    private String accountId;
    /**
     * 账户类型 1 仓储钱包 2 内购钱包 4 佣金钱包 7 真充币钱包 8 假充币钱包 11 预售钱包 101 现金钱包 102 企业微信佣金
     */
    private String accountType;

    /**
     * 本月
     */
    private String month;
    /**
     * 其他转入
     */
    private String rechargeAmount;

    /**
     * 退款
     */
    private String refundAmount;

    /**
     * 显示用转入成
     */
    private String showRechargeAmount;

    /**
     * 退款显示用
     */
    private String showRefundAmount;

    /**
     * 显示用花费（提现或消费）
     */
    private String showUsedAmount;

    /**
     * 花费（提现或消费）
     */
    private String usedAmount;

    /**
     * 年度（2022）
     */
    private String year;

    /**
     * 流水
     */
    public List<WalletLogs> logs;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The type code is kept as given; nothing maps it to the listed kinds or rejects an unlisted
     * one.
     */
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

    /**
     * Set separately from rechargeAmount; keeping the two consistent is up to the caller.
     */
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
     * Returns the stored list itself, or null if never set, so a caller's changes alter this
     * object's logs.
     */
    public List<WalletLogs> getLogs() {
        return logs;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setLogs(List<WalletLogs> logs) {
        this.logs = logs;
    }
}
