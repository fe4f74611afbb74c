/*
 * Binds each charging-site record to a RecyclerView row: the straight-line distance from the app's
 * stored position, the price for the time window that holds the current HHmm time, the address,
 * the scope, the parking-fee type, and weekday or weekend opening hours. The BaseQuickAdapter base
 * calls convert for each row. convert parses the site's coordinates into the shared fields latx,
 * laty and mAddress, then copies them into final locals for the row's map button. getWeek decides
 * the weekend branch, and add is a standalone decimal-sum helper.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.utils.MapUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 数据适配器
 *
 *
 */
public class ChargMainRecycleListAdapter extends BaseQuickAdapter<ChargList, BaseViewHolder> {
    /**
     * The map button's click handler uses this for both the toast and the navigation call.
     */
    private final Context mContext;
    private int newResourceId;
    /**
     * Passes resource and objects to the base adapter, which drives convert; the plug-status list
     * is only stored here.
     */
    public ChargMainRecycleListAdapter(Context context, int resource, List<ChargList> objects, List<PlugStatusBiList> plugStatusBiLists) {
        super(resource, objects);
        mContext = context;
        newResourceId = resource;
        cbargList=objects;
        this.plugStatusBiLists = plugStatusBiLists;
    }
    List<ChargList> cbargList;
    List<PlugStatusBiList>  plugStatusBiLists;
    List<String> list;

    /**
     * Holds the last parsed coordinates and address; each convert call overwrites them, so they
     * belong to whichever row was bound most recently.
     */
    private double latx;

    private double laty;

    /**
     * 充电站地址
     */
    private String mAddress = "";



