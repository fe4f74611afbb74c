/*
 * Binds each Order to one list row in convert. The row gets the order number, the formatted
 * creation time, the station name, the evse and charger names joined, the energy with a "kw.h"
 * suffix, an amount and a status label. The amount and the label are chosen from getStatus. The
 * charging and error markers come from getOrderStatus together with the abnormal and manual flags.
 * Each step sits in a try block that only prints the stack trace, so a bad field leaves its view
 * unchanged and binding carries on.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.OnRecyclerViewItemClickListener;
import com.torsanor.app.renwochong.bean.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VinRecyclerAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    private int newResourceId = 0;

    public VinRecyclerAdapter(Context context, int resource, List<Order> datas) {
        super(resource, datas);
        this.newResourceId = resource;
    }

    /**
     * 实现此方法，用于将数据绑定到Item View上
     *
     * @param holder
     * @param t
     */
    @Override
    protected void convert(BaseViewHolder holder, Order t) {
        // The holder is kept out of the recycle pool, and the marker branches below only ever
        // switch views on, never off.
        holder.setIsRecyclable(false);
        try {
            holder.setText(R.id.ordernumber, t.getOrderNo());
            // createTime must be a decimal string of seconds. Null or non-numeric text leaves only
            // the date text unset.
            try {
                holder.setText(R.id.createDate, formatData("yyyy/MM/dd HH:mm:ss", Long.valueOf(t.getCreateTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.setText(R.id.chargingname, t.getStationName());
            holder.setText(R.id.chargingposition, t.getEvseName() + t.getChargerName());
            holder.setText(R.id.charginkw, t.getOrderElectricity() + "kw.h");
            try {
                // Status "200" is tested first, so an abnormal order with that status shows only
                // orderBe. The error text needs either abnormal or "-500", and in both cases
                // manual must be false.
                if ("200".equals(t.getOrderStatus())) {
                    holder.setVisible(R.id.orderBe, true);

                } else if (t.isAbnormal() && !t.isManual()) {
                    holder.setVisible(R.id.order_error_tv, true);
                } else if ("-500".equals(t.getOrderStatus()) && !t.isManual()) {
                    holder.setVisible(R.id.order_error_tv, true);
                }
                if (t.isAbnormal() || "-500".equals(t.getOrderStatus())) {
                    t.isManual();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("200".equals(t.getStatus()) || "-500".equals(t.getStatus())) {
                try {

                    // Double.valueOf throws on null or non-numeric text, and the catch then leaves
                    // orderMoney unset. A value of "12.5" shows as "12.50".
                    Double totals = Double.valueOf(t.getFrozenAmount());
                    holder.setText(R.id.orderMoney, new DecimalFormat("0.00").format(totals));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("2000".equals(t.getStatus()) || "1000".equals(t.getStatus()) || "800".equals(t.getStatus()) || "500".equals(t.getStatus()) || "0".equals(t.getStatus())) {
                // Statuses 2000, 1000, 800, 500 and 0 show orderPrice instead, and any other
                // status leaves orderMoney untouched.
                try {

                    Double totals = Double.valueOf(t.getOrderPrice());
                    holder.setText(R.id.orderMoney, new DecimalFormat("0.00").format(totals));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if ("2000".equals(t.getStatus())) {
                holder.setText(R.id.orderStatus, "已结算");
            } else if ("1000".equals(t.getStatus())) {
                holder.setText(R.id.orderStatus, "支付中");
            } else if ("800".equals(t.getStatus()) || "500".equals(t.getStatus())) {
                holder.setText(R.id.orderStatus, "待支付");
            } else if ("200".equals(t.getStatus())) {
                holder.setText(R.id.orderStatus, "充电中");
            } else if ("0".equals(t.getStatus())) {
                holder.setText(R.id.orderStatus, "订单未激活");
            } else if (!"0".equals(t.getInvoicedId())) {
                // This label is reached only when the status matches none of the labels above,
                // "-500" included. Any invoicedId other than "0", null among them, gives this
                // label.
                holder.setText(R.id.orderStatus, "已开票");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将秒级时间戳格式化为字符串，0 时返回空串
     */
    public static String formatData(String dateFormat, long timeMillis) {
        if (timeMillis == 0L)
            return "";
        SimpleDateFormat sdata = new SimpleDateFormat(dateFormat);
        // The argument is taken as seconds, so 60 becomes 60000 ms. The text uses the default time
        // zone and locale.
        Date date = new Date(timeMillis * 1000);
        return sdata.format(date);
    }

    /**
     * Row taps, as the old screens listen for them.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Adapts the library's three-argument callback to the two-argument listener and drops the
        // adapter. The listener is captured here and only dereferenced when a row is tapped.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(view, position));
    }
}
