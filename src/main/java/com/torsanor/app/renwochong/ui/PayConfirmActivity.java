/*
 * Shows the fee summary for a charging order and lets the user pay it. initView reads the order
 * number from the launching intent and fetches the fee data at once; the success callback formats
 * each amount to two decimals, fills the text views, then may disable the pay button. Clicks go
 * through clickEvent: the price row passes the displayed texts to PayConfirmPriceDetailActivity,
 * the coupon row toggles a list of fixed sample entries, the frozen-amount row shows an
 * explanatory dialog, and the pay button posts the order number and opens OrderPaySuccessActivity
 * on success. The orderNo field is shared by both requests and the detail screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.CouponAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Coupon;
import com.torsanor.app.renwochong.bean.PayConfirm;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout is bound through the xUtils ContentView annotation, and fields marked ViewInject are
 * filled by xUtils from the named view ids; the other fields hold request results and coupon list
 * state.
 */
@ContentView(R.layout.ac_payconfirm)
public class PayConfirmActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.power_tv)
    TextView power_tv;
    @ViewInject(R.id.price_detail)
    TextView price_detail;

    /**
     * Shows the frozen amount from the fee response; tapping the djjeLayout row around it opens
     * the dialog explaining the refund of the excess.
     */
    @ViewInject(R.id.djje_price_tv)
    TextView djje_price_tv;//冻结金额

    @ViewInject(R.id.djjeLayout)
    LinearLayout djjeLayout;

    @ViewInject(R.id.df_tv)
    TextView df_tv;
    @ViewInject(R.id.fwf_tv)
    TextView fwf_tv;
    @ViewInject(R.id.order_price_tv)
    TextView order_price_tv;

    @ViewInject(R.id.couponLayout)
    LinearLayout couponLayout;

    @ViewInject(R.id.couponVis)
    LinearLayout couponVis;

    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Rebuilt on every coupon-row click and read nowhere else in this class.
     */
    private List<Coupon> couponList;
    /**
     * Holds the one PayConfirm parsed from the fee response, wrapped in a list; index 0 is the
     * only entry read, both while filling the views and in the pay-button check that follows.
     */
    private List<PayConfirm> payConfirmList;
    private CouponAdapter adapter;
    /**
     * Read from the intent in initView, then sent with the fee and pay requests and forwarded to
     * the price detail screen.
     */
    String orderNo;
    @ViewInject(R.id.need_pay_tv)
    TextView need_pay_tv;
    @ViewInject(R.id.pay_account_tv)
    TextView pay_account_tv;

    @ViewInject(R.id.payBtn)
    TextView payBtn;
    private static final String TAG = "PayConfirmActivity";

    @Override
    public void initView() {
        title_name.setText("支付确认");
        // The fee request is issued right away with this value; the views fill in only later, when
        // the asynchronous callback runs.
        orderNo = intent.getStringExtra("orderNo");
        getOrderFeeAndElectric(orderNo);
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
    public void showView() {



    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public Object getValue(Enum obj) {
        return null;
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void updateUI(Object data, Enum request) {

    }


    /**
     * One handler for all five clickable views, dispatched by view id; each id listed in the
     * annotation needs a matching case below to do anything.
     */
    @Event(value = {R.id.back_img, R.id.price_detail, R.id.couponLayout, R.id.payBtn, R.id.djjeLayout})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.price_detail:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo",orderNo);
                // The detail screen receives the formatted texts with their units, such as
                // "12.50kw.h" or "3.00元", not the raw response values, so it shows exactly what
                // this screen displays, including empty texts if the fee response has not arrived
                // yet.
                bundle.putString("Chargpower",power_tv.getText().toString());
                bundle.putString("chargDf",df_tv.getText().toString());
                bundle.putString("chargFwf",fwf_tv.getText().toString());
                bundle.putString("ChargTotalMoney",order_price_tv.getText().toString());
                skipIntent(PayConfirmPriceDetailActivity.class, bundle,false);
                break;
            case R.id.couponLayout:
                // Flips the coupon list between shown and hidden; the list and its adapter below
                // are rebuilt on every click, whichever way it flips.
                if(couponVis.getVisibility()==View.VISIBLE){
                    couponVis.setVisibility(View.GONE);
                }else {
                    couponVis.setVisibility(View.VISIBLE);
                }

                // Filled with ten entries of fixed sample values rather than data from a request.
                couponList = new ArrayList<>();
                Coupon coupon = new Coupon();
                for (int i = 0; i < 10; i++) {
                    coupon.setId("1111");
                    coupon.setCouponName("运营商服务费优惠券");
                    coupon.setPrice("300.00");
                    coupon.setCoupondate("有效期：2019.05.01-2019.05.31");
                    coupon.setCouponType("订单满40元可用");
                    couponList.add(coupon);
                }

                adapter = new CouponAdapter(this, R.layout.coupon_item, couponList);
                listview.setAdapter(adapter);

                // While a finger is down on the list, the enclosing ScrollView is asked not to
                // intercept touches, so the list can scroll inside it; ACTION_UP gives
                // interception back. Returning false leaves the event to the ListView's own
                // handling.
                listview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scrollview.requestDisallowInterceptTouchEvent(false);
                        } else {
                            scrollview.requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });


                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
                break;
            case R.id.payBtn:
                payChargeOrder(orderNo);
                break;
            case R.id.djjeLayout:
                // Declared final so the anonymous confirm listener can dismiss this same dialog
                // instance.
                final MyDialog roundCornerDialog = new MyDialog(this);
                roundCornerDialog.setTitle("提示");
                roundCornerDialog.setMessage("冻结金额超出订单费用的部分将在充电结束后，退还至您的支付账户中，收费以实际充电的订单费用为准。");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(new MyDialog.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();
                break;

        }
    }

    /**
     * Fetches fee and electricity figures for the order with a GET and fills the summary views on
     * success. Amounts are formatted with the pattern 0.00, so "12.5" shows as "12.50" and "3.456"
     * as "3.46".
     */
    public void getOrderFeeAndElectric(String orderNo) {
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "charging/getOrderFeeAndElectric", params,
                new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostSuccess(int code, Object result) {
                        try {
                            // Any nonzero code shows the result text as a toast and returns,
                            // leaving every field and the pay button untouched.
                            if (code == 0) {
                                Log.d("TAG", "onPostSuccess: " + new Gson().toJson(result));
                                // The response object is converted to a PayConfirm by the shared
                                // object mapper; if the conversion fails, control lands in the
                                // outer catch and the screen stays blank.
                                PayConfirm payConfirm = JsonUtils.getObjectMapper().convertValue(result, PayConfirm.class);
                                payConfirmList = new ArrayList<>();
                                payConfirmList.addAll(Arrays.asList(payConfirm));
                                DecimalFormat df= new DecimalFormat("0.00");

                                // Electricity has its own guard, so a bad value only leaves
                                // power_tv unset and the fields after it still fill.
                                try{
                                    String powerStr = df.format(Double.parseDouble(payConfirmList.get(0).getOrderElectricity()));//返回String类型
                                    power_tv.setText(powerStr + "kw.h");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                                // The electricity fee parse has no guard of its own. A null or
                                // non-numeric value jumps to the outer catch, which returns before
                                // the service fee, totals, account name and button check are set.
                                String dfStr = df.format(Double.parseDouble(payConfirmList.get(0).getElecPrice()));//返回String类型
                                df_tv.setText(dfStr+"元");

                                // The frozen amount is guarded separately too, so its failure does
                                // not stop the service fee and totals.
                                try{
                                    String djjeStr = df.format(Double.parseDouble(payConfirmList.get(0).getFrozenAmount()));
                                    djje_price_tv.setText(djjeStr+"元");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Service fee and order total share one guard: if the service fee
                                // fails to parse, the order total is skipped as well.
                                try{
                                    Log.d("----------5", String.valueOf(payConfirmList.get(0).getOrderElectricity()));
                                    String fwfStr = df.format(Double.parseDouble(payConfirmList.get(0).getServicePrice()));//返回String类型
                                    fwf_tv.setText(fwfStr+"元");

                                    String orderPriceStr = df.format(Double.parseDouble(payConfirmList.get(0).getOrderPrice()));//返回String类型
                                    order_price_tv.setText(orderPriceStr+"元");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                Log.d("----------6", payConfirmList.get(0).getElecPrice());
                                Log.d("----------7", String.valueOf(payConfirmList.get(0).getServicePrice()));
                                // The amount due repeats the order total, formatted the same way
                                // but without the 元 suffix.
                                try {
                                    String needPayStr = df.format( Double.parseDouble(payConfirmList.get(0).getOrderPrice()));//返回String类型
                                    need_pay_tv.setText(needPayStr);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The account name is shown exactly as returned, with no
                                // formatting.
                                pay_account_tv.setText(payConfirmList.get(0).getAccountName());
                            } else {
                                showShortToast(result + "");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        //不是人工订单的充电异常订单 控制支付按钮
                        try {
                            // Pay is disabled when the abnormal flag is the string "true" or the
                            // status is "-500", unless the order is manual. A null status
                            // throws into the empty catch and leaves the button as it was. Nothing
                            // here re-enables it.
                            if("true".equals(payConfirmList.get(0).getAbnormal()) && payConfirmList.get(0).isManual() != true){
                                payBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_unable));
                                payBtn.setEnabled(false);
                                payBtn.setClickable(false);
                            }else if(payConfirmList.get(0).getStatus().equals("-500") && payConfirmList.get(0).isManual() != true){
                                payBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_unable));
                                payBtn.setEnabled(false);
                                payBtn.setClickable(false);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onPostFailure(Throwable exception, String msg) {

                    }

                    @Override
                    public void onPostStart() {

                    }
                });
    }

    /**
     * Posts the order number to the pay endpoint. On code 0 it opens OrderPaySuccessActivity with
     * the same order number, passing true as skipIntent's third argument where the price-detail
     * jump passes false; any other code shows the result text as a toast.
     */
    public void payChargeOrder(String orderNo) {
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        AsyncHttpUtil.ParamsPost(this, URLUtils.BASE_URL + "charging/payChargeOrder", params,
                new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostSuccess(int code, Object result) {
                        try {
                            if (code == 0) {
                                Bundle bundle = new Bundle();
                                // This orderNo is the method parameter captured by the callback,
                                // not the field, so it is the same value that was sent with the
                                // request.
                                bundle.putString("orderNo", orderNo);
                                skipIntent(OrderPaySuccessActivity.class,bundle, true);
                            } else {
                                showShortToast(result + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure(Throwable exception, String msg) {

                    }

                    @Override
                    public void onPostStart() {
                    }
                });
    }
}
