/*
 * Handles phone-number login by SMS code. Tapping getCode checks the number, posts a send request
 * and, on success, starts a 60-second TimeCount that locks the button and the phone field until it
 * finishes. Tapping loginBtn posts the number and the code; on a reply that parses, a token and
 * customer id are kept in MMKV and in the APP singleton, the login flag is set and MainActivity
 * opens. Other taps open the account-login or agreement screens, or leave without logging in. Back
 * ends the whole process.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.LoginModel;
import com.torsanor.app.renwochong.utils.ActivityCollector;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.utils.Utils;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.login)
public class LoginActivity extends ActivityDirector {
    private static final String TAG = "LoginActivity";

    @ViewInject(R.id.xy_tv)
    TextView xy_tv;
    @ViewInject(R.id.syxy)
    TextView syxy;
    @ViewInject(R.id.outLogin)
    TextView outLogin;
    @ViewInject(R.id.accountLogin)
    TextView accountLogin;

    JSONArray array;
    long limit;
    /**
     * Holds the countdown started after a code is sent, so onDestroy can cancel it, since its
     * callbacks change views of this activity.
     */
    private TimeCount time;
    @ViewInject(R.id.loginBtn)
    TextView loginBtn;
    @ViewInject(R.id.getCode)
    TextView getCode;
    @ViewInject(R.id.codeEdit)
    EditText codeEdit;
    @ViewInject(R.id.phone_edit)
    EditText phone_edit;
    long[] mHints = new long[3];// 初始全部为0

    @Override
    public void initView() {
        // Clears the customer id each time this screen is built.
        APP.getInstance().setCusId("");
    }

    @Event(value = {R.id.accountLogin,R.id.outLogin,R.id.getCode, R.id.loginBtn,R.id.syxy,R.id.xy_tv})
    private void clickEvent(View view) {
        switch (view.getId()) {

            case R.id.accountLogin:
                skipIntent(AccountCheckActivity.class,false);
                break;
            case R.id.xy_tv:
                skipIntent(YsxyPdfActivity.class,false);
                break;
            case R.id.syxy:
                skipIntent(AgreeActivity.class,false);
                break;
            // Leaves without logging in: the login flag is cleared before MainActivity opens.
            case R.id.outLogin:
                APP.getInstance().setLogin(false);
                skipIntent(MainActivity.class,true);
                break;
            case R.id.getCode:
                // The code request runs only when Utils.isFastClick returns true; the login button
                // below has no such check.
                if (Utils.isFastClick()){
                    if ("".equals(phone_edit.getText().toString())) {
                        showShortToast("请输入手机号");
                    } else {
                        // isMobileNO accepts only 11-digit numbers starting 13 to 19: 13812345678
                        // passes, 12812345678 fails on the second digit, and a 10-digit number
                        // fails on length.
                        if (isMobileNO(phone_edit.getText().toString())) {
                            getCode(phone_edit.getText().toString());//获取验证码
                            // Moves focus to the code field at once, without waiting for the send
                            // reply.
                            codeEdit.setFocusable(true);
                            codeEdit.setFocusableInTouchMode(true);
                            codeEdit.requestFocus();
                        } else {
                            showShortToast("手机号输入有误");
                        }
                    }
                }

                break;
            case R.id.loginBtn:
                // Only emptiness is checked here; unlike getCode, the number does not go through
                // isMobileNO before login.
                if ("".equals(phone_edit.getText().toString())) {
                    showShortToast("请输入手机号");
                } else {
                    if ("".equals(codeEdit.getText().toString())) {
                        showShortToast("请输入验证码");
                    } else {
                        login(codeEdit.getText().toString());
                    }
                }
                break;

        }
   }

   @Override
   protected void onDestroy() {
       // time stays null until a code has been sent successfully, so cancel only when a countdown
       // exists; otherwise it would keep ticking and updating views after the activity is gone.
       if (time != null) {
           time.cancel();
       }
       super.onDestroy();
   }

   /**
    * Non-static inner class, so its callbacks can reach the getCode button and the phone field of
    * the enclosing activity.
    */
   class TimeCount extends CountDownTimer {
       public TimeCount(long millisInFuture, long countDownInterval) {
           super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
       }
       @Override
       public void onFinish() {
           // Restores the button after the countdown: it is clickable again and the phone field
           // can be edited, so a new number can be entered.
           getCode.setTextColor(getResources().getColor(R.color.headbackground));
           getCode.setText("重新获取");
           getCode.setClickable(true);
           phone_edit.setEnabled(true);
       }
       @Override
       public void onTick(long millisUntilFinished) {
           getCode.setClickable(false);
           getCode.setTextColor(getResources().getColor(R.color.gray));
           // Integer division truncates: with 59,400 ms left the label reads 59s后重发.
           getCode.setText(millisUntilFinished / 1000 + "s后重发");
           // Locks the phone field on each tick, so the number cannot change while the countdown
           // runs.
           phone_edit.setEnabled(false);
       }
   }

    public void getCode(String num) {
        final RequestParams params = new RequestParams();
        // The same nationalCode and type values are sent by login below.
        params.add("mobile", num);
        params.add("nationalCode","86");
        params.add("type","6");
        AsyncHttpUtil.ParamsPostCode(this, URLUtils.BASE_URL + "user/sendSms", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }
            @Override
            public void onPostSuccess(int code, Object data) {
                // Code 0 counts as success, and only then does the countdown start (60000 ms in
                // all, one tick per 1000 ms); a failed send leaves the button usable.
                if (code == 0){
                    showShortToast("发送成功");
                    time = new TimeCount(60000, 1000);
                    time.start();

                }
                else {
                    showShortToast("发送失败");
                }
            }
            @Override
            public void onPostFailure(Throwable arg0, String arg1) {
                showShortToast("发送失败");
            }
        });
    }


    public void login(String code) {
        final RequestParams params = new RequestParams();
        params.add("phoneNum", phone_edit.getText().toString());
        params.add("nationalCode","86");
        params.add("type","6");
        params.add("sourceId","1");
        params.add("appPushToken", APP.getInstance().getAppPushToken());
        params.add("code", code);
        AsyncHttpUtil.ParamsPostCode(this, URLUtils.BASE_URL + "user/loginOrRegister", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object data) {
                try {
                    // Maps the reply data onto LoginModel; any exception here or below is caught,
                    // and the raw data is shown as a toast instead of opening MainActivity.
                    LoginModel model = JsonUtils.getObjectMapper().convertValue(data, LoginModel.class);
                    MMKV kv = MMKV.defaultMMKV();

                // The token and uid from this reply are stored only when MMKV holds no token yet;
                // if one is already stored, that stored token and cusId go into APP and the
                // reply's values are not used.
                if (kv.decodeString("token","").equals("")){
                    kv.encode("token",model.getToken());
                    kv.encode("cusId",model.getUid());
                    APP.getInstance().setToken(model.getToken());
                    APP.getInstance().setCusId(model.getUid());
                }else {
                    APP.getInstance().setToken(kv.decodeString("token",""));
                    APP.getInstance().setCusId(kv.decodeString("cusId",""));
                }
                APP.getInstance().setLogin(true);
                // Names the outer instance because this runs inside the anonymous listener.
                LoginActivity.this.skipIntent(MainActivity.class, true);

                }catch (Exception e){
                    e.printStackTrace();
                    showShortToast("" + data);
                }
            }

            // A network failure shows nothing and leaves the screen as it is.
            @Override
            public void onPostFailure(Throwable arg0, String msg) {
            }
        });
    }

    @Override
    public void showTitle() {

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
    public void initData() {

    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object value, Enum anEnum) {

    }

    // 监听手机返回键的方法
    @Override
    public void onBackPressed() {
        // After the normal back handling, every activity tracked by ActivityCollector is finished
        // and the process exits, so back on this screen closes the whole app instead of returning
        // to an earlier screen.
        super.onBackPressed();
        ActivityCollector.finishAll();
        System.exit(0);
    }
    @Override
    public void setViewClickListener() {

    }

    public static boolean isMobileNO(String mobiles) {
        // String.matches must match the whole string, so any extra character, such as a space or a
        // +86 prefix, makes the check fail.
        String telRegex = "[1][3456789]\\d{9}";
        // TextUtils.isEmpty is true for both null and "", so either returns false before any regex
        // is run.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * Fetches the app config and only logs the reply as JSON when code is 0; nothing else is done
     * with the data.
     */
    public void getAppCfg() {
        RequestParams params = new RequestParams();
        AsyncHttpUtil.ParamsGetAppCfg(this,URLUtils.BASE_URL + "v2/sys/getAppCfg", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }
            @Override
            public void onPostSuccess(int code, Object data) {
                if (code == 0){
                    try {
                        Log.d(TAG, "onPostSuccess: "+JSON.toJSONString(data));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            @Override
            public void onPostFailure(Throwable arg0, String arg1) {

            }
        });
    }
}
