/*
 * Holds one charging card as a plain data object; each field is a String with a getter and setter,
 * and unset fields stay null.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 充电卡
 */
public class Card {

    /**
     * cardChipNo, cardId and cardNo are three separate identifiers; nothing here links them or
     * checks that they are unique.
     */
    private String cardChipNo;
    private String cardId;
    private String cardName;
    private String cardNo;
    private String commId;
    private String commName;
    /**
     * status is an uninterpreted string, so callers compare it to a status value as a string
     * match.
     */
    private String status;
    private String userId;

    public String getCardChipNo() {
        return cardChipNo;
    }

    public void setCardChipNo(String cardChipNo) {
        this.cardChipNo = cardChipNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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
