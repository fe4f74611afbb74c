/*
 * Binds charging orders to RecyclerView rows through the BaseQuickAdapter library, which inflates
 * the layout id given to the constructor and calls convert for each bound row. convert writes one
 * Order into the row through the holder's setText, setVisible and setTextColor helpers. It uses
 * the same field and status mapping as OrderAdapter, with three differences: settled orders carry
 * an invoiced label, orderBe shows for status 200, and money and warning views are never cleared.
 * A single outer try prints and swallows any exception, so a failing step leaves the rest of that
 * row unbound. setOnRecyclerViewItemClickListener bridges the library's tap callback to the app's
 * listener type.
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

public class OrderRecyclerAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /**
     * Used only to resolve status colours from resources in convert.
     */
    private final Context mContext;

    private int newResourceId;

    /**
     * The list is raw-typed, so an element that is not an Order fails with ClassCastException only
     * when its row is bound.
     */
    public OrderRecyclerAdapter(Context context, int textViewResourceId, List objects) {
        super(textViewResourceId, objects);
        mContext = context;
        newResourceId = textViewResourceId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Order item) {
        // Keeps RecyclerView from returning this holder to its pool for reuse at other positions.
        // convert only ever makes order_error_tv and dj_error_tv visible and leaves orderMoney
        // alone for unlisted statuses, so their starting state comes from the layout.
        helper.setIsRecyclable(false);
            try {
                helper.setText(R.id.ordernumber, item.getOrderNo());
                // Same start-type table as OrderAdapter: 33 and 34 both read 后台, and unlisted or
                // null codes fall back to 支付宝.
                if ("1".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "紧急卡");
                } else if ("0".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "未知");
                } else if ("17".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "在线卡");
                } else if ("2".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "设备端");
                } else if ("33".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "后台");
                } else if ("4".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "离线");
                } else if ("36".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "定时充电");
                } else if ("35".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "互联互通");
                } else if ("9".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "支付宝");
                } else if ("18".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "VIN码");
                } else if ("49".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "公众号");
                } else if ("34".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "后台");
                } else if ("50".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "微信");
                } else if ("51".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "IOS");
                } else if ("52".equals(item.getStartType())) {
                    helper.setText(R.id.orderfrom, "Android");
                } else {
                    helper.setText(R.id.orderfrom, "支付宝");
                }
                // The date uses slashes here, where OrderAdapter uses dots. A missing or
                // non-numeric createTime leaves only the date text unset.
                try {
                    String createDate = formatData("yyyy/MM/dd HH:mm:ss", Long.valueOf(item.getCreateTime()));
                    helper.setText(R.id.createDate, createDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                helper.setText(R.id.chargingname, item.getStationName());
                try {
                    // Two-decimal energy text, so "7.5" gives "7.50kw.h"; a null or non-numeric
                    // value leaves charginkw unset and binding moves on.
                    Double weight = Double.valueOf(item.getOrderElectricity());//交易接口电量
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String eleCost = decimalFormat.format(weight);
                    helper.setText(R.id.charginkw, eleCost + "kw.h");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.chargingposition, item.getEvseName()+item.getChargerName());
                // Warnings read getOrderStatus. orderStatus "200" wins over the error checks, and
                // isManual keeps both error views hidden.
                if ("200".equals(item.getOrderStatus())) {
                    helper.setVisible(R.id.orderBe, true);
                } else if (item.isAbnormal() && !item.isManual()) {
                    helper.setVisible(R.id.order_error_tv, true);
                } else if ("-500".equals(item.getOrderStatus()) && !item.isManual()) {
                    helper.setVisible(R.id.order_error_tv, true);
                }
                // Kept outside the else chain above, so an abnormal order with orderStatus "200"
                // shows both orderBe and dj_error_tv.
                if ((item.isAbnormal() || "-500".equals(item.getOrderStatus())) && !item.isManual()) {
                    helper.setVisible(R.id.dj_error_tv, true);
                }
                // Money follows getStatus. Status 200 or -500 shows the frozen amount, and 2000,
                // 1000, 800 or 0 shows the order price. For any other status orderMoney is not
                // touched.
                if ("200".equals(item.getStatus()) || "-500".equals(item.getStatus())) {
                    try {
                        Double weight = Double.valueOf(item.getFrozenAmount());
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String eleCost = decimalFormat.format(weight);
                        helper.setText(R.id.orderMoney, eleCost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("2000".equals(item.getStatus()) || "1000".equals(item.getStatus())
                        || "800".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                    try {
                        Double weight = Double.valueOf(item.getOrderPrice());
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String eleCost = decimalFormat.format(weight);
                        helper.setText(R.id.orderMoney, eleCost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if ("2000".equals(item.getStatus())) {
                    // Settled orders show 已结算 only when getInvoicedId is exactly "0"; any other
                    // value, null included, shows 已开票.
                    if("0".equals(item.getInvoicedId())){
                        helper.setText(R.id.orderStatus, "已结算");
                    }else{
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
                    helper.setVisible(R.id.orderBe, false);
                    helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.headbackground));
                } else if ("200".equals(item.getStatus())) {
                    helper.setText(R.id.orderStatus, "充电中");
                    helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                    // Status 200 turns orderBe on here even when orderStatus is not "200".
                    helper.setVisible(R.id.orderBe, true);
                } else if ("0".equals(item.getStatus())) {
                    helper.setText(R.id.orderStatus, "订单未激活");
                    helper.setVisible(R.id.orderBe, false);
                    helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                } else if ("-500".equals(item.getStatus())) {
                    helper.setText(R.id.orderStatus, "充电异常");
                    helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                    helper.setVisible(R.id.orderBe, false);
                } else {
                    // Only the text and colour change here; orderBe stays as the warning checks
                    // left it.
                    helper.setText(R.id.orderStatus, "未知状态");
                    helper.setTextColor(R.id.orderStatus, mContext.getResources().getColor(R.color.card_loss));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Same conversion as OrderAdapter.formatData: 0 gives an empty string, and other values are
     * multiplied by 1000 and formatted in the default time zone.
     */
    public static String formatData(String style, long date) {
        if (0 == date) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style);
        return simpleDateFormat.format(new Date(date * 1000L));
    }

    /**
     * Row taps, as the old screens listen for them.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Wraps the listener in the library's three-argument item click callback, dropping the
        // adapter argument and passing view and position through. A null listener is accepted here
        // but throws NullPointerException on the first tap.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(view, position));
    }
}
