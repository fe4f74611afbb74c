/*
 * Shows one row per priced time segment through an ArrayAdapter, with view holders cached as row
 * tags. Each row gets an HH:mm time span cut from the segment's start and stop text. It also shows
 * the combined, electricity and service unit prices to four decimals, the energy and three money
 * amounts to two decimals, and an icon that Glide picks by the segment's tag code. The time span
 * and the other fields sit in separate try blocks. A malformed time still lets prices bind, while
 * any bad number stops every later field in that row, icon included.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.PayConfirmPriceList;

import java.text.DecimalFormat;
import java.util.List;

public class PayConfirmPriceDetaildapter extends ArrayAdapter<PayConfirmPriceList> {

    private int newResourceId;

    public PayConfirmPriceDetaildapter(Context context, int textViewResourceId, List<PayConfirmPriceList> objects) {
        super(context, textViewResourceId, objects);
        newResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {
        ViewHolder2 viewHolder;
        View view;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            viewHolder = new ViewHolder2();
            // Inflates R.layout.payconfirmprice_item whatever id was given to the constructor.
            view = LayoutInflater.from(getContext()).inflate(R.layout.payconfirmprice_item, parent, false);
            Context context = getContext();
            try {
                viewHolder.pricedate = (TextView) view.findViewById(R.id.pricedate);
                viewHolder.charprice = (TextView) view.findViewById(R.id.charprice);
                viewHolder.dfprice = (TextView) view.findViewById(R.id.dfprice);
                viewHolder.fwfprice = (TextView) view.findViewById(R.id.fwfprice);
                viewHolder.power_tv = (TextView) view.findViewById(R.id.power_tv);
                viewHolder.df_tv = (TextView) view.findViewById(R.id.df_tv);
                viewHolder.fwf_tv = (TextView) view.findViewById(R.id.fwf_tv);
                viewHolder.money_tv = (TextView) view.findViewById(R.id.money_tv);
                viewHolder.imgs = (ImageView) view.findViewById(R.id.imgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //将viewholder存储在view中，viewholder内存着当前实例的信息，这个视图的所有属性
            view.setTag(viewHolder);
        }
        try {
            // substring(11, 16) takes characters 11 to 15, which is HH:mm in text shaped like
            // yyyy-MM-dd HH:mm:ss, so a segment reads like 08:00-12:00. Text shorter than 16
            // characters throws and leaves pricedate as it was.
            viewHolder.pricedate.setText(getItem(position).getStartTime().substring(11, 16) + "-" + getItem(position).getStopTime().substring(11, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // df2 gives four decimals with thousands grouping, so 1234.5 gives "1,234.5000"; df
            // gives two decimals without grouping.
            DecimalFormat df2 = new DecimalFormat("#,##0.0000");
            DecimalFormat df = new DecimalFormat("0.00");
            Double a = Double.valueOf(getItem(position).getElectricUnit());
            Double b = Double.valueOf(getItem(position).getServiceUnit());
            // The combined price is the sum of the two unit prices, so 0.8 and 0.4 show as
            // "1.2000元/kw.h".
            Double c = a + b;
            String sum = df2.format(c);
            viewHolder.charprice.setText(sum + "元/kw.h");

            String dfprice = new DecimalFormat("#,##0.0000").format(new Double(getItem(position).getElectricUnit()));
            String fwprice = new DecimalFormat("#,##0.0000").format(new Double(getItem(position).getServiceUnit()));
            viewHolder.dfprice.setText(dfprice + "元/kw.h");
            viewHolder.fwfprice.setText(fwprice + "元/kw.h");

            String poweer_tv = df.format(Double.valueOf(getItem(position).getElectric()));
            viewHolder.power_tv.setText(poweer_tv + "kw.h");
            // Each amount is formatted as received. money_tv shows getOrderPrice and is not
            // computed from the electricity and service amounts.
            Double df_money = Double.valueOf(getItem(position).getElectricPrice());
            Double fwf_money = Double.valueOf(getItem(position).getServicePrice());
            Double charge_money = Double.valueOf(getItem(position).getOrderPrice());
            String df_money2 = df.format((df_money));
            String fwf_money2 = df.format((fwf_money));
            String charge_money2 = df.format((charge_money));
            viewHolder.df_tv.setText(df_money2 + "元");
            viewHolder.fwf_tv.setText(fwf_money2 + "元");
            viewHolder.money_tv.setText(charge_money2 + "元");
            // Only tags 1 to 4 load an icon, and any other tag clears the image.
            if ("1".equals(getItem(position).getTag())) {
                Glide.with(getContext()).load(R.mipmap.jian).into(viewHolder.imgs);
            } else if ("2".equals(getItem(position).getTag())) {
                Glide.with(getContext()).load(R.drawable.feng).into(viewHolder.imgs);
            } else if ("3".equals(getItem(position).getTag())) {
                Glide.with(getContext()).load(R.mipmap.ping).into(viewHolder.imgs);
            } else if ("4".equals(getItem(position).getTag())) {
                Glide.with(getContext()).load(R.mipmap.gu).into(viewHolder.imgs);
            } else {
                Glide.with(getContext()).load((String) null).into(viewHolder.imgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Filled when a row is inflated and stored as its tag, so reused rows skip the lookups.
     */
    public class ViewHolder2 {
	    /**
	     * 用来存储item项的多个视图的引用
	     */
        public TextView pricedate;

        public TextView charprice;

        public TextView df_tv;
        public TextView fwf_tv;
        public TextView money_tv;
        public TextView power_tv;

        public TextView dfprice;

        public TextView fwfprice;

        ImageView imgs;
    }

}
