/*
 * Holds one order row of the invoice order picker: its display strings plus a checked flag that
 * records whether the row is selected. Lombok @Data adds accessors, equals, hashCode and toString.
 */
package com.dc.app.model.invoice;

import lombok.Data;
import lombok.ToString;

/**
 * 开票选择订单列表里的一个订单(子节点), 按月份归到 GroupBean 下.
 */
@Data
@ToString
public class ChildBean {
    private String childName;
    private String orderId;
    private String orderNo;
    private String commercialName;
    private String orderTime;
    /**
     * 充电时长(秒)
     */
    private String chargingTimes;
    private String stationName;
    private String invoiceAmount;
    private boolean checked;

    /**
     * Because this constructor is written out, Lombok adds no other constructor, so rows are built
     * only here. childName is not among its parameters and stays null until setChildName is
     * called.
     */
    public ChildBean(String orderId, String orderNo, String commercialName, String orderTime,
                     String chargingTimes, String stationName, String invoiceAmount, boolean checked) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.commercialName = commercialName;
        this.orderTime = orderTime;
        this.chargingTimes = chargingTimes;
        this.stationName = stationName;
        this.invoiceAmount = invoiceAmount;
        this.checked = checked;
    }
}
