/*
 * Holds an order comment submission; Lombok setters return this, so they can be chained.
 */
package com.dc.app.model.order.params;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class SubmitOrderCommentParam {

    private String orderNo;

    private String siteId;

    private Long uid;

    /**
     * 评分
     */
    private Integer level;

    private String cusContent;

}
