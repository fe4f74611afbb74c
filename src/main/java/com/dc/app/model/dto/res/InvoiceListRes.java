/*
 * List response types for invoice data covering orders eligible for invoicing, invoice profiles
 * and invoice records. Each one binds ListResponse to a single invoice model.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.invoice.InvoiceProfile;
import com.dc.app.model.invoice.InvoiceRecord;
import com.dc.app.model.invoice.Order4Invoice;

public class InvoiceListRes extends ListRes {

    public static class Order4InvoiceListRes extends ListResponse<Order4Invoice> {

    }

    /**
     * This is a list of InvoiceProfile. ObjRes has a class with the same simple name that holds
     * one InvoiceProfileDto, so check which one an import points to.
     */
    public static class InvoiceProfileRes extends ListResponse<InvoiceProfile> {

    }

    public static class InvoiceRecordListRes extends ListResponse<InvoiceRecord> {
    }
}
