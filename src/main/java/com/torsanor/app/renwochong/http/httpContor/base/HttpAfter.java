/*
 * Callback run once a request returns. It has separate methods for success, failure and error, and
 * each receives a Result.
 */
package com.torsanor.app.renwochong.http.httpContor.base;

import com.torsanor.app.renwochong.http.httpContor.Result;

/**
 * 请求返回后操作
 */
public interface HttpAfter {
    void afterSuccess(Result result);

    void afterFail(Result result);
    void afterError(Result result);
}
