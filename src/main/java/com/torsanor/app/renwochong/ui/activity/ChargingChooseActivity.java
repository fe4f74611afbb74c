/*
 * Shows the charging-choice screen for one plug, identified by the qrCode and gunnum extras of the
 * launching intent, and starts a charge with the payment account the user picks. getDataNet
 * registers the WeChat login service, loads the app config, then fetches the plug info and, only
 * after that succeeds, the account list. The confirm button routes by account type: PREPAY opens
 * the top-up screen after a fresh plug-status check, WX_CREDIT first obtains a WeChat openid, and
 * other types check the balance. Every path except PREPAY then fetches a one-time token, creates
 * the order with it, and either asks for WeChat score confirmation or opens the start-charging
 * screen. The fields plug, gunnum, account, appCfg and wxOpenid carry state between these
 * asynchronous steps.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.WxLoginService;
import com.torsanor.app.renwochong.databinding.ChargingchooseBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.ChargingChooseAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogJcJt;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.NumberUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.device.PlugInfo;
import com.dc.app.model.order.ChargChoose;
import com.dc.app.model.order.Token;
import com.dc.app.model.sys.AppVersion;
import com.dc.app.model.user.AccountType;
import com.dc.app.model.utils.JsonUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargingChooseActivity extends ActivityDirector {

    private final static String TAG = ChargingChooseActivity.class.getSimpleName();


    TextView pricedetail;

    TextView paytype_tv;
    ImageView ivChooseAccountArrow;

    TextView status_tv;

    TextView charnum_tv;

    TextView charposition_tv;


    TextView charname_tv;

    TextView charyys_tv;

    TextView charprice_tv;

    LinearLayout selectPaytype;
    ListView listView;

    List<Token> list;

    private ChargingchooseBinding binding;
    private String qrCode;
    private String gunnum;

    private PlugInfo plug;

    private ChargingChooseAdapter adapter;
    /**
     * Same list instance handed to the adapter in initView, so refilling it in place and notifying
     * the adapter is enough to refresh the list.
     */
    private List<AccountType> accList = new ArrayList<>();
    /**
     * Chosen account, set by upUI; onClickConfirm reads it to pick the payment path, treating null
     * as PREPAY.
     */
    private AccountType account;

    private static final int TAG_PAY_TYPE = 1;
    /**
     * Filled by the openid callback in startChargeByWxCredit and read later by addChargeOrder for
     * WX_CREDIT orders.
     */
    private String wxOpenid;
    /**
     * Stays null until getAppCfg succeeds; onClickConfirm catches the resulting exception and
     * falls back to a minimum of "0".
     */
    private AppVersion appCfg;
    private WxLoginService wxLoginService;

    /**
     * Stores the account for onClickConfirm, but the shown text comes from the APP singleton's pay
     * type and pay account, not from the parameter: for example pay type "A" and account "B"
     * display as "A B", and an empty account shows only "A".
     */
    public void upUI(final AccountType account) {

        this.account = account;

        StringBuilder sb = new StringBuilder();
        sb.append(APP.getInstance().getPayType());
        if (!TextUtils.isEmpty(APP.getInstance().getPayTypeAccount())) {
            sb.append(" ").append(APP.getInstance().getPayTypeAccount());
        }
        String text = sb.toString();
        Log.i(TAG, "更新显示的支付账户信息: " + text);
        paytype_tv.setText(text);
    }

    @NonNull
    @Override
    public ViewBinding initViewBinding() {
        binding = ChargingchooseBinding.inflate(getLayoutInflater());
        return binding;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        pricedetail = binding.pricedetail;
        paytype_tv = binding.paytypeTv;
        ivChooseAccountArrow = binding.ivChooseAccountArrow;
        status_tv = binding.statusTv;
        charnum_tv = binding.charnumTv;
        charposition_tv = binding.charpositionTv;
        charname_tv = binding.charnameTv;
        charyys_tv = binding.charyysTv;
        charprice_tv = binding.charpriceTv;
        selectPaytype = binding.selectPaytype;
        listView = binding.lvTextView;

        // Both identifiers may be absent; later requests send only the non-empty ones.
        Intent intent = getIntent();
        this.qrCode = intent.getStringExtra("qrCode");
        this.gunnum = intent.getStringExtra("gunnum");

        // Default label shown until an account is chosen, matching the PREPAY fallback in
        // onClickConfirm.
        this.paytype_tv.setText("即充即退");
        adapter = new ChargingChooseAdapter(accList, this, this, this.gunnum);
        listView.setAdapter(adapter);
    }

    @Override
    public void setViewClickListener() {

        binding.upPaytype.setOnClickListener(v -> {
            onClickAccountType();
        });

        binding.startBtn.setOnClickListener(v -> {
            onClickConfirm();
        });

        binding.pricedetail.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Site name is null if the plug info has not arrived yet.
            bundle.putString("siteName", this.plug == null ? null : this.plug.getSiteName());
            bundle.putString("plugNo", this.gunnum);
            bundle.putString("qrCode", this.qrCode);
            skipIntent(ChargingStationPriceDetailActivity.class, bundle, false);
        });
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void getDataNet() {

        // 获取微信openid回调处理
        wxLoginService = WxLoginService.getInstance();
        // Must run before startChargeByWxCredit or requestUserConfirm4WxScore registers its
        // callbacks on this service.
        wxLoginService.init(this);

        // 查询系统配置
        getAppCfg();
        // 查询充电枪信息
        getPlugInfo(qrCode, this.gunnum, plugInfo -> {
            // 查询充电账户
            queryAccount();
        });
    }

    @Override
    public void showView() {
    }

    @Override
    public String title() {
        return "充电选择";
    }

    public void onClickAccountType() {
        // Toggles the account list, turning the arrow 180 degrees while the list is open and back
        // to 0 when closed.
        if (selectPaytype.getVisibility() == View.VISIBLE) {
            selectPaytype.setVisibility(View.GONE);
            ivChooseAccountArrow.setRotation(0);
        } else {
            selectPaytype.setVisibility(View.VISIBLE);
            ivChooseAccountArrow.setRotation(180);
        }
    }


    private void onClickConfirm() {
        try {
            // The loading indicator is shown first; the failure and insufficient-balance paths
            // close it through LoadingUtils.autoClose.
            LoadingUtils.show(this, true);

            String minPrepayAmount = "0";
            try {
                minPrepayAmount = appCfg.getMinPrepayAmount();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                minPrepayAmount = "0";
            }

            // A missing account or an empty account type both fall back to PREPAY.
            String payType = account == null ? "PREPAY" : account.getAccountType();

            if(TextUtils.isEmpty(payType)){
                payType = "PREPAY";
            }
            Log.i(TAG, "payType = " + payType);

            if ("PREPAY".equals(payType)) {
                // The flag is written by the dialog below when its checkbox is ticked, so after
                // that the dialog is skipped and the top-up flow starts directly.
                boolean disinquiry = MMKV.defaultMMKV().decodeBool("disinquiry", false);
                if (disinquiry) {
                    startChargeJcjt(qrCode, this.gunnum);
                } else {
                    MyDialogJcJt roundCornerDialog = new MyDialogJcJt(this);
                    roundCornerDialog.setTitle("即充即退，需先充值，最低需要充" + minPrepayAmount + "元，充电结束后多余金额会立即退回到您的付款账户");
                    roundCornerDialog.setMessage("选中后不再询问");
                    roundCornerDialog.setConfirmText("去充值");
                    roundCornerDialog.setConfirmListener(
                            new MyDialogJcJt.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    // 如果复选框勾选了，则弹窗后保存配置，下一次不再弹窗提醒
                                    if (roundCornerDialog.checkBox.isChecked()) {
                                        MMKV.defaultMMKV().encode("disinquiry", true);
                                    }
                                    roundCornerDialog.dismiss();
                                    startChargeJcjt(qrCode, gunnum);
                                }
                            }
                    );
                    roundCornerDialog.show();
                }
            } else if ("WX_CREDIT".equals(payType)) {
                startChargeByWxCredit();
            } else {
                try {
                    String minChargeAmount = "0";
                    try {
                        minChargeAmount = appCfg.getMinChargeAmount();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }

                    //判断是否为信用授权用户
                    if ("CREDIT".equalsIgnoreCase(account.getAccountType()) && 3 == account.getSettlementType()) {
                        getIdempotentToken();
                    } else if (Double.valueOf(minChargeAmount) > Double.valueOf(account.getAvailableAmount()) / 100) {
                        MyDialogImg roundCornerDialog = new MyDialogImg(this);
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("当前账户余额不足，若继续充电可更换支付账户！");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(
                                new MyDialogImg.ConfirmListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        LoadingUtils.autoClose();
                                        roundCornerDialog.dismiss();
                                    }
                                }
                        );
                        roundCornerDialog.show();
                    } else {
                        // 启动充电
                        getIdempotentToken();
                    }
                } catch (Exception e) {
                    LoadingUtils.autoClose();
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            LoadingUtils.autoClose();
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 启动充电. 微信支付 平台帮扫支付的启动充电
     */
    private void startChargeByWxCredit() {

        // The callback is registered before sendAuthReq so the auth response finds it; an empty
        // openid ends with a toast, otherwise the token request starts the order.
        wxLoginService.setWxOpenIdCallback(
                res -> {
                    Log.i(TAG, "微信openid = " + res.getOpenId());
                    wxOpenid = res.getOpenId();
                    if (TextUtils.isEmpty(wxOpenid)) {
                        Log.w(TAG, "获取微信openid失败");

                        ToastUtils.showToast(
                                ChargingChooseActivity.this,
                                "启动充电失败: "
                                        + "获取微信openid失败"
                        );
                    } else {
                        getIdempotentToken();
                    }
                }
        );
        wxLoginService.sendAuthReq();
    }

    private void startChargeJcjt(String qrCode, String plugNo) {
        // Queries the plug again so the connection check uses the current status; the query uses
        // the gunnum field, while the plugNo argument is only forwarded to the next screen.
        getPlugInfo(qrCode, this.gunnum, plugInfo -> {
            // plug is the field set by updatePlugInfoView just before this callback runs.
            if (plug == null) {
                Log.e(TAG, "启动充电失败. 枪头信息为空");
                return;
            }
            // Only a CONNECT status, compared case-insensitively, lets the top-up flow continue;
            // any other status shows the plug-in hint.
            if (!"CONNECT".equalsIgnoreCase(plug.getStatus())) {
                MyDialogTishi roundCornerDialog = new MyDialogTishi(this);
                roundCornerDialog.setMessage("枪头未插好,请先插枪,插枪后重新扫码,枪头状态为已插枪时可开启充电");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(
                        new MyDialogTishi.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        }
                );
                roundCornerDialog.show();
            } else {
                Intent intent = new Intent(ChargingChooseActivity.this, ChargingAccountInverstActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("plugNo", plugNo); //枪头
                bundle.putString("qrCode", qrCode);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishes this screen so going back from the top-up screen does not return here.
                finish();
            }
        } );
    }

    /**
     * 查询充电账户
     */
    public void queryAccount() {
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(this.gunnum)) {
            param.put("plugNo", this.gunnum);
        }
        if (!TextUtils.isEmpty(this.qrCode)) {
            param.put("qrCode", this.qrCode);
        }
        RestClient.getAccountList(
                TAG,
                this,
                param,
                res -> runOnUiThread(() -> postGetAccountListSuccess(res.getData())),
                res -> runOnUiThread(() -> showShortToast(res.getError()))
        );
    }

    @SuppressLint("NotifyDataSetChanged")
    private void postGetAccountListSuccess(List<AccountType> accountList) {
        try {
            Log.i(TAG, "accountList = " + JsonUtils.toJsonString(accountList));
            // Cleared first so repeated successful queries do not duplicate accounts.
            this.accList.clear();
            APP.getInstance().setFirstChargchoose(true);
            for (AccountType item : accountList) {
                // An unparsable amount counts as 0.
                long availableAmount = NumberUtils.parseLong(item.getAvailableAmount(), 0);
                // PERSONAL accounts with a balance below 1, including unparsable ones, are dropped
                // from the list.
                if ("PERSONAL".equalsIgnoreCase(item.getAccountType())
                        && availableAmount < 1L
                ) {
                    continue;
                }
                //大于0，小于5的 不参与榜一金额计算
                if ("PERSONAL".equalsIgnoreCase(item.getAccountType()) && availableAmount <= 500) {
                    item.setEnablePayable(false);
                }
                this.accList.add(item);
            }
            // 排序
            Collections.sort(
                    this.accList,
                    new Comparator<AccountType>() {
                        @Override
                        public int compare(AccountType o1, AccountType o2) {
                            boolean b1 = o1.isEnablePayable();
                            boolean b2 = o2.isEnablePayable();
                            if(b1 == b2){
                                return 0;
                            }
                            return b1 ? -1 : 1;
                        }
                    }
            );
            // 设置默认选中的账户
            this.adapter.chooseDefaultAccount();
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 获取一次性token
     */
    public void getIdempotentToken() {

        // The token is single-use and goes straight into addChargeOrder on success; a failure only
        // shows the server's error message.
        LoadingUtils.show(this, true);

        Map<String, Object> param = new HashMap<>();
        param.put("uid", AppDataUtils.instance().getCusId());

        RestClient.getIdempotentToken(
                TAG,
                this,
                param,
                res -> {
                    Log.i(TAG, "获取一次性token成功 token = " + res.getData().getToken());
                    runOnUiThread(() -> addChargeOrder(res.getData().getToken()));    //添加充电订单
                },
                res -> runOnUiThread(
                        () -> {
                            Log.w(TAG, "获取一次性token失败 error = " + res.getError());
                            showShortToast(res.getError());
                        }
                )
        );
    }

    /**
     * 添加充电订单
     */
    public void addChargeOrder(final String token) {
        Log.d(TAG, "启动充电.");
        Map<String, Object> param = new HashMap<>();
        // Account id and type come from the APP singleton rather than the account field of this
        // screen.
        param.put("accountId", APP.getInstance().getPayAccountId());
        param.put("accountType", APP.getInstance().getChargingpayType());

        param.put("appClientType", "ANDROID_APP");
        param.put("cusId", AppDataUtils.instance().getCusId());
        param.put("qrCode", qrCode);
        param.put("plugNo", gunnum);
        param.put("topCommId", APP.getInstance().getAppCommId());

        // For WX_CREDIT the openid from startChargeByWxCredit and the payment channel are added;
        // wxOpenid is only set on that path.
        if ("WX_CREDIT".equals(APP.getInstance().getChargingpayType())) {
            param.put("openid", wxOpenid);
            param.put("payChannel", "WX_CREDIT");
        }

        LoadingUtils.show(this, true);
        // The token is passed apart from the parameters, so each token backs one order creation.
        RestClient.createChargeOrder(
                TAG,
                this,
                param,
                token,
                res -> runOnUiThread(() -> postCreateChargeOrder(res.getData())),
                res -> {
                    Log.w(TAG, "启动充电失败, error = " + res.getError());
                    runOnUiThread(() -> showShortToast(res.getError()));
                }
        );
    }

    private void postCreateChargeOrder(ChargChoose data) {
        Log.d(TAG, "创建充电订单成功");
        // Branches on the same APP pay type used when the order was built, so WX_CREDIT orders
        // wait for score confirmation before navigating.
        if ("WX_CREDIT".equals(APP.getInstance().getChargingpayType())) {
            // 微信平台帮扫
            requestUserConfirm4WxScore(data);
        } else {
            APP.getInstance().setIsjcjt(false);
            // The new order number is saved before opening the start-charging screen.
            AppDataUtils.instance().setOrderNo(data.getOrderNo());

            Bundle bundle = new Bundle();
            bundle.putString("orderNo", data.getOrderNo());
            skipIntent(StartChargingActivity.class, bundle, true);
        }
    }

    /**
     * 微信平台代扫，请求确认使用微信分
     */
    private void requestUserConfirm4WxScore(ChargChoose data) {

        // Registered before sendReq so the user's confirmation in WeChat leads to the
        // start-charging screen with this order number.
        wxLoginService.setWxPermissionCallback(
                () -> {
                    Log.i(TAG, "客户已确认使用微信分,跳转到充电详情页面");
                    APP.getInstance().setIsjcjt(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", data.getOrderNo());
                    skipIntent(StartChargingActivity.class, bundle, true);
                }
        );

        WXOpenBusinessView.Req wxReq = new WXOpenBusinessView.Req();
        wxReq.businessType = "wxpayScoreUse";
        StringBuilder query = new StringBuilder();
        // The query joins the order's payment fields as key=value pairs in a fixed order, with no
        // URL encoding applied.
        query.append("mch_id=")
                .append(data.getMchId())
                .append("&package=")
                .append(data.getPayReqMsg())
                .append("&timestamp=")
                .append(data.getTimeStamp())
                .append("&nonce_str=")
                .append(data.getNonce())
                .append("&sign_type=")
                .append(data.getPaySignType())
                .append("&sign=")
                .append(data.getPaySign());

        wxReq.query = query.toString();
        Log.i(TAG, "wxReq.businessType = " + wxReq.businessType + ", wxReq.query = " + wxReq.query);

        //拉起微信授权页面
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.sendReq(wxReq);
    }

    /**
     * 充电枪状态、枪头信息
     */
    public void getPlugInfo(String qrCode, String plugNo, OnGetPlugInfoSuccess callback) {

        // Only non-empty identifiers are sent.
        Map<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(plugNo)) {
            params.put("plugNo", plugNo);
        }
        if(!TextUtils.isEmpty(qrCode)){
            params.put("qrCode", qrCode);
        }

        RestClient.getPlugInfo(
                TAG,
                this,
                params,
                res -> runOnUiThread(() -> {
                    // If updatePlugInfoView throws, for example on null data, the exception is
                    // logged and the callback is not run, so the account query or the top-up check
                    // never happens.
                    try {
                        PlugInfo plugInfo = res.getData();
                        updatePlugInfoView(plugInfo);
                        callback.success(plugInfo);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }),
                res -> runOnUiThread(() -> showShortToast(res.getError()))
        );
    }

    private void updatePlugInfoView(PlugInfo item){
        // Stored for the price-detail button and startChargeJcjt.
        this.plug = item;

        // ERROR, OFFLINE and OFF all show as offline; an unlisted status leaves the previous text
        // unchanged.
        if ("CONNECT".equals(item.getStatus())) {
            status_tv.setText("已插枪");
        } else if ("IDLE".equals(item.getStatus())) {
            status_tv.setText("空闲");
        } else if ("BUSY".equals(item.getStatus())) {
            status_tv.setText("充电中");
        } else if ("ERROR".equals(item.getStatus())) {
            status_tv.setText("离线");
        } else if ("RECHARGE_END".equals(item.getStatus())) {
            status_tv.setText("充电完成");
        } else if ("OFFLINE".equals(item.getStatus())) {
            status_tv.setText("离线");
        } else if ("OFF".equals(item.getStatus())) {
            status_tv.setText("离线");
        }

        // Replaces the intent's plug number with the server's value, which later requests and the
        // order then use.
        this.gunnum = item.getPlugNo();
        charnum_tv.setText(item.getPlugNo());
        // Both names are joined with no separator between them.
        charposition_tv.setText(item.getEvseName() + item.getName());
        charname_tv.setText(item.getSiteName());
        charyys_tv.setText(item.getSiteCommName());

        //价格
        int date = 0;
        int minute = 0;
        try {
            Time now = new Time();
            now.setToNow();
            date = now.hour;
            minute = now.minute;

            for(int i = 0; i < item.getPrice().getItemList().size(); i++)
            {
                // If a start or end time is not an integer string, Integer.valueOf throws and the
                // catch below ends the whole loop, leaving the price text unchanged.
                int starttime = Integer.valueOf(item.getPrice().getItemList().get(i).getStartTime());
                int endtime = Integer.valueOf(item.getPrice().getItemList().get(i).getEndTime());
                String starttimes = item.getPrice().getItemList().get(i).getStartTime();
                String endtimes = item.getPrice().getItemList().get(i).getEndTime();
                String strdate = date < 10 ? "0" + date : String.valueOf(date);
                String strminute = minute < 10 ? "0" + minute : String.valueOf(minute);
                Double strtime = Double.valueOf(strdate + strminute);

                // Every matching item overwrites the price text, so when ranges overlap the last
                // match wins.
                if(strtime >= Double.valueOf(starttimes) & strtime <= Double.valueOf((endtimes)))
                {
                    BigDecimal db1 = item.getPrice().getItemList().get(i).getElecPrice();
                    BigDecimal db2 = item.getPrice().getItemList().get(i).getServPrice();
                    // The displayed unit price is the electricity price plus the service price.
                    BigDecimal db = DecimalUtils.add(db1,db2);
                    String elecprice = PriceUtils.formatPriceDisplayB(db.toString());
                    charprice_tv.setText(elecprice + "元/kW·h");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void getAppCfg() {
        // The success callback is not posted to the UI thread; it only assigns fields.
        RestClient.getAppCfg(
                TAG,
                this,
                APP.getInstance().getAppId(),
                res -> {
                    Log.i(TAG, "app cfg = " + JsonUtils.toJsonString(res.getData()));
                    appCfg = res.getData();

                    // The minimum prepay amount is copied into the APP singleton as well as kept
                    // in appCfg.
                    APP.getInstance().setMinInverstMoney(appCfg.getMinPrepayAmount());
                },
                res -> runOnUiThread(
                        () -> {
                            showShortToast(res.getError());
                        }
                )
        );
    }


    /**
     * Called by getPlugInfo on the UI thread after the plug view has been updated.
     */
    interface OnGetPlugInfoSuccess{
        void success(PlugInfo plugInfo);
    }
}
