/*
 * A single flag whose accessors come from Lombok; it defaults to false.
 */
package com.torsanor.app.renwochong.bean;

import lombok.Data;

/**
 * 开票选择订单: 是否已全选
 */
@Data
public class MessageEvent {
    private boolean flag;
}
