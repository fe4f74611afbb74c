/*
 * Collects invoice details for the orders passed in the launching Intent and submits an invoice
 * application, optionally creating or updating a saved invoice-title profile first. Loading is a
 * chain of requests: the description text, then the configuration, then the user's default
 * profile, with each started from the previous one's success callback. The default profile
 * pre-fills the form and selects one of three radio buttons. The radio choice decides which input
 * rows are visible, which fields checkAndFillBillParams validates, and which invoiceType and
 * invoicedType strings are sent. Receiver name, phone, address, province, city and area are shared
 * fields, filled from an AddressActivity result, the default profile or a profile picked in the
 * bottom popup, and read at submit time.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcInvoiceApplyBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.AddressAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogApplyInvoice;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.dc.app.model.dto.res.ObjRes;
import com.dc.app.model.invoice.IdList;
import com.dc.app.model.invoice.InvoiceDesc;
import com.dc.app.model.invoice.InvoiceProfile;
import com.dc.app.model.invoice.InvoiceProfileDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the ActivityDirector hooks; initViewBinding must set binding before initView copies
 * its views into the fields below.
 */
public class InvoiceApplyActivity extends ActivityDirector {
    /**
     * Used as the log tag and also as the tag argument on every RestClient call here.
     */
    private static final String TAG = InvoiceApplyActivity.class.getSimpleName();
    private AcInvoiceApplyBinding binding;
    EditText email_edit;
    LinearLayout shuihao_layout;

    TextView money_tv;
    TextView content_fapiao;
    TextView address_sjdz;
    TextView billtype_text;
    TextView sjr_name;
    TextView sjr_phone;

    LinearLayout billtype_layout;
    LinearLayout billtaitou_layout;
    LinearLayout bank_layout;
    LinearLayout bankNo_layout;
    LinearLayout qyaddress_layout;
    LinearLayout qyphone_layout;
    LinearLayout shaddress_layout;
    LinearLayout address_detail;


    RadioButton radio0;
    RadioButton radio1;
    RadioButton radio2;

    EditText ttmc_edit;
    EditText shuihao_edit;
    EditText bankname_edit;
    EditText bankno_edit;
    EditText qyaddress_edit;
    EditText qyphone_edit;

    ImageView righttt;

    private View contentView;
    PopupWindow popupWindow;
    ListView listview;
    /**
     * Receiver data for paper invoices. These start empty and are overwritten by onActivityResult,
     * getInvoiceProfileSuccess or the popup item click, then read by checkAndFillBillParams, add
     * and update. They can become null when their source value is null.
     */
    String name = "";
    String phone = "";
    String address = "";
    /**
     * Stays empty until getInvoicedModelsByUserId succeeds, so its size tells the submit button
     * whether the profile picker was ever loaded with at least one entry.
     */
    List<InvoiceProfile> invoicesList = new ArrayList<>();
    AddressAdapter addressAdapter;
    /**
     * Orders from the launching Intent. listString holds their ids at the same indexes, and
     * checkAndFillBillParams walks lists.size() while reading listString, so initView must build
     * both together.
     */
    List<IdList> lists = new ArrayList<>();
    String[] listString;
    /**
     * Id of the profile chosen in the popup; it is passed to update when isChangeBill is set.
     */
    String idStr = "";
    /**
     * Inserted into the paper-invoice prompt. It stays "--" until getInvoicedMegConfig succeeds,
     * so a prompt shown before that call succeeds, or after it fails, displays "--".
     */
    String minAA = "--";
    /**
     * Set to true by the popup item click; together with a non-empty invoicesList it sends submit
     * to update instead of straight to createV2.
     */
    boolean isChangeBill = false;
    /**
     * Kept as the raw extra string: it is shown with a unit suffix and is parsed with
     * Double.valueOf only when building invoiceAmount, e.g. "12.50" becomes 12.5.
     */
    private String money;//开票金额

    /**
     * Region parts of the receiver address, kept apart from address so they can be sent as
     * separate keys and passed to AddressActivity.
     */
    private String receiverProvince = "";
    private String receiverCity = "";
    private String receiverArea = "";

