/*
 * Holds one server-issued string, exposed through the Lombok getter and setter.
 */
package com.dc.app.model.order;

import lombok.Data;

/**
 * 创建充电订单用的一次性(幂等) token
 */
@Data
public class Token {
    private String token;
}
