/*
 * Holds a province's code and capital coordinates, built by DBManager.getProvince.
 */
package com.torsanor.app.renwochong.citypicker.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 省份: 行政区划代码, 省会经纬度
 */
@Data
@AllArgsConstructor
public class Province {
    private String code;
    private Double lat;
    private Double lng;
}
