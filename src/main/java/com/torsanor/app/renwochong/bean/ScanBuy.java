/*
 * Holds the account details returned for a scanned code as eight text fields, read and written
 * only through plain accessors. The class links none of the fields to each other and checks none.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 扫码得到的商户账户信息
 */
public class ScanBuy {

    private String accountType;
    private String accountId;
    /**
     * topCommId/topCommName and commId/commName are two separate id-name pairs; nothing here keeps
     * an id in step with its name.
     */
    private String topCommId;
    private String topCommName;
    private String commId;
    private String commName;
    /**
     * wxMchId and alipayMchId are independent; either is null when its setter was never called.
     */
    private String wxMchId;
    private String alipayMchId;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTopCommId() {
        return topCommId;
    }

    public void setTopCommId(String topCommId) {
        this.topCommId = topCommId;
    }

    public String getTopCommName() {
        return topCommName;
    }

    public void setTopCommName(String topCommName) {
        this.topCommName = topCommName;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getWxMchId() {
        return wxMchId;
    }

    public void setWxMchId(String wxMchId) {
        this.wxMchId = wxMchId;
    }

    public String getAlipayMchId() {
        return alipayMchId;
    }

    public void setAlipayMchId(String alipayMchId) {
        this.alipayMchId = alipayMchId;
    }
}
