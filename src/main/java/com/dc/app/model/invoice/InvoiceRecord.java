/*
 * Holds one invoice's details as plain strings, with Lombok @Data generating getters, setters,
 * equals, hashCode and toString; amounts and dates stay unparsed text.
 */
package com.dc.app.model.invoice;

import lombok.Data;

@Data
public class InvoiceRecord {
    private String id;
    private String billName;
    private String billDate;
    private String billPrice;
    private String invoiceType;
    private String createdDate;
    private String invoiceAmount;
    private String invoiceName;
    private String invoiceBank;
    private String invoiceTin;
    private String invoiceAccount;
    private String pdfUrl;
    private String jpgUrl;
}
