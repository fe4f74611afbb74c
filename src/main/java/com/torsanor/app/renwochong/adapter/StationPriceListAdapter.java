/*
 * Shows a station's time-of-use price bands in a ListView, one row per band, with the time range,
 * the total price per kWh, the electricity and service parts, and an icon for the band's category.
 * A row whose band contains the current device time makes its scope_tv marker visible. Rows are
 * recycled through a ViewHolder2 stored in the view's tag, and every field is reset before it is
 * filled again.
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
import com.torsanor.app.renwochong.bean.ChargeItemList;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class StationPriceListAdapter extends ArrayAdapter<ChargeItemList> {
    /**
     * Kept from the constructor; getView always inflates chargstationprice_item regardless of this
     * value.
     */
    private int newResourceId;

    /**
     * Caches the row's child views so recycled rows skip findViewById; it is created together with
     * the inflated view and stored as that view's tag.
     */
    public class  ViewHolder2{

        public TextView pricedate,charprice,dfprice,fwfprice;
        public TextView scope_tv;
        ImageView imgs;
    }
    public StationPriceListAdapter(Context context, int resource, List<ChargeItemList> objects) {
        super(context, resource,objects);
        newResourceId = resource;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 vh ;
        View view ;

        if(convertView!=null)
        {
            view = convertView;
            // A recycled view always carries the ViewHolder2 set below, because every view this
            // adapter inflates is tagged before it is returned.
            vh = (ViewHolder2)view.getTag();
        }
        else{
            vh = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.chargstationprice_item,parent,false);
            Log.d("CityAdapter","test context"+getContext());

            vh.pricedate = (TextView)view.findViewById(R.id.pricedate);
            vh.charprice = (TextView)view.findViewById(R.id.charprice);
            vh.dfprice = (TextView)view.findViewById(R.id.dfprice);
            vh.fwfprice = (TextView)view.findViewById(R.id.fwfprice);
            vh.scope_tv= (TextView)view.findViewById(R.id.scope_tv);
            vh.imgs= (ImageView) view.findViewById(R.id.imgs);
            view.setTag(vh);

        }

        // A band that fails to parse below shows blank fields, not a recycled row's texts.
        vh.scope_tv.setVisibility(View.GONE);
        vh.pricedate.setText("");
        vh.charprice.setText("");
        vh.dfprice.setText("");
        vh.fwfprice.setText("");
        vh.imgs.setImageDrawable(null);
        try {
            Time now=new Time();
            now.setToNow();
            int   date=now.hour;
            int   minute=now.minute;
            String startTime=getItem(position).getStartTime();
            String endTime=getItem(position).getEndTime();
            // Current time as HHMM, e.g. 14:30 gives 1430, checked against the band's start
            // (inclusive) and end (exclusive).
            Boolean istrue = (Double.valueOf((date<10?"0"+date:String.valueOf(date))+(minute<10?"0"+minute:String.valueOf(minute)))>=(Double.valueOf(startTime))) & (Double.valueOf((date<10?"0"+date:String.valueOf(date))+(minute<10?"0"+minute:String.valueOf(minute)))<(Double.valueOf(endTime)));
            if(istrue) {
                vh.scope_tv.setVisibility(View.VISIBLE);
            }else{
                vh.scope_tv.setVisibility(View.GONE);
            }

            // Start and end times must be at least four characters in HHMM form; "0830" becomes
            // "08:30". A shorter string throws and leaves the row blank from here on.
            String k=getItem(position).getStartTime().substring(0,2)+":"+getItem(position).getStartTime().substring(2,4);

            String p=getItem(position).getEndTime().substring(0,2)+":"+getItem(position).getEndTime().substring(2,4);
            vh.pricedate.setText(k+"-"+p);

            java.text.DecimalFormat   df   =new   java.text.DecimalFormat("0.0000");
            String a=getItem(position).getElecPrice();//电费
            String b=getItem(position).getServPrice();//服务费
            // Both prices are parsed here, so if either one is not numeric the outer catch skips
            // the total and both fee lines.
            double t=Double.valueOf(a)+Double.valueOf(b);
            String s = df.format(t);
            String price = s;

            vh.charprice.setText(price+"元/kw.h");

            try{
                // The pattern groups thousands and keeps four decimals, e.g. 1234.5 gives
                // "1,234.5000".
                String dfPrice= new DecimalFormat("#,##0.0000").format(new Double(getItem(position).getElecPrice()));
                vh.dfprice.setText(dfPrice+"元/kw.h");
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                String fwfPrice=new DecimalFormat("#,##0.0000").format(new Double(getItem(position).getServPrice()));
                vh.fwfprice.setText(fwfPrice+"元/kw.h");
            }catch (Exception e){
                e.printStackTrace();
            }

            //设置图片
            if ("PRICE_TAG_JIAN".equals(getItem(position).getCategory())) {
                //尖
                Glide.with(getContext()).load(R.mipmap.jian).into(vh.imgs);
            } else if ("PRICE_TAG_FENG".equals(getItem(position).getCategory())) {
                //峰
                Glide.with(getContext()).load(R.drawable.feng).into(vh.imgs);
            } else if ("PRICE_TAG_PING".equals(getItem(position).getCategory())) {
                //平
                Glide.with(getContext()).load(R.mipmap.ping).into(vh.imgs);
            }else if ("PRICE_TAG_GU".equals(getItem(position).getCategory())) {
                //谷
                Glide.with(getContext()).load(R.mipmap.gu).into(vh.imgs);
            }


        }catch (Exception e){
            // Any failure leaves the blank values set before the try, so the row never shows
            // another band's data.
            e.printStackTrace();
        }

        return view;

    }
    /**
     * Converts each double through its decimal string before adding, so 0.1 and 0.2 sum to 0.3
     * rather than 0.30000000000000004.
     */
    public   static   double   add(double   v1,double   v2){
        BigDecimal b1   =   new  BigDecimal(Double.toString(v1));
        BigDecimal b2   =   new  BigDecimal(Double.toString(v2));
        return  b1.add(b2).doubleValue();
    }

 }
