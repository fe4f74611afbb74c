/*
 * Edits one invoice header profile. initView prefills the form from an InvoiceProfile passed in
 * the Intent and picks one of three invoice types. The three radio buttons then show or hide
 * groups of layouts to match the chosen type. On submit, update checks the fields required by the
 * selected type, builds a request map and sends it through RestClient.modifyInvoiceProfile,
 * closing on success. The recipient's province, city and area are read at submit from three fields
 * that both initView and the city picker write, so whichever ran last decides what is sent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Address;
import com.torsanor.app.renwochong.databinding.AcUpdatembBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.AddressAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.dc.app.model.invoice.IdList;
import com.dc.app.model.invoice.InvoiceProfile;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateMbActivity extends ActivityDirector {
    private static final String TAG = "UpdateMbActivity";
    AddressAdapter addressAdapter;
    LinearLayout shuihao_layout, bank_layout, bankNo_layout, qyaddress_layout, qyphone_layout,
            sjrxm_layout, jd_layout, yb_layout, ssq_layout, xxdz_layout, shaddress_layout, sjrdh_layout;
    EditText shuihao_edit, bankname_edit, bankno_edit, qyaddress_edit, qyphone_edit,
            ttmc_edit, name_tv, phone_tv,
            detailaddress_tv;
    RadioButton radio0, radio1, radio2;
    List<Address> addresses = new ArrayList<>();
    ListView listview;
    PopupWindow popupWindow;
    TextView city_tv;
    String[] listString;
    String name = "", phone = "", address = "";
    List<InvoiceProfile> invoicesList = new ArrayList<>();
    List<IdList> lists = new ArrayList<>();
    private AcUpdatembBinding binding;
    /**
     * id, ttmc and invoicetype come from Intent extras in initView; id is sent unchanged as the
     * record key.
     */
    private String id;
    private String invoicetype;
    private String ttmc;
    /**
     * Set only when the caller passed an "Invoice" extra. When it is absent, the form keeps its
     * layout defaults and the receiver fields stay empty strings.
     */
    private InvoiceProfile invoice;

    @Override
    public ViewBinding initViewBinding() {
        this.binding = AcUpdatembBinding.inflate(getLayoutInflater());
        return this.binding;
    }

    @Override
    public void initView() {
        // Like the other activities, this reads the binding set in initViewBinding, which
        // therefore has to run first.
        shuihao_layout = binding.shuihaoLayout;
        bank_layout = binding.bankLayout;
        bankNo_layout = binding.bankNoLayout;
        qyaddress_layout = binding.qyaddressLayout;
        qyphone_layout = binding.qyphoneLayout;
        sjrxm_layout = binding.sjrxmLayout;
        sjrdh_layout = binding.sjrdhLayout;
        ssq_layout = binding.ssqLayout;
        jd_layout = binding.jdLayout;
        yb_layout = binding.ybLayout;
        xxdz_layout = binding.xxdzLayout;
        shaddress_layout = binding.shaddressLayout;
        radio0 = binding.radio0;
        radio1 = binding.radio1;
        radio2 = binding.radio2;
        ttmc_edit = binding.ttmcEdit;
        shuihao_edit = binding.shuihaoEdit;
        bankname_edit = binding.banknameEdit;
        bankno_edit = binding.banknoEdit;
        qyaddress_edit = binding.qyaddressEdit;
        qyphone_edit = binding.qyphoneEdit;
        name_tv = binding.nameTv;
        phone_tv = binding.phoneTv;
        city_tv = binding.cityTv;
        detailaddress_tv = binding.detailaddressTv;

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        ttmc = intent.getStringExtra("ttmc");
        invoicetype = intent.getStringExtra("invoicetype");
        if (getIntent() != null) {
            invoice = (InvoiceProfile) getIntent().getSerializableExtra("Invoice");
            if (invoice != null) {
                shuihao_edit.setText(checkFieldInfo(invoice.getTin()));
                bankname_edit.setText(checkFieldInfo(invoice.getBank()));
                bankno_edit.setText(checkFieldInfo(invoice.getBankAccount()));
                qyaddress_edit.setText(checkFieldInfo(invoice.getAddress()));
                qyphone_edit.setText(checkFieldInfo(invoice.getTel()));
                detailaddress_tv.setText(checkFieldInfo(invoice.getReceiverAddress()));
                name_tv.setText(checkFieldInfo(invoice.getReceiverName()));
                phone_tv.setText(checkFieldInfo(invoice.getReceiverMobilePhone()));
                city_tv.setText(
                        checkFieldInfo(invoice.getReceiverProvince())
                                + checkFieldInfo(invoice.getReceiverCity())
                                + checkFieldInfo(invoice.getReceiverArea()));
                // Kept apart from city_tv so that update can send the three parts separately;
                // city_tv shows only their concatenation.
                receiverProvince = checkFieldInfo(invoice.getReceiverProvince());
                receiverCity = checkFieldInfo(invoice.getReceiverCity());
                receiverArea = checkFieldInfo(invoice.getReceiverArea());
            }
        }
        Log.d("INVOICEDTYPE", String.valueOf(invoicetype));
        ttmc_edit.setText(ttmc);
        // The type string picks the radio button and the visible fields. PER_COMMON hides every
        // detail field and ENTER_COMMON shows only the tax number. Any other value, including a
        // missing extra, falls to the last branch, which checks radio2 and shows the full
        // enterprise form.
        if ("PER_COMMON".equals(invoicetype)) {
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
        } else if ("ENTER_COMMON".equals(invoicetype)) {
            radio1.setChecked(true);
            shuihao_layout.setVisibility(View.VISIBLE);
            bank_layout.setVisibility(View.GONE);
            bankNo_layout.setVisibility(View.GONE);
            qyaddress_layout.setVisibility(View.GONE);
            qyphone_layout.setVisibility(View.GONE);
            shaddress_layout.setVisibility(View.GONE);
            sjrxm_layout.setVisibility(View.GONE);
            xxdz_layout.setVisibility(View.GONE);
            // yb_layout and jd_layout are only ever set to GONE, here and in the radio1 listener;
            // in the other cases their visibility is whatever the layout gives them.
            yb_layout.setVisibility(View.GONE);
            jd_layout.setVisibility(View.GONE);
            ssq_layout.setVisibility(View.GONE);
            sjrdh_layout.setVisibility(View.GONE);
        } else {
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
    public void showView() {
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        // The id read from the Intent is passed as it stands; update does not check it.
        binding.submitBtn.setOnClickListener(v -> {
            update(id);

        });
        // These three listeners repeat the visibility sets of the matching branches in initView. A
        // field added in one place has to be added in the other, or the form will look different
        // before and after the user taps a type.
        binding.radio0.setOnClickListener(v -> {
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
        });
        binding.radio1.setOnClickListener(v -> {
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
        });
        binding.radio2.setOnClickListener(v -> {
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
        });
        binding.cityTv.setOnClickListener(v -> selectAddress());

    }

    @Override
    public String title() {
        return "发票抬头";
    }

    /**
     * Returns without sending on the first empty required field, showing a message for that field.
     * For ENTER_PROFESSION the checks run in this order: tax number, bank account, company
     * address, company phone, bank name, recipient name, detail address, recipient phone and
     * region. Only after all of these is the header title checked, so a form missing both tin and
     * title reports only the tin.
     */
    public void update(String id) {
        Log.i(TAG, "修改开票模板. id = " + id);

        Map<String, Object> map = new HashMap<>();
        try {
            // A form with radio0 checked, or with no radio checked, falls to the final else and is
            // sent as PER_COMMON with no type-specific fields.
            if (radio1.isChecked()) {
                map.put("invoiceType", "ENTER_COMMON");
                if ("".equals(shuihao_edit.getText().toString().trim())) {
                    showShortToast("请填写税号");
                    return;
                }
                map.put("tin", shuihao_edit.getText().toString());
            } else if (radio2.isChecked()) {
                map.put("invoiceType", "ENTER_PROFESSION");

                if ("".equals(shuihao_edit.getText().toString().trim())) {
                    showShortToast("请填写税号");
                    return;
                }
                map.put("tin", shuihao_edit.getText().toString());

                if ("".equals(bankno_edit.getText().toString().trim())) {
                    showShortToast("请填写银行卡号");
                    return;
                }
                map.put("bankAccount", bankno_edit.getText().toString());


                if ("".equals(qyaddress_edit.getText().toString().trim())) {
                    showShortToast("请填写企业地址");
                    return;
                }
                map.put("address", qyaddress_edit.getText().toString());

                if ("".equals(qyphone_edit.getText().toString().trim())) {
                    showShortToast("请填写企业电话");
                    return;
                }
                map.put("tel", qyphone_edit.getText().toString());

                if ("".equals(bankname_edit.getText().toString().trim())) {
                    showShortToast("请填写银行名称");
                    return;
                }
                map.put("bank", bankname_edit.getText().toString());

                // Unlike the company fields above, the recipient fields are compared without trim,
                // so a value of only spaces passes.
                if ("".equals(name_tv.getText().toString())) {
                    showShortToast("请填写收件人姓名");
                    return;
                }

                map.put("receiverName", name_tv.getText().toString());
                if ("".equals(detailaddress_tv.getText().toString())) {
                    showShortToast("请填写收件人详细地址");
                    return;
                }
                map.put("receiverAddress", detailaddress_tv.getText().toString());

                if ("".equals(phone_tv.getText().toString())) {
                    showShortToast("请填写收件人电话");
                    return;
                }
                map.put("receiverMobilePhone", phone_tv.getText().toString());

                // Only the displayed text is checked here; the region values sent are the three
                // receiver fields, not city_tv.
                if ("".equals(city_tv.getText().toString())) {
                    showShortToast("请选择省市区");
                    return;
                }

            } else {
                map.put("invoiceType", "PER_COMMON");
            }

            // From here on the keys are shared by all three types: area, email and province go out
            // as empty strings and defaultFlag is always true.
            map.put("id", id);
            map.put("area", "");
            if ("".equals(ttmc_edit.getText().toString().trim())) {
                showShortToast("请填写抬头名称");
                return;
            }
            map.put("name", ttmc_edit.getText().toString());
            map.put("defaultFlag", true);
            map.put("email", "");
            map.put("userId", AppDataUtils.instance().getCusId());
            map.put("province", "");
            // These are sent for every type, including PER_COMMON, and hold the prefilled or
            // picked values or the empty default.
            map.put("receiverProvince", receiverProvince);
            map.put("receiverCity", receiverCity);
            map.put("receiverArea", receiverArea);
            // tin is sent from the field for the enterprise types, overwriting the value put
            // earlier, and empty for PER_COMMON.
            map.put("tin", radio1.isChecked() || radio2.isChecked() ? shuihao_edit.getText().toString() : "");


        } catch (Exception e) {
            // Any exception thrown while the map is being built is logged and shown as a generic
            // prompt, and the request is not sent.
            Log.e(TAG, e.getMessage(), e);
            showShortToast("请填写完整的开票信息...");
            return;
        }


        // Success closes the screen without passing a result back; failure keeps the form filled
        // so the user can retry.
        RestClient.modifyInvoiceProfile(TAG, this, map, resp -> runOnUiThread(() -> {
            finish();
        }), resp -> {
            runOnUiThread(() -> {
                showShortToast(resp.getError());
            });
        });
    }

    private static final int REQUEST_CODE_PICK_CITY = 0;

    /**
     * Opens a three-level province, city and district picker that starts on the preset defaults;
     * province scrolling wraps around while city and district do not.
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
            // Reads the selection by position, 0 to 3, as labelled below; only the first three
            // feed the form.
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                // With the preset defaults picked unchanged, this shows "北京市北京市朝阳区" while the
                // three fields below hold "北京市", "北京市" and "朝阳区".
                city_tv.setText(province.trim() +
                        city.trim() +
                        district.trim());

                receiverProvince = province.trim();
                receiverCity = city.trim();
                receiverArea = district.trim();
            }
        });
    }

    /**
     * Field initializers run when the activity object is built, before initView, so these empty
     * strings are already in place when initView or the picker overwrites them. Their position
     * after the methods makes no difference.
     */
    private String receiverProvince = "";
    private String receiverCity = "";
    private String receiverArea = "";

}
