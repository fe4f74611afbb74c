/*
 * Holds WeChat profile fields. Unlike WxAccessTokenResult it declares no JSON aliases, so incoming
 * keys must match the property names.
 */
package com.dc.app.model.wx;

import lombok.Data;

/**
 * 微信用户信息
 */
@Data
public class WxUserInfoResult {
    private String openId;
    private String unionId;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 头像地址
     */
    private String headImgUrl;
}
