/*
 * Changes the account's phone number in two steps that share the phone field. The code button
 * checks the number, asks the server to text a verification code and then starts a 60-second
 * TimeCount that blocks the button. The login button sends the new number, the old number held by
 * APP and the typed code. Success stores the new number in APP and closes; failures show the
 * server message. onDestroy cancels any running countdown so its ticks stop touching views.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcUpphoneBinding;
import com.torsanor.app.renwochong.http.RestClient;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpPhoneActivity extends ActivityDirector {

    private static final String TAG = "UpPhoneActivity";
    TextView loginBtn, getCode;
    EditText phone_edit, codeEdit;
    private AcUpphoneBinding binding;
    private TimeCount time;

    /**
     * Accepts exactly 11 digits whose first is 1 and second is 3 to 9, because matches() needs the
     * whole string to fit. "13812345678" passes, "12812345678" fails on the second digit, and a
     * 12-digit number fails on length. Null or empty input returns false before the pattern is
     * built.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        Pattern p = Pattern
                .compile("[1][3456789]\\d{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcUpphoneBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        loginBtn = binding.loginBtn;
        getCode = binding.getCode;
        phone_edit = binding.phoneEdit;
        codeEdit = binding.codeEdit;
    }


    @Override
    public void initData() {


    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {

    }

    @
            Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        binding.loginBtn.setOnClickListener(v -> {

            login(codeEdit.getText().toString());
        });

        binding.getCode.setOnClickListener(v -> {
            // Empty input gets its own message before the format check, so the two cases are told
            // apart.
            if ("".equals(phone_edit.getText().toString())) {
                showShortToast("请输入手机号");
            } else {
                if (isMobileNO(phone_edit.getText().toString())) {
                    getCode(phone_edit.getText().toString());
                    // Focus moves to the code field as soon as the request is sent, before the
                    // server answers.
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    codeEdit.requestFocus();
                } else {
                    showShortToast("手机号输入有误");
                }
            }
        });


    }

    @Override
    public String title() {
        return "更换手机号";
    }


    public void getCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The country code and the type value are fixed; only the mobile number varies per
        // request.
        map.put("nationalCode", "86");
        map.put("type", "7");

        RestClient.sendSms(TAG, this, map, resp -> {
            // The toast and the CountDownTimer are created on the UI thread, so the timer's
            // handler binds to the main Looper and ticks run on the UI thread.
            runOnUiThread(() -> {
                showShortToast("发送成功");
                time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                time.start();//开始计时
            });

        }, resp -> {
            // Falls back to a fixed message when the server gives no error text, so the toast is
            // never blank.
            String msg = !TextUtils.isEmpty(resp.getError()) ? resp.getError() : "发送失败";
            runOnUiThread(() -> {
                showShortToast(msg);
            });

        });

    }

    /**
     * No local check is made on the code or the new number; validation is left to the server's
     * reply.
     */
    public void login(String code) {
        Map<String, Object> map = new HashMap<>();
        String newPhone = phone_edit.getText().toString();
        map.put("newPhoneNo", newPhone);
        map.put("oldPhoneNo", APP.getInstance().getPhoneNum());
        map.put("smsCode", code);
        RestClient.modifyCusPhone(TAG, this, map, resp -> {
            runOnUiThread(() -> {
                // The stored number is the one that was sent, not what the field holds when
                // the reply arrives.
                APP.getInstance().setPhoneNum(newPhone);
                finish();
            });
        }, resp -> {
            runOnUiThread(() -> {
                showShortToast(resp.getError());
            });
        });

    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    /**
     * Drives the resend button: each tick shows the whole seconds left and keeps the button
     * unclickable, and the end restores its label and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            runOnUiThread(() -> {
                getCode.setText("重新获取");
                getCode.setClickable(true);

            });
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCode.setClickable(false);
            // Integer division drops the fraction: 59999 ms left shows as "59s".
            getCode.setText(millisUntilFinished / 1000 + "s");
            loginBtn.setClickable(true);
        }
    }


}
