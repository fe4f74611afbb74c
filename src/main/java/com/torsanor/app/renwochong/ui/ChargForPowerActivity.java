/*
 * Screen for choosing to charge by amount of electricity. It only sets its title and routes its
 * buttons: the invest button opens StartChargingActivity with the true flag, the same call the
 * other mode screens make, and the back button closes the screen.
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

/**
 * 选择充电模式：按电量
 */
@ContentView(R.layout.ac_charg_forpower)
public class ChargForPowerActivity extends ActivityDirector{
    @ViewInject(R.id.textMoney)
    TextView textMoney;
    @ViewInject(R.id.next)
    Button next;


    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("充电选择-按电量");
    }

    @Override
    public Object getValue(Enum tag) {
        return null;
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
    public void updateUI(Object data, Enum tag) {

    }

    @Override
    public void showView() {

    }

    /**
     * The xUtils annotation binds only inverstBtn and back_img to this method, so
     * setViewClickListener needs no code. Any other id falls to the empty default branch.
     */
    @Event({R.id.inverstBtn, R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.inverstBtn:
                skipIntent(StartChargingActivity.class, true);
                break;
            case R.id.back_img:
                finish();
                break;
            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
