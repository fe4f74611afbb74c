/*
 * Base holder of single-object response types used across the app. Each nested class binds
 * ObjectResponse to one payload type, and the domain-specific object holders extend this class to
 * inherit these members. Because each type argument is fixed in a named subclass, it stays
 * readable at runtime through getGenericSuperclass, whereas erasure drops it from a bare generic
 * instance.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ObjectResponse;
import com.dc.app.model.invoice.InvoiceCfg;
import com.dc.app.model.invoice.InvoiceDesc;
import com.dc.app.model.invoice.InvoiceProfileDto;
import com.dc.app.model.order.AddDepositOrderResult;
import com.dc.app.model.order.Token;
import com.dc.app.model.sys.AppVersion;
import com.dc.app.model.sys.OssStsDto;
import com.dc.app.model.user.WalletDetail;

public class ObjRes {
    public static class StringRes extends ObjectResponse<String> {
    }

    public static class IntegerRes extends ObjectResponse<Integer> {
    }

    /**
     * The name says config, but the payload is an AppVersion.
     */
    public static class AppCfgRes extends ObjectResponse<AppVersion> {

    }

    public static class InvoiceProfileRes extends ObjectResponse<InvoiceProfileDto> {

    }

    public static class InvoiceDescRes extends ObjectResponse<InvoiceDesc> {
    }

    public static class InvoiceCfgRes extends ObjectResponse<InvoiceCfg> {
    }

    public static class AddDepositOrderResultRes extends ObjectResponse<AddDepositOrderResult> {

    }

    /**
     * Wraps a Token model that serves as the idempotency token.
     */
    public static class IdempotentTokenRes extends ObjectResponse<Token> { }

    public static class WalletDetailRes extends ObjectResponse<WalletDetail> { }

    public static class OssStsRes extends ObjectResponse<OssStsDto> { }

}
