package com.torsanor.app.renwochong.bean;

import lombok.Data;

/**
 * 收到推送后通知消息页刷新, type 为推送消息的类型.
 */
@Data
public class RefershBean {
    private String type;
}
