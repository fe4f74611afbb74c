/*
 * A nickname edit screen. initView puts the "name" extra into the field. Save returns the field
 * text to the launching activity as a "name" extra with result code 3 and closes, and the save
 * button sends no request itself. updateCusInfo separately posts a profile update to
 * v2/cus/updateCusInfo on an OkHttp thread, and shows the server's "error" text when the reply
 * status is not 0.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_upname)
public class UpNameActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.name_tv)
    EditText name_tv;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("修改昵称");
        Intent intent=getIntent();
        // A missing extra gives null, and EditText shows an empty field for null text.
        String name=intent.getStringExtra("name");
        name_tv.setText(name);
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
     * xUtils routes taps on both ids here, and the switch branches on the view id.
     */
    @Event(value = {R.id.saveBtn, R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.saveBtn:
                // The result Intent carries the edited nickname under the same "name" key used for
                // the incoming extra.
                Intent intent=new Intent();
                intent.putExtra("name",name_tv.getText().toString());
                // setResult must come before finish so the result reaches the launching activity's
                // onActivityResult with code 3.
                setResult(3, intent);
                finish();
                break;
        }
    }
    /**
     * The nickname sent is read from name_tv when the call runs, not from the name parameter.
     */
    public void updateCusInfo(String name) {
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            Map map = new HashMap();
            // Besides the nickname, every call sends the same constant cityCode, degree,
            // salaryLevel and sex values.
            map.put("cityCode","0");
            map.put("degree","0");
            map.put("nickname",name_tv.getText().toString());
            map.put("salaryLevel","0");
            map.put("sex","MALE");
            Gson gson = new Gson();
            String json = gson.toJson(map);
            RequestBody body = RequestBody.create
                    (MediaType.parse("application/json;charset=utf-8"), json);
            // The headers match the ones the other profile requests send: session token, cusId and
            // the app identity values from APP.
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/cus/updateCusInfo")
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
            // The callbacks run on an OkHttp worker thread, not on the UI thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200 && response.code() < 300) {

                    }
                    System.out.print("---111Success");
                    try {
                        String result = response.body().string();

                        JSONObject json = JSONObject.parseObject(new String(result));
                        // The cast expects an Integer "status". A missing field or a field of
                        // another type throws and goes to the inner catch.
                        final int status = (int) json.get("status");
                        final String msg=(String)json.get("error");
                        // Any non-zero status shows the server's "error" string. If that key is
                        // absent, ""+null makes the toast read "null". Status 0 shows nothing.
                        if (status != 0) {
                            showShortToast(""+msg);
                        }
                    } catch (Exception e) {
                        // Failures while reading or parsing the reply are only printed.
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
