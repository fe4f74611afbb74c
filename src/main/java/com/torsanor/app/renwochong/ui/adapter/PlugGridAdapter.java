/*
 * Draws plugs as grid tiles. Each PlugDto's status string picks the tile background, the status
 * text and its color. Busy or joined plugs show a state-of-charge percentage in place of the
 * status text. getView uses the ViewHolder2 tag pattern and first resets every status-view
 * property the branches may change, so a reused tile does not keep settings from another status.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.dc.app.model.device.PlugDto;

import java.util.List;

public class PlugGridAdapter extends ArrayAdapter<PlugDto> {

    /**
     * Item宽度
     */
    public static final int PLUG_ITEM_WIDTH = 58;
    /**
     * Item间距宽度
     */
    public static final int PLUG_ITEM_SPACE_WIDTH = 10;
    private static final int RESOURCE_ID = R.layout.item_plug_4_grid;
    private static final String TAG = "PlugGridAdapter";

    public PlugGridAdapter(Context context, List<PlugDto> objects) {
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

            holder.rlPlug = (RelativeLayout) convertView.findViewById(R.id.rl_plug);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            // Captured right after inflation, before any bind changes the color. It therefore
            // holds the layout's original text colors, which reset the status text on each bind.
            holder.statusColors = holder.tvStatus.getTextColors();
            holder.tvSoc = (TextView) convertView.findViewById(R.id.tv_soc);

            convertView.setTag(holder);
        }

        try {
            PlugDto plug = getItem(position);

            holder.tvStatus.setText(DisplayUtils.formatPlugStatus(plug.getStatus()));
            holder.tvStatus.setLines(1);
            holder.tvStatus.setTextColor(holder.statusColors);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvSoc.setVisibility(View.GONE);
            // Status codes are compared ignoring case. Any code not listed, including null, falls
            // through to the offline background with gray text.
            if ("IDLE".equalsIgnoreCase(plug.getStatus())) {
                holder.rlPlug.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_plug_status_idle_2));
                holder.tvStatus.setTextColor(Color.parseColor("#5EC775"));
            } else if ("CONNECT".equalsIgnoreCase(plug.getStatus())) {
                holder.rlPlug.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_plug_status_connect_2));
                holder.tvStatus.setTextColor(Color.parseColor("#5EC775"));
            } else if ("BUSY".equalsIgnoreCase(plug.getStatus()) || "JOIN".equalsIgnoreCase(plug.getStatus())) {
                holder.rlPlug.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_plug_status_busy_2));
                // A SOC of 85 shows "85%", while values below 0 or above 100 show "--". With no
                // SOC, the status text stays visible and reads as charging instead.
                if (plug.getSoc() != null) {
                    holder.tvStatus.setVisibility(View.GONE);
                    holder.tvSoc.setVisibility(View.VISIBLE);
                    holder.tvSoc.setText(plug.getSoc() + "%");
                    if (plug.getSoc() < 0 || plug.getSoc() > 100) {
                        holder.tvSoc.setText("--");
                    }
                } else {
                    holder.tvStatus.setText("充电中");
                }
            } else if ("RECHARGE_END".equalsIgnoreCase(plug.getStatus())) {
                holder.rlPlug.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_plug_status_finish_2));
                // The finished label contains a line break, so the status view is widened to two
                // lines here. It is set back to one line at the start of the next bind.
                holder.tvStatus.setLines(2);
                holder.tvStatus.setText("充电\n完成");
                holder.tvStatus.setTextColor(Color.parseColor("#F0973F"));
            } else {
                holder.rlPlug.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_plug_status_offline_2));
                holder.tvStatus.setTextColor(Color.parseColor("#999999"));
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return convertView;
    }

    public class ViewHolder2 {
        RelativeLayout rlPlug;
        TextView tvStatus;
        TextView tvSoc;
        ColorStateList statusColors;
    }

}
