/*
 * Builds xUtils RequestParams for a login by phone and code. It comes in two variants, and each is
 * also given an HttpAfterExpand callback.
 */
package com.torsanor.app.renwochong.http.httpContor.base;

import org.xutils.http.RequestParams;

public interface LoginHttp {

    public RequestParams login(String phone, String code, HttpAfterExpand afterExpand);
    public RequestParams loginCath(String phone, String code, HttpAfterExpand afterExpand);

}
