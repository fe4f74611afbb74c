/*
 * Carries the outcome of an Alipay authorization; every field is a boxed type, so each may be
 * null.
 */
package com.dc.app.model.alipay;

import lombok.Data;

@Data
public class AlipayAuthResult {
    /**
     * 是否授权成功
     */
    private Boolean success;
    /**
     * 授权码(auth_code)
     */
    private String authCode;
    /**
     * 授权结果码
     */
    private Long resultCode;
    /**
     * 支付宝用户的userId
     */
    private String userId;

}
