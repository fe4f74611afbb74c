package com.dc.app.model.dto.base;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 列表查询的分页参数: start 为起始偏移(条数), size 为每页条数.
 */
@Data
@Accessors(chain = true)
public class BaseListParam {
    /**
     * 起始偏移
     */
    private Long start;
    /**
     * 每页条数
     */
    private Integer size;
    /**
     * 是否查询总数
     */
    private Boolean total;
    /**
     * 是否只查询有效的数据
     */
    private Boolean enable;
    /**
     * 搜索关键字
     */
    private String sk;
    /**
     * 排序参数
     */
    private List<SortParam> sorts;
}
