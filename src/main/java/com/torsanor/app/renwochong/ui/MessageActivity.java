/*
 * Shows a message center with two tabs. initView builds two fragments and their titles in matching
 * order, hands both lists to MyPagerAdapter, and links the TabLayout to the ViewPager so that each
 * tab switches pages. The back button finishes the activity; the other lifecycle hooks are empty.
 */
package com.torsanor.app.renwochong.ui;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.fragment.ConsultActiveFragment;
import com.torsanor.app.renwochong.fragment.MsgFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Reuses the chargingcard layout, which must provide title_name, back_img, viewPage and myTab.
 */
@ContentView(R.layout.chargingcard)
public class MessageActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.viewPage)
    ViewPager viewpager;
    @ViewInject(R.id.myTab)
    TabLayout tablayout;
    private List<Fragment> fragmentList;
    private List<String> list_Title;

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initView() {
        title_name.setText("消息中心");
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        // fragmentList and list_Title are paired by index: position 0 is ConsultActiveFragment
        // titled 咨询活动 and position 1 is MsgFragment titled 我的消息, so a new page needs an entry in
        // both lists.
        fragmentList.add(new ConsultActiveFragment());
        fragmentList.add(new MsgFragment());
        list_Title.add("咨询活动");
        list_Title.add("我的消息");
        // The support fragment manager lets the adapter attach and swap these fragments inside
        // this activity.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // Tabs are created from the pages and titles of the adapter set just above.
        tablayout.setupWithViewPager(viewpager);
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
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object value, Enum anEnum) {

    }

    @Override
    public void setViewClickListener() {

    }

    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
