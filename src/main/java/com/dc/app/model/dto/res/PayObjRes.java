/*
 * Holds the single-object response type for a credit permission result and inherits ObjRes's
 * shared types.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ObjectResponse;
import com.dc.app.model.pay.CreditPermissionResult;

public class PayObjRes extends ObjRes {
    public static class CreditPermissionResultRes extends ObjectResponse<CreditPermissionResult> { }

}
