/*
 * Keeps one shared instance that manages stored login state. It can clear the stored customer id,
 * token and phone and open the login screen, or use the presence of a token to decide whether an
 * action may proceed.
 */
package com.torsanor.app.renwochong.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.torsanor.app.renwochong.ui.activity.LoginActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;

public class LoginService
{
    private static LoginService _instance;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static LoginService instance() {
        if (_instance == null)
            _instance = new LoginService();
        return _instance;
    }

    /**
     * 打开登录页面
     */
    public void openLoginPage(Activity activity)
    {
        // Credentials are cleared before the login screen opens, so a later checkAndOpenLoginPage
        // finds no token until a new login stores one.
        AppDataUtils.instance().setCusId(0L);
        AppDataUtils.instance().setToken("");
        AppDataUtils.instance().setPhone("");

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 判断用户是否已经登录，如果没有登录，打开登录页面
     */
    public boolean checkAndOpenLoginPage(Activity activity)
    {
        String token = AppDataUtils.instance().getToken();
        // A null or empty token counts as logged out; the return value tells the caller whether to
        // continue.
        if (TextUtils.isEmpty(token)) {
            openLoginPage(activity);
            return false;
        }
        return true;
    }
}
