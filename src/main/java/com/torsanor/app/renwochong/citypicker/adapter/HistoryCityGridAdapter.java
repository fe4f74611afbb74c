/*
 * Shows recently picked cities in a grid, read once in the constructor. Later changes to the
 * history appear only in a new adapter.
 */
package com.torsanor.app.renwochong.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近选过的城市格子. 读 CityListAdapter 保存的历史 (首选项 "histort" 中的 "city_history",
 * 以逗号连接, 最近的在前), 在创建时读一次.
 */
public class HistoryCityGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> cities = new ArrayList<>();

    public HistoryCityGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Empty entries are skipped, so "上海市,,北京市" gives two cities. An unset value gives "",
        // which splits to [""] and yields an empty grid.
        String history = context.getSharedPreferences("histort", Context.MODE_PRIVATE).getString("city_history", "");
        for (String city : history.split(",")) {
            if (!TextUtils.isEmpty(city)) {
                cities.add(city);
            }
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public String getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cp_item_history_city_gridview, parent, false);
        }
        // The history layout uses the same text view id as the hot-city cell.
        TextView name = convertView.findViewById(R.id.tv_hot_city_name);
        name.setText(getItem(position));
        return convertView;
    }
}
