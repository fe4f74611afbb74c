/*
 * Shows the order screen: a tab strip over a four-page pager of order lists, with count badges on
 * the charging and awaiting-payment tabs. When a login token is stored, it fetches the user
 * profile when the view is created, on every resume, and when the fragment becomes visible to the
 * user. The order counts in that profile go to initTest, which binds a fresh adapter and rebuilds
 * all tabs. setupWithViewPager ties tab selection and page swiping together by index, so tab order
 * must follow the adapter's page order. Network callbacks hop to the UI thread and return early
 * once the fragment has no activity.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.user.UserProfile;
import com.google.android.material.tabs.TabLayout;

public class MainOrderFragment extends Fragment {



    /**
     * Used as the log tag and also passed to RestClient as the request tag.
     */
    private final static String TAG = MainOrderFragment.class.getSimpleName();
    TabLayout tablayout;
    ViewPager viewpager;

    View view;

    /**
     * Counts from the latest profile, kept as decimal strings and set to "0" when the server value
     * is not positive.
     */
    String chargingnum;
    String paynum;

    /**
     * Scratch slot reused for whichever tab is being built; after a rebuild it holds the last tab
     * added.
     */
    TabLayout.Tab tab;
    TabLayout.Tab tab1;
    TabLayout.Tab tab2;
    TabLayout.Tab tab3;

    /**
     * Point at the title and badge of the most recently built custom tab view, and are rebound on
     * each build.
     */
    private TextView tv_tab_title;
    private TextView iv_tab_red;

