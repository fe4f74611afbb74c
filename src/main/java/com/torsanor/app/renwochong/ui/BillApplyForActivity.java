/*
 * Shows an invoice application form for a set of orders and submits it to the server. initView
 * reads the amount and order ids from the launching Intent and builds a bottom popup. getDataNet
 * then chains three GETs that prefill the form: the description text, the threshold stored in
 * minAA, and the user's default template. The three radio buttons pick an invoice kind, and each
 * kind has its own visible rows and required inputs. Submitting either posts the record straight
 * to createV2, or first saves a new template (add) or updates the one picked in the popup (update)
 * and calls createV2 once that succeeds.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.AddressAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Address;
import com.torsanor.app.renwochong.bean.IdList;
import com.torsanor.app.renwochong.bean.Invoice;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 申请开票页
 */
@ContentView(R.layout.ac_billapplyfor)
public class BillApplyForActivity extends ActivityDirector {
    /**
     * Request code for the AddressActivity pick started from the shaddress_layout click;
     * onActivityResult only reads the reply when this code comes back.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.money_tv)
    TextView money_tv;
    @ViewInject(R.id.radio0)
    RadioButton radio0;
    @ViewInject(R.id.radio1)
    RadioButton radio1;
    @ViewInject(R.id.radio2)
    RadioButton radio2;
    /**
     * Its text is sent as invoiceName by createV2 and as name by add and update, and every invoice
     * kind requires it to be non-blank.
     */
    @ViewInject(R.id.ttmc_edit)
    EditText ttmc_edit;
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
    /**
     * Required for every invoice kind; clicks on radio0, radio1 and radio2 all clear it.
     */
    @ViewInject(R.id.email_edit)
    EditText email_edit;

    /**
     * The six rows from here to shaddress_layout are shown or hidden together to match the chosen
     * kind: radio0 hides them all, radio1 shows only shuihao_layout, and radio2 shows all of them.
     */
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
    @ViewInject(R.id.billtaitou_layout)
    LinearLayout billtaitou_layout;
    @ViewInject(R.id.billtype_text)
    TextView billtype_text;
    @ViewInject(R.id.billtype_layout)
    LinearLayout billtype_layout;
    @ViewInject(R.id.address_sjdz)
    TextView address_sjdz;
    @ViewInject(R.id.shaddress_layout)
    LinearLayout shaddress_layout;
    @ViewInject(R.id.switch_tt)
    Switch switch_tt;
    /**
     * Clicking it loads the user's saved templates into the popup.
     */
    @ViewInject(R.id.righttt)
    ImageView righttt;

    @ViewInject(R.id.sjr_name)
    TextView sjr_name;
    @ViewInject(R.id.sjr_phone)
    TextView sjr_phone;
    /**
     * Its visibility doubles as a flag: the radio2 checks in createV2 and isFormFilled treat a
     * hidden block as no receiver address. It is hidden on a radio2 click and shown once an
     * address is picked or a template with a receiver name is loaded.
     */
    @ViewInject(R.id.address_detail)
    LinearLayout address_detail;
    /**
     * Filled from the getShortInvoicedDesc reply and sent as invoiceDesc for radio2 invoices; an
     * empty text blocks radio2 submission.
     */
    @ViewInject(R.id.content_fapiao)
    TextView content_fapiao;

    /**
     * Root of the inflated popup layout; it holds listview and is also the view passed to
     * showAtLocation.
     */
    private View contentView;

    /**
     * Amount as a decimal string taken from the Intent and shown in money_tv; createV2 converts it
     * to hundredths.
     */
    private String money;
    List<Address> addresses = new ArrayList<>();
    /**
     * Templates from the last getInvoicedModelsByUserId reply. While it is empty, submit calls
     * add(); once it holds entries, submit goes to update or straight to createV2.
     */
    List<Invoice> invoicesList = new ArrayList<>();

    /**
     * Orders passed in by the caller; each IdList id becomes one orderId entry in the createV2
     * body.
     */
    List<IdList> lists = new ArrayList<>();

    /**
     * Created once in initView by showPopwindow and reused for every template fetch; onStop
     * dismisses it.
     */
    PopupWindow popupWindow;

    ListView listview;
    AddressAdapter addressAdapter;


    @Override
    public void initData() {

    }

