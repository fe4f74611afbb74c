/*
 * Starts the process-wide libraries once at launch and exposes every field through Lombok getters
 * and setters. Nothing here is written to storage, so each field goes back to its initializer when
 * the process restarts.
 */
package com.torsanor.app.renwochong.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mmkv.MMKV;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.PushHelper;

import org.xutils.x;

import lombok.Getter;
import lombok.Setter;

/**
 * The Application: one instance per process, reached through getInstance() once onCreate has run.
 * It carries the request headers every HTTP helper sends and the in-memory state that screens
 * hand to each other (session, location, payment and charging choices, the old site filter).
 */
@Getter
@Setter
public class APP extends Application {

    /**
     * Set in onCreate, so it is null until onCreate has run.
     */
    private static APP instance;

    public static APP getInstance() {
        return instance;
    }

    // 请求头
    private String client = "ANDROID_APP";
    /**
     * These defaults go out as request headers. appVersion is replaced in onCreate with the
     * installed version name.
     */
    private String appCommId = "34474";
    private String appId = "ANDROID_APP";
    private String appVersion = "1.0.0";
    /**
     * One value is for form-encoded bodies and the other for JSON bodies. Callers choose the one
     * that matches the body they send.
     */
    private String content_Type = "application/x-www-form-urlencoded";
    private String content_Type_JSON = "application/json";
    private String appPushToken = "";

    // 会话
    private String token = "";
    /**
     * token and cusId start as empty strings rather than null, so string checks on them do not hit
     * a null before login.
     */
    private String cusId = "";
    private String access_token;
    private String phoneNum;
    private boolean login;
    private int getthisPost;

    // 定位
    private double lat;
    private double lon;
    private boolean isopenGps;
    private String getKm;

    // 支付
    private String payTypeAccount;
    private String payType;
    private String chargingpayType;
    private String payAccountId;
    private String paydeAmount;
    private String minInverstMoney;
    private String forzenMoney;
    private boolean debtPay;

    // 充电
    private boolean startChargInverst;
    private boolean firstChargchoose;
    private boolean isdjb;
    private boolean isjcjt;
    private boolean allow;
    private String gunnum;
    private String orderNo;
    private int sweepAngle;

    // 扫码购买商户积分
    private boolean scanBuy;
    private boolean commFlag;
    private String commTotal;
    private String commPrice;
    private String commName;

    // 场站筛选
    private boolean xsmf;
    private boolean txsf;
    private boolean txmf;
    private boolean zl;
    private boolean jl;
    private boolean kx;
    private boolean dwkf;
    private boolean bdwkf;
    private boolean dqcz;
    private boolean shaixuanCheck;
    /**
     * The filter arrays start as null and stay null until a screen sets them.
     */
    private String[] tcfList;
    private String[] dzList;
    private String[] czList;
    private String[] cdfsList;
    private String[] dzztList;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the catch leaves the "1.0.0" default in place.
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // MMKV.initialize must run before any MMKV instance is obtained, so it comes ahead of the
        // other set-up calls here.
        MMKV.initialize(this);
        x.Ext.init(this);
        // preInit runs on every start. The full push init runs only once privacy consent is
        // stored, so a user who has not agreed gets no full push set-up at launch.
        PushHelper.preInit(this);
        // 同意隐私协议后才初始化推送
        if (AppDataUtils.instance().isPrivacyAgreed()) {
            PushHelper.init(this);
        }
    }
}
