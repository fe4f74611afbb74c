/*
 * Models one invoice header record as a plain set of text fields with paired getters and setters.
 * It splits into the buyer's own details (name, tin, address, phone, bank) and a separate receiver
 * block. No field is validated or derived from another, and every field is null until set, so
 * callers handle missing values themselves.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 开票抬头
 */
public class Invoice {

    /**
     * Record identifier. It stays null until a setter fills it, since nothing in the class assigns
     * one.
     */
    private String id;
    /**
     * Kept as free text with no allowed values defined here. Compare it by calling equals on a
     * constant, so an unset field gives false instead of a NullPointerException.
     */
    private String invoiceType;
    private String userId;
    /**
     * seqNum is text, so ordering by it compares strings: "10" sorts before "9" unless both are
     * parsed as numbers first.
     */
    private String seqNum;
    /**
     * Stored as a String, not a boolean. Whatever value marks the default is decided outside this
     * class and must be compared as text.
     */
    private String defaultFlag;
    private String name;
    private String tin;
    /**
     * province, city and area are separate from address. The class never joins them, so showing a
     * full address means concatenating the four yourself.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String tel;
    private String bank;
    /**
     * Account number kept as text so leading zeros survive; parsing it as a number would drop
     * them.
     */
    private String bankAccount;
    private String email;
    private String creatorName;
    /**
     * createdDate is plain text; the class neither parses nor formats it.
     */
    private String createdDate;
    /**
     * The receiver fields mirror the buyer's address fields but are stored independently, so
     * setting province leaves receiverProvince untouched.
     */
    private String receiverName;
    private String receiverMobilePhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverArea;
    private String receiverAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobilePhone() {
        return receiverMobilePhone;
    }

    public void setReceiverMobilePhone(String receiverMobilePhone) {
        this.receiverMobilePhone = receiverMobilePhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
}
