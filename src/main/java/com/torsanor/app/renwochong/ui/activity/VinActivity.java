/*
 * Shows two swipeable pages of VIN entries, one from VinActiveFragment and one from
 * VinInactiveFragment, under a tab strip. initView builds a fragment list and a title list, passes
 * both to MyPagerAdapter, and then binds the TabLayout to the ViewPager. The other lifecycle hooks
 * are empty.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.ChargingcardBinding;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.ui.fragment.VinActiveFragment;
import com.torsanor.app.renwochong.ui.fragment.VinInactiveFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VinActivity extends ActivityDirector {
    private ChargingcardBinding binding;

    private List<Fragment> fragmentList;
    private List<String> list_Title;
    ViewPager viewpager;
    TabLayout tablayout;

    @Override
    public ViewBinding initViewBinding() {
        // The binding is kept in a field because initView reads viewPage and myTab from it, so
        // this method must have run first.
        binding = ChargingcardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        viewpager = binding.viewPage;
        tablayout = binding.myTab;

        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // The two lists are paired by index: fragment 0 goes with title 0. Adding or reordering an
        // entry in one list needs the same change in the other.
        fragmentList.add(new VinActiveFragment());
        fragmentList.add(new VinInactiveFragment());     //添加fragment
        list_Title.add("有效");
        list_Title.add("停用");                         //添加tab名称
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // This runs after setAdapter so the tab strip has the adapter's pages to mirror.
        tablayout.setupWithViewPager(viewpager);        //把tab与viewpager进行绑定
    }

    @Override
    public void showView() {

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
    public void setViewClickListener() {

    }

    @Override
    public String title() {
        return "VIN码";
    }
}
