package com.dc.app.model.dto.base;

/**
 * 排序方式
 */
public enum OrderType {
    /**
     * Lowercase constant names make name() return the lowercase word itself.
     */
    asc, //升序(小到大)
    desc //降序(大到小)
}
