/*
 * One price segment: code, category, time range and two BigDecimal prices, with Lombok-generated
 * accessors whose setters chain.
 */
package com.dc.app.model.site;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class ChargeItemList {
    private String code;
    private String category;
    private String startTime;
    private String endTime;
    private BigDecimal elecPrice;
    private BigDecimal servPrice;
}
