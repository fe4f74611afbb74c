package com.dc.app.model.site;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 计费模板中的一个时段
 */
@Data
public class PriceItem {
    /**
     * 时段类型: PRICE_TAG_JIAN, PRICE_TAG_FENG, PRICE_TAG_PING, PRICE_TAG_GU
     */
    private String category;
    /**
     * 开始时间 (HHmm)
     */
    private String startTime;
    /**
     * 结束时间 (HHmm)
     */
    private String endTime;
    /**
     * 电费单价(元/kW·h)
     */
    private BigDecimal elecPrice;
    /**
     * 服务费单价(元/kW·h)
     */
    private BigDecimal servPrice;
}
