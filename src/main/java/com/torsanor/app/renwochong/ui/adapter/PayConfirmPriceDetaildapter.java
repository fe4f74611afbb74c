/*
 * Lists the time-of-use price segments of a charging order through an ArrayAdapter. getView
 * inflates a row once, caches its child views in a ViewHolder2 stored as the view's tag, and
 * reuses that holder on later calls. On every call it rebinds the time range, the combined and
 * per-part unit prices, energy, amounts and a period icon from the ChargerOrderTimeDivision at
 * that position. Binding is split into two try blocks, so a bad time string still lets the prices
 * and icon be shown.
 */
package com.torsanor.app.renwochong.ui.adapter;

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
import com.torsanor.app.renwochong.utils.DcDecimalFormat;
import com.dc.app.model.order.ChargerOrderTimeDivision;

import java.text.DecimalFormat;
import java.util.List;

public class PayConfirmPriceDetaildapter extends ArrayAdapter<ChargerOrderTimeDivision> {

    private static final String TAG = "PayConfirmPriceDetaildapter";
    private int newResourceId;

    public PayConfirmPriceDetaildapter(Context context, int resource, List<ChargerOrderTimeDivision> chargStationLists) {
        super(context, resource, chargStationLists);
        this.newResourceId = resource;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder2 holder;
        // A reused row already carries the holder that was set as its tag when it was first
        // inflated.
        if (convertView != null) {
            holder = (ViewHolder2) convertView.getTag();
        } else {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.payconfirmprice_item, parent, false);
            final Context context = getContext();
            try {
                holder.pricedate = (TextView) convertView.findViewById(R.id.pricedate);
                //总价格
                holder.charprice = (TextView) convertView.findViewById(R.id.charprice);
                //电费
                holder.dfprice = (TextView) convertView.findViewById(R.id.dfprice);
                holder.fwfprice = (TextView) convertView.findViewById(R.id.fwfprice);
                holder.power_tv = (TextView) convertView.findViewById(R.id.power_tv);
                holder.df_tv = (TextView) convertView.findViewById(R.id.df_tv);
                holder.fwf_tv = (TextView) convertView.findViewById(R.id.fwf_tv);
                holder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);

                holder.imgs = (ImageView) convertView.findViewById(R.id.imgs);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            convertView.setTag(holder);
        }

        try {
            // Characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss" string are the HH:mm part, so times
            // of 08:00 and 12:00 give "08:00-12:00". A shorter string throws, the exception is
            // logged, and the previous text stays.
            holder.pricedate.setText(getItem(position).getStartTime().substring(11, 16) + "-" + getItem(position).getStopTime().substring(11, 16));
        } catch (Exception e) {
            try {
                Log.e(TAG, e.getMessage(), e);
            } catch (Exception e2) {
                Log.e(TAG, e2.getMessage(), e2);
                return convertView;
            }

        }
        try {
            // df gives four decimals with thousands grouping for unit prices, and df1 gives two
            // decimals for amounts. For example, an electric unit of 0.8 plus a service unit of
            // 0.4 shows as "1.2000元/kW·h".
            DecimalFormat df = new DecimalFormat("#,##0.0000");
            DecimalFormat df1 = new DecimalFormat("0.00");
            // If any value from here on fails to parse, every later setText and the icon load are
            // skipped. Those views keep whatever they showed before.
            Double electricUnitPrice = Double.valueOf(getItem(position).getElectricUnit());
            Double serviceUnitPrice = Double.valueOf(getItem(position).getServiceUnit());
            Double sumUnitPrice = electricUnitPrice + serviceUnitPrice;
            String sumUnitPriceStr = df.format(sumUnitPrice);

            holder.charprice.setText(sumUnitPriceStr + "元/kW·h");

            String df1str = new DecimalFormat("#,##0.0000").format(new Double(getItem(position).getElectricUnit()));
            String fwf1str = new DecimalFormat("#,##0.0000").format(new Double(getItem(position).getServiceUnit()));
            holder.dfprice.setText(df1str + "元/kW·h");
            holder.fwfprice.setText(fwf1str + "元/kW·h");

            String power = DcDecimalFormat.formatKwh(getItem(position).getElectric());
            holder.power_tv.setText(power + "kW·h");

            // The electricity, service and total amounts are taken from the item as given, not
            // recomputed from unit price and energy.
            Double dfPrice = Double.valueOf(getItem(position).getElectricPrice());
            Double fwfPrice = Double.valueOf(getItem(position).getServicePrice());
            Double moneys = Double.valueOf(getItem(position).getOrderPrice());
            String dfPriceStr = df1.format(dfPrice);
            String fwfPriceStr = df1.format(fwfPrice);
            String moneyPriceStr = df1.format(moneys);

            holder.df_tv.setText(dfPriceStr + "元");
            holder.fwf_tv.setText(fwfPriceStr + "元");
            holder.money_tv.setText(moneyPriceStr + "元");

            // Tags "1" to "4" choose the period icon. Any other tag clears the image.
            if ("1".equals(getItem(position).getTag())) {

                Glide.with(getContext()).load(R.mipmap.ic_price_jian).into(holder.imgs);
            } else if ("2".equals(getItem(position).getTag())) {

                Glide.with(getContext()).load(R.drawable.feng).into(holder.imgs);
            } else if ("3".equals(getItem(position).getTag())) {
                Glide.with(getContext()).load(R.mipmap.ic_price_ping).into(holder.imgs);
            } else if ("4".equals(getItem(position).getTag())) {

                Glide.with(getContext()).load(R.mipmap.ic_price_gu).into(holder.imgs);

            } else {
                Glide.with(getContext()).load((String) null).into(holder.imgs);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }


        return convertView;

    }

    /**
     * Cached child views of one inflated row, reused each time that row view is rebound to another
     * position.
     */
    public class ViewHolder2 {
        public TextView pricedate;
        public TextView charprice;
        public TextView dfprice;
        public TextView fwfprice;
        public TextView power_tv;
        public TextView df_tv;
        public TextView fwf_tv;
        public TextView money_tv;
        ImageView imgs;

    }
}
