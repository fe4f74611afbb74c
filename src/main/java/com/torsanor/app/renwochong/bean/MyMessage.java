package com.torsanor.app.renwochong.bean;

import lombok.Data;

/**
 * 我的留言: 问题, 回复, 时间
 */
@Data
public class MyMessage {
    private String qus;
    private String ans;
    private String createDate;
}
