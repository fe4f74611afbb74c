/*
 * Shows a fixed list of nine hot city names in a grid. Positions map directly to array entries,
 * and each position is its own item id.
 */
package com.torsanor.app.renwochong.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;

/**
 * 热门城市格子
 */
public class HotCityGridAdapter extends BaseAdapter {

    /**
     * Names are stored with the 市 suffix, matching the city names stored in the city table.
     */
    private static final String[] HOT_CITIES = {"北京市", "上海市", "广州市", "深圳市", "杭州市",
            "南京市", "天津市", "武汉市", "重庆市"};

    private final LayoutInflater inflater;

    public HotCityGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return HOT_CITIES.length;
    }

    @Override
    public String getItem(int position) {
        return HOT_CITIES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and only its text is reset.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cp_item_hot_city_gridview, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_hot_city_name);
        name.setText(getItem(position));
        return convertView;
    }
}
