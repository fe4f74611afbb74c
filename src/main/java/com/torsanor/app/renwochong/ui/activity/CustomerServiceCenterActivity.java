/*
 * Each handler opens one target with a fresh intent: the Q&A page in WebViewActivity through
 * skipIntent, the chat screen, the fault report screen, or the dialer. The dialer gets the number
 * shown in tv400. The only state read is that text, and it is read at tap time.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

/**
 * 客服中心: 常见问题, 在线客服, 故障上报和客服热线. The views are bound by
 * CustomerServiceCenterActivity_ViewBinding.
 */
public class CustomerServiceCenterActivity extends ActivityDirector {
    private static final String TAG = CustomerServiceCenterActivity.class.getSimpleName();
    private final static int LAYOUT_RESOURCE_ID = R.layout.ac_customer_service_center;

    /**
     * Whatever text this view holds when tapped is what gets dialed.
     */
    TextView tv400;

    @Override
    public String title() {
        return "客服中心";
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataNet() {
    }

    // 常见问题
    void onClickQna() {
        Bundle bundle = new Bundle();
        // The title and page address travel in the bundle under the keys rwcTitle and rwcWebUrl.
        bundle.putString("rwcTitle", "常见问题");
        bundle.putString("rwcWebUrl", "https://www.docs.example/doc/34474/qna.html");
        skipIntent(WebViewActivity.class, bundle, false);
    }

    // 在线客服
    void onClickCs() {
        startActivity(new Intent(this, ChatActivity.class));
    }

    // 故障上报
    void onClickIssue() {
        startActivity(new Intent(this, FaultReportMainActivity.class));
    }

    /**
     * ACTION_DIAL only opens the dialer with the hotline filled in and places no call.
     */
    void onClick400() {
        String phone = tv400.getText().toString();
        // An empty number opens nothing.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // The text is appended after the tel: scheme exactly as shown.
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }
}
