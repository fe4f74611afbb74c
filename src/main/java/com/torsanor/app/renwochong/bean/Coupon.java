/*
 * Holds one coupon with id, name, type, date and price, all as unparsed strings that stay null
 * until set.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 优惠券
 */
public class Coupon {

    private String id;
    private String couponName;
    private String couponType;
    /**
     * The getter and setter keep the lower-case spelling getCoupondate and setCoupondate, so a
     * name-based mapper must use the key coupondate.
     */
    private String coupondate;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCoupondate() {
        return coupondate;
    }

    public void setCoupondate(String coupondate) {
        this.coupondate = coupondate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
