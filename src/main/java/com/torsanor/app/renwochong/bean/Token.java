/*
 * Wraps a single text value that stays null until setToken is called.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 创建充电订单用的一次性(幂等) token
 */
public class Token {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
