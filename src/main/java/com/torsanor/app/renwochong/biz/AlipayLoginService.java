/*
 * Runs Alipay sign-in: fetch a signed auth string from the server, pass it to the Alipay SDK's
 * AuthTask, exchange the returned auth code for the user's profile, then log in by the Alipay user
 * id. On success the customer id, token and phone are stored and the main screen replaces the
 * current activity. Most failures after authorisation send the user to SMS login with the Alipay
 * id and any known name and avatar. If a one-shot callback is registered, the profile goes to it
 * instead and the login step is skipped.
 */
package com.torsanor.app.renwochong.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.LoginBySmsActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.dc.app.model.alipay.AlipayAuthResult;
import com.dc.app.model.alipay.AlipayUserInfo;
import com.dc.app.model.dto.base.BaseResponse;
import com.dc.app.model.user.LoginModel;
import com.dc.app.model.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AlipayLoginService
{
    private static final String TAG = AlipayLoginService.class.getSimpleName();

    private Activity activity;
    /**
     * One-shot listener: when set, the profile lookup's result goes to it instead of logging in,
     * and it is cleared after its first use.
     */
    private AlipayUserIdCallback alipayUserIdCallback;
    public interface AlipayUserIdCallback
    {
        void postGetAlipayUserId(final AlipayUserInfo alipayUserInfo);
    }

    /**
     * Takes effect only if set before doAuth's profile lookup completes.
     */
    public void setAlipayUserIdCallback(AlipayUserIdCallback alipayUserIdCallback) {
        this.alipayUserIdCallback = alipayUserIdCallback;
    }

    public AlipayLoginService(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Entry point: shows a loading indicator and asks the server for the signed auth string; on
     * success doAuthX continues with it, on failure only a toast is shown.
     */
    public void doAuth()
    {
        LoadingUtils.show(this.activity, true);
        RestClient.getAlipayAppAuthInfo(TAG, this.activity, res -> doAuthX(res.getData()), response -> {
            this.activity.runOnUiThread(() -> Toast.makeText(this.activity, "支付宝登录失败!", Toast.LENGTH_SHORT).show());
        });
    }

    /**
     * Runs the SDK authorisation and checks its outcome before any profile lookup; toasts are
     * posted with runOnUiThread so they appear on the UI thread whichever thread runs this.
     */
    private void doAuthX(String authInfo)
    {
        AuthTask authTask = new AuthTask(this.activity);
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(authInfo, true);
        Log.i(TAG, "支付宝auth resultStatus = " + result.get("resultStatus"));

        String resultStatus = result.get("resultStatus");
        // Status 6001 is logged as a user cancel and ends silently, with no toast.
        if ("6001".equals(resultStatus))
        {
            Log.i(TAG, "用户取消支付宝登录");
            return;
        }

        // Any status other than 9000 is treated as a failure.
        if (!"9000".equals(resultStatus))
        {
            this.activity.runOnUiThread(() -> Toast.makeText(this.activity, "支付宝登录失败", Toast.LENGTH_SHORT).show());
            return;
        }

        // 授权结果
        AlipayAuthResult auth_result = parseAuthResult(result.get("result"));
        // Besides a 9000 status, the parsed result must carry result_code 200 and a non-empty
        // auth_code; a parse failure yields null and lands here too.
        if (auth_result == null || 200L != auth_result.getResultCode()
                || TextUtils.isEmpty(auth_result.getAuthCode()))
        {
            this.activity.runOnUiThread(() -> Toast.makeText(this.activity, "支付宝登录失败!", Toast.LENGTH_SHORT).show());
            return;
        }

        this.getAlipayUserInfo(auth_result);
    }

    /**
     * Exchanges the auth code for the user's profile; a registered callback takes priority over
     * logging in on both success and failure.
     */
    private void getAlipayUserInfo(AlipayAuthResult authRes)
    {
        LoadingUtils.show(this.activity, true);
        RestClient.getAlipayCusInfo(TAG, this.activity, authRes.getAuthCode(), res -> {
            if (alipayUserIdCallback != null) {
                alipayUserIdCallback.postGetAlipayUserId(res.getData());
                alipayUserIdCallback = null;
                return;
            }
            loginByAlipayUserId(authRes, res.getData());
        }, response -> {
            // On failure the callback still gets a profile, holding only the Alipay user id from
            // the auth result.
            if (alipayUserIdCallback != null) {
                AlipayUserInfo userInfo = new AlipayUserInfo();
                userInfo.setAlipayCusId(authRes.getUserId());
                alipayUserIdCallback.postGetAlipayUserId(userInfo);
                alipayUserIdCallback = null;
                return;
            }
            // Without a callback, a failed lookup goes straight to SMS login with the user id and
            // no name or avatar.
            toSmsLogin(response, authRes.getUserId(), null, null);
        });
    }

    /**
     * Sends the Alipay user id with this device's push token; a failed request falls back to SMS
     * login carrying the profile's nickname and avatar.
     */
    private void loginByAlipayUserId(AlipayAuthResult authRes, AlipayUserInfo userInfo)
    {
        LoadingUtils.show(this.activity, true);
        Map<String, Object> params = new HashMap<>();
        params.put("alipayUserId", authRes.getUserId());
        params.put("appPushToken", APP.getInstance().getAppPushToken());
        RestClient.loginByAlipayUserId(TAG, this.activity, params, res -> {
            postAlipayUserIdLoginSuccess(res.getData(), authRes, userInfo);
        }, response -> {
            toSmsLogin(response, authRes.getUserId(), userInfo.getNickName(), userInfo.getAvatar());
        });
    }

    private void postAlipayUserIdLoginSuccess(LoginModel data, AlipayAuthResult authRes, AlipayUserInfo userInfo)
    {
        Log.i(TAG, "支付宝user_id登录成功, uid = " + (data == null ? null : data.getUid()));
        // A reply without a uid or token counts as failure even though the request itself
        // succeeded.
        if (data == null || data.getUid() == null || TextUtils.isEmpty(data.getToken()))
        {
            toSmsLogin(null, authRes.getUserId(), userInfo.getNickName(), userInfo.getAvatar());
            return;
        }

        // Credentials are stored before MainActivity starts, and the current activity is finished
        // so it is left off the back stack.
        AppDataUtils.instance().setCusId(data.getUid());
        AppDataUtils.instance().setToken(data.getToken());
        AppDataUtils.instance().setPhone(data.getPhone());

        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Hands the Alipay id to the SMS login screen under the rwc* keys; the failed response is only
     * logged.
     */
    private void toSmsLogin(BaseResponse failRes, String alipayUserId, String cusName, String headImg)
    {
        Log.i(TAG, "跳转到短信验证码登录页面. alipayUserId = " + alipayUserId
                + ", failRes = " + JsonUtils.toJsonString(failRes));
        Intent intent = new Intent(this.activity, LoginBySmsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rwcAlipayUserId", alipayUserId);
        // Name and avatar are added only when non-empty, so the receiving screen finds them absent
        // rather than blank.
        if (!TextUtils.isEmpty(cusName))
            bundle.putString("rwcCusName", cusName);
        if (!TextUtils.isEmpty(headImg))
            bundle.putString("rwcCusImage", headImg);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * 解析支付宝登录授权结果
     * @param strIn 需要解析的字符串内容
     */
    private AlipayAuthResult parseAuthResult(final String strIn)
    {
        try
        {
            // Parses the '&'-separated key=value pairs the SDK returns, e.g.
            // "success=true&result_code=200&auth_code=abc&user_id=123" gives success true, result
            // code 200, auth code abc and user id 123; unknown keys are ignored.
            String strResult = new String(strIn.getBytes(), StandardCharsets.US_ASCII);
            AlipayAuthResult authResult = new AlipayAuthResult();
            String[] sArray = strResult.split("&");
            for (String strX : sArray)
            {
                // The limit of 2 keeps any '=' inside a value; a pair with no '=' throws on kv[1],
                // which the catch turns into a null result.
                String[] kv = strX.split("=", 2);
                String k = kv[0];
                String v = kv[1];
                if ("success".equals(k))
                {
                    authResult.setSuccess(Boolean.parseBoolean(v));
                }
                else if ("auth_code".equals(k))
                {
                    authResult.setAuthCode(v);
                }
                else if ("result_code".equals(k))
                {
                    authResult.setResultCode(Long.parseLong(v));
                }
                else if ("user_id".equals(k))
                {
                    authResult.setUserId(v);
                }
            }

            return authResult;
        }
        catch (Exception ex)
        {
            // Any exception, including a null input or a non-numeric result_code, is logged and
            // ends in a null return.
            Log.e(TAG, "解析支付宝返回消息失败 error = " + ex.getMessage(), ex);
        }

        return null;
    }
}
