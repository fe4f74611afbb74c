/*
 * Shows a checkable list of plugs for a fault report, one row per PlugItem, each with the plug's
 * combined EVSE and plug name and its number. Every checkbox change is written straight back into
 * that item's isChecked flag, so the selection lives in the list given to the constructor. Rows
 * reuse inflated views through a holder kept in the view's tag.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.List;

import lombok.Data;

public class PlugSelect4FaultReportAdapter extends ArrayAdapter<PlugSelect4FaultReportAdapter.PlugItem> {

    private static final String TAG = PlugSelect4FaultReportAdapter.class.getSimpleName();
    private static final int RESOURCE_ID = R.layout.item_plug_select_4_fault_report;

    public class ViewHolder2 {
        public CheckBox cbPlug;
        public TextView tvPlugName;
        public TextView tvPlugNo;
    }

    public PlugSelect4FaultReportAdapter(Context context, List<PlugItem> plugList) {
        super(context, RESOURCE_ID, plugList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled view already carries its holder in its tag; a new view is inflated and its
        // child views are looked up once.
        ViewHolder2 holder = null;
        if (view != null) {
            holder = (ViewHolder2) view.getTag();
        } else {
            holder = new ViewHolder2();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(RESOURCE_ID, parent, false);
            holder.tvPlugName = (TextView) view.findViewById(R.id.tv_plug_name);
            holder.tvPlugNo = (TextView) view.findViewById(R.id.tv_plug_no);
            holder.cbPlug = (CheckBox) view.findViewById(R.id.cb_plug);
            view.setTag(holder);
        }

        try {
            final PlugItem plug = getItem(position);
            // Each bound item is logged as JSON.
            Log.i(TAG, "plug = " + JsonUtils.toJsonString(plug));
            holder.tvPlugName.setText(plug.getPlug().getEvseName() + plug.getPlug().getPlugName());
            holder.tvPlugNo.setText(plug.getPlug().getPlugNo());
            // The old listener is removed first. Otherwise setChecked would fire the listener of
            // the item this view showed before and overwrite that item's flag.
            holder.cbPlug.setOnCheckedChangeListener(null);
            // A null isChecked counts as unchecked.
            holder.cbPlug.setChecked(Boolean.TRUE.equals(plug.getIsChecked()));
            holder.cbPlug.setOnCheckedChangeListener((buttonView, isChecked) -> {
                plug.setIsChecked(isChecked);
            });

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return view;
    }

    /**
     * 枪讯息
     * 描述这个东西有哪些属性的内容
     */
    @Data
    public static class PlugItem {
        private Boolean isChecked;
        private PlugDto plug;
    }
}
