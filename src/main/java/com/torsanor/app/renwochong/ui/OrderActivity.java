/*
 * Shows the user's orders as four tabs over a ViewPager with one fragment per tab: all, charging,
 * awaiting payment and settled. initView builds a provisional tab strip with no pager and a
 * listener that recolours tab titles, then getCusProfile requests the profile counts. Every
 * outcome of that request ends in initTest, whether success, a non-zero request code, an exception
 * or a network failure. initTest attaches the pager adapter, replaces the tabs and shows a numeric
 * badge on the charging and awaiting-payment tabs when their counts are above zero.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.bean.Person;
import com.torsanor.app.renwochong.fragment.AllorderFragment;
import com.torsanor.app.renwochong.fragment.ChargingFragment;
import com.torsanor.app.renwochong.fragment.SettledFragment;
import com.torsanor.app.renwochong.fragment.TobePaidFragment;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的订单
 */
@ContentView(R.layout.order)
public class OrderActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.listview)
    ListView listview;

    private OrderAdapter adapter;
    private List<Order> orderList;
    private List<Fragment> fragmentList;
    private List<String> list_Title;
    /**
     * Reassigned for each tab that is built, so these point at the views of the most recently
     * built custom tab, not at one fixed tab.
     */
    private TextView tv_tab_title;
    private TextView iv_tab_red;
    @ViewInject(R.id.myTab)
    TabLayout tablayout;
    /**
     * Hold the counts from the last successful profile response, already clamped so anything not
     * above zero is stored as "0".
     */
    String chargingnum;
    String paynum;

    TabLayout.Tab tab;
    TabLayout.Tab tab1;
    TabLayout.Tab tab2;
    TabLayout.Tab tab3;

    @ViewInject(R.id.viewPage)
    ViewPager viewpager;
    private String[] city = new String[]{
            "Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};


    @Override
    public void initData() {
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void showTitle() {

    }

    /**
     * Builds a provisional four-tab strip with no pager attached, then requests the profile
     * counts. initTest replaces these tabs once a response arrives, or with zero counts if the
     * request fails or throws.
     */
    @Override
    public void initView() {
        // The screen title is fixed; switching tabs does not change it.
        title_name.setText("全部订单");
        orderList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        //全部订单
        tab = tablayout.newTab();
        // The tab_wait_for_pay layout carries both a title view and a badge view; only tabs built
        // from it react to the selection listener below.
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title.setText("全部订单");
        tablayout.addTab(tab);

        tab = tablayout.newTab().setText("充电中");
        tablayout.addTab(tab);
        tab = tablayout.newTab().setText("待支付");
        tablayout.addTab(tab);
        tab = tablayout.newTab().setText("已结算");
        tablayout.addTab(tab);

        // Tabs without a custom view are skipped. The colour change goes to the title view inside
        // the selected or unselected tab's own custom view.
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

        // Called last so the tabs and listener exist before the response can trigger initTest.
        getCusProfile();
    }

    public void getCusProfile() {
        // On a network failure onPostFailure shows the message and rebuilds the tabs with both
        // badges hidden, so the pager adapter is still set.
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "v2/cus/getCusProfile", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int requestCode, Object bean) {
                try {
                    // Request code 0 is the only case treated as success; any other code shows the
                    // payload as a toast and falls back to zero counts.
                    if (requestCode == 0) {
                        Person person = JsonUtils.getObjectMapper().convertValue(bean, Person.class);
                        // Counts arrive as strings and are kept as strings, e.g. "3" stays "3" and
                        // "-1" becomes "0". A null or non-numeric count, or a missing order
                        // summary, throws here. The catch below then rebuilds the tabs with both
                        // badges hidden.
                        if (Integer.valueOf(person.getOrderBi().getCharging()) > 0) {
                            chargingnum = person.getOrderBi().getCharging();
                        } else {
                            chargingnum = "0";
                        }
                        if (Integer.valueOf(person.getOrderBi().getUnpaid()) > 0) {
                            paynum = person.getOrderBi().getUnpaid();
                        } else {
                            paynum = "0";
                        }
                        // For example charging "2" and unpaid "0" passes ("2", "0"), so only the
                        // charging tab gets a badge.
                        initTest(chargingnum, paynum);
                    } else {
                        // The payload is shown by string concatenation, so a null payload appears
                        // as the text null.
                        Toast.makeText(OrderActivity.this, "" + bean, Toast.LENGTH_SHORT).show();
                        initTest("0", "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while reading the counts still ends in initTest, so the pager is
                    // always attached.
                    initTest("0", "0");
                }
            }

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostFailure(Throwable t, String strMsg) {
                Toast.makeText(OrderActivity.this, "" + strMsg, Toast.LENGTH_SHORT).show();
                initTest("0", "0");
            }
        });
    }

    /**
     * Order matters here. setupWithViewPager fills the strip from the adapter, and removeAllTabs
     * then clears those tabs so the custom ones can be added in the same positions 0 to 3 that the
     * adapter serves. If a count cannot be parsed, the catch stops the rebuild and leaves only the
     * tabs added so far.
     */
    private void initTest(String chargingnum, String paynum) {
        MyFragmentpagerAdapter adapter_1 = new MyFragmentpagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter_1);
        tablayout.setupWithViewPager(viewpager);
        tablayout.removeAllTabs();
        try {
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);

            // A limit of 4 is above the three neighbours any page can have, so all four fragments
            // stay alive once created.
            viewpager.setOffscreenPageLimit(4);
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tab = tablayout.newTab().setText("全部订单");
            iv_tab_red.setVisibility(View.GONE);
            tv_tab_title.setText("全部订单");
            tablayout.addTab(tab);

            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            // 充电中的数量
            if (Integer.valueOf(chargingnum) > 0) {
                iv_tab_red.setText(chargingnum + "");
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);

            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            // 待支付的数量
            if (Integer.valueOf(paynum) > 0) {
                iv_tab_red.setText(paynum + "");
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);

            // The settled tab has no custom view, so the selection listener leaves its colour
            // alone.
            tab = tablayout.newTab().setText("已结算");
            tablayout.addTab(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUI(Object bean, Enum what) {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataNet() {


    }

    @Override
    public Object getValue(Enum id) {
        return null;
    }

    /**
     * xUtils binds this method to clicks on back_img by id; going back just closes the screen.
     */
    @Event(value = {R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }

    }

    /**
     * Positions map one-to-one onto the four tabs. getCount must stay equal to the number of tabs
     * initTest adds, or tabs and pages fall out of step.
     */
    class MyFragmentpagerAdapter extends FragmentPagerAdapter {
        public MyFragmentpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            if (i == 0) {
                fragment = new AllorderFragment();
            } else if (i == 1) {
                fragment = new ChargingFragment();
            } else if (i == 2) {
                fragment = new TobePaidFragment();
            } else {
                // Every index from 3 up yields the settled list; getCount keeps indexes below 4.
                fragment = new SettledFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
