/*
 * Shows a vehicle's VIN codes on two swipeable tabs, active ones and deactivated ones, each page
 * being its own fragment. initView builds the fragment and title lists, hands them to
 * MyPagerAdapter and binds the TabLayout to the ViewPager. The back button closes the screen.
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
import com.torsanor.app.renwochong.fragment.VinActiveFragment;
import com.torsanor.app.renwochong.fragment.VinLossFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 车辆信息——VIN
 */
@ContentView(R.layout.chargingcard)
public class VinActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.myTab)
    TabLayout tablayout;
    @ViewInject(R.id.viewPage)
    ViewPager viewpager;

    private List<Fragment> fragmentList;
    private List<String> list_Title;

    @Override
    public void updateUI(Object data, Enum action) {

    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {
        title_name.setText("VIN码");
        // The two lists are matched by index, so a page added to one needs its title at the same
        // position in the other. Index 0 is the active fragment with 有效, and index 1 is the
        // deactivated one with 停用.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        fragmentList.add(new VinActiveFragment());
        fragmentList.add(new VinLossFragment());

        list_Title.add("有效");
        list_Title.add("停用");

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                this,
                fragmentList,
                list_Title);
        viewpager.setAdapter(myPagerAdapter);
        // Must run after setAdapter. setupWithViewPager builds one tab per adapter page and keeps
        // the selected tab and the visible page in sync.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {

    }


    /**
     * 关于事件的统一处理
     *
     * @param v
     */
    @Event(value = {R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
