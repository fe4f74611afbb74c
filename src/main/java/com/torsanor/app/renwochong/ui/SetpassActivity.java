/*
 * Shows a set-password screen whose title is set in initView. xUtils injects the layout and views
 * and routes clicks: back closes the screen, and next calls skipIntent toward MainActivity. The
 * remaining ActivityDirector hooks are empty or return null.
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

@ContentView(R.layout.setpass)
public class SetpassActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @Override
    public void initView() {
        title_name.setText("设置密码");

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {

    }

    @Override
    public Object getValue(Enum value) {
        return null;
    }

    @Override
    public void updateUI(Object data, Enum flag) {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }
    /**
     * xUtils binds this private handler to both view ids; ids not listed never reach the switch.
     */
    @Event({R.id.back_img ,R.id.next})
    private void clickEvent(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.back_img:
                finish();
                break;
            case R.id.next:
                skipIntent(MainActivity.class,true);
                break;
        }
    }
}
