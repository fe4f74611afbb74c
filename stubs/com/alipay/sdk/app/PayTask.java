// Stand-in for the Alipay SDK's PayTask (served, but a payment through it goes on in the Alipay app
// or, without it, through Alipay's servers and cashier pages, none of which may be reached here).
// A payment is never made: payV2 answers the SDK's network-error status (6002) with a memo saying
// why, and the caller's own handling of an unpaid order takes over.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_NETWORK_ERROR = "6002";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string orderInfo; answers resultStatus, result (the signed answer of a
     * payment, empty here) and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS_NETWORK_ERROR);
        answer.put("result", "");
        answer.put("memo", "无法连接支付宝，支付未完成");
        return answer;
    }
}
