package com.dc.app.model.user;

import lombok.Data;

/**
 * Every field, money amounts and dates included, is a String. Parse values before comparing or
 * adding them, since string order is not numeric order.
 */
@Data
public class CorpAccount {
    // 可用余额
    private String availableMoney;
    // 余额
    private String balance;
    // 集团账户余额
    private String blocAccountBalance;
    // 集团冻结金额
    private String blocFrozenAccount;
    // 集团已用金额
    private String blocUsedAccount;
    // 集团用户id
    private String blocUserId;
    // 集团用户名称
    private String blocUserName;
    private String commId;
    // 账户创建时间
    private String createDate;
    // 邮箱
    private String email;
    // 账户冻结金额
    private String frozenAmount;
    // 账户 id
    private String id;
    private String labelName;
    // 对公账户总额度
    private String limitMoney;
    // 额度周期
    private String limitCycle;
    // 账户名称
    private String name;
    // 手机号
    private String phone;
    // 账户状态
    private String status;
    // 用户 id
    private String userId;
}
