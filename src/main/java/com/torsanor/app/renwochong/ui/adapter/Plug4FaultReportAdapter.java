/*
 * Shows the plugs offered in a fault report, one row per PlugDto, with a name, a number and a
 * supply type. getView inflates the fixed row layout only when no view is passed in, and keeps its
 * TextViews in a ViewHolder2 tag. On each call it writes all three fields, using empty text for
 * blank values, so a reused row shows nothing left over from a previous plug.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.utils.JsonUtils;

import java.util.List;

public class Plug4FaultReportAdapter extends ArrayAdapter<PlugDto> {

    private static final int RESOURCE_ID = R.layout.item_plug_4_fault_report;
    private static final String TAG = "Plug4FaultReportAdapter";

    public Plug4FaultReportAdapter(Context context, List<PlugDto> objects) {
        super(context, RESOURCE_ID, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder2 holder;
        if (convertView != null) {
            holder = (ViewHolder2) convertView.getTag();
        } else {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(RESOURCE_ID, parent, false);

            holder.tvPlugName = (TextView) convertView.findViewById(R.id.tv_plug_name);
            holder.tvPlugNo = (TextView) convertView.findViewById(R.id.tv_plug_no);
            holder.tvSupplyType = (TextView) convertView.findViewById(R.id.tv_supply_type);

            convertView.setTag(holder);
        }

        try {
            PlugDto plug = getItem(position);

            // Logs the whole plug as JSON at info level on every bind.
            Log.i(TAG, "plug = " + JsonUtils.toJsonString(plug));

            // When both the EVSE name and the plug name are non-empty, they are joined with no
            // separator, so "A" and "01" give "A01". Otherwise whichever one is present is shown,
            // or empty text if neither is.
            if (!TextUtils.isEmpty(plug.getEvseName()) && !TextUtils.isEmpty(plug.getPlugName())) {
                holder.tvPlugName.setText(plug.getEvseName() + plug.getPlugName());
            } else if (!TextUtils.isEmpty(plug.getEvseName())) {
                holder.tvPlugName.setText(plug.getEvseName());
            } else if (!TextUtils.isEmpty(plug.getPlugName())) {
                holder.tvPlugName.setText(plug.getPlugName());
            } else {
                holder.tvPlugName.setText("");
            }

            if (!TextUtils.isEmpty(plug.getPlugNo())) {
                holder.tvPlugNo.setText(plug.getPlugNo());
            } else {
                holder.tvPlugNo.setText("");
            }

            // 供电方式
            if (!TextUtils.isEmpty(plug.getSupplyType())) {
                // DisplayUtils converts the raw supply type code into display text.
                holder.tvSupplyType.setText(DisplayUtils.formatSupplyType(plug.getSupplyType()));
            } else {
                holder.tvSupplyType.setText("");
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return convertView;
    }


    public class ViewHolder2 {
        public TextView tvPlugName;
        public TextView tvPlugNo;
        public TextView tvSupplyType;
    }
}
