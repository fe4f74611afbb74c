package com.dc.app.model.user;

import lombok.Data;

/**
 * 个人账户余额, 金额单位为分
 */
@Data
public class Account {
    /**
     * 余额(含冻结金额)
     */
    private Long balance;
    /**
     * 冻结金额
     */
    private Long frozenAmount;
}
