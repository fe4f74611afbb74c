/*
 * A bank-card edit screen. initView fills the three editable fields from Intent extras and keeps
 * the record id. The submit button posts the current field values, the id and the session's
 * customer id as JSON to v2/cus/bankCard/updateBankCard. OkHttp delivers the reply on its own
 * thread. A "status" of 0 in the JSON body closes the screen, and any other status or a network
 * failure leaves it open and only prints to the console. The other ActivityDirector hooks are
 * empty here.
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

@ContentView(R.layout.ac_addbankcard)
public class UpBankCardActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.cardNo_tv)
    EditText cardNo_tv;
    @ViewInject(R.id.bankName_tv)
    EditText bankName_tv;
    @ViewInject(R.id.userName_tv)
    EditText userName_tv;
    /**
     * Record id from the launching Intent. It is sent back unchanged in the update and stays null
     * if the caller gave no "id" extra.
     */
    String id;

    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("修改银行卡");
        Intent intent=getIntent();
        String cardNo=intent.getStringExtra("cardNo");
        String bankName=intent.getStringExtra("bankName");
        // The extra key is spelled "owerName", so the caller must use that exact key, while the
        // request body below uses "ownerName".
        String owerName=intent.getStringExtra("owerName");
        id=intent.getStringExtra("id");
        cardNo_tv.setText(cardNo);
        bankName_tv.setText(bankName);
        userName_tv.setText(owerName);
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
     * xUtils binds this method to both views by id, and the switch picks the action from the
     * tapped view's id.
     */
    @Event(value = {R.id.submitBtn, R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submitBtn:
                // The fields are read at tap time, so edits made after initView are what gets
                // sent. No field is checked for emptiness first.
                updateBankCard(cardNo_tv.getText().toString(),bankName_tv.getText().toString(),userName_tv.getText().toString(),id);
                break;
        }
    }
    /**
     * Returns as soon as the call is queued, and the outcome is handled only inside the callback
     * below.
     */
    public void updateBankCard(String cardNo,String bankName,String ownerName,String id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Gson turns this map into one flat JSON object with keys bankName, cardNo, ownerName, id
        // and cusId. HashMap gives no fixed key order.
        Map map = new HashMap();
        map.put("bankName", bankName);
        map.put("cardNo", cardNo);
        map.put("ownerName", ownerName);
        map.put("id", id);
        map.put("cusId", APP.getInstance().getCusId());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create
                (MediaType.parse("application/json;charset=utf-8"), json);
        // Each request carries the session identity from the APP singleton as headers: client, app
        // ids, version, token and cusId.
        Request request = new Request.Builder()
                .url(URLUtils.BASE_URL + "v2/cus/bankCard/updateBankCard")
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
        // enqueue runs the call on an OkHttp worker thread, so both callbacks run off the UI
        // thread.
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
                    // The response body can be read only once, so the whole text is taken here and
                    // parsed from this copy.
                    String result = response.body().string();

                    JSONObject json = JSONObject.parseObject(new String(result));

                    // The cast expects "status" to be present and parsed as an Integer. A missing
                    // or non-integer value throws and ends in the catch below.
                    final int status = (int) json.get("status");

                    final String msg=(String)json.get("error");

                    // Only status 0 counts as success and closes the editor. The error text in msg
                    // is not shown.
                    if (status == 0) {
                        finish();
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, and the user gets no message.
                    e.printStackTrace();
                }
            }
        });
    }
}
