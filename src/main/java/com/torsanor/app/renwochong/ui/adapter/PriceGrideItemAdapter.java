/*
 * Draws a row of price-period bars in a grid, one PriceItem per cell, each showing its total
 * price, start time and a coloured bar. Bar height grows with the item's electricity plus service
 * price relative to maxPrice and is scaled by screen density. The bar for the period that contains
 * the current time is painted in the darker green. setMetrics and setMaxPrice must be called
 * before cells are bound, because the bar math reads both.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.dc.app.model.site.ChargeItemList;
import com.dc.app.model.site.PriceItem;

import java.math.BigDecimal;
import java.util.List;

public class PriceGrideItemAdapter extends ArrayAdapter<PriceItem> {

    private static final int RESOURCE_ID = R.layout.item_price_4_grid;
    private static final String TAG = PriceGrideItemAdapter.class.getSimpleName();
    public static final int PLUG_ITEM_WIDTH = 50;
    /**
     * Bar sizes are in dp and are multiplied by density before use; the base height is added to
     * every bar.
     */
    public static final int PLUG_ITEM_BAR_BASE_HEIGHT = 20;
    public static final int PLUG_ITEM_BAR_MAX_HEIGHT = 50;
    public static final int PLUG_ITEM_SPACE_WIDTH = 5;
    private static final int BAR_COLOR_OTHER = Color.parseColor("#AAF2BA");
    private static final int BAR_COLOR_NOW = Color.parseColor("#5EC775");

    private DisplayMetrics metrics;
    private double minPrice;
    private double maxPrice;

    public class ViewHolder2 {
        TextView tvPrice;
        TextView tvStartTime;
        View vBar;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMetrics(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public PriceGrideItemAdapter(Context context, List<PriceItem> chargStationLists) {
        super(context, RESOURCE_ID, chargStationLists);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder2 holder = null;
        if (view != null) {
            holder = (ViewHolder2) view.getTag();
        } else {
            holder = new ViewHolder2();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(RESOURCE_ID, parent, false);

            holder.vBar = view.findViewById(R.id.v_bar);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.tvStartTime = (TextView) view.findViewById(R.id.tv_time_start);
            view.setTag(holder);
        }

        try {
            PriceItem priceItem = getItem(position);
            // The shown total is electricity plus service price via DecimalUtils.add; a null sum
            // shows --.
            holder.tvPrice.setText(formatPrice(DecimalUtils.add(priceItem.getElecPrice(), priceItem.getServPrice())));
            // Start and end are HHMM strings parsed into hour and minute, and the start is shown
            // as HH:MM.
            Pair<Integer, Integer> start = parseHhMm(priceItem.getStartTime());
            String strStartTime = String.format("%02d:%02d", start.first, start.second);
            holder.tvStartTime.setText(strStartTime);

            Time t = new Time();
            t.setToNow();
            // Times are compared as minutes since midnight. A slot from 0800 to 1200 spans 480 to
            // 720, so at 09:30, which is 570, it is the current slot. The end minute is excluded,
            // and a slot whose end is not after its start never matches.
            int currentTime = t.hour * 60 + t.minute;
            Pair<Integer, Integer> end = parseHhMm(priceItem.getEndTime());
            int st = start.first * 60 + start.second;
            int ed = end.first * 60 + end.second;
            boolean isNow = currentTime >= st && currentTime < ed;
            // The item count tells the bar whether it is first or last, which sets its rounded
            // corners.
            updateBarView(priceItem, isNow, position, super.getCount(), holder.vBar);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return view;
    }

    private void updateBarView(PriceItem item, boolean isNow, int position, int count, View vBar) {
        // A zero or negative total is raised to 0.0001, so its bar gets almost no height above the
        // base.
        double priceHeight = DecimalUtils.add(item.getElecPrice(), item.getServPrice()).doubleValue();
        if (priceHeight < 0.0001) {
            priceHeight = 0.0001;
        }
        float density = metrics.density;
        // Height is 50 dp scaled by price over maxPrice, plus a 20 dp base. With price 1.0,
        // maxPrice 2.0 and density 2, that is 50*1.0*2/2 = 50 plus 40, giving 90 px; a price equal
        // to maxPrice reaches 70 dp.
        int barHeight = (int) (PLUG_ITEM_BAR_MAX_HEIGHT * priceHeight * density / maxPrice) + (int) (PLUG_ITEM_BAR_BASE_HEIGHT * density);
        if (barHeight < 1) {
            barHeight = 1;
        }
        ViewGroup.LayoutParams layoutParams = vBar.getLayoutParams();
        layoutParams.height = barHeight;
        vBar.setLayoutParams(layoutParams);
        Log.i(TAG, "maxPrice = " + maxPrice + " , priceHeight = " + priceHeight + " , barHeight = " + barHeight);

        // Both radii come from the spacing constant: at density 2, r5 is 10 px and r10 is 20 px.
        float r5 = PLUG_ITEM_SPACE_WIDTH * density;
        float r10 = PLUG_ITEM_SPACE_WIDTH * density * 2;
        float[] rounds;
        // RoundRectShape takes x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. Every bar rounds its top, the first bar also rounds its bottom-left corner
        // and the last its bottom-right.
        if (position == 0) {
            rounds = new float[] { r5, r5, r5, r5, 0, 0, r10, r10 };
        } else if (position == count - 1) {
            rounds = new float[]{r5, r5, r5, r5, r10, r10, 0, 0};
        } else {
            rounds = new float[]{r5, r5, r5, r5, 0, 0, 0, 0};
        }

        RoundRectShape shape = new RoundRectShape(rounds, null, null);
        // A new ShapeDrawable is built on every bind, so the bar colour always follows isNow for
        // the item now shown.
        ShapeDrawable drawable = new ShapeDrawable(shape);
        if (isNow) {
            drawable.getPaint().setColor(BAR_COLOR_NOW);
        } else {
            drawable.getPaint().setColor(BAR_COLOR_OTHER);
        }
        drawable.getPaint().setStyle(Paint.Style.FILL);
        vBar.setBackground(drawable);
    }


    /**
     * Reads the first four characters as HHMM, so 0830 gives (8, 30). Shorter or non-numeric
     * input, such as 08:30, returns null.
     */
    private Pair<Integer, Integer> parseHhMm(String strTime) {
        try {
            int hh = Integer.parseInt(strTime.substring(0, 2));
            int mm = Integer.parseInt(strTime.substring(2, 4));
            return Pair.create(hh, mm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sums electricity and service price when either one is present, using the other alone when
     * one is null; defaultValue is returned only when both are null.
     */
    private BigDecimal getTotalPrice(ChargeItemList chargeItemList, BigDecimal defaultValue) {
        BigDecimal decimalElecPrice = chargeItemList.getElecPrice();
        BigDecimal decimalServPrice = chargeItemList.getServPrice();

        if (decimalElecPrice != null || decimalServPrice != null) {
            if (decimalElecPrice == null) {
                decimalElecPrice = decimalServPrice;
            } else if (decimalServPrice != null) {
                decimalElecPrice = decimalElecPrice.add(decimalServPrice);
            }
            return decimalElecPrice;
        } else {
            return defaultValue;
        }
    }

    private String formatPrice(BigDecimal decimalPrice) {
        if (decimalPrice == null) {
            return "--";
        }
        // A null price shows --; otherwise the formatted amount is prefixed with the fullwidth
        // yuan sign U+FFE5.
        return "\uffe5" + PriceUtils.formatPriceDisplayB(decimalPrice.toPlainString());
    }
}
