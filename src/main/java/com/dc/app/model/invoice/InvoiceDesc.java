/*
 * Holds one description string; Lombok generates getter, setter, equals, hashCode and toString.
 */
package com.dc.app.model.invoice;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class InvoiceDesc {
    private String desc;
}
