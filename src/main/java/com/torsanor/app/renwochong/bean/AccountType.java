/*
 * Holds one user payment account's balances and flags as plain get and set pairs with no logic.
 * Every money figure is kept as a String, so callers must parse it before doing arithmetic. That
 * covers the total, available and frozen amounts and the bloc and rbloc figures. A null means the
 * value was never set. Only enablePayable is a boolean, and the flags defaultPay and enable stay
 * as text.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 用户账户资金类型
 */
public class AccountType {
    /*
    <AccountName>账户名字(string(30)): 个人支付账户</AccountName>
    <Amount>总金额(decimal(2)): 5.00</Amount>
    <AvailableAmount>可用金额(decimal(2)): 3.00</AvailableAmount>
    <BlocAccountBalance>blocAccountBalance(decimal(2)): 2.00</BlocAccountBalance>
    <BlocAvailableAccount>blocAvailableAccount(string(32)): 0</BlocAvailableAccount>
    <BlocFrozenAccount>blocFrozenAccount(string(32)): 0</BlocFrozenAccount>
    <DefaultPay>是否是默认的支付类型(string(8)): true</DefaultPay>
    <DefaultPayType>默认支付类型(string(8)): BLOC</DefaultPayType>
    <Enable>是否启用账户类型(string(8)): true</Enable>
    <EnablePayable>是否支持支付(bool): true</EnablePayable>
    <FrozenAmount>冻结金额(decimal(2)): 2.00</FrozenAmount>
    <PayAccountId>支付账户ID(string(32)): 1001</PayAccountId>
    <RblocBalance>rblocBalance(decimal(2)): 0</RblocBalance>
    <RblocFrozenAmount>rblocFrozenAmount(decimal(2)): 0</RblocFrozenAmount>
    <RblocLimitMoney>rblocLimitMoney(string(2)): 0</RblocLimitMoney>
    <UserId>账户用户ID(string(32))</UserId>
    * */

    private String accountName;//<AccountName>	String(32)	账户名称
    /**
     * Kept as text. Double.valueOf on "5.00" gives 5.0, and null or non-numeric text throws.
     */
    private String amount;//总金额(decimal(2)): 5.00</Amount>
    private String availableAmount;//可用金额(decimal(2)): 3.00</AvailableAmount>
    private String blocAccountBalance;//blocAccountBalance(decimal(2)): 2.00</BlocAccountBalance>
    private String blocAvailableAccount;//blocAvailableAccount(string(32)): 0</BlocAvailableAccount>
    private String blocFrozenAccount;//blocFrozenAccount(string(32)): 0</BlocFrozenAccount>
    /**
     * A String flag, so testing it means comparing text such as "true" rather than reading a
     * boolean.
     */
    private String defaultPay;//是否是默认的支付类型(string(8)): true</DefaultPay>
    /**
     * A free-text code, and this class checks it against no set of allowed values.
     */
    private String defaultPayType;//默认支付类型(string(8)): BLOC</DefaultPayType>
    private String enable;//是否启用账户类型(string(8)): true</Enable>
    /**
     * Primitive, so it reads false until it is set.
     */
    private boolean enablePayable;//是否支持支付(bool): true</EnablePayable>
    private String frozenAmount;//冻结金额(decimal(2)): 2.00</FrozenAmount>
    /**
     * Kept as text, so leading zeros or non-digit ids survive unchanged.
     */
    private String payAccountId;//支付账户ID(string(32)):1001</PayAccountId>
    private String rblocBalance;//rblocBalance(decimal(2)): 0</RblocBalance>
    private String rblocFrozenAmount;//rblocFrozenAmount(decimal(2)): 0</RblocFrozenAmount>
    private String rblocLimitMoney;//rblocLimitMoney(string(2)): 0</RblocLimitMoney>
    private String userId;//账户用户ID(string(32))</UserId>

    /**
     * Every getter returns the stored reference directly, and every setter overwrites it without
     * checks, so null or empty values pass straight through.
     */
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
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

    public String getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(String defaultPay) {
        this.defaultPay = defaultPay;
    }

    public String getDefaultPayType() {
        return defaultPayType;
    }

    public void setDefaultPayType(String defaultPayType) {
        this.defaultPayType = defaultPayType;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Boxes the primitive, so this never returns null.
     */
    public Boolean getEnablePayable() {
        return enablePayable;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setEnablePayable(Boolean enablePayable) {
        this.enablePayable = enablePayable;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getPayAccountId() {
        return payAccountId;
    }

    public void setPayAccountId(String payAccountId) {
        this.payAccountId = payAccountId;
    }

    public String getRblocBalance() {
        return rblocBalance;
    }

    public void setRblocBalance(String rblocBalance) {
        this.rblocBalance = rblocBalance;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
