/*
 * Declares a single check, checkHttp, that takes no arguments and returns a boolean.
 */
package com.torsanor.app.renwochong.http.httpContor.base;

public interface HttpProxy {

    boolean checkHttp();
}
