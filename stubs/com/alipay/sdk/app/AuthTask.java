// Stand-in for the Alipay SDK's AuthTask (served, but a sign-in through it reports the device to
// Alipay's servers and then goes on in the Alipay app or on Alipay's web pages, none of which may be
// reached here). Sign-in never passes: authV2 answers the SDK's failure status (4000) with a memo
// saying why, and the caller's own failure handling takes over.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static final String STATUS_FAILED = "4000";

    public AuthTask(Activity activity) {
    }

    /**
     * Signs in with the signed request authInfo; answers resultStatus, result (the "k=v&k=v" answer
     * of a sign-in, empty here) and memo.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS_FAILED);
        answer.put("result", "");
        answer.put("memo", "无法连接支付宝，授权失败");
        return answer;
    }
}
