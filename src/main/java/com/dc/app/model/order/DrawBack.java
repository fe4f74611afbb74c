package com.dc.app.model.order;

import lombok.Data;

/**
 * 可退款的充值记录
 */
@Data
public class DrawBack {
    /**
     * 充值金额
     */
    private String amount;
    /**
     * 可用金额
     */
    private String available;
    /**
     * 可退金额
     */
    private String canRefundAmount;
    /**
     * 赠送金额
     */
    private String freeAmount;
    /**
     * 支付渠道: ALIPAY, WXPAY ...
     */
    private String payChannel;
    /**
     * 充值来源: WX_LITE, ALIPAY_LITE, ANDROID_APP, IOS_APP ...
     */
    private String sourceType;
    /**
     * 充值时间
     */
    private String createTime;
}
