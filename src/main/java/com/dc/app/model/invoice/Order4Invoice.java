/*
 * Carries one order's identifiers, prices, times and names as unparsed strings, with Lombok @Data
 * supplying accessors, equals, hashCode and toString.
 */
package com.dc.app.model.invoice;

import lombok.Data;

@Data
public class Order4Invoice {
    private String orderId;
    private String commercialId;
    private String stationId;
    private String customerId;
    private String commercialName;
    private String orderPrice;
    private String actualPrice;
    private String status;
    private String mobilePhone;
    private String stationName;
    private String customerName;
    private String invoicedId;
    private String chargeStartTime;
    private String chargeEndTime;
    private String createTime;
    private String stopTime;
    private String orderTime;
    private String chargingTimes;
    private String orderNo;
    private String invoiceAmount;
    private String childName;
    /**
     * The only primitive field, so it starts false instead of null; Lombok names its getter
     * isChecked rather than getChecked.
     */
    private boolean checked;
}
