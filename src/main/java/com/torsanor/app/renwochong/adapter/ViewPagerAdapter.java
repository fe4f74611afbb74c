/*
 * Serves a fixed list of prebuilt views to a ViewPager, attaching each page's view to the
 * container when it is shown and detaching it when it is destroyed. The view itself is the page
 * key.
 */
package com.torsanor.app.renwochong.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;
    public ViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }
    @Override
    public int getCount() {
        if (viewList != null) {
            return viewList.size();
        }
        // A null list means zero pages.
        return 0;
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, so the list must not be reordered while pages are attached.
        container.removeView(viewList.get(position));
    }
}
