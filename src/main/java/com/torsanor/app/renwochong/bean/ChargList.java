/*
 * Describes one charging site for a list or map: id, name, position, price, images, hours, park
 * fee, phone and distance. An int positions ties the entry to a map marker. Fields are set and
 * read through plain accessors with no validation.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;

public class ChargList {

    private String id;
    private String siteName;
    /**
     * The Position and ChargePrice objects are held by reference and may be null until set.
     */
    private Position position;
    private ChargePrice chargePrice;
    /**
     * The list is stored and returned as the same reference, so a change made through one holder
     * is seen by all of them.
     */
    private List<String> images;
    private String scope;
    private String favor;
    private String workTimeWorkDay;
    private String workTimeHoliday;
    private String parkFee;
    /**
     * Kept as text to keep leading zeros and symbols.
     */
    private String phone;
    private String type;
    /**
     * Distance is text, so sorting by it needs parsing first; string order puts "10" before "9".
     */
    private String distance;
    private String forbiddenClient;
    /**
     * A primitive int that is 0 until set. Because 0 is also a valid index, an unset entry cannot
     * be told apart from the first marker.
     */
    private int positions;//在Map中对应的Marker的位置的数字(区分index和位置和充电桩数量)
    private String parkFeeDesc;
    private String parkFeeType;



    public int getPositions() {
        return positions;
    }

    public void setPositions(int positions) {
        this.positions = positions;
    }

    public String getParkFeeDesc() {
        return parkFeeDesc;
    }

    public void setParkFeeDesc(String parkFeeDesc) {
        this.parkFeeDesc = parkFeeDesc;
    }

    public String getParkFeeType() {
        return parkFeeType;
    }

    public void setParkFeeType(String parkFeeType) {
        this.parkFeeType = parkFeeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public ChargePrice getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(ChargePrice chargePrice) {
        this.chargePrice = chargePrice;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getFavor() {
        return favor;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public String getParkFee() {
        return parkFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public String getWorkTimeWorkDay() {
        return workTimeWorkDay;
    }

    public void setWorkTimeWorkDay(String workTimeWorkDay) {
        this.workTimeWorkDay = workTimeWorkDay;
    }

    public String getWorkTimeHoliday() {
        return workTimeHoliday;
    }

    public void setWorkTimeHoliday(String workTimeHoliday) {
        this.workTimeHoliday = workTimeHoliday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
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
}
