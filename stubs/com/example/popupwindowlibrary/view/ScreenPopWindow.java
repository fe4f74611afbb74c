// Stand-in for the local popupwindowlibrary module (not served): a popup with the filter groups,
// a reset and a confirm button; confirm tells the listener the selected option values.
package com.example.popupwindowlibrary.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.popupwindowlibrary.bean.FiltrateBean;
import com.example.popupwindowlibrary.view.adapter.ScreenListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScreenPopWindow extends PopupWindow {
    private final List<FiltrateBean> dictList;
    private OnConfirmClickListener onConfirmClickListener;

    public ScreenPopWindow(Activity activity, List<FiltrateBean> dictList) {
        super(activity);
        this.dictList = dictList == null ? new ArrayList<FiltrateBean>() : dictList;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        CustomHeightListView listView = new CustomHeightListView(activity);
        ScreenListViewAdapter adapter = new ScreenListViewAdapter(activity, this.dictList);
        listView.setAdapter(adapter);
        content.addView(listView);
        LinearLayout buttons = new LinearLayout(activity);
        Button reset = new Button(activity);
        reset.setText("重置");
        reset.setOnClickListener(v -> {
            for (FiltrateBean group : this.dictList) {
                for (FiltrateBean.Children child : group.getChildren()) child.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        });
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (onConfirmClickListener != null) onConfirmClickListener.onConfirmClick(getSelectedValues());
            dismiss();
        });
        buttons.addView(reset, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public List<String> getSelectedValues() {
        List<String> selected = new ArrayList<>();
        for (FiltrateBean group : dictList) {
            for (FiltrateBean.Children child : group.getChildren()) {
                if (child.isSelected()) selected.add(child.getValue());
            }
        }
        return selected;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(List<String> selectedValues);
    }
}
