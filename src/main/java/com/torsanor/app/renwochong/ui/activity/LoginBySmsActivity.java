/*
 * Sign-in screen using a phone number and SMS code, also used to bind a WeChat or Alipay account
 * passed in through intent extras. initData reads those extras, and initView chooses login or bind
 * mode from them. onClickSendSms validates the number, starts a 60-second TimeCount and requests
 * the code; onClickLogin then posts the number, the code and any third-party ids. A successful
 * login stores the customer id, token and phone in AppDataUtils and opens MainActivity. The back
 * button goes to LoginActivity or MainActivity depending on the back type.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.UMLoginService;
import com.torsanor.app.renwochong.databinding.AcLoginBySmsBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.StatusBarHelper;
import com.torsanor.app.renwochong.utils.Utils;
import com.dc.app.model.user.LoginModel;

import java.util.HashMap;
import java.util.Map;

public class LoginBySmsActivity extends ActivityDirector {
    private static final String TAG = LoginBySmsActivity.class.getSimpleName();

    public static final int KEY_BACK_TYPE_UM_LOGIN = 1;

    private AcLoginBySmsBinding binding;

    private UMLoginService umLoginService;

    private String wxOpenId;
    private String wxUnionId;
    private String alipayUserId;
    private String cusName;
    private String headImg;
    /**
     * Set by initData from rwcLoginBackType, or -1 when the extra is absent. initView and
     * onClickBack compare it to KEY_BACK_TYPE_UM_LOGIN, so initData must run before them.
     */
    private Integer backType;

    /**
     * A new timer is created for each accepted send request; getCode's failure path and onDestroy
     * cancel it.
     */
    private TimeCount time;

    LinearLayout llLoginTitle;
    EditText phone_edit;
    EditText codeEdit;
    TextView getCode;
    TextView bnLogin;
    TextView tvAgreePrompt;
    LinearLayout llAgreement;
    CheckBox cbAgree;
    TextView syxy;


    @Override
    public ViewBinding initViewBinding() {
        binding = AcLoginBySmsBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 判断手机号码是否合理
     *
     * @param mobiles
     */
    public static boolean isMobileNO(String mobiles) {
        // Empty or null input returns false before matching. Otherwise the whole string must be a
        // 1, then a digit from 3 to 9, then nine more digits, 11 in all, so a number starting 12,
        // or one with 10 or 12 digits, fails.
        if (TextUtils.isEmpty(mobiles)) return false;
        else
            return mobiles.matches("[1][3456789]\\d{9}");
    }
    @Override
    public void initData() {
        backType = getIntent().getIntExtra("rwcLoginBackType", -1);
        wxOpenId = getIntent().getStringExtra("rwcWxOpenId");
        wxUnionId = getIntent().getStringExtra("rwcWxUnionId");
        alipayUserId = getIntent().getStringExtra("rwcAlipayUserId");
        cusName = getIntent().getStringExtra("rwcCusName");
        headImg = getIntent().getStringExtra("rwcCusImage");
    }

    @Override
    public void initView() {
        llLoginTitle = binding.llLoginTitle;
        bnLogin = binding.bnLogin;
        getCode = binding.getCode;
        tvAgreePrompt = binding.loginAgreePrompt;
        cbAgree = binding.loginCheckboxAggree;
        syxy = binding.syxy;
        phone_edit = binding.phoneEdit;
        codeEdit = binding.codeEdit;
        llAgreement = binding.llAgreement;

        StatusBarHelper.white(this);
        // Only unionId and alipayUserId decide the mode; wxOpenId alone does not. In bind mode the
        // agreement box is pre-checked and hidden, so onClickLogin can go ahead without the user
        // ticking it.
        if(TextUtils.isEmpty(wxUnionId) && TextUtils.isEmpty(alipayUserId)){ // 无第三方账号时为登录，否则为绑定
            llLoginTitle.setVisibility(View.GONE);
            bnLogin.setText("登录/注册");
            cbAgree.setChecked(false);
            tvAgreePrompt.setVisibility(View.VISIBLE);
            llAgreement.setVisibility(View.VISIBLE);
            bnLogin.setAlpha(0.6f);
        }else{
            llLoginTitle.setVisibility(View.VISIBLE);
            bnLogin.setText("完成");
            cbAgree.setChecked(true);
            tvAgreePrompt.setVisibility(View.GONE);
            llAgreement.setVisibility(View.GONE);
            bnLogin.setAlpha(1);
        }

        // backType is an Integer compared here by unboxing. Without the extra it holds -1, and the
        // service is not fetched.
        if(KEY_BACK_TYPE_UM_LOGIN == backType) {
            umLoginService = UMLoginService.getInstance(this);
        }
    }

    @Override
    public void setViewClickListener() {
        binding.getCode.setOnClickListener(view -> onClickSendSms());
        binding.bnLogin.setOnClickListener(view -> onClickLogin());
        binding.llBack.setOnClickListener(view -> onClickBack());
        binding.loginCheckboxAggree.setOnClickListener(view -> onClickAgree());
        binding.llLoginCheckbox.setOnClickListener(view -> changeAgreement());
        binding.syxy.setOnClickListener(view -> onClickUserAgreement());
        binding.xyTv.setOnClickListener(view -> onClickPrivacyArgument());
    }
    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
    }

    @Override
    public void showView() {

    }

    /**
     * Requests an SMS code for the number with national code 86 and type 6. On failure it shows
     * the server's error or a generic message, cancels the countdown started in onClickSendSms,
     * and restores the button and phone field at once.
     */
    public void getCode(String phone) {
        Map<String, Object> loginParam = new HashMap<>();
        loginParam.put("mobile", phone);
        loginParam.put("nationalCode", "86");
        loginParam.put("type", "6");
        RestClient.sendSms(TAG, this, loginParam,
                res -> runOnUiThread(() -> showShortToast("发送成功")),
                response -> runOnUiThread(() -> {
                    String msg = response.getError();
                    if (!TextUtils.isEmpty(msg)) {
                        showShortToast(msg);
                    } else {
                        showShortToast("发送失败");
                    }
                    getCode.setTextColor(getResources().getColor(R.color.headbackground));
                    getCode.setText("重新获取");
                    getCode.setClickable(true);
                    phone_edit.setEnabled(true);
                    time.cancel();
                }));
    }

    /**
     * Reads the phone number from the field again; the field stays disabled while the countdown
     * runs. Third-party ids, nickname and avatar are added only when non-empty, so plain login
     * mode leaves them out.
     */
    public void login(String smsCode) {

        Map<String, Object> loginParam = new HashMap<>();
        loginParam.put("phoneNum", phone_edit.getText().toString());
        loginParam.put("nationalCode", "86");
        loginParam.put("type", "6");
        loginParam.put("sourceId", "1");
        loginParam.put("appPushToken", APP.getInstance().getAppPushToken());
        loginParam.put("code", smsCode);
        if(!TextUtils.isEmpty(wxOpenId)) {
            loginParam.put("openId", wxOpenId);
        }
        if(!TextUtils.isEmpty(wxUnionId)) {
            loginParam.put("unionId", wxUnionId);
        }
        if(!TextUtils.isEmpty(alipayUserId)) {
            loginParam.put("aliUserId", alipayUserId);
        }
        if(!TextUtils.isEmpty(cusName)) {
            loginParam.put("nickname", cusName);
        }
        if(!TextUtils.isEmpty(headImg)) {
            loginParam.put("avatarUrl", headImg);
        }

        RestClient.loginBySms(TAG, this, loginParam,
                res -> runOnUiThread(() -> postLoginSuccess(res.getData())), response -> runOnUiThread(() -> {
                    showShortToast("登录失败!");
                }));
    }

    /**
     * A missing model, a null uid or an empty token counts as failure. Only when all three are
     * present are the id, token and phone stored before switching to MainActivity.
     */
    private void postLoginSuccess(LoginModel data){
        if(data == null || data.getUid() == null
                || TextUtils.isEmpty(data.getToken())){
            Log.e(TAG, "登录失败. uid = " + (data == null ? null : data.getUid()));
            showShortToast("登录失败!");
            return;
        }

        AppDataUtils.instance().setCusId(data.getUid());
        AppDataUtils.instance().setToken(data.getToken());
        AppDataUtils.instance().setPhone(data.getPhone());

        skipIntent(MainActivity.class, true);
    }

    public void onClickSendSms() {
        // Goes on only when Utils.isFastClick returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        if ("".equals(phone_edit.getText().toString())) {
            showShortToast("请输入手机号");
        } else if (isMobileNO(phone_edit.getText().toString())) {
            // 60000 ms in total with 1000 ms ticks gives a 60-second countdown, started before the
            // code request is sent.
            time = new TimeCount(60000, 1000);
            time.start();
            getCode(phone_edit.getText().toString());
            //设置可以获取
            codeEdit.setFocusable(true);
            codeEdit.setFocusableInTouchMode(true);
            //请求获取焦点
            codeEdit.requestFocus();
        } else {
            showShortToast("手机号输入有误");
        }
    }


    public void onClickLogin() {
        if ("".equals(phone_edit.getText().toString())) {
            showShortToast("请输入手机号");
        } else if ("".equals(codeEdit.getText().toString())) {
            showShortToast("请输入验证码");
        } else if(cbAgree.isChecked()){
            login(codeEdit.getText().toString());
        }
    }
    @Override
    public void onClickBack() {
        // Back type 1 returns to LoginActivity; any other value, including -1, goes to
        // MainActivity.
        if(KEY_BACK_TYPE_UM_LOGIN == backType) {
            skipIntent(LoginActivity.class, true);
        }else{
            skipIntent(MainActivity.class, true);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from updating a destroyed activity's views. time is null
        // if no code was ever requested.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
    /**
     * A non-static inner timer, so its callbacks can reach this activity's views. onTick locks the
     * send button and phone field, and onFinish releases them.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCode.setTextColor(getResources().getColor(R.color.headbackground));
            getCode.setText("重新获取");
            getCode.setClickable(true);
            phone_edit.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCode.setClickable(false);
            getCode.setTextColor(getResources().getColor(R.color.gray));
            // Integer division shows whole seconds left, e.g. 59400 ms left reads as 59.
            getCode.setText(millisUntilFinished / 1000 + "s后重发");
            phone_edit.setEnabled(false);
        }
    }

    /**
     * 勾选协议
     */
    public void onClickAgree() {
        // The checkbox has toggled itself before this click handler runs, so isChecked gives the
        // new state.
        if (cbAgree.isChecked()) {
            tvAgreePrompt.setVisibility(View.GONE);
            bnLogin.setAlpha(1);
        } else {
            tvAgreePrompt.setVisibility(View.VISIBLE);
            bnLogin.setAlpha(0.6f);
        }
    }
    /**
     * 改变多选框状态
     */
    private void changeAgreement() {
        // Tapping the surrounding row flips the box in code and applies the same prompt and alpha
        // changes as onClickAgree, so the two handlers must stay in step.
        if (binding.loginCheckboxAggree.isChecked()) {
            binding.loginCheckboxAggree.setChecked(false);
            tvAgreePrompt.setVisibility(View.VISIBLE);
            bnLogin.setAlpha(0.6f);
        } else {
            binding.loginCheckboxAggree.setChecked(true);
            tvAgreePrompt.setVisibility(View.GONE);
            bnLogin.setAlpha(1);
        }
    }
    /**
     * 用户使用协议
     */
    public void onClickUserAgreement() {
        // Opens WebViewActivity with a title and a page address passed as the rwcTitle and
        // rwcWebUrl extras.
        Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "任我充用户使用协议");
        bundle.putString("rwcWebUrl", "https://www.vendor.example/doc/34474/userAgreement.html");
        skipIntent(WebViewActivity.class, bundle, false);
    }

    /**
     * 隐私保护协议
     */
    public void onClickPrivacyArgument() {
        Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "任我充隐私保护协议");
        bundle.putString("rwcWebUrl", "https://www.vendor.example/doc/34474/privacyAgreement.html");
        skipIntent(WebViewActivity.class, bundle, false);
    }
}
