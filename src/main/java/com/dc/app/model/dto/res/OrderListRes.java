/*
 * List response types for order data. One wraps Order records and the other wraps
 * ChargerOrderTimeDivision entries, and extending ListRes also exposes the shared list types.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.order.ChargerOrderTimeDivision;
import com.dc.app.model.order.Order;

public class OrderListRes extends ListRes {
    public static class OrderList extends ListResponse<Order> {
    }
    public static class ChargerOrderTimeDivisionListRes extends ListResponse<ChargerOrderTimeDivision> { }
}
