/*
 * Carries one membership level's number and its discount rate.
 */
package com.dc.app.model.user;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class UserScoreLevelDto {

    /**
     * 折扣率
     */
    private BigDecimal discount;
    private Integer level;
}
