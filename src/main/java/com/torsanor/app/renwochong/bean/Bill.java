/*
 * Plain holder for one invoice record, with hand-written getters and setters and no logic. Every
 * field is a String that starts null until set, so amounts, dates and links all arrive unparsed.
 * invoiceAmount is in fen, so "12345" stands for 123.45 yuan, and callers scale it themselves.
 * billPrice sits beside it with no unit stated, and this class computes no link between the two.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 开票记录, invoiceAmount 单位为分.
 */
public class Bill {

    private String id;
    private String billName;
    /**
     * billDate and createdDate are independent strings. No format is checked, and neither is
     * derived from the other.
     */
    private String billDate;
    private String billPrice;
    /**
     * A free string with no allowed values checked here.
     */
    private String invoiceType;
    private String createdDate;
    private String invoiceAmount;
    private String invoiceName;
    /**
     * The bank, tax number and account fields are stored exactly as set, with no length or format
     * checks.
     */
    private String invoiceBank;
    private String invoiceTin;
    private String invoiceAccount;
    /**
     * The PDF and JPG links are independent, and either may be null. Callers must check the one
     * they open before using it.
     */
    private String pdfUrl;
    private String jpgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillPrice() {
        return billPrice;
    }

    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceBank() {
        return invoiceBank;
    }

    public void setInvoiceBank(String invoiceBank) {
        this.invoiceBank = invoiceBank;
    }

    public String getInvoiceTin() {
        return invoiceTin;
    }

    public void setInvoiceTin(String invoiceTin) {
        this.invoiceTin = invoiceTin;
    }

    public String getInvoiceAccount() {
        return invoiceAccount;
    }

    public void setInvoiceAccount(String invoiceAccount) {
        this.invoiceAccount = invoiceAccount;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getJpgUrl() {
        return jpgUrl;
    }

    public void setJpgUrl(String jpgUrl) {
        this.jpgUrl = jpgUrl;
    }
}
