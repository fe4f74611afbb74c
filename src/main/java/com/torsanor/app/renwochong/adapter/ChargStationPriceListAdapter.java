/*
 * Fills a ListView row for each price time window. A row shows the HHmm range as HH:mm, the total
 * and its electricity and service parts per kWh, a marker when the current time falls in the
 * window, and an icon for the price category. getView reuses the holder stored in a recycled
 * view's tag, or inflates chargstationprice_item and stores a new one. It then blanks every field
 * and fills them in a single try block, so a parse failure stops filling at that point.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ItemList;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 数据适配器
 *
 *
 */
public class ChargStationPriceListAdapter extends ArrayAdapter<ItemList> {
    private int newResourceId;
    public ChargStationPriceListAdapter(Context context, int resource, List<ItemList> objects) {
        super(context, resource, objects);
        newResourceId = resource;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder2 viewHolder = null;
        View view = null;
        if (convertView != null) {
            view = convertView;
            // The holder comes from the tag set when this view was first inflated.
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            //子类的ViewHolder构建
            viewHolder = new ViewHolder2();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.chargstationprice_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            viewHolder.pricedate = (TextView) view.findViewById(R.id.pricedate);
            viewHolder.charprice = (TextView) view.findViewById(R.id.charprice);
            viewHolder.dfprice = (TextView) view.findViewById(R.id.dfprice);
            viewHolder.fwfprice = (TextView) view.findViewById(R.id.fwfprice);
            viewHolder.scope_tv = (TextView) view.findViewById(R.id.scope_tv);
            viewHolder.imgs = (ImageView) view.findViewById(R.id.imgs);
            view.setTag(viewHolder);
        }
        // A window that fails to parse below shows blank fields, not a recycled row's texts.
        viewHolder.scope_tv.setVisibility(View.GONE);
        viewHolder.pricedate.setText("");
        viewHolder.charprice.setText("");
        viewHolder.dfprice.setText("");
        viewHolder.fwfprice.setText("");
        viewHolder.imgs.setImageDrawable(null);
        try {
            Time now = new Time();
            now.setToNow();
            // Time.setToNow reads the current local time, from which only the hour and minute are
            // used.
            int hour = now.hour;
            int mim = now.minute;
            String beginDate = getItem(position).getStartTime();
            String endDate = getItem(position).getEndTime();
            // 当前时刻，格式 HHmm
            Double nowDouble;
            if(hour<10){
                // The current time becomes an HHmm number: 9:05 becomes "0905" and the number
                // 905.0, which compares with bounds such as "0800" read as 800.0.
                nowDouble = Double.valueOf("0"+hour+(mim<10? ("0"+mim):(""+mim)));
            }else{
                nowDouble = Double.valueOf(hour+(mim<10? ("0"+mim):(""+mim)));
            }

            // The start is inclusive and the end exclusive, so at 12:00 a window ending at 1200 no
            // longer counts. A window whose start is later than its end is never marked current.
            Boolean isIn = (nowDouble >= Double.valueOf(beginDate)) & (nowDouble < Double.valueOf(endDate));
            // Only the current window shows scope_tv; the else branch repeats the GONE setting
            // made above.
            if (isIn) {
                viewHolder.scope_tv.setVisibility(View.VISIBLE);
            }else{
                viewHolder.scope_tv.setVisibility(View.GONE);
            }
            // Start and end must be at least four characters in HHmm form. For example, "0830"
            // becomes "08:30". Shorter strings throw, and the rest of the row stays blank.
            String beginDate2 = getItem(position).getStartTime().substring(0,2)+":"+getItem(position).getStartTime().substring(2,4);
            String endDate2 = getItem(position).getEndTime().substring(0,2)+":"+getItem(position).getEndTime().substring(2,4);
            viewHolder.pricedate.setText(beginDate2 + "-" + endDate2);
            DecimalFormat df = new DecimalFormat("0.0000");
            String elecPrice = getItem(position).getElecPrice();
            String servPrice = getItem(position).getServPrice();
            // The total formats the unrounded double sum; for example, "0.8" and "0.35" give
            // "1.1500元/kw.h".
            String format = df.format(Double.valueOf(elecPrice) + Double.valueOf(servPrice));
            viewHolder.charprice.setText(format + "元/kw.h");
            // ICU formatting adds thousands grouping, so 1234.5 would show as "1,234.5000"; values
            // below 1000 look the same as with the total's format.
            String format1 = new android.icu.text.DecimalFormat("#,##0.0000").format(new Double(getItem(position).getElecPrice()));
            String format2 = new android.icu.text.DecimalFormat("#,##0.0000").format(new Double(getItem(position).getServPrice()));
            viewHolder.dfprice.setText(format1 + "元/kw.h");
            viewHolder.fwfprice.setText(format2 + "元/kw.h");
            // Categories outside these four tags load no image, and the icon stays empty.
            if("PRICE_TAG_JIAN".equals(getItem(position).getCategory())){
                // JIAN, PING and GU load mipmap resources, while FENG loads a drawable.
                Glide.with(getContext()).load(R.mipmap.jian).into(viewHolder.imgs);
            }else if("PRICE_TAG_FENG".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.drawable.feng).into(viewHolder.imgs);
            }else if("PRICE_TAG_PING".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.mipmap.ping).into(viewHolder.imgs);
            }else if("PRICE_TAG_GU".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.mipmap.gu).into(viewHolder.imgs);
            }
        } catch (Exception e) {
            // Fields not reached before the exception keep the blank values set ahead of the try.
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Adds through BigDecimal values built from each double's decimal string, so 0.1 plus 0.2
     * returns 0.3 instead of 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public class ViewHolder2 {
        public TextView pricedate; // 时间
        public TextView charprice; // 电费+服务费
        public TextView dfprice; // 电费
        public TextView fwfprice; // 服务费
        public TextView scope_tv; //当前时刻
        /**
         * Unlike the other fields, this one is package-private, but getView can still reach it
         * because both sit in the same class.
         */
        ImageView imgs;
    }

}
