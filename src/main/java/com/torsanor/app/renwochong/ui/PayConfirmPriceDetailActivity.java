/*
 * Shows the fee breakdown of a charging order. initData copies the four texts passed by
 * PayConfirmActivity into the header views, and getDataNet posts the order number to fetch
 * per-period price rows for the list. The request callback stores the parsed rows in the shared
 * list field, then a short-lived thread posts mUpdateResults to a Handler, which builds the
 * adapter in updateUIs. queryOrderTimeDivisionList needs orderNo to have been read from the intent
 * in initData first.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.PayConfirmPriceDetaildapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.PayConfirmPriceList;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/*
 * 费用详情
 */
@ContentView(R.layout.ac_payconfirm_price_detail)
public class PayConfirmPriceDetailActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.power_tv)
    TextView power_tv;

    @ViewInject(R.id.df_tv)
    TextView df_tv;
    @ViewInject(R.id.fwf_tv)
    TextView fwf_tv;
    @ViewInject(R.id.order_price_tv)
    TextView order_price_tv;

    @ViewInject(R.id.listview)
    ListView listview;
    private ArrayAdapter<String> mArrayAdapter;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it is bound to that thread's Looper and runs updateUIs there, not on the posting
     * thread.
     */
    final Handler cwjHandler = new Handler();
    final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            updateUIs();
        }
    };
    /**
     * Replaced by a new list on each successful response; the posted runnable reads it only after
     * that assignment has happened.
     */
    private List<PayConfirmPriceList> payConfirmPriceListLists;
    String orderNo;
    private PayConfirmPriceDetaildapter adapter;

    @Override
    public void initView() {
        title_name.setText("费用详情");
    }

    @Override
    public void initData() {
            // Starts as an empty list, so an adapter built before any response arrives would show
            // no rows.
            payConfirmPriceListLists = new ArrayList<>();
            PayConfirmPriceList payConfirmPriceList = new PayConfirmPriceList();
            try {
                Intent intent = getIntent();
                orderNo = intent.getStringExtra("orderNo");
                String Chargpower = intent.getStringExtra("Chargpower");
                String chargDf = intent.getStringExtra("chargDf");
                String chargFwf = intent.getStringExtra("chargFwf");
                String ChargTotalMoney = intent.getStringExtra("ChargTotalMoney");
                try{
                    // Concatenating with "" turns a missing extra into the text "null" instead of
                    // throwing.
                    power_tv.setText("" + Chargpower);
                }catch (Exception e){
                    e.printStackTrace();
                }

                fwf_tv.setText("" + chargFwf);
                df_tv.setText("" + chargDf);
                order_price_tv.setText("" + ChargTotalMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void getDataNet() {
        queryOrderTimeDivisionList();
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


    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }

    }

    // 通过给UI设置数据，完成UI的更新
    private void updateUIs() {
        try{
            // Builds a fresh adapter on every call instead of updating an existing one; any
            // exception is only logged.
            adapter = new PayConfirmPriceDetaildapter(this, R.layout.payconfirmprice_item, payConfirmPriceListLists);
            listview.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from getDataNet. A nonzero code toasts the result text and a transport failure toasts
     * msg; in both cases the list stays as it was.
     */
    public void queryOrderTimeDivisionList() {
        try{
            RequestParams params = new RequestParams();
            params.add("orderNo",orderNo);
            AsyncHttpUtil.ParamsPost(this, URLUtils.BASE_URL + "charging/queryOrderTimeDivisionList", params, new AsyncHttpUtil.InternetResultListener() {
                @Override
                public void onPostSuccess(int code, Object result) {
                    try{
                        if (code == 0) {
                            // The result must convert to an array of rows; an empty array yields
                            // an empty list and an adapter with no rows.
                            PayConfirmPriceList[] payConfirmPriceLists = JsonUtils.getObjectMapper().convertValue(result, PayConfirmPriceList[].class);
                            payConfirmPriceListLists = new ArrayList<>();
                            payConfirmPriceListLists.addAll(Arrays.asList(payConfirmPriceLists));
                            // The thread only posts the runnable, so the list update still runs on
                            // the Handler's thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    cwjHandler.post(mUpdateResults);
                                }
                            }.start();
                        } else {
                            showShortToast(result+"");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPostFailure(Throwable exception, String msg) {
                    showShortToast(msg + "");

                }

                @Override
                public void onPostStart() {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
