/*
 * Maps one site to a Room table whose column names come from the field names, since no @ColumnInfo
 * is given. Lombok supplies the no-arg constructor and setters that Room fills rows through.
 */
package com.torsanor.app.renwochong.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 地图上显示的站点, 保存在 t_site_info 表中.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "t_site_info")
public class SiteInfoPo {
    /**
     * 站点ID
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String siteName;
    private String bizType;
    /**
     * 当前价格
     */
    private String curPrice;
    /**
     * 交流桩总数
     */
    private Long acTotal;
    /**
     * 交流桩空闲数
     */
    private Long acIdle;
    /**
     * 直流桩总数
     */
    private Long dcTotal;
    /**
     * 直流桩空闲数
     */
    private Long dcIdle;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    /**
     * Boxed Double, so missing coordinates stay null and unboxing them throws
     * NullPointerException.
     */
    private Double lng;
    private Double lat;
    /**
     * 是否有效, 每次刷新站点前全部置为无效
     */
    private Boolean enable;
}
