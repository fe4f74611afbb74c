/*
 * Lombok @Data bean of eight fields, seven Strings and the Integer commId, each null until set.
 */
package com.dc.app.model.user;

import lombok.Data;

@Data
public class AccountBasicInfo {
    private String accountType;
    private String accountId;
    private String topCommId;
    private String topCommName;
    private Integer commId;
    private String commName;
    private String wxMchId;
    private String alipayMchId;
}
