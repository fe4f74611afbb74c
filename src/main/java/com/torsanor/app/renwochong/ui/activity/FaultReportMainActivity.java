/*
 * Entry screen of the fault report flow, with a QR scan path and a manual path. The manual path
 * simply opens FaultReportChooseSiteActivity. The scan path launches the scanner through
 * scanLauncher, and postScanSuccess filters the scanned text by known prefixes and substrings. It
 * then extracts a plug number with PlugNoUtils and asks the server for that plug's details. On
 * success, postGetPlugInfoSuccess opens FaultReportChoosePlugActivity with the site and plug
 * already chosen. Unrecognised codes and server errors are both shown as info dialogs.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcFaultReportMainBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.PlugNoUtils;
import com.dc.app.model.device.PlugInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 故障报修入口
 */
public class FaultReportMainActivity extends ActivityDirector {

    private static final String TAG = FaultReportMainActivity.class.getSimpleName();

    private AcFaultReportMainBinding binding;

    /**
     * 扫码界面
     */
    private ActivityResultLauncher<Void> scanLauncher;

    @Override
    public ViewBinding initViewBinding() {
        this.binding = AcFaultReportMainBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }


    @Override
    public void setViewClickListener() {
        binding.llScan.setOnClickListener(view -> onClickScan());
        binding.llManualReport.setOnClickListener(view -> onClickManualReport());
        // scanLauncher has to be assigned before onClickScan can use it, so this call stays in the
        // setup step that runs before any tap on llScan.
        scanLauncher = ScanBaseActivity.createScanLauncher4Activity(FaultReportMainActivity.this, this::postScanSuccess, ScanBaseActivity.class);
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
    }

    @Override
    public String title() {
        return "定位故障桩";
    }

    /**
     * Markers that let postScanSuccess accept a scanned text as a charger code.
     */
    private static final String QR_CODE_ECHARGING_SCAN = "https://www.charging-scan.example/scan/c/";
    private static final String QR_CODE_STAR_CHARGE_SCAN = "https://qrcode.starcharge.com";
    private static final String QR_CODE_PREFIX_HLHT = "hlht://";
    private static final String QR_CODE_PL = "pl";
    private static final String QR_CODE_CP = "cp";
    private static final String QR_CODE_CS = "cs";
    private static final String QR_CODE_CN = "cn";

    public void onClickScan() {
        // The launcher takes Void as its input, so null is the only argument it can be given.
        scanLauncher.launch(null);
    }
    public void onClickManualReport() {
        Intent intent = new Intent(this, FaultReportChooseSiteActivity.class);
        startActivity(intent);
    }

    /**
     * 扫码成功
     */
    private void postScanSuccess(String scanQrcodeResult) {
        // A null or empty scan result is ignored without any message.
        if (TextUtils.isEmpty(scanQrcodeResult)) {
            return;
        }
        // 只处理可识别的充电桩二维码
        if (scanQrcodeResult.startsWith(QR_CODE_ECHARGING_SCAN)
                || scanQrcodeResult.startsWith(QR_CODE_STAR_CHARGE_SCAN)
                || scanQrcodeResult.startsWith(QR_CODE_PREFIX_HLHT)
                || scanQrcodeResult.contains(QR_CODE_PL)
                || scanQrcodeResult.contains(QR_CODE_CP)
                || scanQrcodeResult.contains(QR_CODE_CS)
                || scanQrcodeResult.contains(QR_CODE_CN))
        {
            // Reached when any single test passes: the three prefixes must start the text, while
            // the two-letter markers may appear anywhere in it. Both the raw text and the parsed
            // number go to the server lookup.
            String plugNo = PlugNoUtils.parsePlugNo(scanQrcodeResult);
            // 跳转充电终端页面
            getPlugInfoByScan(scanQrcodeResult, plugNo);
        } else {
            DialogUtils.showInfo(this, "请扫描正确二维码或联系站点工作人员");
        }
    }

    /**
     * 扫码成功，获取终端信息成功
     */
    private void postGetPlugInfoSuccess(PlugInfo plugInfo) {
        Bundle bundle = new Bundle();
        // These are the extras FaultReportChoosePlugActivity reads in initData. It pre-checks the
        // terminal whose number matches rwcPlugNo, ignoring case.
        bundle.putString("rwcSiteId", plugInfo.getSiteId());
        bundle.putString("rwcSiteName", plugInfo.getSiteName());
        bundle.putString("rwcPlugNo", plugInfo.getPlugNo());
        Intent intent = new Intent(this, FaultReportChoosePlugActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 扫描后获取充电终端信息
     */
    public void getPlugInfoByScan(String qrCode, String plugNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrCode", qrCode);
        params.put("plugNo", plugNo);
        // Both callbacks switch to the UI thread before starting an activity or showing a dialog.
        RestClient.getPlugInfo(TAG, this, params,
                deviceObjRes -> runOnUiThread(() -> postGetPlugInfoSuccess(deviceObjRes.getData())),
                deviceObjRes -> runOnUiThread(() -> {
                    DialogUtils.showInfo(this, deviceObjRes.getError());
                }));
    }
}
