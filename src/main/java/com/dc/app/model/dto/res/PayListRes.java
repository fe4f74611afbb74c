/*
 * Holds the list response type for pay channel discount records and inherits ListRes's shared
 * types.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.pay.PayChannelDiscountDto;

public class PayListRes extends ListRes {
    public static class PayChannelDiscountList extends ListResponse<PayChannelDiscountDto> { }
}
