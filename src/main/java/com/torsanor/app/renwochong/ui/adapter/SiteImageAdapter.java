/*
 * Pages through a fixed list of ImageViews, each page being the view itself. A view is added to
 * the container when its page is created and removed again when the page goes.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a site's photos, one ready ImageView per page.
 */
public class SiteImageAdapter extends PagerAdapter {

    private final List<ImageView> views;

    public SiteImageAdapter(List<ImageView> views, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = views.get(position);
        // The same ImageView is reused each time, so destroyItem must remove it before it can be
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the view itself.
        return view == object;
    }
}
