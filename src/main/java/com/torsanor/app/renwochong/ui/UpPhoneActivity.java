/*
 * A two-step flow to change the account phone number. getCode checks the entered number with
 * isMobileNO, posts it to user/sendSms through AsyncHttpUtil, and on success starts a 60-second
 * TimeCount that disables the get-code view and shows the remaining seconds. login then posts the
 * new number, the number stored in APP and the SMS code as JSON to v2/cus/modifyCusPhone. A status
 * of 0 with "data" in the reply stores the new number in APP and closes the screen, and other
 * statuses toast the server error. Replies arrive on OkHttp's thread, so each UI change is posted
 * to the main thread. onDestroy cancels any running countdown.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_upphone)
public class UpPhoneActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.phone_edit)
    EditText phone_edit;
    @ViewInject(R.id.getCode)
    TextView getCode;
    @ViewInject(R.id.codeEdit)
    EditText codeEdit;
    @ViewInject(R.id.loginBtn)
    TextView loginBtn;
    @ViewInject(R.id.accountLogin)
    TextView accountLogin;
    @ViewInject(R.id.outLogin)
    TextView outLogin;
    /**
     * The current SMS countdown. It is null until the first successful send and is replaced by a
     * new timer on each later success.
     */
    private UpPhoneActivity.TimeCount time;
    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("更换手机号");
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object object, Enum what) {

    }

    @Override
    public Object getValue(Enum arg0) {
        return null;
    }

    /**
     * xUtils binds all five views to this one handler, which branches on the view id.
     */
    @Event(value = {R.id.loginBtn, R.id.getCode, R.id.back_img, R.id.accountLogin, R.id.outLogin})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.accountLogin:
                skipIntent(AccountCheckActivity.class, false);
                break;
            case R.id.outLogin:
                skipIntent(MainActivity.class, true);
                break;
            case R.id.getCode:
                // The empty check comes first so that missing input and a malformed number get
                // different toasts.
                if ("".equals(phone_edit.getText().toString())) {
                    showShortToast("请输入手机号");
                } else if (isMobileNO(phone_edit.getText().toString())) {
                    getCode(phone_edit.getText().toString());
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    codeEdit.requestFocus();
                } else {
                    showShortToast("手机号输入有误");
                }
                break;
            case R.id.loginBtn:
                // The code is submitted as typed. There is no check that it is non-empty or that a
                // code was requested.
                login(codeEdit.getText().toString());
                break;
        }
    }
    public void getCode(String phone) {
        RequestParams params = new RequestParams();
        params.add("mobile", phone);
        // The national code and the type value are fixed constants and are sent as they are.
        params.add("nationalCode", "86");
        params.add("type", "7");
        // onPostFailure is empty, so a failed send shows nothing and starts no countdown.
        AsyncHttpUtil.ParamsPostCode(this, URLUtils.BASE_URL + "user/sendSms", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostFailure(Throwable e, String error_msg) {

            }

            @Override
            public void onPostSuccess(int statusCode, Object content) {
                showShortToast("发送成功");
                // The countdown is 60000 ms total with a tick every 1000 ms, so the label counts
                // down about 60 times before onFinish.
                time = new UpPhoneActivity.TimeCount(60000, 1000);
                time.start();
            }

            @Override
            public void onPostStart() {

            }
        });
    }
    public void login(String code) {
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            Map map = new HashMap();
            // final so the callback uses the number captured at submit time, even if the field is
            // edited while the request is in flight.
            final String newPhone = phone_edit.getText().toString();
            map.put("newPhoneNo", newPhone);
            // The old number comes from the APP session state, not from user input.
            map.put("oldPhoneNo", APP.getInstance().getPhoneNum());
            map.put("smsCode", code);
            Gson gson = new Gson();
            String json = gson.toJson(map);
            RequestBody body = RequestBody.create
                    (MediaType.parse("application/json;charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/cus/modifyCusPhone")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                    // onFailure runs on an OkHttp thread, so the toast is posted to the main
                    // thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showShortToast("网络异常，请稍后重试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200 && response.code() < 300) {

                    }
                    System.out.print("---111Success");
                    try {
                        String result = new String(response.body().string());
                        JSONObject json = JSONObject.parseObject(result);

                        // The cast expects an Integer "status". A missing field or a field of
                        // another type throws and reaches the catch that shows the generic failure
                        // toast.
                        final int status = (int) json.get("status");
                        final String msg=(String)json.get("error");
                        if (status == 0) {
                            // This is a substring test on the raw reply text, so "data" anywhere
                            // in the body passes. A status-0 reply without it does nothing.
                            if (result.contains("data")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The helper thread gets a Looper and posts the work
                                            // to the main thread. It then quits its Looper, so the
                                            // following loop() returns at once and the thread
                                            // ends.
                                            Looper.prepare();
                                            runOnUiThread(new Runnable() {
                                                              public void run() {
                                                                  // The session phone number is updated before finish
                                                                  // so later screens read the new number from APP.
                                                                  APP.getInstance().setPhoneNum(newPhone);
                                                                  finish();
                                                              }
                                                          }
                                            );
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Looper.myLooper().quit();
                                        Looper.loop();
                                    }
                                }).start();

                            }
                        } else {
                            // Non-zero status: the server's "error" text is shown on the main
                            // thread through the same helper-thread pattern.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread(new Runnable() {
                                                          public void run() {
                                                              // If "error" is absent, msg is null and the toast
                                                              // reads "null".
                                                              showShortToast("" + msg);
                                                          }
                                                      }
                                        );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Looper.myLooper().quit();
                                    Looper.loop();
                                }
                            }).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body that cannot be parsed, or a bad status field, shows a generic
                        // retry toast on the main thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                showShortToast("请求失败，请稍后重试");
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns false for null or empty input, or true only for exactly 11 digits, a leading 1 and a
     * second digit from 3 to 9. For example, "13812345678" matches, while "12812345678" fails on
     * the second digit. matches() tests the whole string, so surrounding spaces or a "+86" prefix
     * also fail.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;
        String str = "[1][3456789]\\d{9}";
        return mobiles.matches(str);
    }

    @Override
    protected void onDestroy() {
        // time is null if no code was ever sent. Cancelling stops later ticks from touching this
        // destroyed activity's views.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the getCode and loginBtn views of the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // At the end of the countdown the get-code view becomes tappable again with retry
            // text.
            getCode.setText("重新获取");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is set again on every tick, so the get-code view stays disabled for the
            // whole countdown.
            getCode.setClickable(false);
            // Integer division truncates, so 59400 ms remaining shows "59s" and 999 ms shows "0s".
            getCode.setText(millisUntilFinished / 1000 + "s");
            loginBtn.setClickable(true);
        }
    }
}
