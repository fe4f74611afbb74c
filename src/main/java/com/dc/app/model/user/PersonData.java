/*
 * Holds personal profile fields, all as strings including birthday, with Lombok-generated
 * accessors and toString; @Data already generates the setters.
 */
package com.dc.app.model.user;

import lombok.Data;
import lombok.Setter;
import lombok.ToString;

/**
 *个人信息
 */
@Setter
@Data
@ToString
public class PersonData {
    private String birthday;
    private String cityCode;
    private String cusId;
    private String degree;
    private String headIconUrl;
    private String nickname;
    private String salaryLevel;
    private String sex;
    private String wxUnionId;
    private String alipayUserId;
}
