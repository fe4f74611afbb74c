/*
 * Holds one vehicle binding as five text fields with plain accessors; no field is validated or
 * derived from another.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 绑定的车辆 VIN 码
 */
public class VIN {

    private String id;
    /**
     * The vin is stored as given, with no check on its length or characters. carNo is kept
     * separately, with no link to it.
     */
    private String vin;
    private String carNo;
    private String commId;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
