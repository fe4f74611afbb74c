/*
 * Carries order fields for one user; Lombok generates getters, chainable setters, equals, hashCode
 * and toString.
 */
package com.dc.app.model.event;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
@ToString
public class OrderEvent {
    /**
     * Primitive int, so an unset uid reads as 0, never null.
     */
    private int uid;
    private String type;
    private String title;
    private String orderNo;
    private String msg;
    private String pictureUrl;
    private String url;
    private String beginTime;
    private String endTime;
    private String siteId;
}
