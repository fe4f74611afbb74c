/*
 * Binds each charging price band to one list row. The row shows the band's time range, its total
 * price, its electricity and service prices, a category icon, and a marker on the band that covers
 * the current time. getView builds or reuses a row holder, blanks its fields, then fills them from
 * the item inside one try. A failure stops filling that row, but the row is still returned. The
 * static add helper sums two doubles through BigDecimal.
 */
package com.torsanor.app.renwochong.ui.adapter;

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
import com.dc.app.model.site.ChargeItemList;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class StationPriceListAdapter extends ArrayAdapter<ChargeItemList> {
    private static final String TAG = StationPriceListAdapter.class.getSimpleName();
    private int newResourceId;

    public StationPriceListAdapter(Context context, int textViewResourceId,
                                   List<ChargeItemList> chargStationLists) {
        super(context, textViewResourceId, chargStationLists);
        newResourceId = textViewResourceId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up only when a row is first inflated. The holder rides on the row's
        // tag, so a recycled convertView gets its views back without new lookups.
        ViewHolder2 holder2;
        if(convertView!=null){
            holder2 = (ViewHolder2) convertView.getTag();
        }else{
            holder2 = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.chargstationprice_item, parent, false);
            Log.d("CityAdapter", "test context"+getContext());
            holder2.pricedate = (TextView)convertView.findViewById(R.id.pricedate);
            holder2.charprice = (TextView)convertView.findViewById(R.id.charprice);
            holder2.dfprice = (TextView)convertView.findViewById(R.id.dfprice);
            holder2.fwfprice= (TextView)convertView.findViewById(R.id.fwfprice);
            holder2.scope_tv=(TextView)convertView.findViewById(R.id.scope_tv);
            holder2.imgs=(ImageView)convertView.findViewById(R.id.imgs);
            convertView.setTag(holder2);
        }
        // A band that fails to parse below shows blank fields, not a recycled row's texts.
        holder2.scope_tv.setVisibility(View.GONE);
        holder2.pricedate.setText("");
        holder2.charprice.setText("");
        holder2.dfprice.setText("");
        holder2.fwfprice.setText("");
        holder2.imgs.setImageDrawable(null);
        try {
            // Time reads the device's current hour and minute in its default time zone at each
            // bind, so the current-band marker reflects the moment the row was last drawn.
            Time now = new Time();
            now.setToNow();
            int hour = now.hour;
            int minute = now.minute;
            String startTime = getItem(position).getStartTime();
            String endTime = getItem(position).getEndTime();
            // 当前时间按 HHmm 拼接，与时段起止时间比较
            Double datedoulbe = Double.valueOf((hour < 10 ? "0" + hour : String.valueOf(hour)) + (minute < 10 ? "0" + minute : String.valueOf(minute)));
            // The start is inclusive and the end exclusive, compared as numbers, so leading zeros
            // drop and one band is current at a shared boundary. For example,
            // 9:05 becomes "0905" = 905.0, which falls inside "0800"–"1200" (800–1200). A
            // non-numeric time jumps to the outer catch, and every later field of this row is
            // skipped.
            if (datedoulbe >= Double.valueOf(startTime) & datedoulbe < Double.valueOf(endTime)) {
                holder2.scope_tv.setVisibility(View.VISIBLE);
            } else {
                holder2.scope_tv.setVisibility(View.GONE);
            }
            // Times must be four HHmm digits: "0800" shows as "08:00", and the row reads
            // "08:00-12:00". A shorter string throws out to the outer catch, which leaves the
            // prices and icon blank.
            String starttimes = getItem(position).getStartTime().substring(0, 2) + ":" + getItem(position).getStartTime().substring(2, 4);
            String endtimes = getItem(position).getEndTime().substring(0, 2) + ":" + getItem(position).getEndTime().substring(2, 4);
            holder2.pricedate.setText(starttimes + "-" + endtimes);

            DecimalFormat df = new DecimalFormat("0.0000");
            String df_price = getItem(position).getElecPrice().toString();
            String fwf_price = getItem(position).getServPrice().toString();
            // The total parses both prices from their string forms, adds them as doubles and
            // rounds to four decimals, so 0.5 plus 0.8 shows "1.3000元/kW·h". A null price throws
            // before this and blanks the rest of the row.
            String a = df.format(Double.valueOf(df_price) + Double.valueOf(fwf_price));
            holder2.charprice.setText(a + "元/kW·h");
            try {
                // Each price part has its own try, so a failure here is only logged and the
                // service price and icon are still set. The pattern adds grouping separators, so
                // 1234.5 shows as "1,234.5000".
                DecimalFormat d1 = new DecimalFormat("#,##0.0000");
                String dfs = d1.format(new Double(getItem(position).getElecPrice().toString()));
                holder2.dfprice.setText(dfs + "元/kW·h");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            try {
                DecimalFormat d2 = new DecimalFormat("#,##0.0000");
                String fwfs = d2.format(new Double(getItem(position).getServPrice().toString()));
                holder2.fwfprice.setText(fwfs + "元/kW·h");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            // Any other category loads nothing, and the ImageView stays empty.
            if("PRICE_TAG_JIAN".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.mipmap.ic_price_jian).into(holder2.imgs);
            }else if("PRICE_TAG_FENG".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.drawable.feng).into(holder2.imgs);
            }else if("PRICE_TAG_PING".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.mipmap.ic_price_ping).into(holder2.imgs);
            }else if("PRICE_TAG_GU".equals(getItem(position).getCategory())){
                Glide.with(getContext()).load(R.mipmap.ic_price_gu).into(holder2.imgs);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return convertView;
    }

    /**
     * Holds the six views of one inflated row; it is stored as that row's tag and reused with it.
     */
    public class ViewHolder2{
        public TextView pricedate;//时间段
        public TextView charprice;//充电价格
        public TextView dfprice;//电费
        public TextView fwfprice;//服务费
        public TextView scope_tv;//现时价格
        ImageView imgs;//标签显示
    }

    /**
     * Each double goes through its shortest decimal string before BigDecimal adds them. So 0.1
     * plus 0.2 returns 0.3 rather than the binary sum 0.30000000000000004.
     */
    public  static double add(double d1,double d2){
        //进行加法运算
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }
}
