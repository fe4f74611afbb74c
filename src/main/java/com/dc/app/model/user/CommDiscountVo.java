/*
 * Holds one discount activity: its id, discount amount, a string time range, a note and its charge
 * tiers. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.dc.app.model.user;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
public class CommDiscountVo {
    private Long activityId;

    private BigDecimal discountAmount;

    // 时间范围
    private String timeFrom;
    private String timeTo;
    private String comment;
    private List<ChargePo> chargeList;


    /**
     * Only this nested type has chained setters that return the instance; the outer class keeps
     * void setters.
     */
    @Data
    @Accessors(chain = true)
    public static class ChargePo {
        private Long id;
        private Long activityId;
        private BigDecimal chargeAmount;
        private BigDecimal discountAmount;
        private Boolean enable;
    }

}
