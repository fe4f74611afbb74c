/*
 * Holds one saved vehicle: its id, plate number and VIN.
 */
package com.dc.app.model.user;

import lombok.Data;

/**
 * 我的车辆(车牌号与 VIN)
 */
@Data
public class Car {
    private Long id;
    /**
     * 车牌号
     */
    private String carNo;
    private String vin;
}
