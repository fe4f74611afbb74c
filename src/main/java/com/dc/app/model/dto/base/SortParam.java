package com.dc.app.model.dto.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 列表排序参数
 */
@Data
@Accessors(chain = true)
public class SortParam {
    /**
     * 列名
     */
    private List<String> columns = new ArrayList<>();
    /**
     * 排序方式
     */
    private OrderType order;

    /**
     * 列表排序参数构造器
     * @param type 排序方式
     */
    private static SortParam buildSort(OrderType type){
        // columns starts as an empty ArrayList; each as() overload then replaces it.
        SortParam param = new SortParam();
        param.order = type;
        return param;
    }

    /**
     * 列表排序参数(单列), 例如: select * from x order by a type
     * @param column 列名
     * @param type 排序方式
     * @return SortParam
     */
    public static SortParam as(String column, OrderType type){
        // Arrays.asList gives a fixed-size list, so adding or removing columns later throws
        // UnsupportedOperationException.
        return buildSort(type).setColumns(Arrays.asList(column));
    }


    /**
     * 列表排序参数(双列), 例如: select * from x order by a,b type
     * @param column1 第一个列名
     * @param column2 第二个列名
     * @param type 排序方式
     * @return SortParam
     */
    public static SortParam as(String column1, String column2, OrderType type){
        // One OrderType covers every listed column; there is no per-column direction.
        return buildSort(type).setColumns(Arrays.asList(column1, column2));
    }

    /**
     * 列表排序参数(三列), 例如: select * from x order by a,b,c type
     * @param column1 第一个列名
     * @param column2 第二个列名
     * @param column3 第三个列名
     * @param type 排序方式
     * @return SortParam
     */
    public static SortParam as(String column1, String column2, String column3, OrderType type){
        // A null column argument becomes a null element, since nothing here checks it.
        return buildSort(type).setColumns(Arrays.asList(column1, column2, column3));
    }
}
