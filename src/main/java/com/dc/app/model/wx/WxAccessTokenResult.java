package com.dc.app.model.wx;

import com.fasterxml.jackson.annotation.JsonAlias;

import lombok.Data;

/**
 * 微信授权 code 换取的 access token. 也接受微信原始返回的字段名 (access_token, openid, unionid).
 */
@Data
public class WxAccessTokenResult {
    @JsonAlias("access_token")
    private String accessToken;
    @JsonAlias("openid")
    private String openId;
    @JsonAlias("unionid")
    private String unionId;
}