    @Override
    public ViewBinding initViewBinding() {
        // Stored in a field because initView and the click handlers read their views through it.
        binding = AcInvoiceApplyBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        money_tv = binding.moneyTv;
        content_fapiao = binding.contentFapiao;
        address_sjdz = binding.addressSjdz;
        billtype_text = binding.billtypeText;
        sjr_name = binding.sjrName;
        sjr_phone = binding.sjrPhone;
        billtype_layout = binding.billtypeLayout;
        billtaitou_layout = binding.billtaitouLayout;
        shuihao_layout = binding.shuihaoLayout;
        bank_layout = binding.bankLayout;
        bankNo_layout = binding.bankNoLayout;
        qyaddress_layout = binding.qyaddressLayout;
        qyphone_layout = binding.qyphoneLayout;
        shaddress_layout = binding.shaddressLayout;
        address_detail = binding.addressDetail;
        radio0 = binding.radio0;
        radio1 = binding.radio1;
        radio2 = binding.radio2;
        ttmc_edit = binding.ttmcEdit;
        shuihao_edit = binding.shuihaoEdit;
        bankname_edit = binding.banknameEdit;
        bankno_edit = binding.banknoEdit;
        qyaddress_edit = binding.qyaddressEdit;
        qyphone_edit = binding.qyphoneEdit;
        email_edit = binding.emailEdit;
        righttt = binding.righttt;

        //金额
        money = getIntent().getStringExtra("money");
        // If the "money" extra is missing, money is null and string concatenation shows it as
        // "null 元".
        money_tv.setText(money + " 元");

        // Any failure here, such as missing extras, is only logged; the order data stays as far as
        // it got, and the screen still opens.
        try {
            lists = getIntent().getExtras().getParcelableArrayList("lists");
            listString = new String[lists.size()];
            // Copies each id to its own index, so orders with ids "A" and "B" give listString
            // {"A", "B"}, which are later sent as two orderId entries.
            for (int i = 0; i < lists.size(); i++) {
                listString[i] = lists.get(i).getId();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        InputMethodManager input2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        input2.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘

        // Builds the popup once here. getInvoicedModelsByUserId later fills its listview and shows
        // it, and onStop dismisses it, so both depend on this call having run.
        showPopwindow();
    }

    @Override
    public void showView() {

    }

    @Override
    protected String title() {
        return "开票申请";
    }

    @Override
    public void setViewClickListener() {
        // There are three paths. If no profile list has been loaded, add() saves the form as a new
        // default profile and then applies. If a list is loaded and an item was picked,
        // update(idStr) saves changes to that profile and then applies. If a list is loaded but
        // nothing was picked, createV2 applies directly.
        binding.submitBtn.setOnClickListener(v -> {
            //发票抬头列表为空，则新增发票抬头，否则提交发票申请
            if (invoicesList.size() > 0) {
                if (isChangeBill) {
                    update(idStr);
                } else {
                    createV2();
                }
            } else {
                add();
            }
        });

        // Personal title: only the title and email rows apply, so every company and mailing row is
        // hidden.
        binding.radio0.setOnClickListener(v -> {
            shuihao_layout.setVisibility(View.GONE);
            bank_layout.setVisibility(View.GONE);
            bankNo_layout.setVisibility(View.GONE);
            qyaddress_layout.setVisibility(View.GONE);
            qyphone_layout.setVisibility(View.GONE);
            shaddress_layout.setVisibility(View.GONE);
            billtype_text.setText("电子发票");
        });

        // Company electronic invoice: same as the personal layout plus the tax-id row.
        binding.radio1.setOnClickListener(v -> {
            shuihao_layout.setVisibility(View.VISIBLE);
            bank_layout.setVisibility(View.GONE);
            bankNo_layout.setVisibility(View.GONE);
            qyaddress_layout.setVisibility(View.GONE);
            qyphone_layout.setVisibility(View.GONE);
            shaddress_layout.setVisibility(View.GONE);
            billtype_text.setText("电子发票");
        });

        // Company paper invoice: shows the mailing-cost prompt with the current minAA, then
        // reveals every company and mailing row.
        binding.radio2.setOnClickListener(v -> {
            MyDialogCancel roundCornerDialog = new MyDialogCancel(InvoiceApplyActivity.this);
            roundCornerDialog.setTitle("提示");
            roundCornerDialog.setMessage("您的发票金额未达到" + minAA + "元免邮标准，将以到付形式寄出，请确认是否继续");
            roundCornerDialog.setConfirmText("继续");
            roundCornerDialog.setCancelText("取消");
            // Both buttons only dismiss the prompt; the paper selection stays in place either way.
            roundCornerDialog.setConfirmListener(roundCornerDialog::dismiss);
            roundCornerDialog.setOnCancelListener(dialog -> roundCornerDialog.dismiss());
            roundCornerDialog.show();

            shuihao_layout.setVisibility(View.VISIBLE);
            bank_layout.setVisibility(View.VISIBLE);
            bankNo_layout.setVisibility(View.VISIBLE);
            qyaddress_layout.setVisibility(View.VISIBLE);
            qyphone_layout.setVisibility(View.VISIBLE);
            shaddress_layout.setVisibility(View.VISIBLE);
            billtype_text.setText("纸质发票");
            // Hiding the receiver block makes checkAndFillBillParams reject a paper invoice until
            // AddressActivity returns a result, which shows the block again. Switching to paper
            // therefore asks for the receiver again even if one was filled before.
            address_detail.setVisibility(View.GONE);
        });

        // Passes the current receiver values so AddressActivity can start from them;
        // onActivityResult matches on request code 0.
        binding.shaddressLayout.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(InvoiceApplyActivity.this, AddressActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("address", address);
            intent.putExtra("receiverProvince", receiverProvince);
            intent.putExtra("receiverCity", receiverCity);
            intent.putExtra("receiverArea", receiverArea);
            startActivityForResult(intent, 0);
        });

        // Both the arrow and a tap on the title field load and show the saved-profile picker.
        binding.righttt.setOnClickListener(v -> onClickFaPiaoTaiTou());
        binding.ttmcEdit.setOnClickListener( v -> onClickFaPiaoTaiTou());
    }

    @Override
    public void getDataNet() {
        // Starts the load chain; the default profile arrives only after the description and
        // configuration requests have both succeeded.
        getShortInvoicedDesc();
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //添加地址
        if (requestCode == 0 && intent != null) {
            try {
                // Making the receiver block visible is what lets the paper-invoice address check
                // pass.
                address_detail.setVisibility(View.VISIBLE);
                name = intent.getStringExtra("name");
                phone = intent.getStringExtra("phone");

                this.receiverProvince = intent.getStringExtra("receiverProvince");
                this.receiverCity = intent.getStringExtra("receiverCity");
                this.receiverArea = intent.getStringExtra("receiverArea");

                address = intent.getStringExtra("address");
                // The shown address joins province, city, area and street with no separator, e.g.
                // "P" + "C" + "A" + "12 Road" shows "PCA12 Road".
                address_sjdz.setText(receiverProvince + receiverCity + receiverArea + address);
                sjr_name.setText(name + "");
                sjr_phone.setText(phone + "");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Request code 1 reruns the whole load chain, which refills the form from the default
        // profile.
        if (requestCode == 1) {
            getShortInvoicedDesc();
        }
    }

    private void onClickFaPiaoTaiTou() {
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first so it does not cover the bottom popup that the list request may
        // open.
        input.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
        getInvoicedModelsByUserId();
    }

    public void createV2() {// 提交申请
        Log.i(TAG, "提交开票申请");
        // Disables submit at once to block repeat taps. Each exit handled below turns it back on:
        // failed validation, dialog cancel, request success and request error.
        binding.submitBtn.setEnabled(false);

        Map<String, Object> param = new HashMap<>();

        MyDialogApplyInvoice invoice = new MyDialogApplyInvoice(this);
        // param is filled only when validation passes; the dialog receives the buyer name and tax
        // id through its setters along the way.
        if (!checkAndFillBillParams(param, invoice)) {
            binding.submitBtn.setEnabled(true);
            return;
        }

        invoice.setCsPhone("4000000000");
        invoice.setCancelListener(() -> {
            Log.i(TAG, "取消");
            binding.submitBtn.setEnabled(true);
        });
        // The request is sent only after the user confirms in the dialog, and the loading
        // indicator is shown first.
        invoice.setConfirmListener(() -> {
            LoadingUtils.show(this, true);
            // Callbacks are wrapped in runOnUiThread so the view changes run on the main thread,
            // whatever thread RestClient calls back on. Success moves to BillOpenSuccessActivity;
            // failure shows the server error text and leaves the button usable for a retry.
            RestClient.applyInvoice(TAG, this, param, r -> runOnUiThread(() -> {
                binding.submitBtn.setEnabled(true);
                skipIntent(BillOpenSuccessActivity.class, true);
            }), r -> runOnUiThread(() -> {
                binding.submitBtn.setEnabled(true);
                showShortToast(r.getError());
            }));
        });
        invoice.show();
    }

    /**
     * Validates the form for the selected radio and writes the request body into paramInOut,
     * returning false after a toast at the first failing check. Checks run in a fixed order:
     * title, email presence, email format, then type-specific fields, so only the first problem is
     * reported. Example: a paper invoice with an empty bank account passes title, email and tax
     * id, then shows the bank-account toast and returns false without putting invoicedRecordDTO.
     * add and update call it only to validate, passing throwaway arguments.
     */
    private boolean checkAndFillBillParams(Map<String, Object> paramInOut, MyDialogApplyInvoice invoice) {
        //订单列表
        List<Map<String, String>> invoicedRecordChargerOrderDTOs = new ArrayList<>();
        // Adds one {"orderId": id} map per order, in the order received.
        for (int i = 0; i < lists.size(); i++) {
            Map<String, String> project = new HashMap<>();
            project.put("orderId", listString[i]);
            invoicedRecordChargerOrderDTOs.add(project);
        }
        // This key is written before any validation, so the caller's map already holds the order
        // list even when false is returned.
        paramInOut.put("invoicedRecordChargerOrderDTOs", invoicedRecordChargerOrderDTOs);

        Map<String, Object> invoicedRecordDTO = new HashMap<>(); //发票资料
        invoicedRecordDTO.put("area", "");//区域
        invoicedRecordDTO.put("city", "");
        invoicedRecordDTO.put("commercialId", APP.getInstance().getAppCommId());
        invoicedRecordDTO.put("createDate", "");
        // Any exception thrown while reading views or building the record is caught at the bottom
        // and turned into a generic toast and a false result.
        try {
            invoicedRecordDTO.put("creatorName", "");
            if ("".equals(ttmc_edit.getText().toString().trim())) {
                showShortToast("请填写抬头名称");
                return false;
            }

            invoicedRecordDTO.put("invoiceName", "" + ttmc_edit.getText().toString());
            invoice.setBuyerCompanyName(ttmc_edit.getText().toString());

            if ("".equals(email_edit.getText().toString().trim())) {
                showShortToast("请填写邮箱");
                return false;
            }

            if (!isEmail(email_edit.getText().toString().trim())) {
                showShortToast("请填写正确的邮箱地址");
                return false;
            }

            invoicedRecordDTO.put("email", email_edit.getText().toString());

            // A money value that cannot be parsed is only logged; the invoiceAmount key is then
            // left out and validation continues.
            try {
                invoicedRecordDTO.put("invoiceAmount", Double.valueOf(money));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                Log.d("invoiceAmount", e + "");
            }
            // Company electronic: the tax id is required, and every bank, company-address and
            // receiver key is sent as an empty string.
            if (radio1.isChecked()) {
                if ("".equals(shuihao_edit.getText().toString())) {
                    showShortToast("请填写纳税人识别号");
                    return false;
                }
                invoicedRecordDTO.put("invoiceTin", shuihao_edit.getText().toString());
                invoice.setBuyerCompanyCode(shuihao_edit.getText().toString());

                invoicedRecordDTO.put("invoiceAccount", "");
                invoicedRecordDTO.put("invoiceAddress", "");
                invoicedRecordDTO.put("invoiceBank", "");

                invoicedRecordDTO.put("receiverAddress", "");
                invoicedRecordDTO.put("receiverArea", "");
                invoicedRecordDTO.put("receiverCity", "");
                invoicedRecordDTO.put("receiverProvince", "");
                invoicedRecordDTO.put("receiverMobilePhone", "");
                invoicedRecordDTO.put("receiverName", "");
                invoicedRecordDTO.put("invoiceTel", "");
            } else if (radio2.isChecked()) {
                if ("".equals(shuihao_edit.getText().toString())) {
                    showShortToast("请填写纳税人识别号");
                    return false;
                }
                invoicedRecordDTO.put("invoiceTin", shuihao_edit.getText().toString());
                invoice.setBuyerCompanyCode(shuihao_edit.getText().toString());

                if ("".equals(bankno_edit.getText().toString().trim())) {
                    showShortToast("请填写银行卡号");
                    return false;
                }
                invoicedRecordDTO.put("invoiceAccount", bankno_edit.getText().toString());

                if ("".equals(qyaddress_edit.getText().toString().trim())) {
                    showShortToast("请填写企业地址");
                    return false;
                }
                invoicedRecordDTO.put("invoiceAddress", qyaddress_edit.getText().toString());

                if ("".equals(bankname_edit.getText().toString().trim())) {
                    showShortToast("请填写银行名称");
                    return false;
                }
                invoicedRecordDTO.put("invoiceBank", bankname_edit.getText().toString());


                // The receiver block must be visible and its joined address text non-empty. An
                // exception inside this block is only logged, and the checks go on.
                try {
                    if (address_detail.getVisibility() != View.VISIBLE) {
                        showShortToast("请填写收件地址");
                        return false;
                    } else if ("".equals(address_sjdz.getText().toString())) {
                        showShortToast("请填写收件地址");
                        return false;
                    } else {
                        invoicedRecordDTO.put("receiverAddress", "" + address);

                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }


                // content_fapiao gets its text from getShortInvoicedDesc.
                if ("".equals(content_fapiao.getText().toString().trim())) {
                    showShortToast("请填写发票内容");
                    return false;
                }
                invoicedRecordDTO.put("invoiceDesc", "" + content_fapiao.getText().toString());


                if ("".equals(address_sjdz.getText().toString())) {
                    showShortToast("请填写收件地址");
                    return false;
                } else {
                    invoicedRecordDTO.put("receiverAddress", "" + address);
                }

                invoicedRecordDTO.put("receiverArea", receiverArea);
                invoicedRecordDTO.put("receiverCity", "" + receiverCity);
                invoicedRecordDTO.put("receiverProvince", "" + receiverProvince);
                invoicedRecordDTO.put("receiverMobilePhone", "" + phone);
                invoicedRecordDTO.put("receiverName", "" + name);

                if ("".equals(qyphone_edit.getText().toString().trim())) {
                    showShortToast("请填写企业电话");
                    return false;
                }
                invoicedRecordDTO.put("invoiceTel", qyphone_edit.getText().toString());
            } else {
                invoicedRecordDTO.put("invoiceAccount", "");
                invoicedRecordDTO.put("invoiceAddress", "");
                invoicedRecordDTO.put("invoiceBank", "");

                invoicedRecordDTO.put("receiverAddress", "");
                invoicedRecordDTO.put("receiverArea", "");
                invoicedRecordDTO.put("receiverCity", "");
                invoicedRecordDTO.put("receiverProvince", "");

                invoicedRecordDTO.put("receiverMobilePhone", "");
                invoicedRecordDTO.put("receiverName", "");

                invoicedRecordDTO.put("invoiceTel", "");
            }
            invoicedRecordDTO.put("invoiceCode", "");

            invoicedRecordDTO.put("invoiceDate", "");

            invoicedRecordDTO.put("invoiceNumber", "");

            // Maps the radio choice to the two type strings that are sent. add, update and both
            // profile loaders use the same invoiceType strings, so a change here needs matching
            // changes there.
            if (radio1.isChecked()) {
                invoicedRecordDTO.put("invoiceType", "ENTER_COMMON");
                invoicedRecordDTO.put("invoicedType", "ELECTRONIC");
            } else if (radio2.isChecked()) {
                invoicedRecordDTO.put("invoiceType", "ENTER_PROFESSION");
                invoicedRecordDTO.put("invoicedType", "PAPER");
            } else {
                invoicedRecordDTO.put("invoiceType", "PER_COMMON");
                invoicedRecordDTO.put("invoicedType", "ELECTRONIC");
            }

            // Fields with no form input are sent as empty strings.
            invoicedRecordDTO.put("invoiceStatus", "");//发票状态

            invoicedRecordDTO.put("jpgUrl", "");

            invoicedRecordDTO.put("pdfUrl", "");
            invoicedRecordDTO.put("province", "");

            invoicedRecordDTO.put("reviewDate", "");//审核时间
            invoicedRecordDTO.put("source", "");//来源
            invoicedRecordDTO.put("stationId", "");

            invoicedRecordDTO.put("trackingNumber", "");
            invoicedRecordDTO.put("trackingOrderNo", "");

            // userId comes from AppDataUtils, the same source the profile requests use.
            invoicedRecordDTO.put("userId", AppDataUtils.instance().getCusId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            showShortToast("请输入正确的开票信息...");
            return false;
        }
        // Reached only when every check for the chosen type passed, so a true result means
        // invoicedRecordDTO is complete.
        paramInOut.put("invoicedRecordDTO", invoicedRecordDTO);
        return true;
    }

    /**
     * Validates the whole application first with throwaway arguments, so a profile is saved only
     * from a form that would also pass the application checks. Every edit text is sent whatever
     * the type, including hidden rows, and the profile is flagged as default. On success createV2
     * runs, validates again and shows the confirmation dialog; on failure only a toast appears.
     */
    public void add() {// 新增发票抬头
        Log.i(TAG, "创建发票模板");
        if (!checkAndFillBillParams(new HashMap<>(), new MyDialogApplyInvoice(this))) {
            return;
        }
        Map<String, Object> param = new HashMap<>();

        try {
            if (radio1.isChecked()) {
                param.put("invoiceType", "ENTER_COMMON");
            } else if (radio2.isChecked()) {
                param.put("invoiceType", "ENTER_PROFESSION");
            } else {
                param.put("invoiceType", "PER_COMMON");
            }
            param.put("name", ttmc_edit.getText().toString());
            param.put("defaultFlag", true);
            param.put("email", email_edit.getText().toString());
            param.put("userId", AppDataUtils.instance().getCusId());
            param.put("tin", shuihao_edit.getText().toString());
            param.put("bank", bankname_edit.getText().toString());
            param.put("bankAccount", bankno_edit.getText().toString());
            param.put("address", qyaddress_edit.getText().toString());
            param.put("tel", qyphone_edit.getText().toString());
            param.put("receiverName", name);
            param.put("receiverMobilePhone", phone);
            param.put("receiverAddress", address);

            param.put("receiverProvince", this.receiverProvince);
            param.put("receiverCity", this.receiverCity);
            param.put("receiverArea", this.receiverArea);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            showShortToast("请填写完整的开票信息...");
            return;
        }

        RestClient.createInvoiceProfile(TAG, this, param, r -> runOnUiThread(this::createV2), r -> {
            runOnUiThread(() -> showShortToast(r.getError()));
        });
    }

    /**
     * Uses the same validation and field set as add, plus the picked profile id and empty province
     * and area keys. On success createV2 continues with the application.
     */
    public void update(String id) {// 根据id修改发票抬头信息
        Log.i(TAG, "修改发票模板 id = " + id);
        if (!checkAndFillBillParams(new HashMap<>(), new MyDialogApplyInvoice(this))) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        try {
            if (radio1.isChecked()) {
                param.put("invoiceType", "ENTER_COMMON");
            } else if (radio2.isChecked()) {
                param.put("invoiceType", "ENTER_PROFESSION");
            } else {
                param.put("invoiceType", "PER_COMMON");
            }
            param.put("id", id);
            param.put("area", "");
            param.put("name", ttmc_edit.getText().toString());
            param.put("defaultFlag", true);
            param.put("email", email_edit.getText().toString());
            param.put("userId", AppDataUtils.instance().getCusId());
            param.put("tin", shuihao_edit.getText().toString());
            param.put("bank", bankname_edit.getText().toString());
            param.put("bankAccount", bankno_edit.getText().toString());
            param.put("address", qyaddress_edit.getText().toString());
            param.put("tel", qyphone_edit.getText().toString());
            param.put("province", "");
            param.put("receiverName", name);
            param.put("receiverMobilePhone", phone);
            param.put("receiverAddress", address);
            param.put("receiverProvince", this.receiverProvince);
            param.put("receiverCity",  this.receiverCity);
            param.put("receiverArea", this.receiverArea);
            param.put("tin", shuihao_edit.getText().toString());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            showShortToast("请输入完整的信息...");
            return;
        }

        RestClient.modifyInvoiceProfile(TAG, this, param, r -> {
            runOnUiThread(this::createV2);
        }, r -> {
            runOnUiThread(() -> showShortToast(r.getError()));
        });
    }

    /**
     * Built once and reused: the popup is full width and half the screen height, e.g. 1200 px on a
     * 2400 px tall display. A background drawable with outside touch enabled lets a tap outside
     * close it, and closing runs closePopupWindow.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_address, null);
        listview = contentView.findViewById(R.id.listview);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels / 2;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeigh);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.setOnDismissListener(this::closePopupWindow);
    }

    /**
     * Undoes backgroundAlpha(0.4f) by setting the window alpha back to 1 whenever the popup
     * closes, whether by item click, an outside tap or onStop.
     */
    private void closePopupWindow() {
        popupWindow.dismiss();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * First link of the load chain: the description fills the invoice content field, then
     * getInvoicedMegConfig is called. A failure shows the error and stops the chain, so the
     * configuration and default profile are not loaded.
     */
    public void getShortInvoicedDesc() {
        RestClient.getInvoiceDesc(TAG, this, v -> runOnUiThread(() -> {
            InvoiceDesc data = v.getData();
            content_fapiao.setText(data.getDesc());
            getInvoicedMegConfig();
        }), r -> runOnUiThread(() -> showShortToast(r.getError())));
    }

    public void getInvoicedMegConfig() {
        RestClient.getInvoiceCfg(TAG, this, v -> runOnUiThread(() -> {
            // Replaces the "--" placeholder used by every later paper-invoice prompt.
            minAA = v.getData().getInvoicedMinAA();
            getDefaultInvoicedModel();
        }), r -> runOnUiThread(() -> showShortToast(r.getError())));
    }

    /**
     * Last link of the chain: requests the user's default profile. An error shows a fixed long
     * toast instead of the server message.
     */
    public void getDefaultInvoicedModel() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", AppDataUtils.instance().getCusId());

        RestClient.getInvoiceProfile(TAG, this, param, p -> runOnUiThread(() -> getInvoiceProfileSuccess(p)), e -> runOnUiThread(() -> {
            Log.e(TAG, "获取开票抬头失败");
            Toast.makeText(getApplicationContext(), "获取默认开票抬头失败", Toast.LENGTH_LONG).show();
        }));
    }

    /**
     * Applies the default profile to the form. Null text fields become "", the invoiceType selects
     * the radio and visible rows, and an unknown type or null data falls back to the personal
     * layout. idStr and isChangeBill are left unchanged, so a submit without opening the picker
     * goes down the add path. Exceptions are logged, and the form keeps whatever was already set.
     */
    private void getInvoiceProfileSuccess(ObjRes.InvoiceProfileRes resp) {
        try {
            InvoiceProfileDto data = resp.getData();
            if (data != null) {
                ttmc_edit.setText(data.getName() == null ? "" : data.getName());
                shuihao_edit.setText(data.getTin() == null ? "" : data.getTin());//纳税人识别号
                email_edit.setText(data.getEmail() == null ? "" : data.getEmail());

                if ("ENTER_COMMON".equals(data.getInvoiceType())) {
                    radio1.setChecked(true);
                    shuihao_layout.setVisibility(View.VISIBLE);
                    bank_layout.setVisibility(View.GONE);
                    bankNo_layout.setVisibility(View.GONE);
                    qyaddress_layout.setVisibility(View.GONE);
                    qyphone_layout.setVisibility(View.GONE);
                    shaddress_layout.setVisibility(View.GONE);
                    billtype_text.setText("电子发票");
                } else if ("ENTER_PROFESSION".equals(data.getInvoiceType())) {
                    MyDialogCancel roundCornerDialog = new MyDialogCancel(InvoiceApplyActivity.this);
                    roundCornerDialog.setTitle("提示");
                    roundCornerDialog.setMessage("您的发票金额未达到" + minAA + "元免邮标准，将以到付形式寄出，请确认是否继续");
                    roundCornerDialog.setConfirmText("继续");
                    roundCornerDialog.setCancelText("取消");
                    // 设置监听器
                    roundCornerDialog.setConfirmListener(roundCornerDialog::dismiss);

                    // 可选：设置取消监听器
                    roundCornerDialog.setOnCancelListener(dialog -> roundCornerDialog.dismiss());

                    roundCornerDialog.show();
                    //专票
                    radio2.setChecked(true);
                    shuihao_layout.setVisibility(View.VISIBLE);
                    bank_layout.setVisibility(View.VISIBLE);
                    bankNo_layout.setVisibility(View.VISIBLE);
                    qyaddress_layout.setVisibility(View.VISIBLE);
                    qyphone_layout.setVisibility(View.VISIBLE);
                    shaddress_layout.setVisibility(View.VISIBLE);
                    billtype_text.setText("纸质发票");

                    bankname_edit.setText(data.getBank() == null ? "" : data.getBank());
                    bankno_edit.setText(data.getBankAccount() == null ? "" : data.getBankAccount());
                    qyaddress_edit.setText(data.getAddress() == null ? "" : data.getAddress());
                    qyphone_edit.setText(data.getTel() == null ? "" : data.getTel());
                    email_edit.setText(data.getEmail() == null ? "" : data.getEmail());

                    //如果没有默认的邮寄地址就不填充了
                    if (TextUtils.isEmpty(data.getReceiverName())) {
                        address_detail.setVisibility(View.GONE);

                    } else {
                        address_detail.setVisibility(View.VISIBLE);
                        this.receiverProvince = data.getReceiverProvince();
                        this.receiverCity = data.getReceiverCity();
                        this.receiverArea = data.getReceiverArea();
                        name = data.getReceiverName();
                        phone = data.getReceiverMobilePhone();
                        address = data.getReceiverAddress();

                        sjr_name.setText(data.getReceiverName());//姓名
                        sjr_phone.setText(data.getReceiverMobilePhone() != null ? data.getReceiverMobilePhone() : "");
                        // Null parts are skipped rather than concatenated, e.g. province null,
                        // city "C", area "A" and address "1 Rd" show "CA1 Rd".
                        StringBuilder sb = new StringBuilder();
                        if (receiverProvince != null) {
                            sb.append(receiverProvince);
                        }
                        if (receiverCity != null) {
                            sb.append(receiverCity);
                        }
                        if (receiverArea != null) {
                            sb.append(receiverArea);
                        }
                        if (address != null) {
                            sb.append(address);
                        }
                        address_sjdz.setText(sb.toString());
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
            } else {// 为空则为个人抬头
                radio0.setChecked(true);
                shuihao_layout.setVisibility(View.GONE);
                bank_layout.setVisibility(View.GONE);
                bankNo_layout.setVisibility(View.GONE);
                qyaddress_layout.setVisibility(View.GONE);
                qyphone_layout.setVisibility(View.GONE);
                shaddress_layout.setVisibility(View.GONE);
                billtype_text.setText("电子发票");
                ttmc_edit.setText("");
                shuihao_edit.setText("");
                email_edit.setText("");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Each call reloads the list, replacing invoicesList and building a new adapter and click
     * listener. The popup opens only when at least one profile comes back, with the background
     * dimmed to 0.4.
     */
    public void getInvoicedModelsByUserId() {// 根据用户id查询当前用户所有发票抬头
        Map<String, Object> param = new HashMap<>();
        param.put("userId", AppDataUtils.instance().getCusId());

        RestClient.getInvoiceProfileList(TAG, this, param, r -> runOnUiThread(() -> {
            invoicesList = r.getData();
            addressAdapter = new AddressAdapter(this, R.layout.address_item, invoicesList);
            listview.setAdapter(addressAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Storing the id and setting isChangeBill makes the next submit update this
                    // profile before applying.
                    ttmc_edit.setText(invoicesList.get(i).getName());
                    idStr = invoicesList.get(i).getId();
                    isChangeBill = true;
                    popupWindow.dismiss();

                    // Each type mirrors the matching radio handler's layout; only the professional
                    // branch also fills bank, company and receiver data.
                    if ("PER_COMMON".equals(invoicesList.get(i).getInvoiceType())) {
                        radio0.setChecked(true);
                        shuihao_layout.setVisibility(View.GONE);
                        bank_layout.setVisibility(View.GONE);
                        bankNo_layout.setVisibility(View.GONE);
                        qyaddress_layout.setVisibility(View.GONE);
                        qyphone_layout.setVisibility(View.GONE);
                        shaddress_layout.setVisibility(View.GONE);
                        billtype_text.setText("电子发票");
                        email_edit.setText("" + invoicesList.get(i).getEmail());
                    } else if ("ENTER_COMMON".equals(invoicesList.get(i).getInvoiceType())) {
                        shuihao_edit.setText("" + invoicesList.get(i).getTin());
                        radio1.setChecked(true);
                        shuihao_layout.setVisibility(View.VISIBLE);
                        bank_layout.setVisibility(View.GONE);
                        bankNo_layout.setVisibility(View.GONE);
                        qyaddress_layout.setVisibility(View.GONE);
                        qyphone_layout.setVisibility(View.GONE);
                        shaddress_layout.setVisibility(View.GONE);
                        billtype_text.setText("电子发票");
                        email_edit.setText("" + invoicesList.get(i).getEmail());
                    } else if ("ENTER_PROFESSION".equals(invoicesList.get(i).getInvoiceType())) {
                        MyDialogCancel roundCornerDialog = new MyDialogCancel(InvoiceApplyActivity.this);
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您的发票金额未达到" + minAA + "元免邮标准，将以到付形式寄出，请确认是否继续");
                        roundCornerDialog.setConfirmText("继续");
                        roundCornerDialog.setCancelText("取消");
                        // 设置监听器
                        roundCornerDialog.setConfirmListener(roundCornerDialog::dismiss);

                        // 可选：设置取消监听器
                        roundCornerDialog.setOnCancelListener(dialog -> roundCornerDialog.dismiss());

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

                        // When checkFieldInfo returns "" for the receiver name, the receiver block
                        // is hidden, so a paper submission still needs an address from
                        // AddressActivity.
                        if ("".equals(checkFieldInfo(invoicesList.get(i).getReceiverName()))) {
                            address_detail.setVisibility(View.GONE);
                        } else {
                            address_detail.setVisibility(View.VISIBLE);
                            sjr_name.setText("" + invoicesList.get(i).getReceiverName());//姓名
                            sjr_phone.setText("" + invoicesList.get(i).getReceiverMobilePhone());//手机号
                            address_sjdz.setText(invoicesList.get(i).getReceiverProvince() + invoicesList.get(i).getReceiverCity() + invoicesList.get(i).getReceiverArea() + invoicesList.get(i).getReceiverAddress());
                            // The shared receiver fields are set through checkFieldInfo, while the
                            // shown texts above use the raw values.
                            receiverProvince = checkFieldInfo(invoicesList.get(i).getReceiverProvince());
                            receiverCity = checkFieldInfo(invoicesList.get(i).getReceiverCity());
                            receiverArea = checkFieldInfo(invoicesList.get(i).getReceiverArea());
                            name = checkFieldInfo(invoicesList.get(i).getReceiverName());
                            phone = checkFieldInfo(invoicesList.get(i).getReceiverMobilePhone());
                            address = checkFieldInfo(invoicesList.get(i).getReceiverAddress());
                        }
                    }
                }
            });
            // An empty result keeps the popup closed and shows a toast. invoicesList has still
            // been replaced, so an empty list sends the next submit down the add path.
            if (invoicesList.size() > 0) {
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.4f);
            } else {
                showShortToast("暂无可开票模板");
            }
        }),r -> runOnUiThread(() -> showShortToast(r.getError())));
    }

    /**
     * Dims the whole activity window: 0.4 while the picker is open, set back to 1 by
     * closePopupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {// 控制pop背景灰色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public static boolean isEmail(String strEmail) {// 用正则表达式判断邮箱输入是否正确
        String strPattern = "^[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    /**
     * Dismisses the picker when the screen stops; its dismiss listener then restores full window
     * alpha.
     */
    @Override
    public void onStop() {
        super.onStop();
        popupWindow.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
