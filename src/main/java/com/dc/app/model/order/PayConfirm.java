/*
 * Holds an order's payment-confirmation amounts and flags as a plain Lombok data class, with
 * generated accessors, equals, hashCode and toString and no logic of its own.
 */
package com.dc.app.model.order;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayConfirm {

    private Boolean abnormal;

    private String accountName;

    private Integer defaultPayType;

    private String elecPrice;

    private BigDecimal elecOriginFee;

    private BigDecimal servOriginFee;

    /**
     * Primitive, so it reads false when never set, while the boxed abnormal can be null.
     */
    private boolean manual;

    private String orderElectricity;

    private String orderNo;

    private BigDecimal orderPrice;

    private String servicePrice;

    private BigDecimal debtAmount;

    private Integer status;

    private BigDecimal frozenAmount;

    private BigDecimal couponAmount;

    /**
     * 账户类型
     */
    private String accountType;
    /**
     * 服务费优惠
     */
    private BigDecimal servFeeDiscount;

    private BigDecimal scoreAmount;
}
