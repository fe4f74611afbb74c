/*
 * Carries the server's reply to a recharge order: the order number and the payment parameters, all
 * kept as plain strings.
 */
package com.dc.app.model.order;

import lombok.Data;

/**
 * 充值下单结果: 支付宝用 payReqMsg 拉起支付, 微信用 mchId/prepayId/payReqMsg/nonce/timeStamp/paySign.
 */
@Data
public class AddDepositOrderResult {
    private String orderNo;
    private String payReqMsg;
    private String appId;
    private String mchId;
    private String prepayId;
    private String nonce;
    private String timeStamp;
    private String paySign;
}
