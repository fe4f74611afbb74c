/*
 * Builds a full-screen popup around a ListView of SelectStyle rows and keeps the chosen row's
 * index in selected, which starts at 0, so the first row is marked before any tap. The adapter's
 * getView reads selected on each redraw, and the click listener updates it, redraws, notifies the
 * callback if one is set, then dismisses popupWindow. Nothing here shows the popup, so callers
 * show the public popupWindow themselves. setComprePopupWindow can be called at any point before a
 * tap.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.SelectStyle;

import java.util.List;

/**
 * Drop-down list of the overall sort orders ("综合"): shows the SelectStyle names with the chosen
 * one marked; a tap reports the choice to the MyComprePopupWindow and closes the list, as does a
 * touch beside it.
 */
public class ComprehensivescreeningPopupWindow {

    public interface MyComprePopupWindow {
        void itemOnclick(int position, SelectStyle selectStyle);
    }

    public SupportPopupWindow popupWindow;
    private MyComprePopupWindow comprePopupWindow;
    private int selected = 0;

    public ComprehensivescreeningPopupWindow(final List<SelectStyle> data, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_view, null);
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<SelectStyle>(context, R.layout.pop_view_item, R.id.tv_time, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses convertView and fills tv_time from the item's toString. The
                // next line overwrites that text with the name.
                View row = super.getView(position, convertView, parent);
                TextView name = row.findViewById(R.id.tv_time);
                name.setText(data.get(position).name);
                // The colour and the hook are set for every row, not just the selected one,
                // because recycled rows would otherwise keep an old mark.
                name.setTextColor(Color.parseColor(position == selected ? "#0DCC6C" : "#333333"));
                row.findViewById(R.id.iv_hook).setVisibility(position == selected ? View.VISIBLE : View.GONE);
                return row;
            }
        });
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Stored before the redraw below so getView marks the new row. The index stays for the
            // next time the popup is shown.
            selected = position;
            ((ArrayAdapter<?>) parent.getAdapter()).notifyDataSetChanged();
            if (comprePopupWindow != null) {
                comprePopupWindow.itemOnclick(position, data.get(position));
            }
            popupWindow.dismiss();
        });
        popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.popwindow_anim);
        // A background lets a touch outside the list and the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A tap on the ll view also closes the popup, without calling the callback.
        view.findViewById(R.id.ll).setOnClickListener(v -> popupWindow.dismiss());
    }

    public void setComprePopupWindow(MyComprePopupWindow comprePopupWindow) {
        this.comprePopupWindow = comprePopupWindow;
    }
}
