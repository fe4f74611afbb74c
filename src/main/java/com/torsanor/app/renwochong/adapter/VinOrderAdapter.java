/*
 * Renders Order entries into vin_order_item rows: order number, creation time, station and charger
 * names, energy, price with two decimals, and a status label derived from the status code and
 * invoice id. Each inflated row keeps its TextViews in a ViewHolder2 stored as the view's tag.
 * formatData turns a timestamp in seconds into text in the device's default time zone and locale.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VinOrderAdapter extends ArrayAdapter<Order> {
    private int newResourceId;
    /**
     * The stored resource id is never used for inflation; getView always inflates
     * R.layout.vin_order_item.
     */
    public VinOrderAdapter(Context context, int textViewResourceId, List<Order> objects) {
        super(context, textViewResourceId, objects);
        newResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 viewHolder2;
        // A recycled row reuses the holder set as its tag when it was first inflated.
        if (convertView != null) {
            view = convertView;
            viewHolder2 = (ViewHolder2) view.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.vin_order_item,parent,false);
            Context context = getContext();
            Log.d("CityAdapter", "test context"+context);
            try {
                viewHolder2.ordernumber = (TextView) view.findViewById(R.id.ordernumber);
                viewHolder2.orderfrom = (TextView) view.findViewById(R.id.orderfrom);
                viewHolder2.createDate = (TextView) view.findViewById(R.id.createDate);
                viewHolder2.chargingname = (TextView) view.findViewById(R.id.chargingname);
                viewHolder2.chargingposition = (TextView) view.findViewById(R.id.chargingposition);
                viewHolder2.charginkw = (TextView) view.findViewById(R.id.charginkw);
                viewHolder2.orderBe = (TextView) view.findViewById(R.id.orderBe);
                viewHolder2.orderMoney = (TextView) view.findViewById(R.id.orderMoney);
                viewHolder2.orderStatus = (TextView) view.findViewById(R.id.orderStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setTag(viewHolder2);
        }
        // One try covers every field. An exception skips the remaining setText calls for this
        // row.
        try {
            viewHolder2.ordernumber.setText(getItem(position).getOrderNo());
            // createTime is in seconds. HH is the 24-hour field, so 13:05
            // prints as 13/05. A null or non-numeric createTime leaves only the date empty.
            try {
                String date = formatData("yyyy/MM/dd HH/mm/ss",Long.valueOf(getItem(position).getCreateTime()));
                viewHolder2.createDate.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder2.createDate.setText("");
            }
            viewHolder2.chargingname.setText(getItem(position).getStationName());
            viewHolder2.chargingposition.setText(getItem(position).getEvseName());
            // The energy value is concatenated as-is with the "kw.h" suffix.
            viewHolder2.charginkw.setText(getItem(position).getOrderElectricity()+"kw.h");
            try {
                // The "0.00" pattern always prints two decimals; for example, 12.5 becomes "12.50"
                // and 3.456 becomes "3.46". If the price cannot be formatted as a number, the
                // exception is caught and orderMoney keeps its current text.
                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(getItem(position).getOrderPrice());
                viewHolder2.orderMoney.setText(money);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Status codes are checked before the invoice. "已开票" is shown only when the status
            // matches none of the listed codes and invoicedId is not "0". Otherwise the text is
            // cleared.
            if("2000".equals(getItem(position).getStatus())) {
                viewHolder2.orderStatus.setText("已结算");
            }else if("1000".equals(getItem(position).getStatus())){
                viewHolder2.orderStatus.setText("支付中");
            }else if ("800".equals(getItem(position).getStatus()) || "500".equals(getItem(position).getStatus())) {
                viewHolder2.orderStatus.setText("待支付");
            }else if("200".equals(getItem(position).getStatus())){
                viewHolder2.orderStatus.setText("充电中");
            }else if("0".equals(getItem(position).getStatus())){
                viewHolder2.orderStatus.setText("订单未激活");
            }else if(!"0".equals(getItem(position).getInvoicedId())){
                viewHolder2.orderStatus.setText("已开票");
            }else{
                viewHolder2.orderStatus.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("CityAdapter", "getView is called");
        return view;

    }

    public class ViewHolder2 {
        public TextView ordernumber;
        public TextView orderfrom;
        public TextView createDate;
        public TextView chargingname;
        public TextView chargingposition;
        public TextView charginkw;
        public TextView orderBe;
        public TextView orderMoney;
        public TextView orderStatus;
    }
    /**
     * Takes a timestamp in seconds and a SimpleDateFormat pattern. A new formatter is built on
     * each call, using the default time zone and locale.
     */
    public static String formatData(String str,long time){
        // Zero is treated as "no time" and gives an empty string rather than the epoch.
        if(time==0){
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(str);
        // Seconds are converted to the milliseconds Date expects; for example, 90 becomes 90000
        // ms, which is 90 seconds after the epoch.
        Date curDate = new Date(time*1000);
        return formatter.format(curDate);
    }
}
