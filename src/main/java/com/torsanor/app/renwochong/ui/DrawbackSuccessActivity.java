/*
 * Refund-complete screen. initView sets the title, and one xUtils-bound click handler routes three
 * view ids: back closes the screen, startBtn opens DrawBackRecordActivity and next opens
 * SetpassActivity. The other ActivityDirector hooks are left empty, so this screen loads and shows
 * no data of its own.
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

@ContentView(R.layout.ac_drawbacktsuccess)
public class DrawbackSuccessActivity extends ActivityDirector {



    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.text)
    TextView tv_money;
    @ViewInject(R.id.next)
    Button next;


    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("退款完成");

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object data, Enum type) {
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public Object getValue(Enum type) {
        return null;
    }

    /**
     * xUtils binds this method to clicks on each listed id in the injected layout; startBtn has no
     * field here but is still handled below.
     */
    @Event({R.id.back_img, R.id.next,R.id.startBtn})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
              finish();
                break;
            case R.id.startBtn:
                // skipIntent gets true here and false for next; ActivityDirector decides what that
                // flag changes.
                skipIntent(DrawBackRecordActivity.class,true);
                break;
            case R.id.next:
                skipIntent(SetpassActivity.class, false);
                break;
        }

    }

}
