/*
 * Carries the invoice profile fields of InvoiceProfile except createdDate, typing id and userId as
 * Long, seqNum as Integer and defaultFlag as Boolean where InvoiceProfile uses strings. Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.dc.app.model.invoice;

import lombok.Data;

@Data
public class InvoiceProfileDto {
    private Long id;

    private String invoiceType;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * Wrapper types here and on id, userId and defaultFlag allow null when a value is unset.
     */
    private Integer seqNum;

    /**
     * 是否默认发票信息
     */
    private Boolean defaultFlag;

    /**
     * 公司/公民姓名
     */
    private String name;

    /**
     * 纳税人识别号
     */
    private String tin;

    /**
     * 所属区域省份
     */
    private String province;

    /**
     * 所属区域城市
     */
    private String city;

    /**
     * 所属区县
     */
    private String area;

    /**
     * 公司/公民地址
     */
    private String address;

    /**
     * 电话号码
     */
    private String tel;

    /**
     * 开户银行
     */
    private String bank;

    /**
     * 银行账户
     */
    private String bankAccount;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 创建人姓名
     */
    private String creatorName;


    private String receiverName;

    private String receiverMobilePhone;

    private String receiverProvince;

    private String receiverCity;

    private String receiverArea;

    private String receiverAddress;
}
