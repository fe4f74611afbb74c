/*
 * Entry screen for invoicing with two choices: the billFor row opens BillChooseActivity and the
 * billhistory view opens BillHistoryActivity, both through skipIntent with the flag false. xUtils
 * annotations inflate the layout and route clicks, the back button finishes the activity, and the
 * remaining hooks are empty.
 */
package com.torsanor.app.renwochong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.bill_type)
public class BillTypeActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.billFor)
    LinearLayout billFor;

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object paramObject, Enum paramEnum) {

    }

    @Override
    public void showTitle() {
    }

    @Override
    public void initView() {
        title_name.setText("开票");
    }

    @Override
    public void setViewClickListener() {

    }



    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }


    @Override
    public Object getValue(Enum paramEnum) {
        return null;
    }


    /**
     * billhistory has no field of its own; xUtils finds it by id in the inflated layout to attach
     * the listener.
     */
    @Event({ R.id.back_img,R.id.billhistory,R.id.billFor })
    private void clickEvent(View v) {
        switch (v.getId()) {

            case R.id.back_img:
                finish();
                break;

            case R.id.billhistory:
                skipIntent(BillHistoryActivity.class, false);
                break;

            case R.id.billFor:
                skipIntent(BillChooseActivity.class, false);
                break;
        }
    }







}
