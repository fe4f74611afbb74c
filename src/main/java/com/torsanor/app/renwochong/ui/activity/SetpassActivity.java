/*
 * Shows a screen whose layout, views and click handler are wired by xUtils annotations. initView
 * sets the header to a fixed set-password title. The back control finishes the activity, and the
 * next button moves on to MainActivity through skipIntent; the other lifecycle hooks are empty.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//设置密码

@ContentView(R.layout.ac_set_pass)
public class SetpassActivity extends ActivityDirector {


    @ViewInject(R.id.back_img)
    LinearLayout back_img;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.title_name)
    TextView title_name;

    @Override
    public void initView() {
        this.title_name.setText("设置密码");
    }

    /**
     * One handler serves both ids registered in the annotation; any other id falls to default and
     * does nothing.
     */
    @Event({R.id.back_img, R.id.next})
    private void clickEvent(final View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.next:
                // Moves on to MainActivity; the second argument is passed straight to skipIntent.
                skipIntent(MainActivity.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewClickListener() {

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
    public void showView() {

    }
}
