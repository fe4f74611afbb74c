/*
 * Describes the discount one payment channel offers: the channel type, the discount amount, the
 * total before the discount and the coupon that applies. Amounts are BigDecimal, so money values
 * stay exact decimals.
 */
package com.dc.app.model.pay;

import java.math.BigDecimal;

public class PayChannelDiscountDto {
    /**
     * 银行卡、微信、支付宝等
     */
    private String channelType;

    /**
     * 优惠金额
     */
    private BigDecimal preferentialAmount;

    /**
     * 优惠前总额
     */
    private BigDecimal totalAmount;

    /**
     * 优惠券ID
     */
    private String couponId;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Only this setter returns this; the other three return void, so setChannelType,
     * setPreferentialAmount and setTotalAmount cannot sit inside a call chain.
     */
    public PayChannelDiscountDto setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }
}
