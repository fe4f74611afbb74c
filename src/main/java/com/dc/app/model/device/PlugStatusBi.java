package com.dc.app.model.device;

import lombok.Data;

/**
 * 一个站点的插口类型统计
 */
@Data
public class PlugStatusBi {
    /**
     * 站点ID
     */
    private String siteId;
    /**
     * 空闲交流插口总数
     */
    private Long acIdle;
    /**
     * 交流插口总数
     */
    private Long acTotal;
    /**
     * 空闲直流插口总数
     */
    private Long dcIdle;
    /**
     * 直流插口总数
     */
    private Long dcTotal;
    /**
     * 桩位总数
     */
    private int positions;

}
