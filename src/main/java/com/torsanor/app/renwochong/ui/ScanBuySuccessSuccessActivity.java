/*
 * Confirms a completed purchase: initView sets the page title, and one annotated click handler
 * routes three controls. The back arrow and the finish button both just close the screen, while
 * the next button moves on to SetpassActivity through skipIntent.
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

@ContentView(R.layout.ac_scanbuy_success)
public class ScanBuySuccessSuccessActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;//返回按钮

    @ViewInject(R.id.title_name)
    TextView title_name;//标题文字

    @ViewInject(R.id.next)
    Button next;


    @ViewInject(R.id.text)
    TextView tv_money;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title_name.setText("购买详情");
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object result, Enum anEnum) {

    }

    @Override
    public void getDataLoc() {

    }

    @Event({R.id.back_img, R.id.finishBtn, R.id.next})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.finishBtn:
                finish();
                break;

            case R.id.next:
                skipIntent(SetpassActivity.class,false);
                break;

        }
    }


}
