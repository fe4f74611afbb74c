/*
 * Plain getter and setter holder for the balance reply. Both amounts stay as strings, so callers
 * must parse them before doing any arithmetic.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 个人账户余额, 金额单位为分.
 */
public class Account {

    private String balance;
    private String frozenAmount;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
