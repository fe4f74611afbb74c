/*
 * Adapts a list of site records to row views using the same row layout and holder shape as the
 * main list adapter. Its getView only inflates or reuses the row and returns it without filling
 * any field. The other methods are standalone helpers: two read the current clock, one returns a
 * weekday name and one computes a decimal-exact sum.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ChargListAll;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class ChargMainListAdapter1 extends ArrayAdapter<ChargListAll> {
    private int newResourceId;
    private Context context;

    List<ChargListAll> cbargList;

    /**
     * The context is handed only to the base adapter, which getView reaches through getContext().
     */
    public  ChargMainListAdapter1(Context context,
                                int newReourceId,
                                List<ChargListAll> cbargList){
        super(context ,newReourceId,cbargList);
        this.newResourceId=newReourceId;
        this.cbargList=cbargList;
    }
    List<String> list;
    private String mAddress="";
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder2 viewHolder;
       // A row is inflated only when none is offered for reuse, and its child views are cached in
       // a holder set as the view's tag. A recycled row takes its holder back from the tag, so the
       // views are found only once per row.
       if (convertView==null) {
            viewHolder = new ViewHolder2();
            view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.charglist_item, null);
            getContext();
            try {
                viewHolder.chargingname = (TextView) view.findViewById(R.id.chargingname);
                viewHolder.headImg = (ImageView) view.findViewById(R.id.headImg);
                viewHolder.chargKw = (TextView) view.findViewById(R.id.chargKw);
                viewHolder.chargAddress = (TextView) view.findViewById(R.id.chargAddress);
                viewHolder.chargTypeOpen = (TextView) view.findViewById(R.id.chargTypeOpen);
                viewHolder.chargTypeFree = (TextView) view.findViewById(R.id.chargTypeFree);
                viewHolder.chargTypeTime = (TextView) view.findViewById(R.id.chargTypeTime);
                viewHolder.chargZl = (TextView) view.findViewById(R.id.chargZl);
                viewHolder.chargZlAll_tv = (TextView) view.findViewById(R.id.chargZlAll_tv);
                viewHolder.chargJl = (TextView) view.findViewById(R.id.chargJl);
                viewHolder.chargJlAll_tv = (TextView) view.findViewById(R.id.chargJlAll_tv);
                viewHolder.chargLocation = (TextView) view.findViewById(R.id.chargLocation);
                viewHolder.mapLayout = (LinearLayout) view.findViewById(R.id.mapLayout);
                view.setTag(viewHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        }
        // The row is returned as inflated or as recycled, so a reused row still shows whatever it
        // displayed before.
        return view;
    }
    /*两浮点数相加*/
    public static double add(double str1, double str2) {
        BigDecimal a1 = new BigDecimal(Double.toString(str1));
        BigDecimal a2 = new BigDecimal(Double.toString(str2));
        BigDecimal result = a1.add(a2);
        return result.doubleValue(); //在浮点数相加问题中BigDecimal类可以隐藏此问题
    }
    public class ViewHolder2 {
        public TextView chargingname;//充电站名字
        public TextView chargKw;//电量单价
        public TextView chargAddress;//地址
        public TextView chargTypeOpen;//开放范围
        public TextView chargTypeFree;//停车费用
        public TextView chargTypeTime;//工作时间
        public TextView chargZl;//直流口数量
        public TextView chargJl;//交流口数量
        public ImageView headImg;
        public TextView chargZlAll_tv;//直流口数量总数
        public TextView chargJlAll_tv;//交流口数量总数
        public TextView chargLocation;//距离
        public LinearLayout mapLayout;//地图布局

    }
    private double latx, laty;
    /**
     * Returns the current hour of the day, from 0 to 23, from a Time set to now; the year, month
     * and day it reads are not returned.
     */
    public int getDate() {//时
        Time time = new Time();
        time.setToNow();
        int year = time.year;
        int month = time.month;
        int date = time.monthDay;
        int hour = time.hour; // 从0开始
        return hour;
    }

    /**
     * Returns the current minute, from 0 to 59. The hour is assigned first and then replaced by
     * the minute before the return.
     */
    public int getMinute() {//分
        Time time = new Time();
        time.setToNow();
        int year = time.year;
        int month = time.month;
        int date = time.monthDay;
        int minute = time.hour;
        minute = time.minute;
        return minute;
    }

    /**
     * Maps Calendar's day numbers, with 1 for Sunday through 7 for Saturday, to weekday names; any
     * other value returns an empty string.
     */
    public static String getWeek() {
        String Week = "";
        Calendar cal = Calendar.getInstance();
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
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
            default:
                break;
        }
        return Week;
    }
}
