/*
 * Shows a success screen after an order is paid and routes the user onward by button. initView
 * reads the order number from the launching intent's "orderNo" extra. The click handler passes
 * that number to the order detail screen, together with a flag marking the visit as coming from a
 * success screen. Other buttons go to start charging, the home screen or SetpassActivity, and back
 * simply closes this screen.
 */
package com.torsanor.app.renwochong.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_orderpay_success)
public class OrderPaySuccessActivity extends ActivityDirector {


    @ViewInject(R.id.orderdetailBtn)
    Button orderdetailBtn;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
//返回
            Button back_img;
    @ViewInject(R.id.next)
            Button next;
    @ViewInject(R.id.backindexBtn)
//返回首页
            TextView backindexBtn;
    @ViewInject(R.id.text)
            TextView tv_money;
    /**
     * Set once in initView and forwarded as-is. It is null if the launching intent carried no
     * "orderNo" extra.
     */
    String orderNo;

    @Override
    public void initData() {
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void showTitle() {
    }

    @Override
    public void initView() {
        // The title is left blank on this screen.
        title_name.setText("");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void updateUI(Object bean, Enum what) {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataNet() {
    }

    @Override
    public Object getValue(Enum id) {
        return null;
    }

    /**
     * startBtn has no field here, but xUtils binds the click by id, so the view only needs to
     * exist in the layout.
     */
    @Event(value = {R.id.startBtn, R.id.back_img, R.id.orderdetailBtn, R.id.backindexBtn, R.id.next})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.startBtn:
                skipIntent(StartChargingActivity.class, true);
                break;
            case R.id.orderdetailBtn:

                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                // "true" is the value that differs from OrderJcjttSuccessActivity, which sends an
                // empty string under the same key.
                bundle.putString("isfromSuccess", "true");
                skipIntent(OrderDetailActivity.class, bundle, true);

                break;
            case R.id.backindexBtn://返回首页
                skipIntent(MainActivity.class, true);
                break;
            case R.id.next:
                // Unlike the other forward routes, this call passes false to skipIntent.
                skipIntent(SetpassActivity.class, false);

                break;
            case R.id.back_img:
                finish();
                break;


        }
    }


}