    /**
     * Reads the amount and order list from the Intent, hides the soft keyboard and builds the
     * template popup. The popup must exist before any template fetch, item click or onStop touches
     * popupWindow or listview, so showPopwindow runs here.
     */
    @Override
    public void initView() {
        title_name.setText("开票申请");
        money = getIntent().getStringExtra("money");
        money_tv.setText(money);

        try {
            // listString is filled at the same index as lists, so createV2 can walk both with one
            // counter. If the extras or the list are absent, the exception is printed and
            // listString is left unset.
            lists = getIntent().getExtras().getParcelableArrayList("lists");
            listString = new String[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                listString[i] = lists.get(i).getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Hides any open keyboard so the form opens without it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        showPopwindow();
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    /**
     * Id of the template picked in the popup; passed to update when isChangeBill is set.
     */
    String idStr = "";

    @Override
    public Object getValue(Enum tag) {
        return null;
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    /**
     * Starts the prefill chain: getShortInvoicedDesc, then on success getInvoicedMegConfig, then
     * getDefaultInvoicedModel. If a step fails, the steps after it do not run, minAA can stay at
     * "--", and the form is left unfilled.
     */
    @Override
    public void getDataNet() {
        getShortInvoicedDesc();
    }

    @Override
    public void updateUI(Object obj, Enum tag) {

    }

    /**
     * Order ids pulled from lists in initView, kept in the same order as lists.
     */
    String[] listString;
    /**
     * Threshold amount shown in the radio2 warning dialogs; it reads "--" until
     * getInvoicedMegConfig stores the server value.
     */
    String minAA = "--";
    /**
     * xUtils routes clicks on the listed view ids here. Each radio case sets the visible rows and
     * billtype_text for its invoice kind and clears some of the inputs, so switching kinds starts
     * those fields empty.
     */
    @Event({R.id.back_img, R.id.radio0, R.id.radio1, R.id.radio2, R.id.righttt, R.id.shaddress_layout, R.id.submitBtn})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            // radio0 hides every tax, bank, company and receiver row and clears only the title and
            // email. The other edits keep their text, but isFormFilled and createV2 do not check
            // them for this kind.
            case R.id.radio0:
                shuihao_layout.setVisibility(View.GONE);
                bank_layout.setVisibility(View.GONE);
                bankNo_layout.setVisibility(View.GONE);
                qyaddress_layout.setVisibility(View.GONE);
                qyphone_layout.setVisibility(View.GONE);
                shaddress_layout.setVisibility(View.GONE);
                billtype_text.setText("电子发票");

                ttmc_edit.setText("");
                email_edit.setText("");

                break;
            // radio1 shows only the tax number row and clears every text input, including the
            // hidden bank and company ones.
            case R.id.radio1:
                shuihao_layout.setVisibility(View.VISIBLE);
                bank_layout.setVisibility(View.GONE);
                bankNo_layout.setVisibility(View.GONE);
                qyaddress_layout.setVisibility(View.GONE);
                qyphone_layout.setVisibility(View.GONE);
                shaddress_layout.setVisibility(View.GONE);
                billtype_text.setText("电子发票");

                ttmc_edit.setText("");
                shuihao_edit.setText("");
                bankname_edit.setText("");
                bankno_edit.setText("");
                qyaddress_edit.setText("");
                qyphone_edit.setText("");
                email_edit.setText("");


                break;
            // radio2 first warns with the minAA threshold. Both dialog buttons only dismiss it, so
            // the rows below switch to the paper layout whichever one is pressed.
            case R.id.radio2:
                final MyDialogCancel roundCornerDialog = new MyDialogCancel(this);
                roundCornerDialog.setTitle("提示");
                roundCornerDialog.setMessage("您的发票金额未达到" + minAA + "元免邮标准，将以到付形式寄出，请确认是否继续");
                roundCornerDialog.setConfirmText("继续");
                roundCornerDialog.setCancelText("取消");
                roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();
                shuihao_layout.setVisibility(View.VISIBLE);
                bank_layout.setVisibility(View.VISIBLE);
                bankNo_layout.setVisibility(View.VISIBLE);
                qyaddress_layout.setVisibility(View.VISIBLE);
                qyphone_layout.setVisibility(View.VISIBLE);
                shaddress_layout.setVisibility(View.VISIBLE);
                billtype_text.setText("纸质发票");
                ttmc_edit.setText("");
                shuihao_edit.setText("");
                email_edit.setText("");
                // Hiding the receiver block means a fresh address must be picked, since createV2
                // and isFormFilled reject a radio2 form while it is hidden.
                address_detail.setVisibility(View.GONE);

                break;
            // Hides the keyboard before fetching the templates that fill the popup.
            case R.id.righttt:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                getInvoicedModelsByUserId();
                break;
            // Opens the address picker; its reply lands in onActivityResult under
            // REQUEST_CODE_PICK_CITY.
            case R.id.shaddress_layout:
                Intent intent = new Intent();
                intent.setClass(this, AddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            // With no templates loaded, add() saves the form as a template and then creates the
            // record. With templates loaded and one picked, update(idStr) runs and then createV2.
            // With templates loaded but none picked, createV2 runs directly and no template is
            // saved. For example, opening the popup and dismissing it without a pick leads to that
            // last case.
            case R.id.submitBtn:
                if (invoicesList.size() > 0) {
                    if (isChangeBill) {
                        update(idStr);
                    } else {
                        createV2();
                    }
                } else {
                    add();
                }

                break;
            default:
                break;


        }
    }

    /**
     * Receiver fields set by the address picker. add and update send address, and city three
     * times, from these fields, while createV2 sends the on-screen address_sjdz text instead.
     */
    String name;
    String phone;
    String city;
    String street;
    String code;
    String address;

    /**
     * Any result code is accepted; only a null Intent is ignored. The shown address joins city,
     * street and address with no separator, so "C", "S" and "A" give "CSA".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (data != null) {
                try {
                    // The block is made visible before the extras are read, so the radio2 checks
                    // treat the address as present from here on.
                    address_detail.setVisibility(View.VISIBLE);
                    name = data.getStringExtra("name");
                    phone = data.getStringExtra("phone");
                    city = data.getStringExtra("city");
                    street = data.getStringExtra("street");
                    code = data.getStringExtra("code");
                    address = data.getStringExtra("address");
                    address_sjdz.setText(city + street + address);
                    sjr_name.setText("" + name);
                    sjr_phone.setText("" + phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Set to true only when a template is picked in the popup; it makes submit call update instead
     * of createV2.
     */
    boolean isChangeBill = false;

    /**
     * Builds the invoice record body and posts it. Validation runs while the body is built, so a
     * missing field shows a toast and returns before any request is sent. The checks for each kind
     * follow the same order as isFormFilled, so both paths report the same first missing field.
     */
    public void createV2() {//创建开票
        try {
            OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
            Map<String, Object> map = new HashMap<String, Object>();
            JSONArray array = new JSONArray();


            // One object per order, for example ids "a" and "b" give
            // [{orderId:"a"},{orderId:"b"}].
            for (int i = 0; i < lists.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderId", listString[i]);
                array.add(jsonObject);
            }


            // The posted body has two top-level keys: this order array and the invoicedRecordDTO
            // object built below.
            map.put("invoicedRecordChargerOrderDTOs", array);

            JSONObject json = new JSONObject();
            json.put("area", "");
            json.put("city", "");
            json.put("commercialId", APP.getInstance().getAppCommId());
            json.put("createDate", "");
            json.put("creatorName", "");
            try {
                // A return inside this try leaves createV2 entirely, not just the try block.
                if ("".equals(ttmc_edit.getText().toString().trim())) {
                    showShortToast("请填写抬头名称");
                    return;
                }
                json.put("invoiceName", "" + ttmc_edit.getText().toString());

                if ("".equals(email_edit.getText().toString().trim())) {
                    showShortToast("请填写邮箱");
                    return;
                }
                json.put("email", "" + email_edit.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // money is sent in hundredths and rounded: "25.5" gives 2550.0, then 2550. If
                // money is null or cannot be parsed, the catch logs it and the body is sent
                // without invoiceAmount.
                json.put("invoiceAmount", (int) Math.round(Double.valueOf(money) * 100));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("invoiceAmount", "" + e);

            }


            // radio1 needs only the tax number; the bank, company and receiver keys are sent as
            // empty strings.
            if (radio1.isChecked()) {
                if ("".equals(shuihao_edit.getText().toString())) {
                    showShortToast("请填写纳税人识别号");
                    return;
                }
                json.put("invoiceTin", shuihao_edit.getText().toString());
                json.put("invoiceAccount", "");
                json.put("invoiceAddress", "");
                json.put("invoiceBank", "");
                json.put("receiverAddress", "");
                json.put("receiverArea", "");
                json.put("receiverCity", "");
                json.put("receiverMobilePhone", "");
                json.put("receiverName", "");
                json.put("invoiceTel", "");

            } else if (radio2.isChecked()) {//专票
                if ("".equals(shuihao_edit.getText().toString())) {
                    showShortToast("请填写纳税人识别号");
                    return;
                }

                json.put("invoiceTin", shuihao_edit.getText().toString());
                if ("".equals(bankno_edit.getText().toString().trim())) {
                    showShortToast("请填写银行卡号");
                    return;
                }
                json.put("invoiceAccount", bankno_edit.getText().toString());

                if ("".equals(qyaddress_edit.getText().toString().trim())) {
                    showShortToast("请填写企业地址");
                    return;
                }
                json.put("invoiceAddress", qyaddress_edit.getText().toString());

                if ("".equals(bankname_edit.getText().toString().trim())) {
                    showShortToast("请填写银行名称");
                    return;
                }
                json.put("invoiceBank", bankname_edit.getText().toString());

                try {
                    // A hidden receiver block counts as no address, even if address_sjdz still
                    // holds text.
                    if (address_detail.getVisibility() == View.VISIBLE) {
                        if ("".equals(address_sjdz.getText().toString())) {
                            showShortToast("请填写收件地址");
                            return;
                        }
                        // A later put on the same key replaces this value, so the body ends up
                        // with the displayed address_sjdz text as receiverAddress.
                        json.put("receiverAddress", address + street);

                    } else {
                        showShortToast("请填写收件地址");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ("".equals(content_fapiao.getText().toString().trim())) {
                    showShortToast("请填写发票内容");
                    return;
                } else {
                    json.put("invoiceDesc", "" + content_fapiao.getText().toString());
                }

                if ("".equals(address_sjdz.getText().toString())) {
                    showShortToast("请填写收件地址");
                    return;
                }
                json.put("receiverAddress", "" + address_sjdz.getText().toString());
                json.put("receiverArea", "");
                // city is null until an address is picked in this session, so it falls back to an
                // empty string.
                json.put("receiverCity", city == null ? "" : city);
                json.put("receiverMobilePhone", "" + sjr_phone.getText().toString());
                json.put("receiverName", "" + sjr_name.getText().toString());
                if ("".equals(qyphone_edit.getText().toString().trim())) {
                    showShortToast("请填写企业电话");
                    return;
                }
                json.put("invoiceTel", qyphone_edit.getText().toString());
            } else {
                json.put("invoiceAccount", "");
                json.put("invoiceAddress", "");
                json.put("invoiceBank", "");
                json.put("receiverAddress", "");
                json.put("receiverArea", "");
                json.put("receiverCity", "");
                json.put("receiverMobilePhone", "");
                json.put("receiverName", "");
                json.put("invoiceTel", "");
            }

            json.put("invoiceCode", "");
            json.put("invoiceDate", "");
            json.put("invoiceNumber", "");

            // invoiceType and invoicedType follow the radio: radio1 sends ENTER_COMMON and
            // ELECTRONIC, radio2 sends ENTER_PROFESSION and PAPER, and anything else sends
            // PER_COMMON and ELECTRONIC. add and update map invoiceType the same way.
            if (radio1.isChecked()) {//普票
                json.put("invoiceType", "ENTER_COMMON");
                json.put("invoicedType", "ELECTRONIC");
            } else if (radio2.isChecked()) {//专票
                json.put("invoiceType", "ENTER_PROFESSION");
                json.put("invoicedType", "PAPER");

            } else {//个票
                json.put("invoiceType", "PER_COMMON");
                json.put("invoicedType", "ELECTRONIC");

            }


            json.put("invoiceStatus", "");
            json.put("jpgUrl", "");
            json.put("pdfUrl", "");
            json.put("province", "");


            json.put("receiverProvince", "");
            json.put("reviewDate", "");
            json.put("source", "");
            json.put("stationId", "");
            json.put("trackingNumber", "");
            json.put("trackingOrderNo", "");
            // userId and the cusId header both come from the same APP customer id.
            json.put("userId", APP.getInstance().getCusId());



            map.put("invoicedRecordDTO", json);

            Gson gson = new Gson();
            String params = gson.toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
            // Every POST in this class carries the same client, version, token and id headers from
            // APP. The RequestBody media type also marks the body as JSON.
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "invoiced-records2c/createV2")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();

            // The callbacks run off the main thread, so UI work is posted with runOnUiThread. A
            // network failure is printed and shown to the user as a toast.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast("网络异常，请稍后重试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int errorCode = response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        // The reply must be a JSON object with a numeric status. Status 0 with the
                        // text "data" anywhere in the raw body counts as success; any other status
                        // shows the server's error text.
                        final String ress = new String(response.body().string());
                        JSONObject json2 = JSONObject.parseObject(ress);
                        int statu = (int) json2.get("status");
                        final String msg = (String) json2.get("error");
                        if (statu == 0) {
                            if (ress.contains("data")) {

                                // A helper thread prepares a Looper and posts the screen change to
                                // the main thread. Its looper is quit before loop() is entered, so
                                // the thread then ends.
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            Looper.prepare();
                                            runOnUiThread
                                                    (
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Opens BillOpenSuccessActivity once the record has
                                                                    // been created.
                                                                    skipIntent(BillOpenSuccessActivity.class, true);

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
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread
                                                (
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {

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
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the form as a new template and, on success, calls createV2 to create the invoice
     * record. isFormFilled runs first and uses the same checks as createV2, so no template is
     * saved for a form the record step would reject.
     */
    public void add() {
        if (!isFormFilled()) {
            return;
        }
        try {
            OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                // Every text input is sent whatever the kind, so hidden rows can carry text left
                // over from an earlier kind.
                if (radio1.isChecked()) {//普票
                    map.put("invoiceType", "ENTER_COMMON");
                } else if (radio2.isChecked()) {//专票
                    map.put("invoiceType", "ENTER_PROFESSION");
                } else {
                    map.put("invoiceType", "PER_COMMON");
                }
                map.put("name", ttmc_edit.getText().toString());
                // Every template saved here is flagged as the default, which is the one
                // getDefaultInvoicedModel fetches.
                map.put("defaultFlag", true);
                map.put("email", email_edit.getText().toString());
                map.put("userId", APP.getInstance().getCusId());
                map.put("tin", shuihao_edit.getText().toString());
                map.put("bank", bankname_edit.getText().toString());
                map.put("bankAccount", bankno_edit.getText().toString());
                map.put("address", qyaddress_edit.getText().toString());
                map.put("tel", qyphone_edit.getText().toString());
                // The receiver fields come from the last address pick and are null until one is
                // made; city fills province, city and area.
                map.put("receiverName", name);
                map.put("receiverMobilePhone", phone);
                map.put("receiverAddress", address);
                map.put("receiverProvince", city);
                map.put("receiverCity", city);
                map.put("receiverArea", city);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            String params = gson.toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "invoiced-models/add")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();

            // Failure and error handling match createV2, but success chains into createV2 on the
            // main thread instead of opening the success screen.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast("网络异常，请稍后重试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int errorCode = response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        final String ress = new String(response.body().string());
                        JSONObject json2 = JSONObject.parseObject(ress);
                        int statu = (int) json2.get("status");
                        final String msg = (String) json2.get("error");
                        if (statu == 0) {
                            if (ress.contains("data")) {

                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            Looper.prepare();
                                            runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // createV2 reads the form fields again at this point
                                                            // and validates them before posting.
                                                            createV2();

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
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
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
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like add, but posts to invoiced-models/update with the picked template's id and empty
     * area and province, then calls createV2 on success.
     */
    public void update(String id) {
        if (!isFormFilled()) {
            return;
        }
        try {
            OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                if (radio1.isChecked()) {//普票
                    map.put("invoiceType", "ENTER_COMMON");
                } else if (radio2.isChecked()) {//专票
                    map.put("invoiceType", "ENTER_PROFESSION");
                } else {
                    map.put("invoiceType", "PER_COMMON");
                }
                // id is the idStr recorded when the template was picked in the popup.
                map.put("id", id);
                map.put("area", "");
                map.put("name", ttmc_edit.getText().toString());
                map.put("defaultFlag", true);
                map.put("email", email_edit.getText().toString());
                map.put("userId", APP.getInstance().getCusId());
                map.put("tin", shuihao_edit.getText().toString());
                map.put("bank", bankname_edit.getText().toString());
                map.put("bankAccount", bankno_edit.getText().toString());
                map.put("address", qyaddress_edit.getText().toString());
                map.put("tel", qyphone_edit.getText().toString());
                map.put("province", "");
                map.put("receiverName", name);
                map.put("receiverMobilePhone", phone);
                map.put("receiverAddress", address);
                map.put("receiverProvince", city);
                map.put("receiverCity", city);
                map.put("receiverArea", city);
                map.put("tin", shuihao_edit.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            String params = gson.toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "invoiced-models/update")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();

            // Failure, error and success handling match add().
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast("网络异常，请稍后重试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int errorCode = response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        final String ress = new String(response.body().string());
                        JSONObject json2 = JSONObject.parseObject(ress);
                        int statu = (int) json2.get("status");
                        final String msg = (String) json2.get("error");
                        if (statu == 0) {
                            if (ress.contains("data")) {
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            Looper.prepare();
                                            runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            createV2();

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
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Looper.prepare();
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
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
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when every field required by the checked kind is filled; otherwise it shows a
     * toast for the first missing one and returns false. Title and email apply to all kinds,
     * radio1 adds the tax number, and radio2 adds the tax number, bank account, company address,
     * bank name, receiver address, content and company phone, in that order. For example, a radio2
     * form with an empty bank name and an empty phone shows only the bank-name message.
     */
    private boolean isFormFilled() {
        String missing = null;
        if ("".equals(ttmc_edit.getText().toString().trim())) {
            missing = "请填写抬头名称";
        } else if ("".equals(email_edit.getText().toString().trim())) {
            missing = "请填写邮箱";
        } else if ((radio1.isChecked() || radio2.isChecked()) && "".equals(shuihao_edit.getText().toString())) {
            missing = "请填写纳税人识别号";
        } else if (radio2.isChecked()) {
            if ("".equals(bankno_edit.getText().toString().trim())) {
                missing = "请填写银行卡号";
            } else if ("".equals(qyaddress_edit.getText().toString().trim())) {
                missing = "请填写企业地址";
            } else if ("".equals(bankname_edit.getText().toString().trim())) {
                missing = "请填写银行名称";
            } else if (address_detail.getVisibility() != View.VISIBLE || "".equals(address_sjdz.getText().toString())) {
                missing = "请填写收件地址";
            } else if ("".equals(content_fapiao.getText().toString().trim())) {
                missing = "请填写发票内容";
            } else if ("".equals(qyphone_edit.getText().toString().trim())) {
                missing = "请填写企业电话";
            }
        }
        if (missing != null) {
            showShortToast(missing);
            return false;
        }
        return true;
    }


    /* 显示popwindow */
    private void showPopwindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_address, null);
        listview = (ListView) contentView.findViewById(R.id.listview);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 宽度
        int height = dm.heightPixels / 2; // 弹出栏高度

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setFocusable(true);
        // Setting a background drawable together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);// 设置可触
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Every dismissal, whether by an outside touch, an item pick or onStop, runs
        // closePopupWindow to undo the 0.4 dimming applied when the popup opens.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                closePopupWindow();// 当popwindow消失时,调用此方法,使其透明度恢复原状

            }
        });
    }

    //关闭popwindow,展示背景原状
    private void closePopupWindow() {
        // Restores full window opacity after the popup closes, undoing backgroundAlpha(0.4f).
        popupWindow.dismiss();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    //获取发票内容说明
    public void getShortInvoicedDesc() {
        // First step of the prefill chain: the reply's desc goes into content_fapiao, then
        // getInvoicedMegConfig runs. If the reply cannot be read as a map, the raw object is shown
        // as a toast and the chain stops.
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "invoiced-configs/getShortInvoicedDesc", new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {


            }

            @Override
            public void onPostSuccess(int statusCode, Object object) {

                try {
                    HashMap<String, Object> spec = JsonUtils.getObjectMapper().convertValue(object, HashMap.class);
                    content_fapiao.setText("" + spec.get("desc"));
                    getInvoicedMegConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast("" + object);
                }

            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

        });
    }

    //获取免邮发票金额
    public void getInvoicedMegConfig() {
        // Second step: stores invoicedMinAA in minAA for the radio2 dialogs, then loads the
        // default template.
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "invoiced-configs/getInvoicedMegConfig", new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {


            }

            @Override
            public void onPostSuccess(int statusCode, Object object) {

                try {
                    HashMap<String, Object> spec = JsonUtils.getObjectMapper().convertValue(object, HashMap.class);

                    // invoicedMinAA must arrive as a JSON string. Any other type fails this cast,
                    // the catch shows the raw reply, and the default template is not loaded.
                    minAA = (String) spec.get("invoicedMinAA");
                    getDefaultInvoicedModel();
                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast("" + object);
                }

            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

        });
    }

    /**
     * Last step: fetches the user's default template and sets the radio, row visibility and fields
     * to match. An empty reply map selects radio0. setChecked from code does not go through
     * clickEvent, so no fields are cleared here and the rows are set by hand.
     */
    public void getDefaultInvoicedModel() {
        RequestParams rp = new RequestParams();

        rp.add("userId", APP.getInstance().getCusId());

        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "invoiced-models/getDefaultInvoicedModel", rp, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {


            }

            @Override
            public void onPostSuccess(int statusCode, Object object) {

                try {
                    HashMap<String, Object> spec = JsonUtils.getObjectMapper().convertValue(object, HashMap.class);
                    if (spec.size() > 0) {
                        if ("ENTER_COMMON".equals(spec.get("invoiceType"))) {//普票
                            radio1.setChecked(true);
                            shuihao_layout.setVisibility(View.VISIBLE);
                            bank_layout.setVisibility(View.GONE);
                            bankNo_layout.setVisibility(View.GONE);
                            qyaddress_layout.setVisibility(View.GONE);
                            qyphone_layout.setVisibility(View.GONE);
                            shaddress_layout.setVisibility(View.GONE);
                            billtype_text.setText("电子发票");
                        } else if ("ENTER_PROFESSION".equals(spec.get("invoiceType"))) {//专票
                            // An ENTER_PROFESSION default shows the same threshold dialog as a
                            // radio2 click, with minAA already loaded by the previous step.
                            final MyDialogCancel roundCornerDialog = new MyDialogCancel(BillApplyForActivity.this);
                            roundCornerDialog.setTitle("提示");
                            roundCornerDialog.setMessage("您的发票金额未达到" + minAA + "元免邮标准，将以到付形式寄出，请确认是否继续");
                            roundCornerDialog.setConfirmText("继续");
                            roundCornerDialog.setCancelText("取消");
                            roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    roundCornerDialog.dismiss();
                                }
                            });
                            roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    roundCornerDialog.dismiss();
                                }
                            });
                            roundCornerDialog.show();

                            radio2.setChecked(true);
                            shuihao_layout.setVisibility(View.VISIBLE);
                            bank_layout.setVisibility(View.VISIBLE);
                            bankNo_layout.setVisibility(View.VISIBLE);
                            qyaddress_layout.setVisibility(View.VISIBLE);
                            qyphone_layout.setVisibility(View.VISIBLE);
                            shaddress_layout.setVisibility(View.VISIBLE);
                            billtype_text.setText("纸质发票");
                            bankname_edit.setText("" + spec.get("bank"));
                            bankno_edit.setText("" + spec.get("bankAccount"));
                            qyaddress_edit.setText("" + spec.get("address"));
                            qyphone_edit.setText("" + spec.get("tel"));
                            email_edit.setText("" + spec.get("email"));
                            //收件人信息
                            if ("".equals(spec.get("receiverName"))) {
                                address_detail.setVisibility(View.GONE);
                            } else {
                                address_detail.setVisibility(View.VISIBLE);
                                sjr_name.setText("" + spec.get("receiverName"));//收件人姓名
                                sjr_phone.setText("" + spec.get("receiverMobilePhone"));//收件人电话
                                // The displayed address is receiverCity followed by
                                // receiverAddress. The name, phone, city and address fields that
                                // add and update send are not set from the template.
                                address_sjdz.setText("" + spec.get("receiverCity") + spec.get("receiverAddress"));//收件人地址
                            }
                        } else { //个票
                            radio0.setChecked(true);
                            shuihao_layout.setVisibility(View.GONE);
                            bank_layout.setVisibility(View.GONE);
                            bankNo_layout.setVisibility(View.GONE);
                            qyaddress_layout.setVisibility(View.GONE);
                            qyphone_layout.setVisibility(View.GONE);
                            shaddress_layout.setVisibility(View.GONE);
                            billtype_text.setText("电子发票");
                        }
                    } else {
                        radio0.setChecked(true);
                        shuihao_layout.setVisibility(View.GONE);
                        bank_layout.setVisibility(View.GONE);
                        bankNo_layout.setVisibility(View.GONE);
                        qyaddress_layout.setVisibility(View.GONE);
                        qyphone_layout.setVisibility(View.GONE);
                        shaddress_layout.setVisibility(View.GONE);
                        billtype_text.setText("电子发票");
                    }
                    // These three apply to every kind, including the empty-map case, and a missing
                    // key becomes an empty string.
                    ttmc_edit.setText(spec.get("name") == null ? "" : "" + spec.get("name"));
                    shuihao_edit.setText(spec.get("tin") == null ? "" : "" + spec.get("tin"));
                    email_edit.setText(spec.get("email") == null ? "" : "" + spec.get("email"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

        });
    }

    /**
     * Same fetch and fill as getDefaultInvoicedModel, except that no threshold dialog is shown for
     * ENTER_PROFESSION and name, tin and email are copied without turning a missing key into an
     * empty string.
     */
    public void getDefaultInvoicedModelResume() {
        RequestParams rp = new RequestParams();

        rp.add("userId", APP.getInstance().getCusId());

        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "invoiced-models/getDefaultInvoicedModel", rp, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {


            }

            @Override
            public void onPostSuccess(int statusCode, Object object) {

                try {
                    HashMap<String, Object> spec = JsonUtils.getObjectMapper().convertValue(object, HashMap.class);
                    if (spec.size() > 0) {
                        if ("ENTER_COMMON".equals(spec.get("invoiceType"))) {//普票
                            radio1.setChecked(true);
                            shuihao_layout.setVisibility(View.VISIBLE);
                            bank_layout.setVisibility(View.GONE);
                            bankNo_layout.setVisibility(View.GONE);
                            qyaddress_layout.setVisibility(View.GONE);
                            qyphone_layout.setVisibility(View.GONE);
                            shaddress_layout.setVisibility(View.GONE);
                            billtype_text.setText("电子发票");
                        } else if ("ENTER_PROFESSION".equals(spec.get("invoiceType"))) {//专票
                            radio2.setChecked(true);
                            shuihao_layout.setVisibility(View.VISIBLE);
                            bank_layout.setVisibility(View.VISIBLE);
                            bankNo_layout.setVisibility(View.VISIBLE);
                            qyaddress_layout.setVisibility(View.VISIBLE);
                            qyphone_layout.setVisibility(View.VISIBLE);
                            shaddress_layout.setVisibility(View.VISIBLE);
                            billtype_text.setText("纸质发票");
                            bankname_edit.setText("" + spec.get("bank"));
                            bankno_edit.setText("" + spec.get("bankAccount"));
                            qyaddress_edit.setText("" + spec.get("address"));
                            qyphone_edit.setText("" + spec.get("tel"));
                            email_edit.setText("" + spec.get("email"));
                            //收件人信息
                            if ("".equals(spec.get("receiverName"))) {
                                address_detail.setVisibility(View.GONE);
                            } else {
                                address_detail.setVisibility(View.VISIBLE);
                                sjr_name.setText("" + spec.get("receiverName"));//收件人姓名
                                sjr_phone.setText("" + spec.get("receiverMobilePhone"));//收件人电话
                                address_sjdz.setText("" + spec.get("receiverCity") + spec.get("receiverAddress"));//收件人地址
                            }
                        } else { //个票
                            radio0.setChecked(true);
                            shuihao_layout.setVisibility(View.GONE);
                            bank_layout.setVisibility(View.GONE);
                            bankNo_layout.setVisibility(View.GONE);
                            qyaddress_layout.setVisibility(View.GONE);
                            qyphone_layout.setVisibility(View.GONE);
                            shaddress_layout.setVisibility(View.GONE);
                            billtype_text.setText("电子发票");
                        }
                    } else {
                        radio0.setChecked(true);
                        shuihao_layout.setVisibility(View.GONE);
                        bank_layout.setVisibility(View.GONE);
                        bankNo_layout.setVisibility(View.GONE);
                        qyaddress_layout.setVisibility(View.GONE);
                        qyphone_layout.setVisibility(View.GONE);
                        shaddress_layout.setVisibility(View.GONE);
                        billtype_text.setText("电子发票");
                    }
                    ttmc_edit.setText("" + spec.get("name"));
                    shuihao_edit.setText("" + spec.get("tin"));
                    email_edit.setText("" + spec.get("email"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

        });
    }

    /**
     * Loads up to 100 of the user's saved templates (_size), replaces invoicesList and the
     * adapter, and opens the popup at the bottom with the window dimmed to 0.4. If there are none,
     * only a toast is shown. Because the list is replaced, this call also changes how submit is
     * routed.
     */
    public void getInvoicedModelsByUserId() {
        RequestParams rp = new RequestParams();

        rp.add("userId", APP.getInstance().getCusId());
        rp.add("_size", "100");

        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "invoiced-models/getInvoicedModelsByUserId", rp, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostStart() {


            }

            @Override
            public void onPostSuccess(int statusCode, Object object) {

                try {
                    // The reply must convert to an Invoice array; otherwise the catch prints the
                    // error and neither the list nor the popup changes.
                    Invoice[] invoices = JsonUtils.getObjectMapper().convertValue(object, Invoice[].class);
                    invoicesList = new ArrayList<Invoice>();
                    invoicesList.addAll(Arrays.asList(invoices));
                    addressAdapter = new AddressAdapter(BillApplyForActivity.this, R.layout.address_item, invoicesList);
                    listview.setAdapter(addressAdapter);
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // A pick sets the title and records idStr and isChangeBill, so submit
                            // will update this template. It then dismisses the popup, which
                            // restores the window alpha through the dismiss listener.
                            ttmc_edit.setText(invoicesList.get(i).getName());

                            idStr = invoicesList.get(i).getId();
                            isChangeBill = true;
                            popupWindow.dismiss();
                            // PER_COMMON fills only the title, ENTER_COMMON adds the tax number,
                            // and ENTER_PROFESSION also fills the bank, company and receiver
                            // fields. Any other type changes nothing beyond the title, id and
                            // flag.
                            if ("PER_COMMON".equals(invoicesList.get(i).getInvoiceType())) {
                                radio0.setChecked(true);
                                shuihao_layout.setVisibility(View.GONE);
                                bank_layout.setVisibility(View.GONE);
                                bankNo_layout.setVisibility(View.GONE);
                                qyaddress_layout.setVisibility(View.GONE);
                                qyphone_layout.setVisibility(View.GONE);
                                shaddress_layout.setVisibility(View.GONE);
                                billtype_text.setText("电子发票");
                            } else {
                                if ("ENTER_COMMON".equals(invoicesList.get(i).getInvoiceType())) {//普票
                                    shuihao_edit.setText("" + invoicesList.get(i).getTin());
                                    radio1.setChecked(true);
                                    shuihao_layout.setVisibility(View.VISIBLE);
                                    bank_layout.setVisibility(View.GONE);
                                    bankNo_layout.setVisibility(View.GONE);
                                    qyaddress_layout.setVisibility(View.GONE);
                                    qyphone_layout.setVisibility(View.GONE);
                                    shaddress_layout.setVisibility(View.GONE);
                                    billtype_text.setText("电子发票");
                                } else if ("ENTER_PROFESSION".equals(invoicesList.get(i).getInvoiceType())) {//专票
                                    final MyDialogCancel roundCornerDialog = new MyDialogCancel(BillApplyForActivity.this);
                                    roundCornerDialog.setTitle("提示");
                                    roundCornerDialog.setMessage("您的发票金额未达到" + minAA + "元免邮标准，将以到付形式寄出，请确认是否继续");
                                    roundCornerDialog.setConfirmText("继续");
                                    roundCornerDialog.setCancelText("取消");
                                    roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            roundCornerDialog.dismiss();
                                        }
                                    });
                                    roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            roundCornerDialog.dismiss();
                                        }
                                    });
                                    roundCornerDialog.show();
                                    shuihao_edit.setText("" + invoicesList.get(i).getTin());
                                    radio2.setChecked(true);
                                    shuihao_layout.setVisibility(View.VISIBLE);
                                    bank_layout.setVisibility(View.VISIBLE);
                                    bankNo_layout.setVisibility(View.VISIBLE);
                                    qyaddress_layout.setVisibility(View.VISIBLE);
                                    qyphone_layout.setVisibility(View.VISIBLE);
                                    shaddress_layout.setVisibility(View.VISIBLE);
                                    billtype_text.setText("纸质发票");
                                    bankname_edit.setText("" + invoicesList.get(i).getBank());
                                    bankno_edit.setText("" + invoicesList.get(i).getBankAccount());
                                    qyaddress_edit.setText("" + invoicesList.get(i).getAddress());
                                    qyphone_edit.setText("" + invoicesList.get(i).getTel());
                                    email_edit.setText("" + invoicesList.get(i).getEmail());
                                    Log.d("NNAME", "" + invoicesList.get(i).getReceiverName());
                                    //收件人信息
                                    if ("".equals(invoicesList.get(i).getReceiverName())) {
                                        address_detail.setVisibility(View.GONE);
                                    } else {
                                        address_detail.setVisibility(View.VISIBLE);
                                        sjr_name.setText("" + invoicesList.get(i).getReceiverName());//收件人姓名
                                        sjr_phone.setText("" + invoicesList.get(i).getReceiverMobilePhone());//收件人电话
                                        address_sjdz.setText("" + invoicesList.get(i).getReceiverCity() + invoicesList.get(i).getReceiverAddress());//收件人地址
                                    }
                                }
                            }
                        }
                    });
                    // invoicesList and the listener are already replaced at this point, so an
                    // empty reply still clears the list, and submit then goes to add().
                    if (invoicesList.size() > 0) {

                        // showAtLocation uses contentView for its window token, and Gravity.BOTTOM
                        // places the popup at the bottom of the screen.
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(0.4f);
                    } else {
                        showShortToast("暂无可开票模板");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

        });
    }

    /**
     * 设置背景的不透明度
     *
     * @param bgAlpha 不透明度
     */

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.4 while the popup is up, and back to 1
        // in closePopupWindow.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing a popup that is still showing also fires its dismiss listener, so the window
        // alpha is reset when the screen stops with the popup open.
        popupWindow.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
