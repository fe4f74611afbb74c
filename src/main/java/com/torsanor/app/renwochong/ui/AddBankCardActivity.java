/*
 * Collects a bank card number, bank name and owner name and posts them to the addBankCard
 * endpoint, together with the session's customer id. The request carries the same session headers
 * as the other wallet calls. The screen closes once the server answers with status 0. The fields
 * are sent as typed, so empty text goes out as empty strings, and the reply is handled on OkHttp's
 * background thread.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_addbankcard)
public class AddBankCardActivity extends ActivityDirector {
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.cardNo_tv)
    EditText cardNo_tv;
    @ViewInject(R.id.bankName_tv)
    EditText bankName_tv;
    @ViewInject(R.id.userName_tv)
    EditText userName_tv;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;

    @Override
    public void initData() {

    }

//    cardNo…银行卡号
//    bankName…银行名称
//    cusId…个人用户ID
//    ownerName…姓名

    @Override
    public void initView() {
        // The title is the only view set up when the screen opens; the three input fields start
        // empty.
        title_name.setText("添加银行卡");
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public Object getValue(Enum name) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object obj, Enum name) {

    }

    @Event(value = {R.id.submitBtn, R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                try {
                    // Reads all three fields at click time. Any exception from building or sending
                    // the request is printed and swallowed, leaving the form as it was.
                    addBankCard(cardNo_tv.getText().toString(), bankName_tv.getText().toString(),
                            userName_tv.getText().toString()
                    );
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    // 返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each call builds a new OkHttpClient. The JSON body maps bankName, cardNo, ownerName and
     * cusId to strings, e.g. cardNo "6222..." with the cusId from APP. cusId is sent both in the
     * body and as a header.
     */
    public void addBankCard(String cardNo, String bankName, String ownerName) {
        OkHttpClient client = new OkHttpClient();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("bankName", bankName);
        paramMap.put("cardNo", cardNo);
        paramMap.put("ownerName", ownerName);
        paramMap.put("cusId", APP.getInstance().getCusId());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonStr);
        Request request = new Request.Builder()
                .url(URLUtils.BASE_URL + "v2/cus/bankCard/addBankCard")
                .addHeader("Content-type", "application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", APP.getInstance().getToken())
                .addHeader("cusId", APP.getInstance().getCusId())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build();
        // The call is asynchronous, so addBankCard returns at once and the result arrives later on
        // an OkHttp thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only printed to standard output; the screen stays open
                // with the entered data.
                System.out.println("---111" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //没有异常
                int xx = response.code();
                if (xx >= 200) {
                } else {
                }
                System.out.print("---111Success");

                try {
                    String response_str = new String(response.body().string());

                    JSONObject jsonObject = JSONObject.parseObject(response_str);
                    // status has to be an Integer in the reply; if it is missing or another type,
                    // the cast throws and the catch below swallows it.
                    int status = (int) jsonObject.get("status");
                    String error = (String) jsonObject.get("error");

                    // Only status 0 closes the screen. Any other status keeps the form open with
                    // its fields intact so the user can edit and resubmit.
                    if (status == 0) {
                        AddBankCardActivity.this.finish();
                    } else {

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
