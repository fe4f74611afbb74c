/*
 * Shows invoice history as three swipeable tabs, with one fragment each for issued, under-review
 * and rejected invoices. initView builds the fragment list and a matching list of tab titles,
 * passes both to MyPagerAdapter, and links the TabLayout to the ViewPager.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcBillHistoryBinding;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.ui.fragment.InvoiceApplyingFragment;
import com.torsanor.app.renwochong.ui.fragment.InvoiceHistoryFragment;
import com.torsanor.app.renwochong.ui.fragment.InvoiceRejectFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryActivity extends ActivityDirector {


    private AcBillHistoryBinding binding;
    ViewPager viewpager;
    TabLayout tablayout;
    private List<String> list_Title;// tab名的列表
    private List<Fragment> fragmentList;


    @Override
    public ViewBinding initViewBinding() {
        binding = AcBillHistoryBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        viewpager = binding.viewPage;
        tablayout = binding.myTab;

        // The two lists run in parallel: the fragment at index i goes with the title at index i.
        // Adding or reordering a tab means changing both lists in the same order.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        fragmentList.add(new InvoiceHistoryFragment());//添加fragment
        fragmentList.add(new InvoiceApplyingFragment());
        fragmentList.add(new InvoiceRejectFragment());

        list_Title.add("已开票");
        list_Title.add("审核中");
        list_Title.add("未通过");

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                this,
                fragmentList,
                list_Title
        );
        viewpager.setAdapter(pagerAdapter);
        // The tabs are linked after setAdapter, so they are built from the adapter's pages.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public String title() {
        return "开票历史";
    }

}
