/*
 * RecyclerView adapter that lists charging sites from ChargList followed by one footer row showing
 * load-more progress. getItemCount adds one to the site count, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder then inflates either charglist_item or footers for
 * that row. Each site row shows the distance from the location stored in APP, the first image, the
 * price for the current time slot, the address, the scope and parking labels, idle/total DC and AC
 * plug counts, and weekday or weekend opening hours. The plug counts come from plugStatusBiLists
 * at the same index, so that list needs at least as many entries as cbargList. setLoadState
 * switches the footer state and rebinds all rows.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ITEM = 0;

    private final int TYPE_FOOTER = 1;

    /**
     * Starts at 2 (LOADING_COMPLIETE), so the footer first shows with its spinner and text
     * invisible.
     */
    private int loadState = 2;
    /**
     * The three footer states accepted by setLoadState. Any other value hits the default branch
     * and leaves the footer views as they were.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLIETE = 2;
    public final int LOADING_END = 3;
    List<ChargList> cbargList;
    List<PlugStatusBiList> plugStatusBiLists;
    /**
     * Overwritten on each site bind, so it holds the address of whichever row was bound last.
     */
    private String mAddress = "";
    private Double lat;
    private Double lng;
    private List<String> mList;
    Context context;
    List<String>  list;
    /**
     * The list references are kept as passed and read at bind time, so a caller that changes them
     * must notify the adapter.
     */
    public LoadMoreAdapter(List<ChargList> mData, List<PlugStatusBiList>  list) {
        this.cbargList = mData;
        this.plugStatusBiLists = list;
    }
    /**
     * With 5 sites getItemCount is 6, so position 5 is the footer. With an empty list, position 0
     * is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_ITEM and TYPE_FOOTER are ever produced by getItemViewType, so the null return
        // is not reached.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charglist_item,
                    parent,false);
            return new RecyclerViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footers,
                    parent,false);
            return new FooterViewHolder(view);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            try {
                // This is the straight-line distance from the app's stored location to the site.
                // The result is in metres, divided by 1000 and shown with two decimals, e.g. 1500
                // m becomes "1.50km". If a coordinate fails to parse, the row shows "--km".
                LatLng latLng = new LatLng(APP.getInstance().getLat(),APP.getInstance().getLon());
                // A null position object or an unparseable coordinate string throws here, and the
                // catch below shows "--km".
                LatLng selfLatLng = new LatLng(Double.valueOf(cbargList.get(position).getPosition().getLat()),Double.valueOf(cbargList.get(position).getPosition().getLng()));

                double lat = Double.valueOf(cbargList.get(position).getPosition().getLat());
                double lng = Double.valueOf(cbargList.get(position).getPosition().getLng());
                mAddress = cbargList.get(position).getPosition().getAddress();

                // calculateLineDistance returns metres as a float, which is why the next step
                // divides by 1000.
                float test = AMapUtils.calculateLineDistance(latLng, selfLatLng);
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                String num = df.format(test / 1000);//返回的是String类型的

                recyclerViewHolder.chargLocation.setText(num+"km");
            } catch (Exception e) {
                e.printStackTrace();
                recyclerViewHolder.chargLocation.setText("--km");
            }

            try {
                // The first image URL is loaded, with noimg as placeholder and error image. A null
                // or empty image list throws before Glide is called, and the exception is only
                // printed.
                Glide.with(recyclerViewHolder.itemView.getContext())
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        .error(R.drawable.noimg)
                                        .placeholder(R.drawable.noimg)
                                        .fitCenter())
                        .load(cbargList.get(position).getImages().get(0))
                        .into(recyclerViewHolder.headImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerViewHolder.chargingname.setText(cbargList.get(position).getSiteName());
            try {
                // Takes the device's current local hour and minute, compared below against each
                // price slot's start and end.
                Time now = new Time();
                now.setToNow();
                int hour = now.hour;
                int minute = now.minute;
                // Set before the loop, so "--" remains when no slot matches the current time.
                recyclerViewHolder.chargKw.setText("--");

                for (int i = 0; i < cbargList.get(position).getChargePrice().getItemList().size(); i++) {

                    String start = cbargList.get(position).getChargePrice().getItemList().get(i).getStartTime();
                    String end = cbargList.get(position).getChargePrice().getItemList().get(i).getEndTime();

                    String h = hour < 10 ? "0" + hour : String.valueOf(hour);
                    String m = minute < 10 ? "0" + minute : String.valueOf(minute);


                    // Builds an HHmm number from the zero-padded parts, e.g. 9:05 becomes "0905"
                    // and then 905.0. Slot start and end strings are parsed the same way, so they
                    // must be HHmm-style numbers.
                    Double time = Double.valueOf(h + m);

                    //判断当前时间（HHmm）是否在该时段的起止时间之间
                    boolean result = Double.valueOf(start) <= Double.valueOf(end) ? (time >= Double.valueOf(start) & time <= Double.valueOf(end)) : (time >= Double.valueOf(start) | time <= Double.valueOf(end));
                    // A slot whose end is before its start wraps past midnight. If several slots
                    // match, the last one sets the price. If none match, chargKw shows "--".
                    if (result) {
                        // Example: for a slot from "2200" to "0600", start > end, so the OR branch
                        // applies. Both 2330 and 0130 match, and 1200 does not.
                        DecimalFormat df = new DecimalFormat("0.0000");

                        String elecPrice = cbargList.get(position).getChargePrice().getItemList().get(i).getElecPrice();
                        String servPrice = cbargList.get(position).getChargePrice().getItemList().get(i).getServPrice();
                        // The shown price is electricity plus service price at four decimals, e.g.
                        // "0.8" and "0.4" give "1.2000".
                        double price = Double.valueOf(elecPrice) + Double.valueOf(servPrice);
                        String num = df.format(price);
                        recyclerViewHolder.chargKw.setText(num + "");

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // A null price structure or a non-numeric start, end or price lands here and
                // resets the text to "--".
                recyclerViewHolder.chargKw.setText("--");
            }


            // A null position gives empty text, so a recycled row does not keep the previous
            // site's address.
            if (cbargList.get(position).getPosition() != null) {
                recyclerViewHolder.chargAddress.setText(cbargList.get(position).getPosition().getCityName() + cbargList.get(position).getPosition().getDistrictName() + cbargList.get(position).getPosition().getAddress());
            } else {
                recyclerViewHolder.chargAddress.setText("");
            }

            // Scope codes 1, 2 and 3 each set a label. Any other code clears the recycled text.
            if ("1".equals(cbargList.get(position).getScope())) {
                recyclerViewHolder.chargTypeOpen.setText("对外开放");
            } else if ("2".equals(cbargList.get(position).getScope())) {
                recyclerViewHolder.chargTypeOpen.setText("内部使用");
            } else if ("3".equals(cbargList.get(position).getScope())) {
                recyclerViewHolder.chargTypeOpen.setText("园区使用");
            } else {
                recyclerViewHolder.chargTypeOpen.setText("");
            }

            // Shows idle/total plug counts, read from plugStatusBiLists at the same position as
            // the site.
            recyclerViewHolder.chargZl.setText("直流" + plugStatusBiLists.get(position).getDcIdle());
            recyclerViewHolder.chargZlAll_tv.setText("/" + plugStatusBiLists.get(position).getDcTotal());
            recyclerViewHolder.chargJl.setText("交流" + plugStatusBiLists.get(position).getAcIdle());
            recyclerViewHolder.chargJlAll_tv.setText("/" + plugStatusBiLists.get(position).getAcTotal());
            // Parking fee codes 0 to 3 each map to a label. Any other code clears the text left
            // over from recycling.
            if ("0".equals(cbargList.get(position).getParkFeeType())) {
                recyclerViewHolder.chargTypeFree.setText("未知");
            } else if ("1".equals(cbargList.get(position).getParkFeeType())) {
                recyclerViewHolder.chargTypeFree.setText("停车收费");
            } else if ("2".equals(cbargList.get(position).getParkFeeType())) {
                recyclerViewHolder.chargTypeFree.setText("停车免费");
            } else if ("3".equals(cbargList.get(position).getParkFeeType())) {
                recyclerViewHolder.chargTypeFree.setText("限时免费");
            } else {
                recyclerViewHolder.chargTypeFree.setText("");
            }


            String cday = getWeek();

            // Saturday and Sunday show the holiday hours, and all other days show the workday
            // hours.
            if ("星期日".equals(cday) || "星期六".equals(cday)) {
                recyclerViewHolder.chargTypeTime.setText(cbargList.get(position).getWorkTimeHoliday());
            } else {
                recyclerViewHolder.chargTypeTime.setText(cbargList.get(position).getWorkTimeWorkDay());
            }


        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footViewHolder = (FooterViewHolder) holder;
            // LOADING_COMPLIETE uses INVISIBLE, so the footer keeps its height. LOADING_END uses
            // GONE for the spinner and text and shows llEnd instead.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLIETE: // 加载完成
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 加载到底
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every row, not just the footer, so each call also
        // recomputes distances and prices.
        this.loadState = loadState;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The extra position is the footer, which has no ChargList entry.
        return cbargList.size() + 1;
    }

    /**
     * The footer is given the full span count so that it sits on its own line in a grid, while
     * site rows take one span each. The layout manager is read when the adapter is attached, so
     * the lookup is installed only if a GridLayoutManager is already set at that moment.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }



    /**
     * Goes through the decimal string of each double, so 0.1 + 0.2 returns 0.3 rather than
     * 0.30000000000000004.
     */
    public static double add(double v1, double v2) {//加法
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone. Each
     * value maps to its weekday name, which onBindViewHolder compares against the Saturday and
     * Sunday strings.
     */
    public static  String getWeek()
    {
        String Week = "";


        Calendar c = Calendar.getInstance();
        int wek = c.get(Calendar.DAY_OF_WEEK);


        switch (wek)
        {
            case 1:
                Week += "星期日";
                break;
            case 2:
                Week += "星期一";
                break;
            case 3:
                Week += "星期二";
                break;
            case 4:
                Week += "星期三";
                break;
            case 5:
                Week += "星期四";
                break;
            case 6:
                Week += "星期五";
                break;
            case 7:
                Week += "星期六";
                break;
        }
        return Week;
    }


    /**
     * All child views are looked up once when the holder is created, and onBindViewHolder only
     * sets their content.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        //充电站名字
        public TextView chargingname;
        //充电站头像
        public ImageView headImg;
        //当前时段单价
        public TextView chargKw;
        //充电站地址
        public TextView chargAddress;
        //充电站开放类型
        public TextView chargTypeOpen;
        //充电站停车费类型
        public TextView chargTypeFree;
        //充电站营业时间
        public TextView chargTypeTime;
        //充电站直流
        public TextView chargZl;
        //充电站直流总量
        public TextView chargZlAll_tv;
        //充电桩交流
        public TextView chargJl;
        //充电桩交流总量
        public TextView chargJlAll_tv;
        //充电站距离
        public TextView chargLocation;

        public LinearLayout mapLayout;

        public RecyclerViewHolder(View view) {
            super(view);
            chargingname = (TextView) view.findViewById(R.id.chargingname);
            headImg = (ImageView) view.findViewById(R.id.headImg);
            chargKw = (TextView) view.findViewById(R.id.chargKw);
            chargAddress = (TextView) view.findViewById(R.id.chargAddress);
            chargTypeOpen = (TextView) view.findViewById(R.id.chargTypeOpen);
            chargTypeFree = (TextView) view.findViewById(R.id.chargTypeFree);
            chargTypeTime = (TextView) view.findViewById(R.id.chargTypeTime);
            chargZl = (TextView) view.findViewById(R.id.chargZl);
            chargZlAll_tv = (TextView) view.findViewById(R.id.chargZlAll_tv);
            chargJl = (TextView) view.findViewById(R.id.chargJl);
            chargJlAll_tv = (TextView) view.findViewById(R.id.chargJlAll_tv);
            chargLocation = (TextView) view.findViewById(R.id.chargLocation);
            mapLayout = (LinearLayout) view.findViewById(R.id.mapLayout);

        }
    }

    /**
     * Holds the footer's spinner, loading text and end-of-list layout, whose visibility
     * onBindViewHolder switches according to loadState.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar pbLoading;

        private TextView tvLoading;

        private LinearLayout llEnd;

        public FooterViewHolder(View view) {
            super(view);
            pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
            tvLoading = (TextView) view.findViewById(R.id.tv_loading);
            llEnd = (LinearLayout) view.findViewById(R.id.ll_end);
        }
    }
}
