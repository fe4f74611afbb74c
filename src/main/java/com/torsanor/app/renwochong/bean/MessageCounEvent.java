/*
 * Lombok's @Data generates the count accessors, equals, hashCode and toString.
 */
package com.torsanor.app.renwochong.bean;

import lombok.Data;

/**
 * 开票选择订单: 已选订单数变化
 */
@Data
public class MessageCounEvent {
    private int count;
}
