package com.dc.app.model.user;

import lombok.Data;

/**
 * 钱包明细  返回对象
 */
@Data
public class WalletLogs {
    /**
     * 单号
     */
    private String orderNo;
    /**
     * 金额
     */
    private String amount;

    /**
     * 说明
     */
    private String desc;

    /**
     * id
     */
    private String id;

    /**
     * 类型
     */
    private String logType;
    /**
     * 类型名称
     */
    private String logTypeName;
    /**
     * 时间
     */
    private String time;

}
