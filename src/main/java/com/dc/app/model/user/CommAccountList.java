/*
 * Holds one account record, mostly as strings plus boxed Integer and Boolean fields, with Lombok
 * @Data generating accessors, equals, hashCode and toString.
 */
package com.dc.app.model.user;

import lombok.Data;

@Data
public class CommAccountList {

    private String available;
    private String commLevel;
    private Integer commercialId;
    private String commercialName;
    private String commercialPhone;
    private String createTime;
    private String enable;
    private String expire;
    private String frozen;
    private String id;
    private String isDefault;
    private String point;
    private String updateTime;
    private String used;
    private String userId;
    private String userName;
    private String userPhone;
    private String userStatus;
    private Integer level;
    /**
     * Boxed Boolean, so an unset flag is null rather than false, and Lombok names the getter
     * getEnableOnlinePay, not isEnableOnlinePay.
     */
    private Boolean enableOnlinePay;
    private Boolean enableRefund;

    private String wxMchId;
    private String wxSubMchId;
    private String alipayMchId;
    private String alipaySubMchId;
}
