/*
 * Holds the detail of one charging site: id and name, price template, plug counts, parking and
 * invoice notes, opening times, images and a position. Most fields are Strings that are never
 * parsed here; chargePrice and position are nested objects and images is a list, all null until
 * set. Getters return the stored references directly, so a caller that changes the returned list
 * or nested object changes this instance too.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;

/**
 * 站点详情
 */
public class ChargStationList {

    /**
     * The nested ChargePrice carries the price time periods, so the price for a given time is
     * looked up in its itemList rather than in a field here.
     */
    private ChargePrice chargePrice;
    /**
     * distance is text; nothing here computes it from position, so the two can disagree if only
     * one is updated.
     */
    private String distance;
    private String favor;
    private String forbiddenClient;
    private String id;
    /**
     * Unlike Charg, images here are plain strings rather than maps.
     */
    private List<String> images;
    private String parkFee;
    private String parkFeeType;
    private String phone;
    private String scope;
    private String bizType;
    private String bizName;
    /**
     * The AC and DC total and idle counts are strings, so finding free plugs means parsing them:
     * acIdle "2" and dcIdle "1" give 3; nothing checks that an idle count stays within its total.
     */
    private String acTotal;
    private String acIdle;
    private String dcTotal;
    private String dcIdle;
    private String status;
    private String siteName;
    private String type;
    /**
     * Holiday and workday opening times are separate strings with no format enforced.
     */
    private String workTimeHoliday;
    private String workTimeWorkDay;
    /**
     * parkFee, parkFeeType and parkFeeDesc are independent; nothing here keeps the description in
     * step with the fee.
     */
    private String parkFeeDesc;
    private String invoiceDesc;
    private String parkCouponEnable;
    private Position position;

    public ChargePrice getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(ChargePrice chargePrice) {
        this.chargePrice = chargePrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFavor() {
        return favor;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public String getForbiddenClient() {
        return forbiddenClient;
    }

    public void setForbiddenClient(String forbiddenClient) {
        this.forbiddenClient = forbiddenClient;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getParkFee() {
        return parkFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public String getParkFeeType() {
        return parkFeeType;
    }

    public void setParkFeeType(String parkFeeType) {
        this.parkFeeType = parkFeeType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getAcTotal() {
        return acTotal;
    }

    public void setAcTotal(String acTotal) {
        this.acTotal = acTotal;
    }

    public String getAcIdle() {
        return acIdle;
    }

    public void setAcIdle(String acIdle) {
        this.acIdle = acIdle;
    }

    public String getDcTotal() {
        return dcTotal;
    }

    public void setDcTotal(String dcTotal) {
        this.dcTotal = dcTotal;
    }

    public String getDcIdle() {
        return dcIdle;
    }

    public void setDcIdle(String dcIdle) {
        this.dcIdle = dcIdle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorkTimeHoliday() {
        return workTimeHoliday;
    }

    public void setWorkTimeHoliday(String workTimeHoliday) {
        this.workTimeHoliday = workTimeHoliday;
    }

    public String getWorkTimeWorkDay() {
        return workTimeWorkDay;
    }

    public void setWorkTimeWorkDay(String workTimeWorkDay) {
        this.workTimeWorkDay = workTimeWorkDay;
    }

    public String getParkFeeDesc() {
        return parkFeeDesc;
    }

    public void setParkFeeDesc(String parkFeeDesc) {
        this.parkFeeDesc = parkFeeDesc;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }

    public String getParkCouponEnable() {
        return parkCouponEnable;
    }

    public void setParkCouponEnable(String parkCouponEnable) {
        this.parkCouponEnable = parkCouponEnable;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
