/*
 * Request parameters for a channel-discount lookup: the payment amount and the channel types to
 * query, both set through setters that return this.
 */
package com.dc.app.model.pay.params;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description:获取支付渠道优惠信息
 */
public class GetPayChannelDiscountParam {
    private BigDecimal amount;
    /**
     * The setter keeps the given list itself, not a copy.
     */
    private List<String> channelTypeList;

    public List<String> getChannelTypeList() {
        return channelTypeList;
    }

    public GetPayChannelDiscountParam setChannelTypeList(List<String> channelTypeList) {
        this.channelTypeList = channelTypeList;
        return this;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public GetPayChannelDiscountParam setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }
}
