/*
 * Holds one bank card record as string fields, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.dc.app.model.user;

import lombok.Data;

@Data
public class BankCard {

    private String id;
    private String bankName;
    private String cardNo;
    private String createTime;
    private String cusId;
    private String enable;
    private String ownerName;
    private String updateTime;
}
