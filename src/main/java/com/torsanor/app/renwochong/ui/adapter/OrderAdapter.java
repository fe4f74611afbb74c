/*
 * Renders one charging order per ListView row: order number, start source, creation time, station
 * and charger names, energy, amount and status. getView reuses a recycled row's ViewHolder2 tag or
 * inflates order_item and caches its views, then maps the order's fields to texts. startType picks
 * the source label. orderStatus together with the isAbnormal and isManual flags decides which
 * badge views are visible. status decides the amount format as well as the status text and colour.
 * formatData turns a timestamp in seconds into text.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DcDecimalFormat;
import com.dc.app.model.order.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends ArrayAdapter<Order> {
    private int newResourceId;
    private static final String TAG = OrderAdapter.class.getSimpleName();

    public OrderAdapter(Context context, int textViewResourceId, List<Order> cityList) {
        super(context, textViewResourceId, cityList);
        newResourceId = textViewResourceId;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // item and getItem(position) refer to the same order. Only the frozen-amount branch uses
        // item.
        final Order item = getItem(position);
        ViewHolder2 viewHolder2 = null;

        if (convertView != null) {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.order_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());

            // Lookup failures are only logged. A missing view then throws during the bind below,
            // and the outer catch logs it.
            try {
                viewHolder2.ordernumber = (TextView) convertView.findViewById(R.id.ordernumber);
                viewHolder2.orderfrom = (TextView) convertView.findViewById(R.id.orderfrom);
                viewHolder2.createDate = (TextView) convertView.findViewById(R.id.createDate);
                viewHolder2.chargingname = (TextView) convertView.findViewById(R.id.chargingname);
                viewHolder2.chargingposition = (TextView) convertView.findViewById(R.id.chargingposition);
                viewHolder2.charginkw = (TextView) convertView.findViewById(R.id.charginkw);
                viewHolder2.orderBe = (TextView) convertView.findViewById(R.id.orderBe);
                viewHolder2.orderMoney = (TextView) convertView.findViewById(R.id.orderMoney);
                viewHolder2.orderStatus = (TextView) convertView.findViewById(R.id.orderStatus);
                viewHolder2.order_error_tv = (TextView) convertView.findViewById(R.id.order_error_tv);
                viewHolder2.dj_error_tv = (TextView) convertView.findViewById(R.id.dj_error_tv);
            } catch (Exception e) {
                String msg = e.getMessage();
                Log.e(TAG, msg, e);
            }
            convertView.setTag(viewHolder2);

//save tag
        }


        // The whole bind shares one try. An exception stops the remaining fields from binding and
        // is only logged.
        try {

            viewHolder2.ordernumber.setText(getItem(position).getOrderNo());
            // startType is compared by calling equals on each constant, so a null value falls
            // through every case to the final else.
            if ("1".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("紧急卡");
            } else if ("0".equals(getItem(position).getStartType())) {
                //未知
                viewHolder2.orderfrom.setText("未知");
            } else if ("17".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("在线卡");
            } else if ("2".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("设备端");
            } else if ("33".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("后台");
            } else if ("4".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("离线");
            } else if ("36".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("定时充电");
            } else if ("35".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("互联互通");
            } else if ("9".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("支付宝");
            } else if ("18".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("VIN码");
            } else if ("49".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("公众号");
            } else if ("34".equals(getItem(position).getStartType())) {
                // "33" and "34" map to the same label.
                viewHolder2.orderfrom.setText("后台");
            } else if ("50".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("微信");
            } else if ("51".equals(getItem(position).getStartType())) {
                //ios
                viewHolder2.orderfrom.setText("IOS");
            } else if ("52".equals(getItem(position).getStartType())) {
                viewHolder2.orderfrom.setText("Android");
            } else {
                // Any startType not listed, including null, shows the same label as "9".
                viewHolder2.orderfrom.setText("支付宝");
            }
            // createTime is in seconds. formatData scales it to milliseconds and returns "" for 0.
            // A null or non-numeric createTime leaves only the date empty.
            try {
                String date = formatData("yyyy.MM.dd HH:mm:ss", Long.valueOf(getItem(position).getCreateTime()));
                viewHolder2.createDate.setText(date);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                viewHolder2.createDate.setText("");
            }
            viewHolder2.chargingname.setText(getItem(position).getStationName());
            // The evse and charger names are joined with no separator. A null name appears as the
            // text "null".
            viewHolder2.chargingposition.setText(getItem(position).getEvseName() + getItem(position).getChargerName());
            String kwh = DcDecimalFormat.formatKwh(getItem(position).getOrderElectricity());
            viewHolder2.charginkw.setText(kwh + "kW·h");

            // All three badges are hidden first so a recycled row never keeps another order's
            // badges. The checks below only turn them on.
            viewHolder2.orderBe.setVisibility(View.GONE);
            viewHolder2.order_error_tv.setVisibility(View.GONE);
            viewHolder2.dj_error_tv.setVisibility(View.GONE);
            // The badge checks read orderStatus, while the amount and status text below read
            // status. These come from two separate getters.
            if ("200".equals(getItem(position).getOrderStatus())) {
                viewHolder2.orderBe.setVisibility(View.VISIBLE);
            } else if (getItem(position).isAbnormal() && !getItem(position).isManual()) {
                viewHolder2.order_error_tv.setVisibility(View.VISIBLE);
            } else if ("-500".equals(getItem(position).getOrderStatus()) && !getItem(position).isManual()) {
                viewHolder2.order_error_tv.setVisibility(View.VISIBLE);
            }

            //待处理的显示
            if ((getItem(position).isAbnormal() || "-500".equals(getItem(position).getOrderStatus())) && !getItem(position).isManual()) {
                viewHolder2.dj_error_tv.setVisibility(View.VISIBLE);
            }


            // For statuses "200" and "-500" the amount is the frozen amount's toPlainString text,
            // and a missing frozen amount shows "0".
            if ("200".equals(getItem(position).getStatus()) || "-500".equals(getItem(position).getStatus())) {
                //进行中
                try {
                    if (item.getFrozenAmount() == null) {
                        viewHolder2.orderMoney.setText("0");
                    } else {
                        viewHolder2.orderMoney.setText(item.getFrozenAmount().toPlainString());
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                    Log.e(TAG, msg, e);
                }
            } else if ("2000".equals(getItem(position).getStatus()) || "1000".equals(getItem(position).getStatus()) || "800".equals(getItem(position).getStatus()) || "0".equals(getItem(position).getStatus())) {
                //已结算  支付中,待支付  订单未激活
                try {
                    // For the remaining listed statuses the price is shown with two decimals, e.g.
                    // "12.5" becomes "12.50". Any other status clears orderMoney.
                    double orderPrice_value = Double.valueOf(getItem(position).getOrderPrice());
                    // A new DecimalFormat is built on each bind. Its decimal separator follows the
                    // default locale.
                    DecimalFormat df = new DecimalFormat("0.00");
                    String money = df.format(orderPrice_value);
                    viewHolder2.orderMoney.setText(money);
                } catch (Exception e) {
                    String msg = e.getMessage();
                    Log.e(TAG, msg, e);
                }
            } else {
                viewHolder2.orderMoney.setText("");
            }
            // The status chain sets the text and colour for each known status. Every branch except
            // "200" and the unknown case also hides orderBe, which overrides the badge chosen for
            // a "200" orderStatus.
            if ("2000".equals(getItem(position).getStatus())) {


                viewHolder2.orderStatus.setText("已结算");
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.gray));
                viewHolder2.orderBe.setVisibility(View.GONE);
            } else if ("1000".equals(getItem(position).getStatus())) {
                //支付中
                viewHolder2.orderStatus.setText("支付中");
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.headbackground));
                viewHolder2.orderBe.setVisibility(View.GONE);
            } else if ("800".equals(getItem(position).getStatus())) {
                viewHolder2.orderStatus.setText("待支付");
                viewHolder2.orderBe.setVisibility(View.GONE);
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.headbackground));
            } else if ("200".equals(getItem(position).getStatus())) {
                viewHolder2.orderStatus.setText("充电中");
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.card_loss));
            } else
            //订单未激活、充电异常
            if ("0".equals(getItem(position).getStatus())) {

                viewHolder2.orderStatus.setText("订单未激活");
                viewHolder2.orderBe.setVisibility(View.GONE);
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.card_loss));
            } else if ("-500".equals(getItem(position).getStatus())) {

                viewHolder2.orderStatus.setText("充电异常");
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.card_loss));
                viewHolder2.orderBe.setVisibility(View.GONE);
            } else {
                // Unknown statuses, including null, leave orderBe as the badge logic above set it.
                viewHolder2.orderStatus.setText("未知状态");
                viewHolder2.orderStatus.setTextColor(this.getContext().getResources().getColor(R.color.card_loss));

            }
        } catch (Exception e) {
            // Fields bound before the failure keep their new text, the rest keep the recycled
            // row's text, and the row is still returned.
            String msg = e.getMessage();
            Log.e(TAG, msg, e);
        }

        Log.d("CityAdapter", "getView is called");
        return convertView;

    }

    /**
     * timeStamp is in seconds and is multiplied by 1000; for example, 60 gives 60000 ms, one
     * minute after the epoch. The pattern is applied in the default time zone. Zero returns an
     * empty string, and negative values are formatted as times before the epoch.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0L) {
            return "";
        } else {
            String result = "";
            SimpleDateFormat format = new SimpleDateFormat(dataFormat);
            result = format.format(new Date(timeStamp * 1000L));
            return result;
        }
    }

    public class ViewHolder2 {
        public TextView ordernumber;
        public TextView orderfrom;
        public TextView createDate;
        public TextView chargingname;
        public TextView chargingposition;
        public TextView charginkw;
        /**
         * orderBe, order_error_tv and dj_error_tv are badges whose visibility is reset on every
         * bind.
         */
        public TextView orderBe;
        public TextView orderMoney;
        public TextView orderStatus;
        public TextView order_error_tv;
        public TextView dj_error_tv;


    }
}
