/*
 * Shows the charging-card screen as two swipeable pages, activated cards and cards reported lost,
 * with a tab strip above them. initView reads its views from the binding stored by
 * initViewBinding, so it must run after it. The remaining lifecycle hooks are empty.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.ChargingcardBinding;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.ui.fragment.CardActiveFragment;
import com.torsanor.app.renwochong.ui.fragment.CardInactiveFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChargingCardActivity extends ActivityDirector {

    private ChargingcardBinding binding;

    private List<Fragment> fragmentList;

    /**
     * Parallel to fragmentList: the title at index i belongs to the page at index i.
     */
    private List<String> list_Title;

    TabLayout tablayout;
    ViewPager viewpager;

    @Override
    public ViewBinding initViewBinding() {
        binding = ChargingcardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        viewpager = binding.viewPage;
        tablayout = binding.myTab;

        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        //添加创建的Fragment
        fragmentList.add(new CardActiveFragment());
        // Add order sets page order, so the activated-cards page comes first.
        fragmentList.add(new CardInactiveFragment());
        //添加对应的标题数据
        list_Title.add("已激活");
        // Titles are added in the same order as the pages: activated, then reported lost.
        list_Title.add("已挂失");

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // Builds the tabs from the pager's adapter and keeps tab selection and swiping in step.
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
    public void getDataLoc() {

    }
    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return "充电卡";
    }

}
