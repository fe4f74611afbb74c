/*
 * Holds one charging-station entry in a listing: identity and name, business fields, open hours,
 * parking and invoice text, price, position, distance and pile counts. Every field is plain state
 * with a getter and a void setter; nothing here is computed or validated.
 */
package com.dc.app.model.site;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ChargStationList {

    public ChargePrice getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(ChargePrice chargePrice) {
        this.chargePrice = chargePrice;
    }

    /**
     * Fields sit below some of their accessors; this does not change behaviour, but the Lombok
     * equals, hashCode and toString follow declaration order.
     */
    private ChargePrice chargePrice;
    /**
     * Distance is kept as text, so sorting or comparing stations by distance needs the value
     * parsed first.
     */
    private String distance;

    public String getFavor() {
        return favor;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    /**
     * 收藏标识1是0否
     */
    private String favor;
    /**
     * Status, type, scope and forbiddenClient are raw strings; this class attaches no meaning or
     * allowed set of values to them.
     */
    private String forbiddenClient;
    private String id;
    private List<String> images;
    /**
     * Both parking fields are strings, with no fixed set of values checked here.
     */
    private String parkFee; //no 免费
    private String parkFeeType; //no 按次
    private String phone;
    private String scope;
    private String bizType;
    private String bizName;
    /**
     * Totals and idle counts are nullable Long wrappers, so a missing count stays null instead of
     * zero, and unboxing a null one throws NullPointerException. The class does not check that an
     * idle count stays within its total.
     */
    private Long acTotal;
    private Long acIdle;
    private Long dcTotal;
    private Long dcIdle;
    private String status;
    private String siteName;
    private String type;
    private String workTimeHoliday;
    private String workTimeWorkDay;
    private String parkFeeDesc;
    private String invoiceDesc;
    /**
     * Boolean wrapper: null means the flag was never set, which differs from false.
     */
    private Boolean parkCouponEnable;
    /**
     * setPosition stores the given GeoInfo by reference, so later changes to that object show
     * through this entry.
     */
    private GeoInfo position;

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

    public Long getAcTotal() {
        return acTotal;
    }

    public void setAcTotal(Long acTotal) {
        this.acTotal = acTotal;
    }

    public Long getAcIdle() {
        return acIdle;
    }

    public void setAcIdle(Long acIdle) {
        this.acIdle = acIdle;
    }

    public Long getDcTotal() {
        return dcTotal;
    }

    public void setDcTotal(Long dcTotal) {
        this.dcTotal = dcTotal;
    }

    public Long getDcIdle() {
        return dcIdle;
    }

    public void setDcIdle(Long dcIdle) {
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

    public Boolean getParkCouponEnable() {
        return parkCouponEnable;
    }

    public void setParkCouponEnable(Boolean parkCouponEnable) {
        this.parkCouponEnable = parkCouponEnable;
    }

    public GeoInfo getPosition() {
        return position;
    }

    public void setPosition(GeoInfo position) {
        this.position = position;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
}
