/*
 * Shows the user's orders as four tabbed pages (all, charging, awaiting payment, settled) in a
 * ViewPager, with count badges on the charging and awaiting-payment tabs. onCreateView inflates
 * the layout and adds placeholder tabs. Whenever a login token is present, creation, resume and
 * becoming visible each fetch the user profile through RestClient. The profile's order counts are
 * reduced to a positive count or "0" and passed to initTest, which installs a fresh pager adapter,
 * links the tabs to the pager and rebuilds the tab row with badges. The tab fields and badge text
 * views are shared scratch state that each rebuild reuses.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.ui.adapter.OrderAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.order.Order;
import com.dc.app.model.user.UserProfile;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {
    private static final String TAG = "OrderFragment";
    MyPagerAdapter mAdapter;
    private OrderAdapter adapter;
    TabLayout tablayout;
    ViewPager viewpager;
    boolean resume = false;
    private List<Fragment> fragmentList;
    /**
     * Root view kept across onCreateView calls so it can be detached from its old parent when the
     * fragment is created again.
     */
    View view;
    TabLayout.Tab tab;
    TabLayout.Tab tab1;
    TabLayout.Tab tab2;
    TabLayout.Tab tab3;
    /**
     * Title and badge views of the most recently built custom tab; each rebuild reassigns them.
     */
    private TextView tv_tab_title, iv_tab_red;
    /**
     * Last charging and unpaid counts taken from the profile, each either a positive number or
     * "0".
     */
    String chargingnum;
    String paynum;
    private String[] city = {"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};

    //存放Tab里面的数据个数
    private List<Integer> mBadgeCountList = new ArrayList<>();
    //存放Tab对应的title
    private String[] mTitles = {"全部订单", "充电中", "待支付", "已结算"};
    private List<String> list_Title;
    private List<String> list_Num;
    private List<Order> orderList;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view left from an earlier creation is removed from its parent before a new layout is
        // inflated, so it is no longer attached anywhere.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
       resume= false;
        view = View.inflate(getActivity(), R.layout.order_fragment, null);
        viewpager = (ViewPager) view.findViewById(R.id.viewPage);
        tablayout = (TabLayout) view.findViewById(R.id.myTab);
        // Placeholder tabs shown until the profile counts arrive; only the first uses the custom
        // layout, and initTest later replaces all four.
        tab = tablayout.newTab();
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title.setText("全部订单");

        tablayout.addTab(tab);
        tab = tablayout.newTab().setText("充电中");

        tablayout.addTab(tab);
        tab = tablayout.newTab().setText("待支付");
        tablayout.addTab(tab);
        tab = tablayout.newTab().setText("已结算");
        tablayout.addTab(tab);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs built from the custom layout have a title view to recolor; plain text
                // tabs keep their default styling.
                if (tab.getCustomView()!=null){
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView()!=null){
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Without a token no request is made, and the placeholder tabs stay with no adapter
        // attached to the pager.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken()))
        {   getCusProfile();}

        return view;
    }

    public void getCusProfile() {
        RestClient.getCusProfile(TAG, getActivity(), res -> {
            // The callback can arrive after the fragment is detached, when getActivity() is null
            // and no UI can be touched.
            if (getActivity() == null) {
                return;
            }
            // Results are applied on the main thread because initTest changes views.
            getActivity().runOnUiThread(() -> {
                UserProfile userProfile = res.getData();
                if (userProfile!=null&&(userProfile.getOrderBi()!=null)){
                    // A count of zero or less becomes "0": charging "-2" gives "0" and "3" stays
                    // "3". A non-numeric count throws here, outside initTest's catch.
                    if (Integer.valueOf(userProfile.getOrderBi().getCharging())>0)
                    {
                        chargingnum=userProfile.getOrderBi().getCharging();
                    }else {
                        chargingnum="0";
                    }
                  if (Integer.valueOf(userProfile.getOrderBi().getUnpaid())>0)
                  {
                      paynum=userProfile.getOrderBi().getUnpaid();
                  }else {
                      paynum= "0";}
                    initTest(chargingnum,paynum);
                }else {
                    initTest("0", "0");

                }
            });

        }, response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    ToastUtils.showToast(getActivity(), response.getError());
                    // On failure the pager is built with zero badges only if it has no adapter
                    // yet, so a pager from an earlier successful fetch keeps its badges.
                    if (viewpager.getAdapter() == null) initTest("0", "0");
                });
            }
        });

    }

    /**
     * Each call installs a new adapter and rebuilds the tab row. setupWithViewPager creates one
     * tab per page, and removeAllTabs clears those, so the four tabs added below are the only
     * ones.
     */
    private void initTest(String chagingnum,String paynum) {

        MyFragmentpagerAdapter adapter = new MyFragmentpagerAdapter(getChildFragmentManager());

        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        //每次都减去，避免重复添加
        tablayout.removeAllTabs();

        try {
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);

            // A limit of 4 keeps every page of the four-page pager alive once created, so
            // switching tabs does not recreate their order lists.
            viewpager.setOffscreenPageLimit(4);
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tab = tablayout.newTab().setText("全部订单");

            iv_tab_red.setVisibility(View.GONE);
            tv_tab_title.setText("全部订单");
            tablayout.addTab(tab);

            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            // For example "2" shows a badge reading 2 and "0" hides it; only positive counts are
            // shown.
            if (Integer.valueOf(chagingnum) > 0) {
                iv_tab_red.setText(chagingnum + "");
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }

            tablayout.addTab(tab);
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            if ( Integer.valueOf(paynum)> 0) {
                iv_tab_red.setText(paynum + "");
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }

            tablayout.addTab(tab);
            tab = tablayout.newTab().setText("已结算");
            tablayout.addTab(tab);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken()))
        {  getCusProfile();}
    }

    /**
     * Supplies the four order pages by position; FragmentPagerAdapter calls getItem only when the
     * child fragment manager does not already hold a fragment for that position.
     */
    class MyFragmentpagerAdapter extends FragmentPagerAdapter {
        public MyFragmentpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //根据position获取要显示的Fragment
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new OrderListAllFragment();
            } else if (position == 1) {
                return new OrderListChargingFragment();
            } else if (position == 2) {
                return new OrderListPayingFragment();
            } else return new OrderListPaidFragment();

        }

        /**
         * initTest also adds four tabs; the two numbers must stay equal for each tab to have a
         * page.
         */
        @Override
        public int getCount() {
            //自定义的常量 Fragment个数
            return 4;
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //判断fragment中的视图是否已经初始化好并且对用户可见.
        if (isVisibleToUser && isVisible()) {
            Log.i(TAG, "onCreateView: 创建view  之后加载数据 1");
            if (!TextUtils.isEmpty(AppDataUtils.instance().getToken()))
            {  getCusProfile();}
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /*** 刷新加载 */
    private void initTesResumet(String chagingnum,String paynum) {
        try {

            MyFragmentpagerAdapter adapter = new MyFragmentpagerAdapter(getChildFragmentManager());
            viewpager.setAdapter(adapter);
            tablayout.setupWithViewPager(viewpager);
            tablayout.removeAllTabs();

            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);

            viewpager.setOffscreenPageLimit(4);
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tab = tablayout.newTab().setText("全部订单");
            tv_tab_title.setText("全部订单");
            iv_tab_red.setText("6");

            tablayout.addTab(tab);

            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            // Same rule as initTest: a positive count is shown, and zero or less hides the badge.
            if (Integer.valueOf(chagingnum) > 0) {
                iv_tab_red.setText(chagingnum + "");
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }

            tablayout.addTab(tab);
            tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            if ( Integer.valueOf(paynum)> 0) {
                iv_tab_red.setText(paynum + "");
            } else {
                iv_tab_red.setVisibility(View.GONE);
            }

            tablayout.addTab(tab);
            tab = tablayout.newTab().setText("已结算");
            tablayout.addTab(tab);


        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
