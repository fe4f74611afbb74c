package com.torsanor.app.renwochong.citypicker.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 城市: 行政区划代码, 名称, 所属省份代码, 拼音 (用于按首字母分组), 中心点经纬度
 */
@Data
@AllArgsConstructor
public class City {
    private String code;
    private String name;
    private String provinceCode;
    private String pinyin;
    private Double lat;
    private Double lng;
}
