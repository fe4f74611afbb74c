/*
 * Order list with four tabs (all, charging, unpaid, settled) backed by a ViewPager holding one
 * fragment per tab. initView first builds placeholder tabs, then requests the customer profile.
 * Its response, or its failure, calls initTest, which attaches the pager adapter and rebuilds the
 * tabs with red count badges on the charging and unpaid tabs. The selected tab is the one whose
 * name equals the order_list_type extra. tv_tab_title and iv_tab_red are reused as scratch
 * references for whichever tab view is being built.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcOrderListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.fragment.OrderListAllFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListChargingFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListPaidFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListPayingFragment;
import com.dc.app.model.user.UserProfile;
import com.google.android.material.tabs.TabLayout;

public class OrderListActivity extends ActivityDirector {
    private static final String TAG = OrderListActivity.class.getSimpleName();
    /**
     * The value passed under this key is expected to equal one of the TAB_ names below, since
     * selection compares strings.
     */
    public static final String TAG_ORDER_LIST_TYPE = "order_list_type";

    ViewPager viewpager;
    TabLayout tablayout;
    private TextView tv_tab_title, iv_tab_red;
    /**
     * Counts are kept as strings from the profile, and values at or below zero are normalised to
     * "0".
     */
    String chargingnum, paynum;

    public static final String TAB_ALL_ORDER = "全部订单";
    public static final String TAB_CHARGING_ORDER = "充电中";
    public static final String TAB_PAYING_ORDER = "待支付";
    public static final String TAB_PAID_ORDER = "已结算";

    private String activeTabName;

    private AcOrderListBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcOrderListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        viewpager = binding.viewPage;
        tablayout = binding.myTab;
        activeTabName = intent.getStringExtra(TAG_ORDER_LIST_TYPE);
        Log.i(TAG,"activeTabName = " + activeTabName);

        TabLayout.Tab movie = tablayout.newTab();
        movie.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = (TextView) movie.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red = (TextView) movie.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title.setText(TAB_ALL_ORDER);
        tablayout.addTab(movie, TAB_ALL_ORDER.equals(activeTabName));

        TabLayout.Tab book = tablayout.newTab().setText(TAB_CHARGING_ORDER);
        tablayout.addTab(book,TAB_CHARGING_ORDER.equals(activeTabName));

        TabLayout.Tab tv = tablayout.newTab().setText(TAB_PAYING_ORDER);
        tablayout.addTab(tv,TAB_PAYING_ORDER.equals(activeTabName));

        TabLayout.Tab mp3 = tablayout.newTab().setText(TAB_PAID_ORDER);
        tablayout.addTab(mp3,TAB_PAID_ORDER.equals(activeTabName));

        // Only tabs with a custom view are recoloured. Plain text tabs return a null custom view
        // and are skipped.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The pager has no adapter until this request completes and initTest runs, so the pages
        // appear only after the response arrives.
        getCusProfile();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public String title() {
        return "充电订单";
    }

    class MyFragmentpagerAdapter extends FragmentPagerAdapter {

        public MyFragmentpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 must stay in the same order as the tabs added in initTest, or tab
            // titles and pages will not match.
            if (position == 0) {
                return new OrderListAllFragment();
            } else if (position == 1) {
                return new OrderListChargingFragment();
            } else if (position == 2) {
                return new OrderListPayingFragment();
            } else {
                return new OrderListPaidFragment();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }


    }

    public void getCusProfile() {
        RestClient.getCusProfile(TAG, this, response -> {
            runOnUiThread(() -> {
                UserProfile profile = response.getData();
                // A null profile or null counts gives zero badges. For example, charging "3" stays
                // "3", while "-1" becomes "0".
                if (profile != null && profile.getOrderBi() != null) {
                    if (Integer.valueOf(profile.getOrderBi().getCharging()) > 0) {
                        chargingnum = profile.getOrderBi().getCharging();
                    } else {
                        chargingnum = "0";
                    }
                    if (Integer.valueOf(profile.getOrderBi().getUnpaid()) > 0) {
                        paynum = profile.getOrderBi().getUnpaid();
                    } else {
                        paynum = "0";
                    }
                    initTest(chargingnum, paynum);
                } else {
                    initTest("0", "0");
                }
            });
        }, response -> {
            runOnUiThread(() -> {
                // On failure the list is still built, with both badges hidden.
                showShortToast(response.getError());
                initTest("0", "0");
            });
        });
    }

    /**
     * Attaching the adapter makes setupWithViewPager fill the tabs from the adapter. Those tabs
     * are cleared right away and re-added by hand so the badges can use custom views.
     */
    private void initTest(String chagingnum, String paynum) {
        MyFragmentpagerAdapter pageradapter = new MyFragmentpagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pageradapter);
        tablayout.setupWithViewPager(viewpager);

        //		动态添加tablayout  tab  的样式
        tablayout.removeAllTabs();
        Log.i(TAG,"activeTabName = " + activeTabName);
        try {
            TabLayout.Tab movie = tablayout.newTab();
            movie.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) movie.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) movie.getCustomView().findViewById(R.id.iv_tab_red);
            // With 4 pages, a limit of 4 keeps every fragment alive instead of recreating it on
            // swipe.
            viewpager.setOffscreenPageLimit(4);
            TabLayout.Tab all = tablayout.newTab();
            all.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) all.getCustomView().findViewById(R.id.tv_tab_title);
            TabLayout.Tab book = tablayout.newTab().setText("全部订单");
            iv_tab_red.setVisibility(View.GONE);
            tv_tab_title.setText(TAB_ALL_ORDER);
            tablayout.addTab(book, TAB_ALL_ORDER.equals(activeTabName));

            TabLayout.Tab hujian = tablayout.newTab();
            hujian.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) hujian.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) hujian.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText(TAB_CHARGING_ORDER);
            iv_tab_red.setVisibility(View.VISIBLE);
            // The badge shows the count only when it is above zero. For example, "2" displays 2
            // and "0" hides the badge.
            if (Integer.valueOf(chagingnum) > 0) {
                iv_tab_red.setText("" + chagingnum);
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(hujian, TAB_CHARGING_ORDER.equals(activeTabName));

            TabLayout.Tab tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText(TAB_PAYING_ORDER);
            iv_tab_red.setVisibility(View.VISIBLE);
            if (Integer.valueOf(paynum) > 0) {
                iv_tab_red.setText("" + paynum);
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab, TAB_PAYING_ORDER.equals(activeTabName));

            TabLayout.Tab mp3 = tablayout.newTab().setText("已结算");
            tablayout.addTab(mp3,TAB_PAID_ORDER.equals(activeTabName));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }


}
