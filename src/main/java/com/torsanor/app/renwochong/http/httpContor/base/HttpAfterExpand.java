/*
 * Extends HttpAfter with one more callback, afferHttp, which takes no arguments.
 */
package com.torsanor.app.renwochong.http.httpContor.base;

public interface HttpAfterExpand extends HttpAfter {
    void afferHttp();
}
