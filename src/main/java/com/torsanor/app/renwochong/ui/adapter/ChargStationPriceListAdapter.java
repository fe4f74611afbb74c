/*
 * Fills one list row per time-of-use price period, with the period as HH:MM-HH:MM, the total price
 * per kW·h, the electricity and service components, and an icon chosen by category. A marker is
 * shown on the row whose period contains the current local time. Rows are reused through
 * `convertView`, with the view lookups cached in the view's tag. Each field is cleared before
 * binding, so a period that throws while parsing shows blanks. The static `add` sums two doubles
 * through BigDecimal.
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
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.dc.app.model.site.PriceItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ChargStationPriceListAdapter extends ArrayAdapter<PriceItem> {
    private static final String TAG = ChargStationPriceListAdapter.class.getSimpleName();

    private int newResourceId;

    public ChargStationPriceListAdapter(Context context, int textViewResourceId, List<PriceItem> objects) {
        super(context, textViewResourceId, objects);

        newResourceId = textViewResourceId;
    }

    /**
     * Each double goes through `Double.toString` before `BigDecimal`, so 0.1 + 0.2 gives 0.3
     * rather than 0.30000000000000004.
     */
    public static double add(double m1, double m2) {
        BigDecimal m3 = new BigDecimal(Double.toString(m1));
        BigDecimal m4 = new BigDecimal(Double.toString(m2));
        return m3.add(m4).doubleValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        ViewHolder2 viewHolder2;
        // A reused view already carries the holder set by `setTag` when it was first inflated,
        // which skips the lookups.
        if (convertView != null) {
            view = convertView;
            viewHolder2 = (ViewHolder2) view.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Passing the parent with false applies its layout parameters without attaching the
            // view, which the list does itself.
            view = layoutInflater.inflate(R.layout.chargstationprice_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            viewHolder2.pricedate = (TextView) view.findViewById(R.id.pricedate);
            viewHolder2.charprice = (TextView) view.findViewById(R.id.charprice);
            viewHolder2.dfprice = (TextView) view.findViewById(R.id.dfprice);
            viewHolder2.fwfprice = (TextView) view.findViewById(R.id.fwfprice);
            viewHolder2.scope_tv = (TextView) view.findViewById(R.id.scope_tv);
            viewHolder2.imgs = (ImageView) view.findViewById(R.id.imgs);
            view.setTag(viewHolder2);
        }

        // A period that fails to parse below shows blank fields, not a recycled row's texts.
        viewHolder2.scope_tv.setVisibility(View.GONE);
        viewHolder2.pricedate.setText("");
        viewHolder2.charprice.setText("");
        viewHolder2.dfprice.setText("");
        viewHolder2.fwfprice.setText("");
        viewHolder2.imgs.setImageDrawable(null);
        try {
            PriceItem priceItem = getItem(position);

            // Reads the device's current local time each time a row is bound, so the marker
            // follows the clock whenever rows are redrawn.
            Time now = new Time();
            now.setToNow();
            int  currentTimeHour = now.hour;
            int  currentTimeMinute = now.minute;

            // Zero-padding builds an HHMM number: 9:05 becomes "09" + "05" = "0905", which is
            // 905.0. Start and end strings such as "0800" and "1200" parse the same way, to 800.0
            // and 1200.0.
            String s = currentTimeHour<10?"0"+currentTimeHour:currentTimeHour+"";
            String s1 = currentTimeMinute<10?"0"+currentTimeMinute:currentTimeMinute+"";

            //当前电价时间

            Double currentTime =  Double.valueOf(s + s1);
            String startTime = priceItem.getStartTime();
            String endTime = priceItem.getEndTime();

            // The start is inclusive and the end exclusive, so at a shared boundary such as 1200
            // only the later period shows the marker. Non-numeric times throw and are caught below,
            // leaving the rest of the row blank.
            boolean prices = ((currentTime>= Double.valueOf(startTime)) & (currentTime < Double.valueOf(endTime)));
            if (prices) {
                viewHolder2.scope_tv.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.scope_tv.setVisibility(View.GONE);
            }

            // 时间转化
            String starthour = priceItem.getStartTime().substring(0, 2);
            String startminute = priceItem.getStartTime().substring(2, 4);

            String startTimes = starthour + ":" + startminute;

            String endhour = priceItem.getEndTime().substring(0, 2);
            String endminute = priceItem.getEndTime().substring(2, 4);

            String endTimes = endhour + ":" + endminute;

            viewHolder2.pricedate.setText(startTimes + "-" + endTimes);

            // 电费加服务费
            DecimalFormat df = new DecimalFormat("0.0000");
            // The total is the sum of electricity and service price, formatted by `PriceUtils`
            // before the unit is appended.
            String chargePrice = PriceUtils.formatPriceDisplayB(DecimalUtils.add(priceItem.getElecPrice(), priceItem.getServPrice()).toPlainString());
            viewHolder2.charprice.setText(chargePrice + " 元/kW·h");

            // A missing component shows "--" with no unit. `toPlainString` keeps a BigDecimal from
            // printing in exponent notation.
            String dfprice = priceItem.getElecPrice() == null ? "--" : priceItem.getElecPrice().toPlainString() + " 元/kW·h";

            //服务费
            String fwfprice = priceItem.getServPrice() == null ? "--" : priceItem.getServPrice().toPlainString() + " 元/kW·h";

            viewHolder2.dfprice.setText(dfprice);
            viewHolder2.fwfprice.setText(fwfprice);


            // An unrecognised category leaves the image view empty.
            String s2 = priceItem.getCategory();
            // Calling `equals` on the constant makes a null category fall through to no image
            // instead of throwing.
            if ("PRICE_TAG_JIAN".equals(s2)) {
                Glide.with(getContext()).load(R.mipmap.ic_price_jian).into(viewHolder2.imgs);
            } else if ("PRICE_TAG_FENG".equals(s2)) {
                Glide.with(getContext()).load(R.drawable.feng).into(viewHolder2.imgs);
            } else if ("PRICE_TAG_PING".equals(s2)) {
                Glide.with(getContext()).load(R.mipmap.ic_price_ping).into(viewHolder2.imgs);
            } else if ("PRICE_TAG_GU".equals(s2)) {
                Glide.with(getContext()).load(R.mipmap.ic_price_gu).into(viewHolder2.imgs);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return view;
    }

    /**
     * Kept in the row view's tag so a reused row skips the `findViewById` calls.
     */
    public class ViewHolder2 {
        public TextView pricedate;
        public TextView scope_tv;
        public TextView charprice;
        public TextView dfprice;
        public TextView fwfprice;
        ImageView imgs;
    }
}
