/*
 * Collects a shipping address in a form and hands it back to the calling screen as an activity
 * result. Clicks are routed by view id through clickEvent. The back button closes the screen. The
 * region field opens a province/city/district wheel picker and writes the choice into that field.
 * The submit branch checks all six fields, then returns them as Intent extras with RESULT_OK. Of
 * the lifecycle hooks inherited from ActivityDirector, only initView does anything here: it sets
 * the title.
 */
package com.torsanor.app.renwochong.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.lljjcoder.citypickerview.widget.CityPicker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_address)
public class AddressActivity extends ActivityDirector {
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.name_tv)
    EditText name_tv;
    @ViewInject(R.id.phone_tv)
    EditText phone_tv;
    @ViewInject(R.id.address_tv)
    EditText address_tv;
    @ViewInject(R.id.detailaddress_tv)
    EditText detailaddress_tv;
    @ViewInject(R.id.youbian_tv)
    EditText youbian_tv;
    @ViewInject(R.id.city_tv)
    TextView city_tv;
    @Override
    public void showTitle() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        title_name.setText("添加收货地址");
    }

    @Override
    public void showView() {
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object obj, Enum eventTag) {

    }

    @Override
    public Object getValue(Enum eventTag) {
        return null;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }


    /**
     * xUtils binds this handler to the listed view ids. The switch acts only on back, region and
     * submit; any other id falls through with no effect.
     */
    @Event({2131296320, 2131296964, 2131296830, 2131296831, 2131296832, 2131296907, 2131296448})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.city_tv:
                selectAddress();
                break;
            case R.id.submitBtn:
                // Fields are checked in a fixed order: name, phone, region, street, postcode,
                // detail. The first empty one shows its toast and returns, leaving the screen
                // open. Only an exactly empty string fails, so a field holding just spaces passes.
                try {
                    if("".equals(name_tv.getText().toString())){
                        showShortToast("请填写收件人姓名");
                        return;
                    }
                    if("".equals(phone_tv.getText().toString())){
                        showShortToast("请填写收件人电话");
                        return;
                    }
                    if("".equals(city_tv.getText().toString())){
                        showShortToast("请填写省市区");
                        return;
                    }
                    if("".equals(address_tv.getText().toString())){
                        showShortToast("请填写街道");
                        return;
                    }
                    if("".equals(youbian_tv.getText().toString())){
                        showShortToast("请填写邮编");
                        return;
                    }
                    if("".equals(detailaddress_tv.getText().toString())){
                        showShortToast("请填写详细地址");
                        return;
                    }

                    // These extra keys form the result contract. Note that the street field goes
                    // out under "street" and the detail field under "address".
                    Intent intent = new Intent();
                    intent.putExtra("name",name_tv.getText().toString());
                    intent.putExtra("phone",phone_tv.getText().toString());
                    intent.putExtra("city",city_tv.getText().toString());
                    intent.putExtra("street",address_tv.getText().toString());
                    intent.putExtra("code",youbian_tv.getText().toString());
                    intent.putExtra("address",detailaddress_tv.getText().toString());
                    // setResult comes before finish so the result is attached when the activity
                    // closes.
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void selectAddress() {
        // The soft keyboard is hidden first so it does not cover the wheel picker shown next.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        // The picker opens on preset defaults, and only the province wheel wraps around.
        // onlyShowProvinceAndCity(false) keeps the district wheel visible.
        CityPicker cityPicker = new CityPicker.Builder(AddressActivity.this)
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
                //区县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                // Each part is trimmed and joined with no separator, so the three preset defaults
                // would appear run together as one string.
                city_tv.setText(province.trim()+city.trim()+district.trim());
            }
        });
    }
}
