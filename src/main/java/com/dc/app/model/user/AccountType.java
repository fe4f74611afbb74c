/*
 * Holds account balance and payment settings in mixed types: a Long amount, a BigDecimal
 * canUseAmount, an Integer settlementType, a primitive boolean enablePayable, and Strings for the
 * rest. The accessors are hand-written and do no conversion or validation, so related figures such
 * as amount, availableAmount and frozenAmount are never checked against each other. Only
 * setCanUseAmount and setSettlementType return this; the other setters return void, so a chain can
 * only continue after those two.
 */
package com.dc.app.model.user;

import java.math.BigDecimal;

public class AccountType {
    private String accountType;
    private String accountName;
    private String enable;
    /**
     * amount is a Long while availableAmount and frozenAmount are Strings, so a caller comparing
     * them must convert first.
     */
    private Long amount; // 账户余额
    private String availableAmount; // 账户可用余额
    private String frozenAmount; // 冻结余额
    private String payAccountId;//支付账户id

    /**
     * The rbloc and bloc figures are opaque Strings; this class neither parses nor totals them.
     */
    private String rblocBalance;

    private String rblocFrozenAmount;

    private String rblocLimitMoney;

    private String blocAccountBalance;
    private String blocAvailableAccount;
    private String blocFrozenAccount;

    private String defaultPay;//默认支付方式

    /**
     * canUseAmount is a BigDecimal independent of the String availableAmount; setting one does not
     * update the other.
     */
    private BigDecimal canUseAmount;//可用余额

    private Integer settlementType;//结算类型

    /**
     * A primitive boolean, so it starts false and can never be null, unlike the wrapper-typed
     * fields.
     */
    private boolean enablePayable;

    private String userId;

    /**
     * Separate from defaultPay, and a String here although BalanceInfo keeps its defaultPayType as
     * an Integer, so copying between the two needs a conversion.
     */
    private String defaultPayType;

    public boolean isEnablePayable() {
        return enablePayable;
    }

    public void setEnablePayable(boolean enablePayable) {
        this.enablePayable = enablePayable;
    }

    /**
     * Returns the boxed Long, which is null until setAmount runs; unboxing it into a long then
     * throws NullPointerException.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getDefaultPayType() {
        return defaultPayType;
    }

    public void setDefaultPayType(String defaultPayType) {
        this.defaultPayType = defaultPayType;
    }

    public BigDecimal getCanUseAmount() {
        return canUseAmount;
    }

    /**
     * Returns this, so new AccountType().setCanUseAmount(x).setSettlementType(1) compiles; a void
     * setter can only end such a chain.
     */
    public AccountType setCanUseAmount(BigDecimal canUseAmount) {
        this.canUseAmount = canUseAmount;
        return this;
    }

    public String getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(String defaultPay) {
        this.defaultPay = defaultPay;
    }

    public String getRblocFrozenAmount() {
        return rblocFrozenAmount;
    }

    public void setRblocFrozenAmount(String rblocFrozenAmount) {
        this.rblocFrozenAmount = rblocFrozenAmount;
    }

    public String getRblocLimitMoney() {
        return rblocLimitMoney;
    }

    public void setRblocLimitMoney(String rblocLimitMoney) {
        this.rblocLimitMoney = rblocLimitMoney;
    }

    public String getRblocBalance() {
        return rblocBalance;
    }

    public void setRblocBalance(String rblocBalance) {
        this.rblocBalance = rblocBalance;
    }

    public String getBlocAccountBalance() {
        return blocAccountBalance;
    }

    public void setBlocAccountBalance(String blocAccountBalance) {
        this.blocAccountBalance = blocAccountBalance;
    }

    public String getBlocAvailableAccount() {
        return blocAvailableAccount;
    }

    public void setBlocAvailableAccount(String blocAvailableAccount) {
        this.blocAvailableAccount = blocAvailableAccount;
    }

    public String getBlocFrozenAccount() {
        return blocFrozenAccount;
    }

    public void setBlocFrozenAccount(String blocFrozenAccount) {
        this.blocFrozenAccount = blocFrozenAccount;
    }

    public String getPayAccountId() {
        return payAccountId;
    }

    public void setPayAccountId(String payAccountId) {
        this.payAccountId = payAccountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public AccountType setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
