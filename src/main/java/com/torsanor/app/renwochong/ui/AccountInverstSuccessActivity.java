/*
 * Shows the top-up detail screen and routes its three buttons: one starts charging, one goes back,
 * and next opens SetpassActivity.
 */
package com.torsanor.app.renwochong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_account_inverstsuccess)
public class AccountInverstSuccessActivity extends ActivityDirector {

    @ViewInject(R.id.text)
    TextView tv_money;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title_name.setText("充值详情");
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public Object getValue(Enum name) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object obj, Enum name) {

    }

    /**
     * The flag passed to skipIntent differs by target: true when moving to StartChargingActivity,
     * false for SetpassActivity.
     */
    @Event(value = {R.id.startBtn,R.id.back_img,R.id.next})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.startBtn:
                skipIntent(StartChargingActivity.class, true);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.next:
                skipIntent(SetpassActivity.class, false);
                break;
        }
    }
}
