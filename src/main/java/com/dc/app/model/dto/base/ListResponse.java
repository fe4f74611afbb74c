/*
 * Generic response wrapper that adds a list payload to the BaseResponse fields. Equality and
 * toString also cover the inherited fields.
 */
package com.dc.app.model.dto.base;

import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ListResponse<T> extends BaseResponse {
    private List<T> data;
}
