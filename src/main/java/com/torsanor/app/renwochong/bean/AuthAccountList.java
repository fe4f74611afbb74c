/*
 * Plain holder for one credit account record, with hand-written getters and setters and no logic.
 * Every field, money included, is a String and starts null until a setter or parser fills it. The
 * money fields are in fen as received, so callers must parse and scale them before display or
 * arithmetic. The class does not compute how availableMoney, balance, frozenAmount, limitMoney and
 * the bloc amounts relate to one another. Each value is exactly what was set.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 授信账户, 金额单位为分.
 */
public class AuthAccountList {

    /**
     * These fields hold amounts in fen as strings, for example "1050" for 10.50 yuan. Parsing and
     * dividing by 100 are left to the caller.
     */
    private String availableMoney;
    private String balance;
    private String blocAccountBalance;
    private String blocFrozenAccount;
    private String blocUsedAccount;
    private String blocUserId;
    private String blocUserName;
    private String commId;
    private String createDate;
    private String email;
    private String frozenAmount;
    /**
     * id, userId and blocUserId are three separate identifiers stored side by side. Nothing here
     * links or checks them against each other.
     */
    private String id;
    private String labelName;
    private String limitMoney;
    /**
     * Stored as received. The cycle's unit or code is not interpreted in this class.
     */
    private String limitCycle;
    private String name;
    private String phone;
    /**
     * A free string with no allowed values checked here. Callers compare the text themselves.
     */
    private String status;
    private String userId;

    /**
     * Returns the raw string, which may be null or non-numeric. Callers must guard before parsing.
     */
    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBlocAccountBalance() {
        return blocAccountBalance;
    }

    public void setBlocAccountBalance(String blocAccountBalance) {
        this.blocAccountBalance = blocAccountBalance;
    }

    public String getBlocFrozenAccount() {
        return blocFrozenAccount;
    }

    public void setBlocFrozenAccount(String blocFrozenAccount) {
        this.blocFrozenAccount = blocFrozenAccount;
    }

    public String getBlocUsedAccount() {
        return blocUsedAccount;
    }

    public void setBlocUsedAccount(String blocUsedAccount) {
        this.blocUsedAccount = blocUsedAccount;
    }

    public String getBlocUserId() {
        return blocUserId;
    }

    public void setBlocUserId(String blocUserId) {
        this.blocUserId = blocUserId;
    }

    public String getBlocUserName() {
        return blocUserName;
    }

    public void setBlocUserName(String blocUserName) {
        this.blocUserName = blocUserName;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getLimitCycle() {
        return limitCycle;
    }

    public void setLimitCycle(String limitCycle) {
        this.limitCycle = limitCycle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
