package com.dc.app.model.dto.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口返回的公共部分: {status, error, data}. status 0 为成功, 1000 为需重新登录;
 * data 由子类 ObjectResponse / ListResponse 定义.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponse {
    /**
     * 状态码
     */
    private Integer status;
    /**
     * 错误描述
     */
    private String error;
}
