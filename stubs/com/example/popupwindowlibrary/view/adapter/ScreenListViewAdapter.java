// Stand-in for the local popupwindowlibrary module (not served): one row per filter group - its
// name and a check box per option that toggles the option's selection.
package com.example.popupwindowlibrary.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.popupwindowlibrary.bean.FiltrateBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenListViewAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<FiltrateBean> list;

    public ScreenListViewAdapter(Activity activity, List<FiltrateBean> list) {
        this.activity = activity;
        this.list = list == null ? new ArrayList<FiltrateBean>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FiltrateBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        FiltrateBean group = getItem(position);
        TextView name = new TextView(activity);
        name.setText(group.getTypeName());
        row.addView(name);
        for (FiltrateBean.Children child : group.getChildren()) {
            CheckBox box = new CheckBox(activity);
            box.setText(child.getValue());
            box.setChecked(child.isSelected());
            box.setOnCheckedChangeListener((button, checked) -> child.setSelected(checked));
            row.addView(box);
        }
        return row;
    }
}
