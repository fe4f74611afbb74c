package com.torsanor.app.renwochong.utils;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 地点搜索结果的一项: 经度, 纬度, 名称, 地址. 充电站结果没有经纬度, 为 "".
 */
@Data
@AllArgsConstructor
public class LocationAddressInfo {
    private String lon;
    private String lat;
    private String title;
    private String text;
}
