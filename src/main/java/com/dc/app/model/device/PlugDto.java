/*
 * Describes one charging plug together with its device: voltage and current limits, plug and
 * device power, status, connector type, state of charge and price list.
 */
package com.dc.app.model.device;

import com.dc.app.model.site.PriceItem;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class PlugDto {

    /**
     * 设备ID
     */
    private String evseId;
    /**
     * 设备名称
     */
    private String evseName;
    /**
     * 电压上限(V)
     */
    private BigDecimal maxV;
    /**
     * 电压下限(V)
     */
    private BigDecimal minV;
    /**
     * 电流上限(A)
     */
    private BigDecimal maxA;
    /**
     * 电流下限(A)
     */
    private BigDecimal minA;
    /**
     * 插口ID
     */
    private String plugId;
    /**
     * 插口(枪)编号
     */
    private String plugNo;
    /**
     * 插口名称
     */
    private String plugName;
    /**
     * 插口功率
     */
    private Long power;
    /**
     * 设备功率
     */
    private Long evsePower;
    /**
     * 插口状态
     */
    private String status;
    /**
     * 充电接口类型
     */
    private String supplyType;
    /**
     * 充电百分比
     */
    private Integer soc;
    /**
     * 价格列表
     */
    private List<PriceItem> priceItemList;
}
