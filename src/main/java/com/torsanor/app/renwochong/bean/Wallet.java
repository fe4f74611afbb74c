/*
 * Holds a wallet amount and two counts as Strings, with no parsing or validation.
 */
package com.torsanor.app.renwochong.bean;

public class Wallet {

    /**
     * amount is text, so it must be parsed before arithmetic, and it reads null if never set.
     */
    private String amount;

    private String commNum;

    private String creditNum;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommNum() {
        return commNum;
    }

    public void setCommNum(String commNum) {
        this.commNum = commNum;
    }

    public String getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(String creditNum) {
        this.creditNum = creditNum;
    }
}
