/*
 * Shows coupons in three tabs (unused, used, expired) over a ViewPager. initView sets a
 * CouponListPagerAdapter that creates one CouponListFragment per position with a status constant.
 * It links the tabs through setupWithViewPager, clears the generated tabs, and adds three
 * custom-view tabs in initTabs. setViewClickListener colors the selected tab's title black and the
 * unselected ones gray. Tab order in initTabs must match page order in getItem, because the two
 * are linked by position.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCouponListBinding;
import com.torsanor.app.renwochong.ui.fragment.CouponListFragment;
import com.google.android.material.tabs.TabLayout;

public class CouponListActivity extends ActivityDirector {
    TabLayout.Tab tab;

    ViewPager couponListViewPager;

    TabLayout couponTabs;

    private TextView tv_tab_title;

    private AcCouponListBinding binding;

    @Override
    protected String title() {
        return "优惠券";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCouponListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        couponTabs = binding.tlCouponTabs;
        couponListViewPager = binding.vpCouponList;

        CouponListPagerAdapter adapter = new CouponListPagerAdapter(getSupportFragmentManager());
        couponListViewPager.setAdapter(adapter);

        // A limit of 3 covers the two other pages of the three, so every fragment stays created
        // while the user switches tabs.
        couponListViewPager.setOffscreenPageLimit(3);
        couponTabs.setupWithViewPager(couponListViewPager);
        // setupWithViewPager creates tabs from the adapter's page titles. The adapter defines
        // none, so they are removed and replaced by the custom tabs below.
        couponTabs.removeAllTabs();

        initTabs();
    }


    private void initTabs() {
        // The tab field is reused for each new tab. All three tabs share the tab_wait_for_pay
        // layout, and the titles unused, used and expired fill positions 0, 1 and 2 to match
        // getItem.
        tab = couponTabs.newTab();
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
        tv_tab_title.setText("未使用");
        couponTabs.addTab(tab);
        tab = couponTabs.newTab();
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
        tv_tab_title.setText("已使用");
        couponTabs.addTab(tab);
        tab = couponTabs.newTab();
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
        tv_tab_title.setText("已过期");
        couponTabs.addTab(tab);
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        couponTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The null check covers tabs without a custom view. Every tab added by initTabs
                // has one.
                if (tab.getCustomView() != null) {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    title.setTextColor(getResources().getColor(R.color.black));
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    title.setTextColor(getResources().getColor(R.color.gray));
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //viewPager适配器
    class CouponListPagerAdapter extends FragmentPagerAdapter {
        public CouponListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 2 maps to expired and 1 to used. Any other position, including 0, falls
            // through to normal coupons.
            if (position == 2){
                return new CouponListFragment(CouponListFragment.COUPON_STATUS_EXPIRED);
            } else if(position == 1){
                return new CouponListFragment(CouponListFragment.COUPON_STATUS_USED);
            }
            return new CouponListFragment(CouponListFragment.COUPON_STATUS_NORMAL);
        }

        @Override
        public int getCount() {
            // The fixed count of 3 must stay equal to the number of tabs initTabs adds.
            return 3;
        }
    }
}
