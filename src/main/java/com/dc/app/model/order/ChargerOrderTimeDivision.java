package com.dc.app.model.order;

import lombok.Data;

/**
 * 订单分时段的电量和费用
 */
@Data
public class ChargerOrderTimeDivision {
    /**
     * 时段开始时间 (yyyy-MM-dd HH:mm:ss)
     */
    private String startTime;
    /**
     * 时段结束时间 (yyyy-MM-dd HH:mm:ss)
     */
    private String stopTime;
    /**
     * 电量(kW·h)
     */
    private String electric;
    /**
     * 电费单价(元/kW·h)
     */
    private String electricUnit;
    /**
     * 电费(元)
     */
    private String electricPrice;
    /**
     * 服务费单价(元/kW·h)
     */
    private String serviceUnit;
    /**
     * 服务费(元)
     */
    private String servicePrice;
    /**
     * 时段金额(元)
     */
    private String orderPrice;
    /**
     * 时段类型: 1 尖, 2 峰, 3 平, 4 谷
     */
    private String tag;
}
