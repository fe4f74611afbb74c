/*
 * Lists price periods as rows, one PriceItem each, showing its HH:MM time range, total,
 * electricity and service prices and a category icon. The row whose range contains the current
 * time gets a visible tag, a peach time background and a red-toned total; other rows get grey
 * styling. Period strings are parsed as HHMM by parseHhMm. Any exception while binding is logged,
 * which leaves the row partly filled.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Time;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.dc.app.model.site.PriceItem;

import java.math.BigDecimal;
import java.util.List;

public class PriceItemAdapter extends BaseQuickAdapter<PriceItem, BaseViewHolder> {

    private static final int RESOURCE_ID = R.layout.item_price_list;
    private static final String TAG = PriceItemAdapter.class.getSimpleName();

    public PriceItemAdapter(Context context, List<PriceItem> chargStationLists) {
        super(R.layout.item_price_list, chargStationLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceItem item) {
        // Rows are not recycled: the category icon is loaded only for the four known categories
        // and is never cleared, so a reused row could keep another period's icon.
        helper.setIsRecyclable(false);

        // A new holder is built on each bind only to name the row's views; it is not stored on the
        // row.
        ViewHolder2 holder = new ViewHolder2();

        Context context = this.getContext();
        Log.d(TAG, "test context" + context);
        holder.tvPriceTotal = (TextView) helper.getView(R.id.tv_price_total);
        holder.tvTag = (TextView) helper.getView(R.id.tv_tag);
        holder.tvElecPrice = (TextView) helper.getView(R.id.tv_elec_price);
        holder.tvServPrice = (TextView) helper.getView(R.id.tv_serv_price);
        holder.tvTime = (TextView) helper.getView(R.id.tv_time);
        holder.ivPriceTag = (ImageView) helper.getView(R.id.iv_price_tag);

        try {
            Time t = new Time();
            t.setToNow();
            // Current time and period bounds are minutes since midnight. A period from 1430 to
            // 1700 covers 870 to 1020, with the end minute excluded.
            int currentTime = t.hour * 60 + t.minute;
            Pair<Integer, Integer> start = parseHhMm(item.getStartTime());
            Pair<Integer, Integer> end = parseHhMm(item.getEndTime());
            String strStartTime = String.format("%02d:%02d", start.first, start.second);
            String strEndTime = String.format("%02d:%02d", end.first, end.second);
            strStartTime = strStartTime + "~" + strEndTime;
            int st = start.first * 60 + start.second;
            int ed = end.first * 60 + end.second;
            if (currentTime >= st && currentTime < ed) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvPriceTotal.setTextColor(Color.parseColor("#EB8480"));
                holder.tvTime.setBackground(getContext().getDrawable(R.drawable.bg_peach_radius_20));
                holder.tvTime.setTextColor(getContext().getColor(R.color.white));
            } else {
                holder.tvTag.setVisibility(View.GONE);
                holder.tvPriceTotal.setTextColor(Color.parseColor("#333333"));
                holder.tvTime.setBackground(getContext().getDrawable(R.drawable.bg_gray_radius_20));
                holder.tvTime.setTextColor(getContext().getColor(R.color.color_333333));
            }

            holder.tvTime.setText(strStartTime);

            BigDecimal pElec = item.getElecPrice();
            BigDecimal pServ = item.getServPrice();
            // The total shows -- only when both parts are null; if just one part is missing, the
            // item is still passed to PriceUtils.formatTotalPriceDisplayB.
            if (item.getElecPrice() == null && item.getServPrice() == null) {
                holder.tvPriceTotal.setText("--");
            } else {
                holder.tvPriceTotal.setText(PriceUtils.formatTotalPriceDisplayB(item));
            }

            if (pElec != null) {
                // Each part is shown separately, with a unit of yuan per kWh, and a null part
                // shows --.
                holder.tvElecPrice.setText(PriceUtils.formatPriceDisplayB(item.getElecPrice(), "0.00") + "元/kW·h");
            } else {
                holder.tvElecPrice.setText("--");
            }

            if (pServ != null) {
                holder.tvServPrice.setText(PriceUtils.formatPriceDisplayB(item.getServPrice(), "0.00") + "元/kW·h");
            } else {
                holder.tvServPrice.setText("--");
            }

            // Each of the four PRICE_TAG categories loads its own icon through Glide; any other or
            // null category leaves the image view as it was.
            if ("PRICE_TAG_JIAN".equals(item.getCategory()))
                Glide.with(this.getContext()).load(R.mipmap.ic_price_jian).into(holder.ivPriceTag);
            else if ("PRICE_TAG_FENG".equals(item.getCategory()))
                Glide.with(this.getContext()).load(R.mipmap.ic_price_feng).into(holder.ivPriceTag);
            else if ("PRICE_TAG_PING".equals(item.getCategory()))
                Glide.with(this.getContext()).load(R.mipmap.ic_price_ping).into(holder.ivPriceTag);
            else if ("PRICE_TAG_GU".equals(item.getCategory()))
                Glide.with(this.getContext()).load(R.mipmap.ic_price_gu).into(holder.ivPriceTag);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Same HHMM parsing as in the grid adapter: 1430 gives (14, 30), and malformed input returns
     * null.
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

    public class ViewHolder2 {
        TextView tvPriceTotal;
        TextView tvTag;
        TextView tvElecPrice;
        TextView tvServPrice;
        TextView tvTime;
        ImageView ivPriceTag;
    }

}
