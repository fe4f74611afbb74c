package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tencent.mmkv.MMKV;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import gateway.Gateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Logs a seed user in for tests of jobs that start after the log-in: asks the backend stand-in for
 * an SMS code and logs in with it, then stores the answer as the log-in screens do (the NEW ones
 * through AppDataUtils as LoginBySmsActivity does, the OLD ones in MMKV "token"/"cusId" and APP as
 * ui.LoginActivity does).
 */
public final class Session {

    private Session() {
    }

    /** Logs the phone in and returns the stand-in's answer (uid, token, phone). */
    public static JsonNode logIn(Gateway gateway, String phone) {
        call(null, "user/sendSms", "mobile=" + phone + "&nationalCode=86&type=6");
        JsonNode data = call(null, "user/loginOrRegister", "phoneNum=" + phone + "&nationalCode=86&type=6&sourceId=1&code="
                + gateway.lastSmsCode(phone));
        String uid = data.get("uid").asText();
        String token = data.get("token").asText();
        AppDataUtils.instance().setCusId(Long.valueOf(uid));
        AppDataUtils.instance().setToken(token);
        AppDataUtils.instance().setPhone(phone);
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("token", token);
        kv.encode("cusId", uid);
        APP.getInstance().setToken(token);
        APP.getInstance().setCusId(uid);
        APP.getInstance().setLogin(true);
        return data;
    }

    /**
     * Calls the stand-in in the session of the token (null: none): GET without a body, else POST,
     * as JSON when the body is one. Returns the answer's data; a status other than 0 fails the test.
     */
    public static JsonNode call(String token, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rwc.api.base") + path).openConnection();
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonNode answer = new ObjectMapper().readTree(in);
                assertEquals(path + ": " + answer.get("error"), 0, answer.get("status").asInt());
                return answer.get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts charging on the plug as the charging screens ask the stand-in to (accountId may be null); returns the order. */
    public static String startCharging(String token, String plugNo, String accountType, String accountId) {
        String once = call(token, "v2/token/getIdempotentToken", null).get("token").asText();
        return call(token, "v2/charge/idempotent/addChargeOrder?token_value=" + once, "{\"plugNo\":\"" + plugNo
                + "\",\"accountType\":\"" + accountType + (accountId == null ? "" : "\",\"accountId\":\"" + accountId)
                + "\",\"appClientType\":\"ANDROID_APP\"}").get("orderNo").asText();
    }
}
