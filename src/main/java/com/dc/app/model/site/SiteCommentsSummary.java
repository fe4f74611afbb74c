package com.dc.app.model.site;

import lombok.Data;

/**
 * 站点评价数统计
 */
@Data
public class SiteCommentsSummary {
    /**
     * 全部评价数
     */
    private Long commentTotal;
    /**
     * 好评数
     */
    private Long goodCnt;
    /**
     * 中评数
     */
    private Long normalCnt;
    /**
     * 差评数
     */
    private Long poorCnt;
}
