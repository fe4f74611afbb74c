package com.dc.app.model.site;

import java.util.List;

import lombok.Data;

/**
 * 站点的计费模板
 */
@Data
public class ChargePrice {
    /**
     * 模板名称
     */
    private String name;
    /**
     * 适用的桩类型: AC, DC, BOTH
     */
    private String templateType;
    /**
     * 分时段价格
     */
    private List<PriceItem> itemList;
}
