/*
 * Binds each Order to one row of a BaseQuickAdapter list. convert first fills the fixed text
 * fields: order number, start type, creation time, station, energy and position. It then reads two
 * status strings. getOrderStatus decides whether the in-progress marker or the error label is
 * shown. getStatus picks the amount shown (frozen amount or order price), the status label and its
 * color, and the comment tag. All steps run inside one outer try block, so a failure stops the
 * remaining steps for that row and is only logged.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DcDecimalFormat;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.dc.app.model.order.CusPostStatus;
import com.dc.app.model.order.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderRecyclerAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    private static final String TAG = "OrderRecyclerAdapter";
    private Context mContext;
    private int newResourceId;

    public OrderRecyclerAdapter(Context context, int resource, List data) {
        super(resource, data);

        this.mContext = context;
        newResourceId = resource;
    }

    /**
     * Treats timeStamp as seconds since the epoch and multiplies by 1000 to get milliseconds, so 1
     * becomes 1000 ms. It formats with the given pattern in the device's default time zone and
     * locale. Zero yields an empty string rather than the epoch start.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        Long timestamp = timeStamp * 1000;
        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));
    }

    /**
     * The holder is marked not recyclable before binding. Some branches below only ever set a view
     * visible: order_error_tv, for example, is never hidden here. Without this, a recycled holder
     * could show another order's marker.
     */
    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        //禁用缓存
        helper.setIsRecyclable(false);
        try {
            helper.setText(R.id.ordernumber, item.getOrderNo());
            helper.setText(R.id.orderfrom, DisplayUtils.formatOrderStartType(item.getStartType()));
            // A missing or non-numeric createTime leaves only the date text unset.
            try {
                helper.setText(R.id.createDate, formatData("yyyy/MM/dd HH:mm:ss", Long.valueOf(item.getCreateTime())));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            helper.setText(R.id.chargingname, item.getStationName());
            helper.setText(R.id.charginkw, DcDecimalFormat.formatKwh(item.getOrderElectricity()) + "kW·h");
            helper.setText(R.id.chargingposition, item.getEvseName() + item.getChargerName());

            // This chain reads getOrderStatus, which is separate from the getStatus value used
            // further down. Branches are tested in order, so an order status of "200" shows only
            // orderBe even when the order is abnormal. Abnormal or "-500" orders show the error
            // label only when they are not manual.
            if ("200".equals(item.getOrderStatus())) {
                helper.setVisible(R.id.orderBe, true);
            } else if (item.isAbnormal() && !item.isManual()) {
                helper.setVisible(R.id.order_error_tv, true);
            } else if ("-500".equals(item.getOrderStatus()) && !item.isManual()) {
                helper.setVisible(R.id.order_error_tv, true);
            }

            // Two-decimal pattern for the order price: "3.456" shows as "3.46" and "5" as "5.00".
            DecimalFormat df = new DecimalFormat("0.00");
            // 冻结
            if ("200".equals(item.getStatus()) || "-500".equals(item.getStatus())) {
                try {
                    if (item.getFrozenAmount() == null) {
                        helper.setText(R.id.orderMoney, "0");
                    } else {
                        helper.setText(R.id.orderMoney, item.getFrozenAmount().toPlainString());
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            // 支付中，待支付，已结算
            else if ("2000".equals(item.getStatus()) || "1000".equals(item.getStatus()) || "800".equals(item.getStatus()) ||
                    "0".equals(item.getStatus())) {
                try {
                    // A null price leaves the amount unset. A price that Double.valueOf cannot
                    // parse is caught and logged here, so the status label below is still set.
                    if (item.getOrderPrice() != null) {
                        Double d = Double.valueOf(item.getOrderPrice());
                        helper.setText(R.id.orderMoney,  df.format(d));
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            // Maps getStatus to a label and a color. For "2000", an invoice id of "0" gives the
            // settled label and any other id the invoiced label. A code outside the listed ones
            // gets the unknown label and leaves orderBe as the earlier chain set it.
            if ("2000".equals(item.getStatus())) {
                if ("0".equals(item.getInvoicedId())) {
                    helper.setText(R.id.orderStatus, "已结算");
                } else {
                    helper.setText(R.id.orderStatus, "已开票");
                }
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.gray));
                helper.setVisible(R.id.orderStatus, true);
            } else if ("1000".equals(item.getStatus())) {
                helper.setText(R.id.orderStatus, "支付中");
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.headbackground));
                helper.setVisible(R.id.orderBe, false);
            } else if ("800".equals(item.getStatus())) {
                helper.setText(R.id.orderStatus, "待支付");
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.headbackground));
                helper.setVisible(R.id.orderBe, false);
            } else if ("200".equals(item.getStatus())) {
                helper.setText(R.id.orderStatus, "充电中");
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                helper.setVisible(R.id.orderBe, true);
            } else if ("0".equals(item.getStatus())) {
                helper.setText(R.id.orderStatus, "订单未激活");
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                helper.setVisible(R.id.orderBe, false);
            } else if ("-500".equals(item.getStatus())) {
                helper.setText(R.id.orderStatus, "充电异常");
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                helper.setVisible(R.id.orderBe, false);
            } else {
                helper.setText(R.id.orderStatus, "未知状态");
                helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
            }
            // The comment tag appears only for status "2000". A cusPostStatus of UNKNOWN gives the
            // to-be-commented label, and any other value gives the commented label. All other
            // statuses hide the tag.
            if ("2000".equals(item.getStatus()) && CusPostStatus.UNKNOWN != item.getCusPostStatus()) {
                helper.setVisible(R.id.tv_tag_comment, true);
                helper.setText(R.id.tv_tag_comment, "已评论");
            } else if ("2000".equals(item.getStatus()) && CusPostStatus.UNKNOWN == item.getCusPostStatus()) {
                helper.setVisible(R.id.tv_tag_comment, true);
                helper.setText(R.id.tv_tag_comment, "待评论");
            } else {
                helper.setVisible(R.id.tv_tag_comment, false);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }
}
