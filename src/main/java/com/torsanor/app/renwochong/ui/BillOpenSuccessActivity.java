/*
 * A screen with no data of its own that offers buttons to open the invoice history or
 * MainActivity. Views and the click handler are wired by xUtils annotations; initView clears the
 * title text and the other hooks are empty.
 */
package com.torsanor.app.renwochong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_bill_open_success)
public class BillOpenSuccessActivity extends ActivityDirector {

    @ViewInject(R.id.backindexBtn)
    Button backindexBtn;

    @ViewInject(R.id.orderdetailBtn)
    Button orderdetailBtn;

    
    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.text)
    TextView tv_money;

    @ViewInject(R.id.title_name)
    TextView title_name;
    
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
        // The title is set to an empty string, so the header shows no text.
        title_name.setText("");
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
     * Five ids are registered but only three have cases, so clicks on next or startBtn match
     * nothing and do nothing. backindexBtn opens BillHistoryActivity and orderdetailBtn opens
     * MainActivity, both with skipIntent's flag set to true.
     */
    @Event({R.id.next,R.id.back_img,R.id.startBtn,R.id.backindexBtn,R.id.orderdetailBtn})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.backindexBtn:
                skipIntent(BillHistoryActivity.class,true);
                break;
            case R.id.back_img:
                finish();
                break;

            case R.id.orderdetailBtn:
                skipIntent(MainActivity.class,true);
                break;
        }
    }


}