    @Override
    protected void convert(BaseViewHolder helper, ChargList item) {
        // Marks the holder as non-recyclable, so each bound row keeps its own views and click
        // listener instead of being reused for another item.
        helper.setIsRecyclable(false);

        try {
            LatLng endPoint = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            // Coordinates arrive as strings; a missing position or a non-numeric value throws and
            // skips the distance text for this row.
            LatLng startPoint = new LatLng(Double.valueOf(item.getPosition().getLat()), Double.valueOf(item.getPosition().getLng()));

            latx = Double.valueOf(item.getPosition().getLat());
            laty = Double.valueOf(item.getPosition().getLng());
            mAddress = item.getPosition().getAddress();
            // AMap returns metres; dividing by 1000 and formatting to two decimals turns 2500 m
            // into "2.50km".
            float distancel = AMapUtils.calculateLineDistance(endPoint, startPoint);
            DecimalFormat df = new DecimalFormat("0.00");
            helper.setText(R.id.chargLocation,df.format(distancel/1000)+"km");
        }catch (Exception e){
            e.printStackTrace();
        }

        helper.setText(R.id.chargingname, item.getSiteName());

        try {
            Time now = new Time();
            now.setToNow();
            int hour = now.hour;
            int mim = now.minute;
            // Each window that contains the current time overwrites chargKw, so when windows
            // overlap the last matching one in the list is shown; if none matches, the price text
            // is not set here.
            for (int i = 0; i < item.getChargePrice().getItemList().size(); i++) {
                String beginDate = item.getChargePrice().getItemList().get(i).getStartTime();
                String endDate = item.getChargePrice().getItemList().get(i).getEndTime();
                // 当前时刻，格式 HHmm
                Double nowDouble;
                if(hour<10){
                    // The time becomes an HHmm number, so it compares directly with window bounds
                    // in the same form: 9:05 gives "0905", read as 905.0, and 14:07 gives 1407.0.
                    nowDouble = Double.valueOf("0"+hour+(mim<10? ("0"+mim):(""+mim)));
                }else{
                    nowDouble = Double.valueOf(hour+(mim<10? ("0"+mim):(""+mim)));
                }
                // Both bounds are inclusive, and both sides are always evaluated. A window whose
                // start is later than its end wraps past midnight.
                Boolean isIn = Double.valueOf(beginDate) <= Double.valueOf(endDate) ? (nowDouble >= Double.valueOf(beginDate)) & (nowDouble <= Double.valueOf(endDate)) : (nowDouble >= Double.valueOf(beginDate)) | (nowDouble <= Double.valueOf(endDate));
                if (isIn) {
                    DecimalFormat df = new DecimalFormat("0.0000");
                    String elecPrice = item.getChargePrice().getItemList().get(i).getElecPrice();
                    String servPrice = item.getChargePrice().getItemList().get(i).getServPrice();
                    // The shown price is the electricity price plus the service fee; for example,
                    // "0.6" and "0.4" give 1.0 and the text "1.0000".
                    double add = Double.valueOf(elecPrice) + Double.valueOf(servPrice);
                    helper.setText(R.id.chargKw, ""+df.format(add));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any parse failure or missing price data shows "--" instead of a price.
            helper.setText(R.id.chargKw, "--");
        }

        // String concatenation turns a null part into the text "null" rather than throwing.
        helper.setText(R.id.chargAddress,item.getPosition().getCityName()+item.getPosition().getDistrictName()+item.getPosition().getAddress());

        // Scope codes other than 1, 2 or 3 leave the layout's text unchanged.
        if ("1".equals(item.getScope())) {
            helper.setText(R.id.chargTypeOpen, "对外开放");
        } else if ("2".equals(item.getScope())) {
            helper.setText(R.id.chargTypeOpen, "内部使用");
        } else if ("3".equals(item.getScope())) {
            helper.setText(R.id.chargTypeOpen, "园区使用");
        }
        // Parking-fee type codes 0 to 3 map to labels; other values set nothing.
        if ("0".equals(item.getParkFeeType())) {
            helper.setText(R.id.chargTypeFree, "未知");
        } else if ("1".equals(item.getParkFeeType())) {
            helper.setText(R.id.chargTypeFree, "停车收费");
        } else if ("2".equals(item.getParkFeeType())) {
            helper.setText(R.id.chargTypeFree, "停车免费");
        } else if ("3".equals(item.getParkFeeType())) {
            helper.setText(R.id.chargTypeFree, "限时免费");
        }

        String week = getWeek();
        // Saturday and Sunday use the holiday opening hours, and every other day uses the workday
        // hours.
        if ("星期日".equals(week) || "星期六".equals(week)) {
            helper.setText(R.id.chargTypeTime, item.getWorkTimeHoliday());
        } else {
            helper.setText(R.id.chargTypeTime, item.getWorkTimeWorkDay());
        }

        // Copies the shared fields into final locals, so this row's listener navigates to its own
        // site even after later rows overwrite latx, laty and mAddress.
        final double rowLat = latx;
        final double rowLng = laty;
        final String rowAddress = mAddress;
        helper.getView(R.id.mapLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts only when MapUtil reports the map app as installed. The call
                // passes zero start values and null, followed by this row's coordinates and
                // address.
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(mContext, 0, 0, null,rowLat,rowLng,rowAddress);
                } else {
                    Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sums through BigDecimal values built from each double's decimal string, so 0.1 + 0.2 returns
     * 0.3 rather than the binary double sum 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }



    public class ViewHolder2 {
        public TextView chargLocation; //距离
        public TextView chargingname; // 充电站名称
        public TextView chargKw; //  价格
        public TextView chargAddress; //地址
        public TextView chargTypeOpen; //开放类型
        public TextView chargTypeFree; //免费类型
        public TextView chargTypeTime; // 时间
        public TextView chargZlAll_tv; //直流全部类型
        public TextView chargZl; //直留
        public TextView chargJlAll_tv; //交流全部类型
        public TextView chargJl; //交流
        public LinearLayout mapLayout; //跳转地图按钮
        public ImageView headImg; //充电桩图像
    }
    /**
     * 获得当前的星期
     *
     * @return  返回星期
     */
    public static String getWeek() {
        String week = "";
        Calendar c = Calendar.getInstance();
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, using the device's default
        // time zone and locale. The switch maps these to Chinese weekday names, and any other
        // value would return an empty string.
        int wek = c.get(Calendar.DAY_OF_WEEK);

        switch (wek) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }
}
