package com.torsanor.app.renwochong.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.databinding.VLogin3ppBinding;
import com.torsanor.app.renwochong.databinding.VLoginTitleBarBinding;
import com.torsanor.app.renwochong.ui.activity.LoginBySmsActivity;
import com.torsanor.app.renwochong.ui.activity.WebViewActivity;

/**
 * 友盟一键登录页面.
 * <p>
 * One-key log-in verifies the phone number of the SIM through the carrier, a sign-in service that
 * is not rebuilt here: this page stands in for it and can't issue a one-key token, so tapping the
 * one-key button says so. The page's other ways stay open: log-in with another phone number by
 * SMS code, and WeChat or Alipay log-in through their SDKs.
 */
public class UMLoginService {
    private static UMLoginService _instance;

    private Activity activity;

    public static UMLoginService getInstance(Activity activity) {
        if (_instance == null) {
            _instance = new UMLoginService();
        }
        return _instance;
    }

    /**
     * 在登录页面上显示一键登录页
     */
    public void openUMLoginPage(Activity activity) {
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page.removeAllViews();
        LayoutInflater inflater = activity.getLayoutInflater();

        VLoginTitleBarBinding titleBar = VLoginTitleBarBinding.inflate(inflater, page, true);
        titleBar.tvTitle.setText(R.string.login_title);
        titleBar.outLogin.setOnClickListener(v -> activity.finish());

        View oneKey = inflater.inflate(R.layout.v_login_one_key, page, true);
        oneKey.findViewById(R.id.bn_one_key_login).setOnClickListener(v ->
                Toast.makeText(activity, R.string.login_one_key_unavailable, Toast.LENGTH_SHORT).show());
        oneKey.findViewById(R.id.bn_other_phone_login).setOnClickListener(v -> {
            this.activity = activity;
            openSmsLoginPage();
        });

        VLogin3ppBinding thirdParty = VLogin3ppBinding.inflate(inflater, page, true);
        thirdParty.ivWx.setOnClickListener(v -> {
            WxLoginService.getInstance().init(activity);
            WxLoginService.getInstance().sendAuthReq();
        });
        thirdParty.ivAlipay.setOnClickListener(v -> new AlipayLoginService(activity).doAuth());
        thirdParty.getRoot().findViewById(R.id.tv_user_agreement).setOnClickListener(v -> {
            this.activity = activity;
            openAgreement("任我充用户使用协议", "https://www.vendor.example/doc/34474/userAgreement.html");
        });
        thirdParty.getRoot().findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> {
            this.activity = activity;
            openAgreement("任我充隐私保护协议", "https://www.vendor.example/doc/34474/privacyAgreement.html");
        });
    }

    /**
     * 其他手机号登录: 短信验证码登录, 返回时回到一键登录页
     */
    private void openSmsLoginPage() {
        Intent intent = new Intent(activity, LoginBySmsActivity.class);
        intent.putExtra("rwcLoginBackType", LoginBySmsActivity.KEY_BACK_TYPE_UM_LOGIN);
        activity.startActivity(intent);
        activity.finish();
        activity = null;
    }

    private void openAgreement(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", title);
        bundle.putString("rwcWebUrl", url);
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtras(bundle));
        activity = null;
    }
}
