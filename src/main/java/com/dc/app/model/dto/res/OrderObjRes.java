/*
 * Single-object response types for the charging order flow. Each one binds ObjectResponse to one
 * order model and inherits ObjRes's shared types.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ObjectResponse;
import com.dc.app.model.order.ChargChoose;
import com.dc.app.model.order.ChargingOrder;
import com.dc.app.model.order.PayConfirm;

public class OrderObjRes extends ObjRes {
    /**
     * The name refers to creating a charge order, but the payload is a ChargChoose.
     */
    public static class CreateChargeOrderRes extends ObjectResponse<ChargChoose> {
    }

    public static class ChargingOrderRes extends ObjectResponse<ChargingOrder> {
    }

    public static class PayingOrderRes extends ObjectResponse<PayConfirm> {
    }
}
