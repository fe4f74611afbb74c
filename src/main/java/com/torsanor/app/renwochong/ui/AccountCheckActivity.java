/*
 * Account verification screen titled 账户验证: back closes it, and next opens SetpassActivity through
 * skipIntent with true. Every other lifecycle hook is empty.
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

@ContentView(R.layout.account_check)
public class AccountCheckActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.title_name)
    TextView title_name;



    @Override
    public void showTitle() {}

    /**
     * xUtils binds clicks on both ids to this handler; other views on the layout are not handled
     * here.
     */
    @Event({R.id.back_img,R.id.next})
    private void clickEvent(View view){
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.next:
                // Here true is passed to skipIntent, whereas AccountActivity passes false when it
                // opens this screen.
                skipIntent(SetpassActivity.class, true);
                break;
        }
    }

    @Override
    public void initView() {
        title_name.setText("账户验证");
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
    public void initData() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object object, Enum api)
    {

    }

    @Override
    public Object getValue(Enum api) {
        // Nothing is exposed through getValue.
        return null;
    }


}
