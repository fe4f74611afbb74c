/*
 * Shows a list of charging orders, one per row, with order number, creation time, station,
 * charger, energy, amount and a status label. getView inflates a row once, keeps its views in a
 * holder on the row's tag, then fills the fields from the item. The static formatData turns a
 * timestamp in seconds into the creation-time text.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DcDecimalFormat;
import com.dc.app.model.order.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VinOrderAdapter extends ArrayAdapter<Order> {
    private static final String TAG = VinOrderAdapter.class.getSimpleName();
    private int newResourceId;

    public VinOrderAdapter(Context context, int textViewResourceId,
                         List<Order> cityList) {
        super(context, textViewResourceId, cityList);
        newResourceId = textViewResourceId;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder2;
        // A recycled row already carries its holder in the tag, so view lookups happen only on
        // first inflation.
        if(convertView!=null){
            holder2 = (ViewHolder2) convertView.getTag();
        }else{
            holder2 = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.vin_order_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            // A failed lookup is only logged. The holder is still tagged, with the fields after
            // the failure left null.
            try {
                holder2.ordernumber = convertView.findViewById(R.id.ordernumber);
                holder2.orderfrom = (TextView) convertView.findViewById(R.id.orderfrom);
                holder2.createDate = (TextView) convertView.findViewById(R.id.createDate);
                holder2.chargingname = (TextView) convertView.findViewById(R.id.chargingname);
                holder2.chargingposition = (TextView) convertView.findViewById(R.id.chargingposition);
                holder2.charginkw = (TextView) convertView.findViewById(R.id.charginkw);
                holder2.orderBe = (TextView) convertView.findViewById(R.id.orderBe);
                holder2.orderMoney = (TextView) convertView.findViewById(R.id.orderMoney);
                holder2.orderStatus = (TextView) convertView.findViewById(R.id.orderStatus);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            convertView.setTag(holder2);
        }
        // Steps outside their own try share this catch. A failure here skips every field after it,
        // and those views keep their previous text, which on a recycled row belongs to another
        // order.
        try {
            holder2.ordernumber.setText(getItem(position).getOrderNo());
            // createTime is a string of seconds. HH is the 24-hour field. A null or non-numeric
            // value leaves only the date empty.
            try {
                // Long.valueOf parses the string, and the result is unboxed into formatData's long
                // parameter.
                String cerateDate = formatData("yyyy/MM/dd HH/mm/ss", Long.valueOf(getItem(position).getCreateTime()));
                holder2.createDate.setText(cerateDate);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                holder2.createDate.setText("");
            }
            holder2.chargingname.setText(getItem(position).getStationName());
            holder2.chargingposition.setText(getItem(position).getEvseName());
            holder2.charginkw.setText(DcDecimalFormat.formatKwh(getItem(position).getOrderElectricity()) + "kW·h");

            try {
                // The "0.00" pattern rounds to two decimals half-even, so 3.5 shows as "3.50". A
                // price that DecimalFormat cannot format is logged here and leaves the previous
                // text.
                DecimalFormat df = new DecimalFormat("0.00");
                String moneyS = df.format(getItem(position).getOrderPrice());
                holder2.orderMoney.setText(moneyS);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            // Checked in this order. "已开票" is reached only when the status matches none of the
            // listed codes and invoicedId is not "0"; a null invoicedId also passes. Anything else
            // clears the text.
            if ("2000".equals(getItem(position).getStatus())) {
                holder2.orderStatus.setText("已结算");
            } else if ("1000".equals(getItem(position).getStatus())) {
                holder2.orderStatus.setText("支付中");
            } else if ("800".equals(getItem(position).getStatus()) || "500".equals(getItem(position).getStatus())) {
                holder2.orderStatus.setText("待支付");
            } else if ("200".equals(getItem(position).getStatus())) {
                holder2.orderStatus.setText("充电中");
            } else if ("0".equals(getItem(position).getStatus())) {
                holder2.orderStatus.setText("订单未激活");
            } else if (!"0".equals(getItem(position).getInvoicedId())) {
                holder2.orderStatus.setText("已开票");
            } else {
                holder2.orderStatus.setText("");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        Log.d("CityAdapter", "getView is called");
        return convertView;
    }
    /**
     * The views of one inflated row, kept on that row's tag and reused with it.
     */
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

    // timeStamp 为秒级时间戳
    public static String formatData(String dataFormat, long timeStamp) {
        if(timeStamp == 0) {
            return "";
        }
        String result="";
        // A new formatter is built on each call, in the default locale and time zone. So the same
        // stamp can show different clock times on devices set to different zones.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(dataFormat);
        result = simpleDateFormat.format(new Date(timeStamp * 1000));
        return result;
    }
}
