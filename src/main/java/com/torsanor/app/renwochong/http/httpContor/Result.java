package com.torsanor.app.renwochong.http.httpContor;

/**
 * 请求结果, 交给 HttpAfter 的各回调. No caller reads anything from it.
 */
public class Result {
}
