/*
 * Feeds a fixed list of fragments and an optional title array to a FragmentPagerAdapter, with one
 * page per fragment in list order.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentOrderListAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private Context context;
    private String[] titles;



    public FragmentOrderListAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size falls back to the first fragment. This still needs
        // the list to hold at least one fragment.
        return position < list.size() ? list.get(position) : list.get(0);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null or empty titles give no page title. Otherwise titles must have an entry for every
        // position up to getCount.
        return titles != null && titles.length > 0 ? titles[position] : null;
    }
}
