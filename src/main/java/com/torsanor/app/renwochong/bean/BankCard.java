/*
 * Plain holder for one saved bank card, with hand-written accessors and no logic. Every field is a
 * String that stays null until set, including the id, the owning customer id and both timestamps.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 银行卡
 */
public class BankCard {

    private String id;
    private String bankName;
    private String cardNo;
    private String createTime;
    private String cusId;
    /**
     * Kept as a String rather than a boolean, so any check on it has to compare text, and a null
     * value matches neither state.
     */
    private String enable;
    private String ownerName;
    /**
     * createTime and updateTime are separate strings with no format enforced. This class keeps no
     * ordering between them.
     */
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
