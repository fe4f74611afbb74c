/*
 * Presents invoice history as three swipeable tabs, one fragment each for issued, under-review and
 * rejected invoices. initView builds a fragment list and a title list in the same order, hands
 * both to MyPagerAdapter, and then links the TabLayout to the ViewPager so that tab labels and
 * page swipes stay in step. The back button finishes the activity, and the remaining lifecycle
 * hooks are empty.
 */
package com.torsanor.app.renwochong.ui;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.fragment.BillAuditingFragment;
import com.torsanor.app.renwochong.fragment.BillPassFragment;
import com.torsanor.app.renwochong.fragment.BillRejectFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_bill_history)
public class BillHistoryActivity extends ActivityDirector {

    @ViewInject(R.id.listview)
    ListView listview;

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.myTab)
    TabLayout tablayout;

    @ViewInject(R.id.viewPage)
    ViewPager viewpager;

    /**
     * Parallel lists: the fragment at index i is paired with the title at index i, so both must
     * keep the same length and order.
     */
    private List<Fragment> fragmentList;
    private List<String> list_Title;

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
        title_name.setText("开票历史");

        fragmentList=new ArrayList<>();
        list_Title=new ArrayList<>();
        // The order of these adds fixes the page order: index 0 is BillPassFragment with title
        // 已开票, 1 is BillAuditingFragment with 审核中, and 2 is BillRejectFragment with 未通过.
        fragmentList.add(new BillPassFragment());
        fragmentList.add(new BillAuditingFragment());
        fragmentList.add(new BillRejectFragment());
        list_Title.add("已开票");
        list_Title.add("审核中");// 标题文字
        list_Title.add("未通过");
        // The adapter receives the fragment manager, this activity and both lists; the tab link
        // that follows takes its tabs from whatever adapter the ViewPager holds.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        //把TabLayout和ViewPager关联起来
        tablayout.setupWithViewPager(viewpager);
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


    @Event({ R.id.back_img })
    private void clickEvent(View v) {
        switch (v.getId()) {

            case R.id.back_img:
                finish();
                break;
        }
    }







}
