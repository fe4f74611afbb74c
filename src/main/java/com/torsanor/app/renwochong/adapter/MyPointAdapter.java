/*
 * Pages through a fixed list of ImageViews as an endless loop. Positions run up to
 * Integer.MAX_VALUE and wrap onto the list by modulo. The same ImageView objects serve every lap,
 * so each one is detached from its current parent before being added again. An empty list makes
 * the modulo divide by zero.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class MyPointAdapter extends PagerAdapter {

    /**
     * These views are shared with the caller and reused for every page that maps to them.
     */
    private List<ImageView> images;
    private Context mContext;

    public MyPointAdapter(Context context, List<ImageView> images) {
        //传值,context上下文,images集合
        this.mContext = context;
        this.images = images;
    }

    @Override
    //销毁图片资源
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    //指定页卡与添加图片资源
    public Object instantiateItem(ViewGroup container, final int position) {
        //实例化图片ImageView对象
        ImageView view = images.get(position%images.size());

        // With 2 images, pages 1 and 3 both map to index 1. Removing the view from its current
        // parent keeps addView from failing on a view that already has one.
        ViewGroup parview = (ViewGroup) view.getParent();
        if(parview!=null){
            //移除该控件
            parview.removeView(view);
        }
        //add放入容器
        container.addView(view);
        //设置点击事件
        this.images.get(position%images.size()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        });
        //返回图片资源
        return images.get(position%images.size());
    }

    @Override
    public int getCount() {
        //设置成最大，使用户看不到边界
        return Integer.MAX_VALUE;
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching works by identity because instantiateItem returns the very view it added.
        return view == object;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-create every page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;//返回-2
    }


}
