package com.dc.app.model.site;

import lombok.Data;

/**
 * 站点评价
 */
@Data
public class SiteComment {
    /**
     * 评价人手机号
     */
    private String cusPhone;
    /**
     * 评分(星数)
     */
    private Integer level;
    /**
     * 评价内容
     */
    private String cusContent;
    /**
     * 商家回复
     */
    private String replyContent;
    /**
     * 评价时间 (yyyy-MM-dd HH:mm:ss)
     */
    private String createTime;
}
