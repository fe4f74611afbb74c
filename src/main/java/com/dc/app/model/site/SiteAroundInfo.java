/*
 * Describes one place near a site: a name, an address, a nested latitude and longitude pair, and a
 * distance, all with Lombok accessors.
 */
package com.dc.app.model.site;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 站点周边的地点(餐饮, 停车等)
 */
@Data
public class SiteAroundInfo {
    /**
     * 名称
     */
    private String title;
    /**
     * 地址
     */
    private String address;
    /**
     * 坐标
     */
    private Location location;
    /**
     * 与站点的距离(米)
     */
    private BigDecimal _distance;

    /**
     * Uses boxed Doubles, so a missing coordinate stays null rather than becoming 0.0.
     */
    @Data
    public static class Location {
        private Double lat;
        private Double lng;
    }
}
