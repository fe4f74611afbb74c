/*
 * Holds one bound VIN record with its id, plate number, merchant id and owning user id.
 */
package com.dc.app.model.user;

import lombok.Data;

/**
 * 绑定的车辆 VIN 码
 */
@Data
public class VIN {
    private Long id;
    private String vin;
    /**
     * 车牌号
     */
    private String carNo;
    /**
     * 所属商户ID
     */
    private String commId;
    private String userId;
}
