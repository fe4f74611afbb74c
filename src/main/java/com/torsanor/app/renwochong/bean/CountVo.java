/*
 * Holds one grouped count: group name, tally, map centre point, and region code with its parent
 * region code; Lombok @Data supplies the accessors.
 */
package com.torsanor.app.renwochong.bean;

import com.amap.api.maps.model.LatLng;

import lombok.Data;

@Data
public class CountVo
{
    /**
     * 统计分组名称
     */
    private String name;

    /**
     * 数量
     */
    private Long num;

    /**
     * 区域经纬度中心点
     */
    private LatLng latLng;

    /**
     * 区域代码
     */
    private String code;

    /**
     * 父级区域代码
     */
    private String parentCode;

    public CountVo(String name, Long num, LatLng latLng, String code, String parentCode)
    {
        this.name = name;
        this.num = num;
        this.latLng = latLng;
        this.code = code;
        this.parentCode = parentCode;
    }

    /**
     * Adds numIn to the tally; both num and numIn must be non-null, since += unboxes them.
     */
    public void addPlugNum(Long numIn) { this.num += numIn; }
}
