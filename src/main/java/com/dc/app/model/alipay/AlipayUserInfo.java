/*
 * Carries an Alipay user's profile; isCertified and gender are kept as plain strings rather than
 * booleans or enums.
 */
package com.dc.app.model.alipay;

import lombok.Data;

@Data
public class AlipayUserInfo {
    /**
     * 支付宝用户唯一标识
     */
    private String alipayCusId;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 是否实名认证
     */
    private String isCertified;
    /**
     * 性别
     */
    private String gender;
}
