/*
 * Base holder of shared list response types for strings and refund records. The other list holders
 * extend it so these nested types can be reached through them.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.order.RefundRecord;

public class ListRes {
    public static class StringListRes extends ListResponse<String> {}
    public static class RefundRecordList extends ListResponse<RefundRecord> {}

}
