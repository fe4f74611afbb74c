/*
 * Fills a ListView row for each charger plug with an icon, a coloured status label, the charger
 * number, and a name built from charger and plug fields. getView either reuses a recycled row and
 * its ViewHolder2 through the view tag, or inflates chargstation_item and stores a new holder
 * there. It then sets each field from the item at that position.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ChargeStationDetailList;

import java.util.List;

/**
 * 数据适配器
 *
 *
 */
public class ChargStationListAdapter extends ArrayAdapter<ChargeStationDetailList> {
    private int newResourceId;
    public ChargStationListAdapter(Context context, int resource, List<ChargeStationDetailList> objects) {
        super(context, resource, objects);
        newResourceId = resource;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder2 viewHolder = null;
        View view = null;
        // A recycled view already carries its holder as a tag, so the lookups by id happen only
        // once for each inflated row.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            //子类的ViewHolder构建
            viewHolder = new ViewHolder2();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with the parent but with attachToRoot set to false applies the parent's
            // layout params without adding the view to the parent here.
            view = inflater.inflate(R.layout.chargstation_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            try {
                viewHolder.chargnumber = (TextView) view.findViewById(R.id.chargnumber);
                viewHolder.status = (TextView) view.findViewById(R.id.status);
                viewHolder.chargposition = (TextView) view.findViewById(R.id.chargposition); //充电枪
                viewHolder.imgs = (ImageView) view.findViewById(R.id.imgs);
            }catch(Exception e){
                e.printStackTrace();

            }
            view.setTag(viewHolder);
        }
        try {
            // Each status string maps to an icon, a label and a colour. BUSY, CONNECT and
            // RECHARGE_END share the charging icon and colour, while UNKNOWN, OFF and OFFLINE show
            // as offline. Any other value, including null, falls through to the fault label.
            if ("IDLE".equals(getItem(position).getStatus())) { //空闲
                Glide.with(getContext()).load(R.drawable.nouse_chargstation).into(viewHolder.imgs);
                viewHolder.status.setText("空闲");
                viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.headbackground));
            } else if ("BUSY".equals(getItem(position).getStatus())) { //充电中
                Glide.with(getContext()).load(R.drawable.charging_img).into(viewHolder.imgs);
                viewHolder.status.setText("充电中");
                viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.chargcolor));
            } else if ("CONNECT".equals(getItem(position).getStatus())) { //已插枪
                Glide.with(getContext()).load(R.drawable.charging_img).into(viewHolder.imgs);
                viewHolder.status.setText("已插枪");
                viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.chargcolor));
            } else if ("RECHARGE_END".equals(getItem(position).getStatus())) { //充电完成
                Glide.with(getContext()).load(R.drawable.charging_img).into(viewHolder.imgs);
                viewHolder.status.setText("充电结束");
                viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.chargcolor));
            } else if ("UNKNOWN".equals(getItem(position).getStatus()) ||"OFF".equals(getItem(position).getStatus()) ||"OFFLINE".equals(getItem(position).getStatus())) { //离线
                Glide.with(getContext()).load(R.drawable.out_line).into(viewHolder.imgs);
                viewHolder.status.setText("离线");
                viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.gray));
            } else { //故障
                Glide.with(getContext()).load(R.drawable.out_line).into(viewHolder.imgs);
                viewHolder.status.setText("故障");
                viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.gray));
            }
            // Null, empty and the literal text "null" all count as missing and show "未知".
            viewHolder.chargnumber.setText((getItem(position).getEvseId()!=null&&!getItem(position).getEvseId().isEmpty()&&!getItem(position).getEvseId().equals("null"))? getItem(position).getEvseId():"未知");
            // The name is the charger name (or "未知"), then the plug name, else the plug id, else
            // nothing, followed by "枪". For example, name "A01" with no plug name and plug id "2"
            // gives "A012枪".
            viewHolder.chargposition.setText(((getItem(position).getEvseName()!=null&&!getItem(position).getEvseName().isEmpty()&&!getItem(position).getEvseName().equals("null"))? getItem(position).getEvseName():"未知")+((getItem(position).getPlugName()!=null&&!getItem(position).getPlugName().isEmpty()&&!getItem(position).getPlugName().equals("null"))? getItem(position).getPlugName():(getItem(position).getPlugId()!=null&&!getItem(position).getPlugId().isEmpty()&&!getItem(position).getPlugId().equals("null"))?(getItem(position).getPlugId()): "")+"枪");
        } catch (Exception e) {
            // If an exception is thrown here, any fields not yet set keep whatever the recycled
            // view last showed.
            e.printStackTrace();
        }


        return view;
    }

    public class ViewHolder2 {
        public TextView chargnumber; // 编号
        public TextView status; // 类型
        public TextView chargposition; // 名称
        public ImageView imgs;
    }

}
