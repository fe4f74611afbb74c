package com.dc.app.model.user;

import lombok.Data;

/**
 * 钱包  返回对象
 */
@Data
public class Wallet {

    /**
     * 余额
     */
    private String amount;

    /**
     * 佣金
     */
    private String commNum;

    /**
     * 内购
     */
    private String creditNum;

    /**
     * 可用优惠券
     */
    private Long enableCouponNum;

}
