/*
 * Declares one callback that takes the raw response text together with the HttpAfter handler it
 * should pass the outcome on to.
 */
package com.torsanor.app.renwochong.http.httpContor.base;

public interface BaseHttp {
    public void afterSuccess(String data, HttpAfter httpAfter);
}
