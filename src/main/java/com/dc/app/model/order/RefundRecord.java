/*
 * Holds one refund entry as the server returns it, with every field kept as a string. Lombok @Data
 * supplies the accessors.
 */
package com.dc.app.model.order;

import lombok.Data;

/**
 * 退款记录
 */
@Data
public class RefundRecord {
    /**
     * 退款金额
     */
    private String refundAmount;
    /**
     * 支付渠道: ALIPAY, WXPAY ...
     */
    private String payChannel;
    /**
     * 退款状态码
     */
    private String status;
    /**
     * 退款说明
     */
    private String refundTip;
    private String createTime;
}
