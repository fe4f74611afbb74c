/*
 * Boxed Double, so count stays null until set and unboxing it then throws.
 */
package com.torsanor.app.renwochong.bean;

import lombok.Data;

/**
 * 开票选择订单: 已选订单金额变化
 */
@Data
public class MessagePriceEvent {
    private Double count;
}
