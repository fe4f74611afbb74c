/*
 * Lets the user enter or edit a delivery address and hands it back to the caller. initData
 * prefills the fields from intent extras. Tapping the region label opens a CityPicker dialog that
 * sets the province, city and area fields. The submit button checks the four inputs before
 * returning them through setResult. The extra keys read in initData are the same ones written in
 * onClickSubmit, so a caller can pass a stored address in and get the edited one back under the
 * same names.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcAddressBinding;
import com.lljjcoder.citypickerview.widget.CityPicker;

public class AddressActivity extends ActivityDirector {


    private static final String TAG = "AddressActivity";
    private AcAddressBinding binding;
    EditText name_tv;
    EditText phone_tv;
    TextView city_tv;
    EditText detailaddress_tv;

    /**
     * The region parts are kept apart from city_tv, which only shows them joined. Submit returns
     * these fields, not the label text, so they must change together with the label.
     */
    private String receiverProvince;
    private String receiverCity;
    private String receiverArea;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAddressBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {
        // Runs before initView, so it binds the view fields through initView first.
        initView();
        if(getIntent()!=null){
            name_tv.setText(getIntent().getStringExtra("name"));
            phone_tv.setText(getIntent().getStringExtra("phone"));
            receiverProvince = getIntent().getStringExtra("receiverProvince");
            receiverCity = getIntent().getStringExtra("receiverCity");
            receiverArea = getIntent().getStringExtra("receiverArea");

            // The joined label is set only when all three parts arrive; if any one is missing,
            // city_tv stays empty and submit will ask for a region. Example: parts "A", "B" and
            // "C" show as "ABC", with no separator.
            if (receiverProvince != null && receiverCity != null && receiverArea != null) {
                city_tv.setText(receiverProvince+receiverCity+receiverArea);
            }
            detailaddress_tv.setText(getIntent().getStringExtra("address"));
        }
    }

    @Override
    public void initView() {
        name_tv = binding.nameTv;
        phone_tv = binding.phoneTv;
        city_tv = binding.cityTv;
        detailaddress_tv = binding.detailaddressTv;
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        binding.submitBtn.setOnClickListener(view -> onClickSubmit());
        binding.cityTv.setOnClickListener(view -> selectAddress());
    }

    @Override
    protected String title() {
        return "添加收货地址";
    }

    /**
     * Fields are checked in screen order, and only the first empty one is reported. Only
     * zero-length text fails, so input made only of spaces passes.
     */
    public void onClickSubmit() {
        if ("".equals(name_tv.getText().toString())) {
            showShortToast("请填写收件人姓名");
            return;
        }
        if ("".equals(phone_tv.getText().toString())) {
            showShortToast("请填写收件人电话");
            return;
        }
        if ("".equals(city_tv.getText().toString())) {
            showShortToast("请选择省市区");
            return;
        }
        if ("".equals(detailaddress_tv.getText().toString())) {
            showShortToast("请填写详细地址");
            return;
        }

        Intent in = new Intent();
        in.putExtra("name", name_tv.getText().toString());
        in.putExtra("phone", phone_tv.getText().toString());
        in.putExtra("receiverProvince", receiverProvince);
        in.putExtra("receiverCity", receiverCity);
        in.putExtra("receiverArea", receiverArea);
        in.putExtra("address", detailaddress_tv.getText().toString());
        setResult(RESULT_OK, in);
        finish();
    }

    private void selectAddress() {
        // Closes any soft keyboard the text fields may have opened before the picker dialog
        // appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // The picker opens on a fixed default province, city and district. The province wheel
        // wraps around, while the city and district wheels stop at their ends.
        CityPicker cityPicker = new CityPicker.Builder(this).textSize(14)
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
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Indexes 0 to 2 hold the province, city and district, in that order.
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];

                // The trimmed values go both into the fields that submit returns and into the
                // label, so the two stay consistent.
                receiverProvince = province.trim();
                receiverCity = city.trim();
                receiverArea = district.trim();
                city_tv.setText(province.trim() + city.trim() + district.trim());
            }
        });
    }
}
