/*
 * Binds a list of charging orders to rows of R.layout.order_item for a ListView through
 * ArrayAdapter. getView either reuses a recycled row with the ViewHolder2 kept in its tag, or
 * inflates a new row and looks up its eleven TextViews once. It then copies one Order into those
 * views: order number, start-type label, creation time through formatData, station and position
 * names, energy, money, and a status label with a colour. Two status fields drive the row:
 * getOrderStatus picks which warning views show, and getStatus picks the money source and the
 * status label. Exceptions from view lookup and from binding are printed and swallowed inside
 * getView.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends ArrayAdapter<Order> {

    /**
     * Resource id handed to the constructor; getView inflates R.layout.order_item directly rather
     * than this id.
     */
    private int newResourceId;

    /**
     * Passes the id and the order list to ArrayAdapter, which then serves getItem and the row
     * count from that list.
     */
    public OrderAdapter(Context context, int textViewResourceId, List<Order> objects) {
        super(context, textViewResourceId, objects);
        newResourceId = textViewResourceId;
    }

    /**
     * Called for each visible row. The first branch reuses a row the list recycled, whose holder
     * was stored as its tag when it was inflated. The second branch inflates a fresh row with
     * attachToRoot false, so parent only supplies layout params and the list attaches the row
     * itself.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        View view;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            viewHolder = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.order_item, parent, false);
            Context context = getContext();

            Log.d("CityAdapter", "test context" + context);
            // If any lookup throws, the remaining holder fields stay null; the later setText calls
            // then throw inside the binding try, which ends binding for that row.
            try {
                viewHolder.ordernumber = (TextView) view.findViewById(R.id.ordernumber);
                viewHolder.orderfrom = (TextView) view.findViewById(R.id.orderfrom);
                viewHolder.createDate = (TextView) view.findViewById(R.id.createDate);
                viewHolder.chargingname = (TextView) view.findViewById(R.id.chargingname);
                viewHolder.chargingposition = (TextView) view.findViewById(R.id.chargingposition);
                viewHolder.charginkw = (TextView) view.findViewById(R.id.charginkw);
                viewHolder.orderBe = (TextView) view.findViewById(R.id.orderBe);
                viewHolder.orderMoney = (TextView) view.findViewById(R.id.orderMoney);
                viewHolder.orderStatus = (TextView) view.findViewById(R.id.orderStatus);
                viewHolder.order_error_tv = (TextView) view.findViewById(R.id.order_error_tv);
                viewHolder.dj_error_tv = (TextView) view.findViewById(R.id.dj_error_tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //将viewholder存储在view中，viewholder内存着当前实例的信息，这个视图的所有属性
            view.setTag(viewHolder);
        }
        // Binding sits in one try, so a bad value stops every later step for this row and leaves
        // those views as they were.
        try {
            viewHolder.ordernumber.setText(getItem(position).getOrderNo());
            // Maps the start-type code to a source label by exact string match. Codes 33 and 34
            // both read 后台. Any unlisted code, including null, reaches the final branch and shows
            // 支付宝, the same label as code 9.
            if ("1".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("紧急卡");
            } else if ("0".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("未知");
            } else if ("17".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("在线卡");
            } else if ("2".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("设备端");
            } else if ("33".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("后台");
            } else if ("4".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("离线");
            } else if ("36".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("定时充电");
            } else if ("35".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("互联互通");
            } else if ("9".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("支付宝");
            } else if ("18".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("VIN码");
            } else if ("49".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("公众号");
            } else if ("34".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("后台");
            } else if ("50".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("微信");
            } else if ("51".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("IOS");
            } else if ("52".equals(getItem(position).getStartType())) {
                viewHolder.orderfrom.setText("Android");
            } else {
                viewHolder.orderfrom.setText("支付宝");
            }
            // createTime is epoch seconds as text; null or non-digits leave only the date empty,
            // and 0 gives an empty date.
            try {
                String createDate = formatData("yyyy.MM.dd HH:mm:ss", Long.valueOf(getItem(position).getCreateTime()));
                viewHolder.createDate.setText(createDate                );
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.createDate.setText("");
            }

            viewHolder.chargingname.setText(getItem(position).getStationName());
            // Joins the two names with no separator; a null name is appended as the text "null",
            // so evse "A" with a null charger gives "Anull".
            viewHolder.chargingposition.setText(getItem(position).getEvseName()+getItem(position).getChargerName());
            try {
                // Energy is rounded to two decimals, so "7.5" shows as "7.50kw.h". If the value is
                // null or not numeric, charginkw keeps its previous text, which on a reused row
                // belongs to an earlier order.
                Double weight = Double.valueOf(getItem(position).getOrderElectricity());//交易接口电量
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String eleCost = decimalFormat.format(weight);
                viewHolder.charginkw.setText(eleCost + "kw.h");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // All three flag views are hidden first because the row may be recycled from an order
            // that showed them; the checks right after only turn them on.
            viewHolder.orderBe.setVisibility(View.GONE);
            viewHolder.order_error_tv.setVisibility(View.GONE);
            viewHolder.dj_error_tv.setVisibility(View.GONE);
            // Warnings follow getOrderStatus, not getStatus. At most one of orderBe and
            // order_error_tv is switched on here, and orderStatus "200" takes precedence. isManual
            // keeps both error views hidden.
            if ("200".equals(getItem(position).getOrderStatus())) {
                viewHolder.orderBe.setVisibility(View.VISIBLE);
            } else if (getItem(position).isAbnormal() && !getItem(position).isManual()) {
                viewHolder.order_error_tv.setVisibility(View.VISIBLE);
            } else if ("-500".equals(getItem(position).getOrderStatus()) && !getItem(position).isManual()) {
                viewHolder.order_error_tv.setVisibility(View.VISIBLE);
            }

            // Sits outside the else chain, so an abnormal, non-manual order with orderStatus "200"
            // shows orderBe and dj_error_tv but not order_error_tv.
            if ((getItem(position).isAbnormal() || "-500".equals(getItem(position).getOrderStatus())) && !getItem(position).isManual()) {
                viewHolder.dj_error_tv.setVisibility(View.VISIBLE);
            }
            // Status 200 and -500 show the frozen amount, while 2000, 1000, 800 and 0 show the
            // order price. Any other status clears orderMoney.
            if ("200".equals(getItem(position).getStatus()) || "-500".equals(getItem(position).getStatus())) {
                // A null or non-numeric frozen amount leaves orderMoney holding its earlier text,
                // which on a reused row comes from the order shown before.
                try {
                    Double weight = Double.valueOf(getItem(position).getFrozenAmount());
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String eleCost = decimalFormat.format(weight);
                    viewHolder.orderMoney.setText(eleCost);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("2000".equals(getItem(position).getStatus()) || "1000".equals(getItem(position).getStatus())
                    || "800".equals(getItem(position).getStatus()) || "0".equals(getItem(position).getStatus())) {
                try {
                    Double weight = Double.valueOf(getItem(position).getOrderPrice());
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String eleCost = decimalFormat.format(weight);
                    viewHolder.orderMoney.setText(eleCost);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                viewHolder.orderMoney.setText("");
            }

            // Statuses 2000, 1000, 800, 0 and -500 also hide orderBe. It therefore stays visible
            // only when orderStatus is "200" and status is "200" or an unlisted value.
            if ("2000".equals(getItem(position).getStatus())) {
                viewHolder.orderStatus.setText("已结算");
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.gray));
                viewHolder.orderBe.setVisibility(View.GONE);
            } else if ("1000".equals(getItem(position).getStatus())) {
                viewHolder.orderStatus.setText("支付中");
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.headbackground));
                viewHolder.orderBe.setVisibility(View.GONE);
            } else if ("800".equals(getItem(position).getStatus())) {
                viewHolder.orderStatus.setText("待支付");
                viewHolder.orderBe.setVisibility(View.GONE);
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.headbackground));
            } else if ("200".equals(getItem(position).getStatus())) {
                viewHolder.orderStatus.setText("充电中");
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.card_loss));
            } else if ("0".equals(getItem(position).getStatus())) {
                viewHolder.orderStatus.setText("订单未激活");

                viewHolder.orderBe.setVisibility(View.GONE);
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.card_loss));
            } else if ("-500".equals(getItem(position).getStatus())) {
                viewHolder.orderStatus.setText("充电异常");
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.card_loss));
                viewHolder.orderBe.setVisibility(View.GONE);
            } else {
                // Every branch sets a text colour, so a recycled row does not keep the colour of
                // the previous order's status.
                viewHolder.orderStatus.setText("未知状态");
                viewHolder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.card_loss));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("CityAdapter", "getView is called");
        return view;
    }

    /**
     * Formats epoch seconds with the given SimpleDateFormat pattern in the device's default time
     * zone and locale. Zero means no date and returns an empty string. Any other value is scaled
     * to milliseconds, so 60 becomes a Date 60000 ms after the epoch. A new formatter is built on
     * every call, so no formatter is shared between calls.
     */
    public static String formatData(String style, long date) {
        if (0 == date) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style);
        return simpleDateFormat.format(new Date(date * 1000L));
    }

    /**
     * Filled once when a row is inflated and kept as that row's tag, so reused rows skip
     * findViewById. Because it is a non-static inner class, each instance also holds a reference
     * to its adapter.
     */
    public class ViewHolder2 {
        /**
         * 用来存储item项的多个视图的引用
         */
        public TextView ordernumber;

        public TextView orderfrom;

        public TextView createDate;

        public TextView chargingname;

        public TextView chargingposition;

        public TextView charginkw;

        public TextView orderBe;

        public TextView order_error_tv;

        public TextView dj_error_tv;

        public TextView orderMoney;

        public TextView orderStatus;
    }
}
