/*
 * Holds one member account a user has with a merchant: balances, levels, flags, user and merchant
 * details, and payment merchant ids. Every field is a String set and read unchanged, so readers
 * must parse numbers and flags, and unset fields are null. Nothing here keeps the fields in step,
 * for example the user phone with the user id, or the balances with each other.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 商户会员账户
 */
public class EquityAccountList {

    /**
     * available, frozen, used and point are separate strings, and the class computes no total:
     * available "50" and frozen "10" must both be parsed before they can be added to 60.
     */
    private String available;
    /**
     * commLevel and level are two separate fields; nothing here relates one to the other.
     */
    private String commLevel;
    private String commercialId;
    private String commercialName;
    private String commercialPhone;
    private String createTime;
    /**
     * enable and isDefault are flags kept as strings and tested by string comparison; nothing here
     * stops two accounts from both being marked default.
     */
    private String enable;
    private String expire;
    private String frozen;
    /**
     * id is a field separate from userId and commercialId; nothing here checks any of them.
     */
    private String id;
    private String isDefault;
    private String point;
    private String updateTime;
    private String used;
    private String userId;
    private String userName;
    private String userPhone;
    private String userStatus;
    private String level;
    /**
     * enableOnlinePay and enableRefund are string flags with no default value; null means never
     * set.
     */
    private String enableOnlinePay;
    private String enableRefund;
    /**
     * The wx and alipay merchant and sub-merchant ids are four independent strings; none is
     * checked or required here.
     */
    private String wxMchId;
    private String wxSubMchId;
    private String alipayMchId;
    private String alipaySubMchId;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getCommLevel() {
        return commLevel;
    }

    public void setCommLevel(String commLevel) {
        this.commLevel = commLevel;
    }

    public String getCommercialId() {
        return commercialId;
    }

    public void setCommercialId(String commercialId) {
        this.commercialId = commercialId;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getCommercialPhone() {
        return commercialPhone;
    }

    public void setCommercialPhone(String commercialPhone) {
        this.commercialPhone = commercialPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEnableOnlinePay() {
        return enableOnlinePay;
    }

    public void setEnableOnlinePay(String enableOnlinePay) {
        this.enableOnlinePay = enableOnlinePay;
    }

    public String getEnableRefund() {
        return enableRefund;
    }

    public void setEnableRefund(String enableRefund) {
        this.enableRefund = enableRefund;
    }

    public String getWxMchId() {
        return wxMchId;
    }

    public void setWxMchId(String wxMchId) {
        this.wxMchId = wxMchId;
    }

    public String getWxSubMchId() {
        return wxSubMchId;
    }

    public void setWxSubMchId(String wxSubMchId) {
        this.wxSubMchId = wxSubMchId;
    }

    public String getAlipayMchId() {
        return alipayMchId;
    }

    public void setAlipayMchId(String alipayMchId) {
        this.alipayMchId = alipayMchId;
    }

    public String getAlipaySubMchId() {
        return alipaySubMchId;
    }

    public void setAlipaySubMchId(String alipaySubMchId) {
        this.alipaySubMchId = alipaySubMchId;
    }
}
