/*
 * Holds one invoice profile as plain strings: billing party name, tax number, contact and bank
 * details, plus a separate receiver block. Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.dc.app.model.invoice;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvoiceProfile implements Serializable {
    private String id;

    private String invoiceType;

    private String userId;

    private String seqNum;

    private String defaultFlag;

    private String name;

    private String tin;

    private String province;

    private String city;

    private String area;

    private String address;

    private String tel;

    private String bank;

    private String bankAccount;

    private String email;

    private String creatorName;

    private String createdDate;


    /**
     * The receiver fields form a second contact and address block, separate from the billing
     * address above.
     */
    private String receiverName;

    private String receiverMobilePhone;

    private String receiverProvince;

    private String receiverCity;

    private String receiverArea;

    private String receiverAddress;
}
