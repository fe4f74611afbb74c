/*
 * Receives WeChat's callback intents, both at creation and when the activity is reused. Each
 * intent is passed to the WeChat API, which calls onResp, and the activity finishes right after.
 * Only successful responses are passed on: a log-in response sends its authorisation code to
 * WxLoginService, and a business-view response goes to its permission handler. Failures and other
 * response types are only logged.
 */
package com.torsanor.app.renwochong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsanor.app.renwochong.biz.WxLoginService;

/**
 * WeChat calls this activity back with the answer to a log-in (SendAuth) or to a business view
 * (pay-score permission); it hands the answer to WxLoginService and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off WeChat's signature check for this API instance.
        api = WXAPIFactory.createWXAPI(this, WxLoginService.APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest callback rather than the one that created
        // the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            api.handleIntent(intent, this);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // finish runs even when handleIntent throws, so a malformed callback does not leave this
        // screen open.
        finish();
    }

    /**
     * Requests that start from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "errCode = " + resp.errCode + ", type = " + resp.getType());
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WxLoginService.getInstance().getWxOpenId(((SendAuth.Resp) resp).code);
            }
        } else if (resp instanceof WXOpenBusinessView.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WxLoginService.getInstance().getPermissionSuccess((WXOpenBusinessView.Resp) resp);
            }
        }
    }
}
