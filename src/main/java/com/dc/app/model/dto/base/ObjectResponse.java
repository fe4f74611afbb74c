/*
 * Generic response wrapper that carries one payload of type T alongside the inherited BaseResponse
 * fields.
 */
package com.dc.app.model.dto.base;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ObjectResponse<T> extends BaseResponse {
    private T data;
}
