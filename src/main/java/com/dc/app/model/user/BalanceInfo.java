/*
 * Lombok @Data bean of five BigDecimal amounts and three other fields; it computes nothing, so
 * actualPrice is not derived here.
 */
package com.dc.app.model.user;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BalanceInfo {
    private BigDecimal orderPrice; // 订单金额
    private BigDecimal servicePrice; // 服务费
    private BigDecimal elecPrice; // 电费
    private BigDecimal actualPrice; // 实际支付金额
    private BigDecimal couponMoney; // 优惠券金额
    private String activityType;
    private Integer defaultPayType; // 默认支付方式
    private String payAccountName;
}
