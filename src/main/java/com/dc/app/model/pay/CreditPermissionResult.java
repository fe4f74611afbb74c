/*
 * Carries the outcome of a fund-authorization payment request, a success flag and a permission
 * token; the setters chain and toString renders the object as JSON.
 */
package com.dc.app.model.pay;

import com.dc.app.model.utils.JsonUtils;

/**
 * @Description:资金授权支付申请结果
 */
public class CreditPermissionResult {

    /**
     * Wrapper Boolean, so a result that was never set reads null rather than false.
     */
    private Boolean success;
    private String permissionToken;

    public Boolean getSuccess() {
        return this.success;
    }

    public CreditPermissionResult setSuccess(Boolean success) {
        this.success = success;
        return this;
    }

    public String getPermissionToken() {
        return this.permissionToken;
    }

    public CreditPermissionResult setPermissionToken(String permissionToken) {
        this.permissionToken = permissionToken;
        return this;
    }

    public String toString() {
        return JsonUtils.toJsonString(this);
    }
}
