/*
 * Runs the app's WeChat sign-in and WeChat credit-authorization requests through the WeChat SDK
 * and the app's backend. sendAuthReq asks WeChat for user authorization, and getWxOpenId takes the
 * returned code and asks the backend for an access token carrying openId and unionId. Unless a
 * registered callback takes the result at a step, the flow then fetches the user profile, logs in
 * by unionId, stores the session and opens MainActivity; a failed step opens LoginBySmsActivity
 * with whatever WeChat identity was gathered so far. A single shared instance holds the API
 * handle, the current activity and the callbacks, so init must run before any request, and each
 * callback fires at most once and is then cleared.
 */
package com.torsanor.app.renwochong.biz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.LoginBySmsActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.dc.app.model.dto.base.BaseResponse;
import com.dc.app.model.user.LoginModel;
import com.dc.app.model.utils.JsonUtils;
import com.dc.app.model.wx.WxAccessTokenResult;
import com.dc.app.model.wx.WxUserInfoResult;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WxLoginService {

    private final static String TAG = WxLoginService.class.getSimpleName();

    /**
     * Created lazily by getInstance on the first call, and the same instance is returned after
     * that.
     */
    private static WxLoginService _instance = null;

    public final static String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Created and registered in init; both request methods send through it.
     */
    private IWXAPI api;

    /**
     * Shows the loading dialogs and starts the next screen, and is finished whenever login moves
     * on, so it must be the activity that should close after login.
     */
    private Activity activity;

    private boolean initialized = false;

    /**
     * When set, it receives the token result and the login flow stops there. It is cleared after
     * one delivery.
     */
    private WxOpenIdCallback wxOpenIdCallback;

    /**
     * When set, it receives the profile result, or a stub holding only the unionId on failure, in
     * place of the unionId login. It is cleared after one delivery.
     */
    private WxUnionIdCallback wxUnionIdCallback;

    /**
     * Notified by getPermissionSuccess once, then cleared.
     */
    private WxPermissionCallback wxPermissionCallback;

    private WxLoginService() {
    }

    public static WxLoginService getInstance() {
        if (_instance == null) {
            _instance = new WxLoginService();
        }
        return _instance;
    }

    public void setWxOpenIdCallback(WxOpenIdCallback callback) {
        this.wxOpenIdCallback = callback;
    }

    public void setWxUnionIdCallback(WxUnionIdCallback callback) {
        this.wxUnionIdCallback = callback;
    }

    public void setWxPermissionCallback(WxPermissionCallback wxPermissionCallback) {
        this.wxPermissionCallback = wxPermissionCallback;
    }

    /**
     * Setup runs only once. Later calls only replace `activity` with the one passed in. Call this
     * before sendAuthReq or sendPermissionReq, because they use `api`.
     */
    public void init(Activity activity) {
        this.activity = activity;
        if (initialized) {
            return;
        }
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        // Both branches call registerApp again whenever WeChat broadcasts its refresh action. From
        // Android O on, the receiver is registered with the exported flag so broadcasts sent by
        // another app still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        }else {
            activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        // Set only after registration finishes, so an init that throws earlier tries the setup
        // again on its next call.
        initialized = true;
    }

    public void sendAuthReq() {

        final SendAuth.Req req = new SendAuth.Req();
        // Asks for profile access, which lets getWxUserInfo read the nickname and avatar later.
        req.scope = "snsapi_userinfo";
        // A random UUID has 36 characters. Removing the four dashes leaves 32 hex digits, and the
        // first 16 of them become the state value.
        String state = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        req.state = state;
        api.sendReq(req);
    }

    public void getWxOpenId(String code) {
        // The success result goes to postGetWxOpenIdSuccess as the raw JSON string in
        // res.getData().
        LoadingUtils.show(activity, true);
        // On failure this logs and, in the login flow (no callback registered), falls back to SMS
        // login.
        RestClient.getWxOpenId(TAG, activity, code, res -> postGetWxOpenIdSuccess(res.getData()),
                failRes -> {
                    Log.i(TAG, "获取微信openId失败. failRes = " + JsonUtils.toJsonString(failRes));
                    if (wxOpenIdCallback == null && wxUnionIdCallback == null) {
                        toSmsLogin(failRes, null, null, null, null);
                    }
                });
    }

    private void postGetWxOpenIdSuccess(String data) {
        Log.i(TAG, "获取微信openId成功.");
        WxAccessTokenResult wxAccessTokenResult;
        try {
            wxAccessTokenResult = JsonUtils.parse(data, WxAccessTokenResult.class);
        } catch (Exception e) {
            Log.w(TAG, "解析微信返回数据失败!!! error = " + e.getMessage(), e);
            // A parse failure ends the flow here, with no callback and no SMS fallback.
            return;
        }
        // A missing unionId is only logged, and the flow goes on with the same result.
        if (!(wxAccessTokenResult != null && !TextUtils.isEmpty(wxAccessTokenResult.getUnionId()))) {
            Log.e(TAG, "获取微信unionId失败.");
        }
        Log.i(TAG, "openId = " + wxAccessTokenResult.getOpenId() + ", unionId = " + wxAccessTokenResult.getUnionId());
        // With an openId callback registered, the flow ends after handing over the token result:
        // no profile fetch and no login.
        if (wxOpenIdCallback != null) {
            wxOpenIdCallback.postGetWxOpenId(wxAccessTokenResult);
            //保证只回调一次
            wxOpenIdCallback = null;
        } else {
            getWxUserInfo(wxAccessTokenResult);
        }
    }

    private void getWxUserInfo(WxAccessTokenResult wxTokenRes) {
        Map<String, Object> param = new HashMap<>();
        // The backend reads the profile with the access token and openId from the token step.
        param.put("accessToken", wxTokenRes.getAccessToken());
        param.put("wxOpenId", wxTokenRes.getOpenId());
        LoadingUtils.show(activity, true);
        RestClient.getWxUserInfo(TAG, activity, param, successRes -> {
            // The profile goes either to the registered unionId callback or on to the unionId
            // login together with the token result.
            if (wxUnionIdCallback != null) {
                wxUnionIdCallback.postGetWxUnionId(successRes.getData());
                wxUnionIdCallback = null;
            } else {
                loginByWxUnionId(wxTokenRes, successRes.getData());
            }
        }, failRes -> {
            // Even on failure, a registered caller still gets an answer: a fresh result whose
            // unionId is copied from the token step.
            if (wxUnionIdCallback != null) {
                WxUserInfoResult wxuserinforesult = new WxUserInfoResult();
                wxuserinforesult.setUnionId(wxTokenRes.getUnionId());

                wxUnionIdCallback.postGetWxUnionId(wxuserinforesult);
                wxUnionIdCallback = null;
            } else {
                toSmsLogin(failRes, wxTokenRes.getOpenId(), wxTokenRes.getUnionId(), null, null);
            }
        });
    }

    //微信unionId登录
    private void loginByWxUnionId(WxAccessTokenResult wxAccessTokenResult, WxUserInfoResult wxUserInfoResult) {
        LoadingUtils.show(activity, true);
        Map<String, Object> param = new HashMap<>();
        // The login is keyed on the unionId from the token step, not the profile. The push token
        // goes with it, probably so the backend can reach this device.
        param.put("wxUnionId", wxAccessTokenResult.getUnionId());
        param.put("appPushToken", APP.getInstance().getAppPushToken());
        RestClient.loginByWxUnionId(TAG, activity, param,
                successRes -> postWxUnionIdLoginSuccess(successRes.getData(), wxAccessTokenResult, wxUserInfoResult),
                failRes -> toSmsLogin(failRes, wxAccessTokenResult.getOpenId(),
                        wxAccessTokenResult.getUnionId(), wxUserInfoResult.getNickname(), wxUserInfoResult.getHeadImgUrl()));
    }

    private void postWxUnionIdLoginSuccess(LoginModel loginModel, WxAccessTokenResult wxAccessTokenResult, WxUserInfoResult wxUserInfoResult) {
        Log.i(TAG, "微信unionId登录成功, uid = " + (loginModel == null ? null : loginModel.getUid()));
        // Counts as logged in only when a uid and a non-empty token both came back. Otherwise the
        // user goes to SMS login with the WeChat identity and profile.
        if (loginModel == null || loginModel.getUid() == null || TextUtils.isEmpty(loginModel.getToken())) {
            toSmsLogin(null, wxAccessTokenResult.getOpenId(), wxAccessTokenResult.getUnionId(), wxUserInfoResult.getNickname(), wxUserInfoResult.getHeadImgUrl());
        } else {
            // The session is stored before MainActivity starts, so that screen can already read
            // the id, token and phone.
            AppDataUtils.instance().setCusId(loginModel.getUid());
            AppDataUtils.instance().setToken(loginModel.getToken());
            AppDataUtils.instance().setPhone(loginModel.getPhone());
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing the login screen keeps the back button from returning to it.
            activity.finish();
        }
    }

    //跳转到短信验证码登录界面
    private void toSmsLogin(BaseResponse failRes, String openId, String unionId, String cusName, String headimg) {
        Log.i(TAG, "跳转到短信验证码登录页面. wxOpenId = " + openId + ", wxUnionId = " + unionId + ", failRes = " + JsonUtils.toJsonString(failRes));
        Intent intent = new Intent(activity, LoginBySmsActivity.class);
        Bundle bundle = new Bundle();
        // openId and unionId are always put, even as null. The name and avatar extras are added
        // only when non-empty, so the SMS screen sees them only when a profile was fetched.
        bundle.putString("rwcWxOpenId", openId);
        bundle.putString("rwcWxUnionId", unionId);
        if (!TextUtils.isEmpty(cusName)) {
            bundle.putString("rwcCusName", cusName);
        }
        if (!TextUtils.isEmpty(headimg)) {
            bundle.putString("rwcCusImage", headimg);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    public void sendPermissionReq(String apply_permissions_token) {
        try {
            WXOpenBusinessView.Req request = new WXOpenBusinessView.Req();
            // 业务类型
            request.businessType = "wxpayScoreEnable";
            // The token is URL-encoded into the query, so a token "a b" is sent as
            // "apply_permissions_token=a+b".
            request.query = "apply_permissions_token=" + URLEncoder.encode(apply_permissions_token, "utf-8");
            api.sendReq(request);
        } catch (Exception e) {
            Log.e(TAG, "发起微信信用充授权失败");
        }
    }

    public void getPermissionSuccess(WXOpenBusinessView.Resp resp) {
        // Does nothing when no callback is registered. Otherwise it notifies the callback once and
        // clears it.
        if (wxPermissionCallback != null) {
            wxPermissionCallback.postGetPermission();
            wxPermissionCallback = null;
        }
    }

    public interface WxOpenIdCallback {
        void postGetWxOpenId(WxAccessTokenResult wxAccessTokenResult);
    }

    public interface WxUnionIdCallback {
        void postGetWxUnionId(WxUserInfoResult wxUserInfoResult);
    }

    public interface WxPermissionCallback {
        void postGetPermission();
    }
}
