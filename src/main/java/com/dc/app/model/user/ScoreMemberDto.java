package com.dc.app.model.user;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 用户在一个积分体系中的会员信息
 */
@Data
public class ScoreMemberDto {
    /**
     * 积分体系ID
     */
    private Long id;
    /**
     * 积分体系名称
     */
    private String name;
    /**
     * 用户积分
     */
    private BigDecimal userScore;
    /**
     * 当前等级
     */
    private UserScoreLevelDto currentLevel;
    /**
     * 有效期开始 (yyyy-MM-dd HH:mm:ss)
     */
    private String startTime;
    /**
     * 有效期结束 (yyyy-MM-dd HH:mm:ss)
     */
    private String endTime;
    /**
     * 是否有效
     */
    private Boolean enable;
}
