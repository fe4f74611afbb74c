/*
 * Holds one coupon activity's fields as a Lombok data object: amounts as BigDecimal, counts as
 * Integer, time bounds as plain strings, and flags as nullable Boolean wrappers.
 */
package com.dc.app.model.user;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each generated setter return this, so after the no-argument constructor
 * several fields can be set in one expression.
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class CouponActivityDto {
    /**
     * 编码
     */
    private String siteId;
    /**
     * 条件金额
     */
    private BigDecimal conditionAmount;
    /**
     * 面额
     */
    private BigDecimal amount;
    /**
     * 已经领取用户数
     */
    private Integer obtainedUserCount;
    /**
     * 优惠卷种类
     */
    private String couponType;

    private Boolean obtained;

    private Long id;

    private String name;

    private String type;

    private String url;

    private String timeFrom;

    private String timeTo;

    private Long commId;
    /**
     * 领取次数
     */
    private Integer acquireCount;

    private Integer quantityAccount;

    private String status;

    private String comment;

    private Long accountType;

    private Boolean showInMobile;

}
