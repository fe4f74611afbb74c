package com.dc.app.model.order;

import lombok.Data;

/**
 * 用户各状态订单数
 */
@Data
public class OrderBi {
    /**
     * 充电中的订单数
     */
    private String charging;
    /**
     * 未支付的订单数
     */
    private String unpaid;
    /**
     * 已支付的订单数
     */
    private String paid;
    /**
     * 订单总数
     */
    private String total;
}
