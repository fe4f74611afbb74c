/*
 * Shows the order screen: a pager of four order lists (all, charging, to be paid, settled) under a
 * tab strip whose "charging" and "to be paid" tabs carry red count badges. onCreateView inflates
 * the layout, adds four placeholder tabs and calls getCusProfile. That request's callback calls
 * initTest, which installs a fresh pager adapter and rebuilds every tab from the returned counts.
 * onResume and a visible setUserVisibleHint call repeat the request through getCusProfileResume
 * and initTesResumet. The fields tab, tv_tab_title and iv_tab_red are reused as a cursor for each
 * tab being built, so they only ever point at the most recently inflated custom view.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.FlycoTabLayout_Lib.listener.CustomTabEntity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MyPagerAdapter;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.bean.Person;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {

    private OrderAdapter adapter;
    private List<Order> orderList;
    View view;

    ViewPager viewpager;
    TabLayout tablayout;
    /**
     * The latest charging and unpaid counts as decimal strings; each is set to "0" when the server
     * count is zero or negative.
     */
    String chargingnum,paynum;

    MyPagerAdapter mAdapter;
    private List<String> list_Num;
    private List<String> list_Title;
    private List<Fragment> fragmentList;
    /**
     * Only tab is used, as the tab currently being built; each rebuild overwrites it several
     * times.
     */
    TabLayout.Tab tab,tab1,tab2,tab3;
    private String[] city = new String[]{"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};

    private List<Integer> mBadgeCountList = new ArrayList<>();
    private String[] mTitles = {"全部订单","充电中","待支付","已结算"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private TextView tv_tab_title;
    private TextView iv_tab_red;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // A view kept from an earlier onCreateView may still be attached, so it is detached from
        // its old parent before a new layout is inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        resume=false;

        view= View.inflate(getActivity(),R.layout.order_fragment,null);
        viewpager=view.findViewById(R.id.viewPage);
        tablayout=view.findViewById(R.id.myTab);
        // Placeholder tabs, so the strip is filled while the profile request runs; initTest later
        // removes them all and adds new ones.
        tab=tablayout.newTab();
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title.setText("全部订单");
        tablayout.addTab(tab);
        tab=tablayout.newTab().setText("充电中");
        tablayout.addTab(tab);
        tab=tablayout.newTab().setText("待支付");;
        tablayout.addTab(tab);
        tab=tablayout.newTab().setText("已结算");;
        tablayout.addTab(tab);
        // The colour swap reaches only the first tab here, since it alone has a custom view; the
        // text-only tabs keep the TabLayout's own colours.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabparam) {
                // Only tabs with a custom view change colour. The colour goes to the title view
                // inside that tab's own custom view.
                if (tabparam.getCustomView() != null) {
                    ((TextView) tabparam.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabparam) {
                if (tabparam.getCustomView() != null) {
                    ((TextView) tabparam.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabparam) {
            }
        });

        // The tabs and the pager adapter are only set up from this request's callbacks, so the
        // pager stays empty until one of them runs.
        getCusProfile();

        return view;
    }
    /**
     * Builds the tabs on every outcome: the real counts on success, "0" and "0" on a non-zero
     * status, a parse error or a network failure, so the pager always gets an adapter.
     */
    public void getCusProfile() {
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "v2/cus/getCusProfile", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(final int statusCode, final Object responseBody) {
                try {
                    if (statusCode == 0) {
                        Person person=JsonUtils.getObjectMapper().convertValue(responseBody,Person.class);
                        // Integer.valueOf throws on a null or non-numeric count, and a null
                        // getOrderBi throws too. The catch below then rebuilds the tabs with both
                        // badges hidden. A count of zero or less becomes "0".
                        if (Integer.valueOf(person.getOrderBi().getCharging()) > 0) {
                            chargingnum = person.getOrderBi().getCharging();
                        }else {
                            chargingnum = "0";
                        }
                        if (Integer.valueOf(person.getOrderBi().getUnpaid()) > 0) {
                            paynum= person.getOrderBi().getUnpaid();
                        }else {
                            paynum="0";
                        }

                        initTest(chargingnum,paynum);
                    } else {
                        // A non-zero status puts the raw response body into the toast, then the
                        // tabs are still built with both badges hidden.
                        Toast.makeText(getActivity(), "" + responseBody, Toast.LENGTH_SHORT).show();
                        initTest("0","0");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    initTest("0","0");
                }
            }

            @Override
            public void onPostFailure(final Throwable error, final String content) {
                Toast.makeText(getActivity(), "" + content, Toast.LENGTH_SHORT).show();
                initTest("0","0");
            }
        });
    }

    /**
     * The second parameter is the unpaid count. A value is shown as a badge only when it parses to
     * more than zero, e.g. "3" shows "3" and "0" hides the badge.
     */
    private void initTest(String chargingnum, String s) {
        //设置适配器,标题
        MyFragmentpagerAdapter adapter1 = new OrderFragment.MyFragmentpagerAdapter(getChildFragmentManager());
        // A new adapter with the child fragment manager on each call, so the four order pages are
        // owned by this fragment rather than by the activity.
        viewpager.setAdapter(adapter1);
        tablayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来

        // setupWithViewPager fills the strip from the adapter, so these tabs are cleared and
        // replaced by hand-built ones below.
        tablayout.removeAllTabs();
        try {
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);

            // With a limit of 4 and only 4 pages, every page stays alive once created instead of
            // being torn down when the user swipes away.
            viewpager.setOffscreenPageLimit(4);    //设置预加载

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            // The tab added here has plain text, not the custom layout, so the selection
            // listener's colour change never touches it.
            tab=tablayout.newTab().setText("全部订单");
            iv_tab_red.setVisibility(View.GONE);
            tv_tab_title.setText("全部订单");
            tablayout.addTab(tab);
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            // A count that is not a number makes Integer.valueOf throw; the catch below then
            // leaves only the tabs already added, here just the first.
            if (Integer.valueOf(chargingnum) > 0) {
                iv_tab_red.setText(chargingnum+"");
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);


            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            if (Integer.valueOf(s) > 0) {
                iv_tab_red.setText(s+"");
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);
            // The settled tab never has a badge and is always added last, giving positions 0 to 3
            // that match the adapter.
            tab=tablayout.newTab().setText("已结算");;
            tablayout.addTab(tab);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when the stored token is exactly the empty string; a null token still
        // passes, because "".equals(null) is false.
        if (!"".equals(APP.getInstance().getToken())) {
            getCusProfileResume();
        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser) {
            // isVisible() is true only once the view exists and is shown, so a hint that arrives
            // before onCreateView does not start a request against a null pager.
            if (isVisible()) {
                Log.i("11223344", "onCreateView: "+"创建view  "+"之后加载数据 1");
                if (!"".equals(APP.getInstance().getToken())) {
                    getCusProfileResume();
                }
            }
        }

        // The base class gets the hint after the refresh check, so isVisible() above reflects the
        // state before this call.
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Unlike getCusProfile, a non-zero status, a parse error or a failure leaves the current tabs
     * and adapter as they are; only a good response rebuilds them.
     */
    public void getCusProfileResume() {
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "v2/cus/getCusProfile", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(final int statusCode, final Object responseBody) {
                try {
                    if (statusCode == 0) {
                        Person person=JsonUtils.getObjectMapper().convertValue(responseBody,Person.class);

                        // Same rule as the first request: any count that is not above zero is
                        // stored as "0".
                        if (Integer.valueOf(person.getOrderBi().getCharging()) > 0) {
                            chargingnum = person.getOrderBi().getCharging();
                        }else {
                            chargingnum = "0";
                        }
                        if (Integer.valueOf(person.getOrderBi().getUnpaid()) > 0) {
                            paynum= person.getOrderBi().getUnpaid();
                        }else {
                            paynum="0";
                        }

                        initTesResumet(chargingnum,paynum);
                    } else {
                        Toast.makeText(getActivity(), "" + responseBody, Toast.LENGTH_SHORT).show();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(final Throwable error, final String content) {

            }
        });
    }

    /**
     * Replaces the adapter and all tabs with the same four-tab order as initTest, taking the
     * charging count first and the unpaid count as the second parameter.
     */
    private void initTesResumet(String chargingnum, String s) {
        try {
            //设置适配器,标题
            MyFragmentpagerAdapter mAdapter = new MyFragmentpagerAdapter(getChildFragmentManager());
            viewpager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来

            // The same clearing as in initTest: tabs created by setupWithViewPager are removed
            // before the manual ones are added.
            tablayout.removeAllTabs();
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);

            viewpager.setOffscreenPageLimit(4);    //设置预加载

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tab=tablayout.newTab().setText("全部订单");
            tv_tab_title.setText("全部订单");
            iv_tab_red.setText("6");
            tablayout.addTab(tab);
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            // With counts such as "2" and "0", the charging tab shows a "2" badge and the
            // to-be-paid tab hides its badge.
            if (Integer.valueOf(chargingnum) > 0) {
                iv_tab_red.setText(chargingnum+"");
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);


            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            if (Integer.valueOf(s) > 0) {
                iv_tab_red.setText(s+"");
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);
            tab=tablayout.newTab().setText("已结算");;
            tablayout.addTab(tab);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Creates the page for each position on demand; FragmentPagerAdapter keeps an instance once it
     * is made, so getItem is not called again for that position while the instance exists.
     */
    class MyFragmentpagerAdapter extends FragmentPagerAdapter {

        public MyFragmentpagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to the tab order: 0 all orders, 1 charging, 2 to be paid, and any
            // other position to settled.
            if (position == 0) {
                return new AllorderFragment();
            } else if (position == 1) {
                return new ChargingFragment();
            }else if (position == 2) {
                return new TobePaidFragment();
            } else  {
                return new SettledFragment();
            }

        }

        @Override
        public int getCount() {
            // Must stay equal to the number of tabs added by the rebuild methods, or tabs and
            // pages would no longer line up.
            return 4;
        }
    }
    boolean resume=false;
}
