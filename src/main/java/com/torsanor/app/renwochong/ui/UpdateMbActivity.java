/*
 * Edits one saved invoice title template. initView takes the template id, title name and invoice
 * type from the launching Intent, fills the title field, checks the matching radio button and
 * shows the field groups that type needs. Radio clicks re-run the same visibility switch, and the
 * region picker writes its result into city_tv. On submit, update checks the fields required by
 * the checked radio, builds a map, serializes it to JSON with Gson and posts it asynchronously
 * with session headers from APP. A zero status in the reply closes the screen; any other status
 * shows the server's error text as a toast.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.AddressAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Address;
import com.torsanor.app.renwochong.bean.IdList;
import com.torsanor.app.renwochong.bean.Invoice;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

/**
 * 发票模板
 */
@ContentView(R.layout.ac_updatemb)
public class UpdateMbActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.radio0)
    RadioButton radio0;
    @ViewInject(R.id.radio1)
    RadioButton radio1;
    @ViewInject(R.id.radio2)
    RadioButton radio2;
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * Template id from the Intent extra "id". It is read in initView and sent unchanged as the
     * "id" key by update, so a submit depends on initView having run first.
     */
    private String id;
    /**
     * Title name from the Intent extra "ttmc". It only pre-fills ttmc_edit; update sends the edit
     * text, not this field.
     */
    private String ttmc;

    @ViewInject(R.id.shuihao_edit)
    EditText shuihao_edit;
    @ViewInject(R.id.bankname_edit)
    EditText bankname_edit;
    @ViewInject(R.id.bankno_edit)
    EditText bankno_edit;
    @ViewInject(R.id.qyaddress_edit)
    EditText qyaddress_edit;
    @ViewInject(R.id.qyphone_edit)
    EditText qyphone_edit;
    @ViewInject(R.id.name_tv)
    EditText name_tv;
    @ViewInject(R.id.address_tv)
    EditText address_tv;
    @ViewInject(R.id.detailaddress_tv)
    EditText detailaddress_tv;
    @ViewInject(R.id.phone_tv)
    EditText phone_tv;
    @ViewInject(R.id.city_tv)
    TextView city_tv;
    @ViewInject(R.id.email_edit)
    EditText email_edit;
    @ViewInject(R.id.billtype_text)
    TextView billtype_text;
    //PER_COMMON / ENTER_COMMON / 其他（专票）
    private String invoicetype;
    @ViewInject(R.id.ttmc_edit)
    EditText ttmc_edit;

    @ViewInject(R.id.shuihao_layout)
    LinearLayout shuihao_layout;
    @ViewInject(R.id.bank_layout)
    LinearLayout bank_layout;
    @ViewInject(R.id.bankNo_layout)
    LinearLayout bankNo_layout;
    @ViewInject(R.id.qyaddress_layout)
    LinearLayout qyaddress_layout;
    @ViewInject(R.id.qyphone_layout)
    LinearLayout qyphone_layout;
    @ViewInject(R.id.shaddress_layout)
    LinearLayout shaddress_layout;
    @ViewInject(R.id.sjrxm_layout)
    LinearLayout sjrxm_layout;
    @ViewInject(R.id.billtaitou_layout)
    LinearLayout billtaitou_layout;
    @ViewInject(R.id.xxdz_layout)
    LinearLayout xxdz_layout;
    @ViewInject(R.id.ssq_layout)
    LinearLayout ssq_layout;
    @ViewInject(R.id.jd_layout)
    LinearLayout jd_layout;
    @ViewInject(R.id.yb_layout)
    LinearLayout yb_layout;
    @ViewInject(R.id.sjrdh_layout)
    LinearLayout sjrdh_layout;
    @ViewInject(R.id.switch_tt)
    Switch switch_tt;
    ListView listview;
    PopupWindow popupWindow;
    AddressAdapter addressAdapter;
    String[] listString;
    @ViewInject(R.id.righttt)
    ImageView righttt;

    List<Address> addresses = new ArrayList<>();
    List<Invoice> invoicesList=new ArrayList<>();
    List<IdList> lists = new ArrayList<>();
    private View contentView;

    @Override
    public void updateUI(Object data, Enum action) {

    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {
        title_name.setText("发票抬头");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        ttmc = intent.getStringExtra("ttmc");
        // Any value other than the two common types, including a missing extra, falls into the
        // last branch. That opens the form as the special invoice with every field group shown.
        invoicetype = intent.getStringExtra("invoicetype");
        Log.d("INVOICEDTYPE", String.valueOf(invoicetype));
        ttmc_edit.setText(ttmc);
        // Putting the constant first keeps a null type from throwing. These three branches must
        // stay identical to the radio0, radio1 and radio2 cases in clickEvent, which repeat the
        // same visibility sets when the user switches type.
        if("PER_COMMON".equals(invoicetype)){
            radio0.setChecked(true);
            shuihao_layout.setVisibility(View.GONE);
            bank_layout.setVisibility(View.GONE);
            bankNo_layout.setVisibility(View.GONE);
            qyaddress_layout.setVisibility(View.GONE);
            qyphone_layout.setVisibility(View.GONE);
            shaddress_layout.setVisibility(View.GONE);
            sjrxm_layout.setVisibility(View.GONE);
            xxdz_layout.setVisibility(View.GONE);
            ssq_layout.setVisibility(View.GONE);
            sjrdh_layout.setVisibility(View.GONE);
        }else if("ENTER_COMMON".equals(invoicetype)){
            radio1.setChecked(true);
            shuihao_layout.setVisibility(View.VISIBLE);
            bank_layout.setVisibility(View.GONE);
            bankNo_layout.setVisibility(View.GONE);
            qyaddress_layout.setVisibility(View.GONE);
            qyphone_layout.setVisibility(View.GONE);
            shaddress_layout.setVisibility(View.GONE);
            sjrxm_layout.setVisibility(View.GONE);
            xxdz_layout.setVisibility(View.GONE);
           // Only the enterprise branch hides yb_layout and jd_layout. The other branches leave
           // them as they are, so after switching from enterprise to special they stay hidden.
           yb_layout.setVisibility(View.GONE);
          jd_layout.setVisibility(View.GONE);
            ssq_layout.setVisibility(View.GONE);
            sjrdh_layout.setVisibility(View.GONE);
        }else{
            radio2.setChecked(true);
            shuihao_layout.setVisibility(View.VISIBLE);
            bank_layout.setVisibility(View.VISIBLE);
            bankNo_layout.setVisibility(View.VISIBLE);
            qyaddress_layout.setVisibility(View.VISIBLE);
            qyphone_layout.setVisibility(View.VISIBLE);
            shaddress_layout.setVisibility(View.VISIBLE);
            sjrxm_layout.setVisibility(View.VISIBLE);
            xxdz_layout.setVisibility(View.VISIBLE);
            ssq_layout.setVisibility(View.VISIBLE);
            sjrdh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {

    }

    /**
     * 关于事件的统一处理
     *
     * @param v
     */
    @Event(value = {R.id.back_img, R.id.submitBtn, R.id.radio0, R.id.radio1, R.id.radio2,R.id.city_tv, 2131296851, 2131296964})
    private void clickEvent(View v) {

        // Each case handles one view id. Back closes the screen without saving, city_tv opens the
        // region picker and submitBtn posts the form for the id taken from the Intent.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.city_tv:
                selectAddress();
                break;
            case R.id.submitBtn:
                update(id);
                break;
            // The radio cases only change which groups are visible. Text typed into hidden fields
            // is kept, and update decides what to send from the checked radio, not from
            // visibility.
            case R.id.radio0:
                shuihao_layout.setVisibility(View.GONE);
                bank_layout.setVisibility(View.GONE);
                bankNo_layout.setVisibility(View.GONE);
                qyaddress_layout.setVisibility(View.GONE);
                qyphone_layout.setVisibility(View.GONE);
                shaddress_layout.setVisibility(View.GONE);
                sjrxm_layout.setVisibility(View.GONE);
                xxdz_layout.setVisibility(View.GONE);
                ssq_layout.setVisibility(View.GONE);
                sjrdh_layout.setVisibility(View.GONE);

                break;
            case R.id.radio1:
                shuihao_layout.setVisibility(View.VISIBLE);
                bank_layout.setVisibility(View.GONE);
                bankNo_layout.setVisibility(View.GONE);
                qyaddress_layout.setVisibility(View.GONE);
                qyphone_layout.setVisibility(View.GONE);
                shaddress_layout.setVisibility(View.GONE);
                sjrxm_layout.setVisibility(View.GONE);
                xxdz_layout.setVisibility(View.GONE);
                yb_layout.setVisibility(View.GONE);
                jd_layout.setVisibility(View.GONE);
                ssq_layout.setVisibility(View.GONE);
                sjrdh_layout.setVisibility(View.GONE);

                break;
            case R.id.radio2:
                shuihao_layout.setVisibility(View.VISIBLE);
                bank_layout.setVisibility(View.VISIBLE);
                bankNo_layout.setVisibility(View.VISIBLE);
                qyaddress_layout.setVisibility(View.VISIBLE);
                qyphone_layout.setVisibility(View.VISIBLE);
                shaddress_layout.setVisibility(View.VISIBLE);
                sjrxm_layout.setVisibility(View.VISIBLE);
                xxdz_layout.setVisibility(View.VISIBLE);
                ssq_layout.setVisibility(View.VISIBLE);

                sjrdh_layout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the UI thread from the submit click. Checks happen in a fixed order, and the first
     * empty field shows its toast and returns before any request is built, so at most one message
     * appears per tap.
     */
    public void update(String id) {
        OkHttpClient okHttpClient = null;
        HashMap<String, Object> map=null;
        try {
            okHttpClient = new OkHttpClient();
            map=new HashMap<>();
            // radio1 is tested before radio2. When neither is checked, the template is sent as
            // PER_COMMON with no tax or bank data. Checks trim the text but store the untrimmed
            // value, so " 123 " passes and is sent with its spaces.
            if (radio1.isChecked()) {
                map.put("invoiceType", "ENTER_COMMON");
                if("".equals(shuihao_edit.getText().toString().trim())){
                    showShortToast("请填写税号");
                    return;
                }
                map.put("tin",shuihao_edit.getText().toString());

            } else if (radio2.isChecked()) {
                map.put("invoiceType", "ENTER_PROFESSION");

                if("".equals(shuihao_edit.getText().toString().trim())){
                    showShortToast("请填写税号");
                    return;
                }
                map.put("tin",shuihao_edit.getText().toString());

                if("".equals(bankno_edit.getText().toString().trim())){
                    showShortToast("请填写银行卡号");
                    return;
                }
                map.put("bankAccount",bankno_edit.getText().toString());

                if("".equals(qyaddress_edit.getText().toString().trim())){
                    showShortToast("请填写企业地址");
                    return;
                }
                map.put("address",qyaddress_edit.getText().toString());

                if("".equals(qyphone_edit.getText().toString().trim())){
                    showShortToast("请填写企业电话");
                    return;
                }
                map.put("tel",qyphone_edit.getText().toString());

                if("".equals(bankname_edit.getText().toString().trim())){
                    showShortToast("请填写银行名称");
                    return;
                }
                map.put("bank",bankname_edit.getText().toString());

                // These four recipient checks compare the raw text without trim. A value of only
                // spaces therefore passes them, unlike the enterprise checks above.
                if("".equals(name_tv.getText().toString())){
                    showShortToast("请填写收件人姓名");
                    return;
                }
                map.put("receiverName",name_tv.getText().toString());

                if("".equals(detailaddress_tv.getText().toString())){
                    showShortToast("请填写收件人详细地址");
                    return;
                }
                map.put("receiverAddress",detailaddress_tv.getText().toString());

                if("".equals(phone_tv.getText().toString())){
                    showShortToast("请填写收件人电话");
                    return;
                }
                map.put("receiverMobilePhone",phone_tv.getText().toString());

                // In this class city_tv text is set only by selectAddress, so this check needs the
                // user to have picked a region at least once.
                if("".equals(city_tv.getText().toString())){
                    showShortToast("请输入省市区");
                    return;
                }
                map.put("receiverCity",city_tv.getText().toString());//省市区
            } else {
                map.put("invoiceType","PER_COMMON");
            }

            map.put("id",id);
            map.put("area","");
            // The title name is checked after the type-specific fields. For a special invoice
            // missing both a tax number and a title, the tax-number message shows first.
            if("".equals(ttmc_edit.getText().toString().trim())){
                showShortToast("请填写抬头名称");
                return;
            }
            map.put("name",ttmc_edit.getText().toString());
            // Every update marks the template as default, and email, area, province and
            // receiverProvince are always sent empty.
            map.put("defaultFlag",true);
            map.put("email","");
            // userId here and the cusId header both come from APP's customer id, so the server
            // receives the same value twice.
            String userId = APP.getInstance().getCusId();
            map.put("userId",userId);
            map.put("province","");
            map.put("receiverProvince","");
            // These puts overwrite the earlier ones. tin carries the tax field only for the
            // enterprise types and is sent empty for PER_COMMON. receiverCity and receiverArea
            // both carry the joined region string from city_tv.
            map.put("receiverCity",city_tv.getText().toString());
            map.put("receiverArea",city_tv.getText().toString());
            map.put("tin",radio1.isChecked() || radio2.isChecked() ? shuihao_edit.getText().toString() : "");
            // Gson turns the HashMap into a flat JSON object. Key order follows the HashMap, not
            // the order of the puts, and defaultFlag is written as a JSON boolean.
            Gson gson = new Gson();
            String str = gson.toJson(map);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(JSON, str);
            // enqueue returns at once and OkHttp runs the callback on its own worker thread, which
            // is why every UI call below is posted with runOnUiThread. The headers carry the
            // session values held by APP.
            okHttpClient.newCall(new Request.Builder().url(URLUtils.BASE_URL + "invoiced-models/update")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId()).post(body).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed connection only logs and shows a toast. The screen stays open with
                    // its input, so the user can tap submit again.
                    System.out.println("---111" + e.getMessage());
                    UpdateMbActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast("网络连接失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is parsed whatever the HTTP status is. Success is decided only by
                    // the status field inside the JSON.
                    if (response.code() >= 200) {
                        int code = response.code();
                    }
                    System.out.print("---111" + "Success");
                    try {
                        // If the body is not JSON, or status is missing or not an integer, the
                        // parse, cast or unboxing throws. The catch below only prints it, so the
                        // user sees no message.
                        String resultContext = new String(response.body().string());
                        final JSONObject json = JSONObject.parseObject(resultContext);
                        final int status = (Integer) json.get("status");
                        final String msg = (String) json.get("error");

                        if (status == 0) {
                            // Success also needs the substring "data" anywhere in the raw text. A
                            // reply such as {"status":0} passes the status test but leaves the
                            // screen open without a message.
                            if (resultContext.contains("data")) {
                                // The helper thread only posts finish() to the UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Looper.prepare();
                                            UpdateMbActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Looper.myLooper().quit();
                                        Looper.loop();
                                    }
                                }).start();
                            }
                        } else {
                            // For a non-zero status, the server's error field is shown as a toast,
                            // again posted from a helper thread to the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        UpdateMbActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showShortToast("" + msg);
                                            }
                                        });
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
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    String code, city, street,phone;
    String address;
    String name;
    /**
     * Shows a three-level province, city and district wheel that starts at the given Beijing
     * district, with only the province wheel cyclic.
     */
    private void selectAddress() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                String cityDiatrict = citySelected[2];
                //邮编
                String code = citySelected[3];
                // The three names are joined with no separator, e.g. 北京市 + 北京市 + 朝阳区 gives
                // 北京市北京市朝阳区. update sends this one string as both receiverCity and receiverArea.
                city_tv.setText(province.trim()+ city.trim()+ cityDiatrict.trim());
            }
        });
    }
}
