package com.torsanor.app.renwochong.jobs;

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
        post(gateway, "user/sendSms", "mobile=" + phone + "&nationalCode=86&type=6");
        JsonNode data = post(gateway, "user/loginOrRegister", "phoneNum=" + phone + "&nationalCode=86&type=6&sourceId=1&code="
                + gateway.lastSmsCode(phone)).get("data");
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

    private static JsonNode post(Gateway gateway, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(gateway.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonNode answer = new ObjectMapper().readTree(in);
                if (answer.get("status").asInt() != 0) {
                    throw new IllegalStateException(path + ": " + answer.get("error").asText());
                }
                return answer;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