boolean resume=false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // A view kept from an earlier onCreateView may still sit in a parent, so it is detached
        // before a new view is inflated and stored.
        if (view!=null){
            ViewGroup group=(ViewGroup)view.getParent();
            if (group!=null){
                group.removeView(view);
            }
        }

        resume=false;
        view = View.inflate(getActivity(), R.layout.order_fragment, null);

        viewpager=view.findViewById(R.id.viewPage);
        tablayout=view.findViewById(R.id.myTab);

        // These four tabs show only until the first profile response arrives, when initTest
        // removes and replaces them all.
        tab=tablayout.newTab();
        tab.setCustomView(R.layout.tab_wait_for_pay);
        tv_tab_title =  tab.getCustomView().findViewById(R.id.tv_tab_title);

        iv_tab_red =  tab.getCustomView().findViewById(R.id.iv_tab_red);

        tv_tab_title.setText("全部订单");

        tablayout.addTab(tab);



        tab = tablayout.newTab().setText("充电中");
        tablayout.addTab(tab);
        tab=tablayout.newTab().setText("待支付");
        tablayout.addTab(tab);
        tab=tablayout.newTab().setText("已结算");
        tablayout.addTab(tab);


        // Only tabs with a custom view are recoloured; plain text tabs keep the TabLayout's own
        // colours. removeAllTabs in initTest does not drop this listener.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This recolours the title view inside the custom view of the tab passed in.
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


        // With no token no request is sent, so these tabs stay unlinked to the pager and no pages
        // are bound.
        if(!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
    getCusProfile();

        }

        return view;
    }

    public void getCusProfile(){
        // Both callbacks check getActivity first because the response can arrive after the
        // fragment has left its activity.
        RestClient.getCusProfile(TAG,getActivity() , res -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                UserProfile profile = res.getData();

                if(profile!=null && profile.getOrderBi()!=null){

                    // Counts must be decimal integer strings, as Integer.valueOf throws otherwise.
                    // For example, charging "3" keeps "3", while "0" or "-2" becomes "0" so its
                    // badge is hidden.
                    if(Integer.valueOf(profile.getOrderBi().getCharging())>0){
                        chargingnum=profile.getOrderBi().getCharging();
                    }else {
                        chargingnum="0";

                    }
                    if(Integer.valueOf(profile.getOrderBi().getUnpaid())>0){
                        paynum=profile.getOrderBi().getUnpaid();
                    }else {
                        paynum="0";

                    }
                    initTest(chargingnum,paynum);
                }else {
                    // A missing profile or missing order counts still binds the pager, with both
                    // badges hidden.
                    initTest("0","0");
                }
            });
        }, response -> {
            // A failed request shows the server's error text only while the fragment is still
            // attached, and binds the pager with both badges hidden if none is bound yet.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    ToastUtils.showToast(getActivity(), response.getError());
                    if (viewpager.getAdapter() == null) initTest("0", "0");
                });
            }
        });
    }




    /**
     * Runs on the UI thread and replaces the pager adapter and every tab on each call, so repeated
     * profile fetches rebuild the whole strip.
     */
    private void initTest(String chagingnum,String paynum) {
        MyFragmentpagerAdapter myFragmentpagerAdapter = new MyFragmentpagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(myFragmentpagerAdapter);


        // setupWithViewPager fills the strip from the adapter's page titles and links tab and page
        // selection. removeAllTabs then clears those auto-made tabs so custom ones can be added
        // while the link stays.
        tablayout.setupWithViewPager(viewpager);
        tablayout.removeAllTabs();
        try {
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title=   tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red=   tab.getCustomView().findViewById(R.id.iv_tab_red);
            // A limit of four pages on each side keeps all four list pages alive while swiping.
            viewpager.setOffscreenPageLimit(4);

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);

            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);

            tab = tablayout.newTab().setText("全部订单");

            iv_tab_red.setVisibility(View.GONE);

            tv_tab_title.setText("全部订单");
            tablayout.addTab(tab);

            // Tabs must be added in adapter order (all, charging, awaiting payment, settled),
            // since selection maps tab index to page position.
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            // For example, "5" shows a badge reading 5, while "0" hides it.
            if(Integer.valueOf(chagingnum)>0){
            iv_tab_red.setText(""+chagingnum);
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            if(Integer.valueOf(paynum)>0){
            iv_tab_red.setText(""+paynum);
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);


            // A plain text tab, so the listener's title recolouring does not apply to it.
            tab=tablayout.newTab().setText("已结算");
            tablayout.addTab(tab);

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Together with the call in onCreateView, a first display with a token sends two profile
        // requests.
        super.onResume();

        if(!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            getCusProfile();

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible is false until the view exists and is attached, so a hint arriving earlier
        // triggers no fetch; onCreateView covers that case.
        if (isVisibleToUser) {
            //如果Fragment已经在界面显示上创建出来，执行加载
            if (isVisible()) {
                Log.i(TAG, "onCreateView: 创建view  之后加载数据 1");
                if(!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
                    getCusProfile();
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }



    /**
     * Pages are built through the child FragmentManager. FragmentPagerAdapter calls getItem only
     * for positions that have no fragment there yet, so a new adapter from initTest reuses
     * existing pages.
     */
    class MyFragmentpagerAdapter extends FragmentPagerAdapter {



        public MyFragmentpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 is all orders, 1 charging, 2 awaiting payment; 3 and any higher value
            // give the settled list.
            if(i==0){
                return new OrderListAllFragment();
            } else if(i==1){
                return new OrderListChargingFragment();
            }else if(i==2){
                return new OrderListPayingFragment();
            }else {
                return new OrderListPaidFragment();
            }

        }

        @Override
        public int getCount() {
            // Must equal the four tabs initTest adds, or tab indexes and pages fall out of step.
            return 4;
        }
    }



    /**
     * Rebuilds the tabs like initTest, but its try also wraps the adapter binding, so errors there
     * are logged too.
     */
    private void initTesResumet(String chagingnum,String paynum) {

        try {
            MyFragmentpagerAdapter myFragmentpagerAdapter = new MyFragmentpagerAdapter(getChildFragmentManager());
            viewpager.setAdapter(myFragmentpagerAdapter);


            tablayout.setupWithViewPager(viewpager);
            tablayout.removeAllTabs();
            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title=   tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red=   tab.getCustomView().findViewById(R.id.iv_tab_red);
            viewpager.setOffscreenPageLimit(4);

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);

            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);

            tab = tablayout.newTab().setText("全部订单");


            tv_tab_title.setText("全部订单");
            iv_tab_red.setText("6");
            tablayout.addTab(tab);

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("充电中");
            iv_tab_red.setVisibility(View.VISIBLE);
            if(Integer.valueOf(chagingnum)>0){
                iv_tab_red.setText(""+chagingnum);
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);

            tab=tablayout.newTab();
            tab.setCustomView(R.layout.tab_wait_for_pay);
            tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            iv_tab_red = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            tv_tab_title.setText("待支付");
            iv_tab_red.setVisibility(View.VISIBLE);
            if(Integer.valueOf(paynum)>0){
                iv_tab_red.setText(""+paynum);
            }else {
                iv_tab_red.setVisibility(View.GONE);
            }
            tablayout.addTab(tab);


            tab=tablayout.newTab().setText("已结算");
            tablayout.addTab(tab);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }



}
