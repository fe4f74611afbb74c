/*
 * Filter parameters for listing charge orders, built on the shared list parameters; setters return
 * this for chaining, and equals and hashCode also compare the parent's fields.
 */
package com.dc.app.model.order.params;

import com.dc.app.model.dto.base.BaseListParam;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ListChargeOrderParam extends BaseListParam {

    private List<String> siteIdList;
    private Boolean isHlhtOrder;
    private String orderNo;
    private List<String> orderNoList;
    private List<String> provinceCodeList;
    private List<String> cityCodeList;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean abnormal;
    private Long corpId;
    private String vin;
    private String skSiteName;

    private Integer lowKwLevel;
    private String carNo;
}
