/*
 * Shows the charging-card screen as two swipeable tabs, "已激活" with ChargingActiveFragment and
 * "已挂失" with ChargingLossFragment. The pages and titles are handed to MyPagerAdapter, and the
 * TabLayout is bound to the ViewPager so tabs and pages move together.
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
import com.torsanor.app.renwochong.fragment.ChargingActiveFragment;
import com.torsanor.app.renwochong.fragment.ChargingLossFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.chargingcard)
public class ChargingCardActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.viewPage)
    ViewPager viewpager;
    @ViewInject(R.id.myTab)
    TabLayout tablayout;

    private List<Fragment> fragmentList;
    private List<String>  list_Title;

    @Override
    public void initView() {
        title_name.setText("充电卡");
        // The fragment and title lists are paired by index, so they must be filled in the same
        // order and kept the same length.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(new ChargingActiveFragment());
        fragmentList.add(new ChargingLossFragment());

        list_Title.add("已激活");
        list_Title.add("已挂失");
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),this, fragmentList,list_Title));
        // This must follow setAdapter; setupWithViewPager builds the tabs from the adapter's page
        // titles and keeps tab selection and page position in sync.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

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
    public Object getValue(Enum id) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object data, Enum id) {

    }

    /**
     * Only the back button is bound; it finishes the activity and returns to the previous screen.
     */
    @Event({R.id.back_img,})
    private void clickEvent(View view)
    {
        switch (view.getId())
        {
            case R.id.back_img:
                finish();
                break;
        }
    }

}
