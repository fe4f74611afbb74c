/*
 * Invoicing limits kept as strings that callers must parse; Lombok generates getters, setters,
 * equals, hashCode and toString.
 */
package com.dc.app.model.invoice;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class InvoiceCfg {
/**
 * 通过认证标识
 */
private String invoicedOpen;
/**
 * 最小开票金额(元)，为空时不限制
 */
private String invoicedMinAA;
/**
 * 最小通过天数(天),为空时不限制
 */
private String invoicedMinDays;
/**
 * 最大开票月数(月)，为空时不限制
 */
private String invoicedMaxMonths;
/**
 * 最大年化单价(元)
 */
private String invoicedMaxApyAA;

/**
 * 商家id
 */
private Long commercialId;
}
