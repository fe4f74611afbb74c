package com.dc.app.model.device;

import com.dc.app.model.site.Price;

import lombok.Data;

/**
 * 扫码/输入枪号查询到的插口信息
 */
@Data
public class PlugInfo {
    /**
     * 插口(枪)编号
     */
    private String plugNo;
    /**
     * 插口名称
     */
    private String name;
    /**
     * 插口状态: IDLE, CONNECT, BUSY, JOIN, OFFLINE, OFF, ERROR, RECHARGE_END
     */
    private String status;
    /**
     * 是否支持插枪检测, false 时不必先插枪
     */
    private Boolean connSupport;
    /**
     * 充电完成后是否可以继续充电
     */
    private Boolean constantCharge;
    /**
     * 设备名称
     */
    private String evseName;
    /**
     * 站点ID
     */
    private String siteId;
    /**
     * 站点名称
     */
    private String siteName;
    /**
     * 站点所属运营商名称
     */
    private String siteCommName;
    /**
     * 插口的计费模板
     */
    private Price price;
}
