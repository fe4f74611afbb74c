/*
 * Provides a site footer with customer-service and scan buttons, both gated by a login check. The
 * host must call initView with its ActivityDirector before any click: that call stores the
 * activity and creates the scan launcher the buttons use. A scan result goes through
 * postScanSuccess, which filters the QR text and parses a plug number, then to getPlugInfoByScan,
 * which asks RestClient for the plug's info. postGetPlugInfoSuccess then either opens
 * ChargingChooseActivity or shows a message chosen by the plug status.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.ChargingChooseActivity;
import com.torsanor.app.renwochong.ui.activity.ChatActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBaseActivity;
import com.torsanor.app.renwochong.ui.activity.ScanChargeActivity;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.PlugNoUtils;
import com.dc.app.model.device.PlugInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 电站信息 扫码视图（包含扫码按钮）
 */
public class SiteInfoScanView extends LinearLayout {

    private static final String TAG = SiteInfoScanView.class.getSimpleName();

    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_scan;

    /**
     * Both stay null until initView runs.
     */
    private ActivityDirector activity;
    private ActivityResultLauncher<Void> scanLauncher;

    public SiteInfoScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(initViewX());
    }

    private View initViewX() {
        return LayoutInflater.from(getContext()).inflate(LAYOUT_RESOURCE_ID, this);
    }

    private void initListener(View view) {
        View llCustomerService = view.findViewById(R.id.ll_cs);
        llCustomerService.setOnClickListener((v) -> onClickCustomerService());

        View llScan = view.findViewById(R.id.ll_scan);
        llScan.setOnClickListener((v) -> onClickScan());
    }

    public void initView(ActivityDirector activity) {
        this.activity = activity;
        // The launcher opens ScanChargeActivity and hands each scanned code to postScanSuccess.
        this.scanLauncher = ScanBaseActivity.createScanLauncher4Activity(activity,
                (qrCode) -> postScanSuccess(qrCode), ScanChargeActivity.class);
    }

    /**
     * 点击客服
     */
    public void onClickCustomerService() {
        // The target page opens only when checkAndOpenLoginPage returns true.
        if (LoginService.instance().checkAndOpenLoginPage(this.activity)) {
            Intent intent = new Intent(this.activity, ChatActivity.class);
            this.activity.startActivity(intent);
        }
    }

    /**
     * 点击扫码
     */
    public void onClickScan() {
        if (LoginService.instance().checkAndOpenLoginPage(activity)) {
            // 启动二维码扫描页
            scanLauncher.launch(null);
        }
    }

    private void postScanSuccess(String qrCode) {
        Log.i(TAG, "qrCode = " + qrCode);
        // A null or empty scan result is dropped without a message.
        if (TextUtils.isEmpty(qrCode)) {
            return;
        }
        // A code is accepted if it has one of three fixed prefixes or contains any of the four
        // short substrings; anything else gets a rescan prompt.
        if (qrCode.startsWith("https://www.qr-portal.example/scan/c/")
                || qrCode.startsWith("https://qrcode.starcharge.com")
                || qrCode.startsWith("hlht://")
                || qrCode.contains("pl") || qrCode.contains("cp") || qrCode.contains("cs") || qrCode.contains("cn")) {
            String plugNo = PlugNoUtils.parsePlugNo(qrCode);
            getPlugInfoByScan(qrCode, plugNo);
        } else {
            DialogUtils.showInfo(activity, "请扫描正确二维码或联系站点工作人员");
        }
    }

    public void getPlugInfoByScan(String qrCode, String plugNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrCode", qrCode);
        params.put("plugNo", plugNo);
        // Both callbacks go through runOnUiThread, so the dialog or navigation runs on the main
        // thread whichever thread RestClient calls back on.
        RestClient.getPlugInfo(TAG, activity, params, response -> {
            activity.runOnUiThread(() -> {
                postGetPlugInfoSuccess(qrCode, response.getData());
            });
        }, response -> {
            activity.runOnUiThread(() -> {
                DialogUtils.showInfo(activity, response.getError());
            });
        });
    }

    private void postGetPlugInfoSuccess(String qrCode, PlugInfo plugInfo) {
        // connSupport 为 FALSE，或枪头处于可充电状态时，进入充电选择页
        if (Boolean.FALSE.equals(plugInfo.getConnSupport()) || "CONNECT".equals(plugInfo.getStatus()) ||
                "IDLE".equals(plugInfo.getStatus()) || ("RECHARGE_END".equals(plugInfo.getStatus())
                && Boolean.TRUE.equals(plugInfo.getConstantCharge()))) {
            Bundle bundle = new Bundle();
            // The plug number returned by the server, not the one parsed locally, is passed on
            // under "gunnum".
            bundle.putString("gunnum", plugInfo.getPlugNo());
            bundle.putString("qrCode", qrCode);
            Intent intent = new Intent(activity, ChargingChooseActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if ("OFFLINE".equals(plugInfo.getStatus()) || "OFF".equals(plugInfo.getStatus())) {
            DialogUtils.showInfo(activity, new StringBuffer().append("当前充电桩(").append(plugInfo.getPlugNo()).append(")")
                    .append("已离线，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
        } else if ("BUSY".equals(plugInfo.getStatus()) || "JOIN".equals(plugInfo.getStatus())) {
            DialogUtils.showInfo(activity, "当前充电桩正在被使用中，请换一台充电桩重新扫码充电或联系站点工作人员");
        } else if ("ERROR".equals(plugInfo.getStatus())) {
            DialogUtils.showInfo(activity, new StringBuffer().append("当前充电桩(").append(plugInfo.getPlugNo()).append(")")
                    .append("正在维护中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
        } else if ("RECHARGE_END".equals(plugInfo.getStatus())) {
            DialogUtils.showInfo(activity, "请重新插拔枪后再启动充电");
        } else {
            DialogUtils.showInfo(activity, "当前充电桩不可用，请换一台充点桩重新扫码充电或联系站点工作人员");
        }
    }

}
