/*
 * Feeds a ViewPager with fragments and titles from two parallel lists, where index i of each list
 * belongs to the same page. The page count comes from the title list, so the fragment list needs
 * at least as many entries or getItem throws. getTabView builds a custom tab view that shows the
 * same title as getPageTitle.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> list_Title;
    private Context context;

    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }

    @Override public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the FragmentManager.
        return fragmentList.get(position);
    }

    @Override public int getCount() {
        // Counts titles, not fragments; three titles with two fragments fails when page 2 is
        // requested.
        return list_Title.size();
    }


    // 此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }

    /**
     * Each call inflates a new view with no parent, which the caller must attach, for example to a
     * tab.
     */
    public View getTabView(int position) {

        View v = LayoutInflater.from(context).inflate(R.layout.shape_red_solid, null);
        TextView tv = (TextView) v.findViewById(R.id.payNum);
        tv.setText(list_Title.get(position));
        return v;
    }
}
