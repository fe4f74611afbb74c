package com.dc.app.model.user;

import lombok.Data;

/**
 * Lombok generates accessors; discountType and status hold numeric codes as strings.
 */
@Data
public class UserScoreCfgDto {

    /**
     * VIP会员
     */
    private String name;
    /**
     * 折扣类型  0 积分折扣类型 ；1 固定折扣类型
     */
    private String discountType;
    /**
     * 0启用 ；1禁用
     */
    private String status;
    /**
     * 当前等级
     */
    private UserScoreLevelDto currentLevel;


}
