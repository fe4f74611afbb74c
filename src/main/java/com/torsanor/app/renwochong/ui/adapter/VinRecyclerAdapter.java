/*
 * Fills each order row of a list from an Order: order number, start type, creation time, station
 * and charger position, energy, money, status label, and the visibility of badges and a comment
 * tag. BaseQuickAdapter calls convert once per bound row. convert uses the static formatData for
 * the creation time, which is in seconds. Fields are set in order inside an outer try. Inner tries
 * let the date, badge and money steps fail on their own, while a failure anywhere else skips every
 * later field of that row.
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

public class VinRecyclerAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

	private int newResourceId;
	private static final String TAG = VinRecyclerAdapter.class.getSimpleName();

	public VinRecyclerAdapter(Context context, int textViewResourceId,
							  List<Order> cityList) {
		super(textViewResourceId, cityList);
		newResourceId = textViewResourceId;
	}

	/**
	 * Takes a Unix time in seconds and multiplies it by 1000 to get the milliseconds Date expects,
	 * so 1 becomes 1000 ms; the result is formatted in the device's default time zone. Zero
	 * returns "" instead of the 1970 epoch date.
	 */
	public static String formatData(String dataFormat, long timeStamp) {
		if(timeStamp==0){
			return "";
		}
		long currentTime = timeStamp * 1000;
		SimpleDateFormat formatter = new SimpleDateFormat(dataFormat);
		return formatter.format(new Date(currentTime));
	}
	@Override
	protected void convert(BaseViewHolder helper, Order item) {
		// The badge steps below only ever make orderBe and order_error_tv visible and never hide
		// them. Keeping each holder out of recycling stops one order's badge from showing on
		// another row.
		helper.setIsRecyclable(false);
		try{
			helper.setText(R.id.ordernumber, item.getOrderNo());
			helper.setText(R.id.orderfrom, DisplayUtils.formatOrderStartType(item.getStartType()));
			// A missing or non-numeric createTime leaves only the date text unset.
			try {
				helper.setText(R.id.createDate, formatData("yyyy/MM/dd HH:mm:ss", Long.valueOf(item.getCreateTime())));
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
			helper.setText(R.id.chargingname, item.getStationName());
			helper.setText(R.id.chargingposition, item.getEvseName()+item.getChargerName());
			helper.setText(R.id.charginkw, DcDecimalFormat.formatKwh(item.getOrderElectricity())	+ "kW·h");

			try{
				// Branch order matters: orderStatus "200" is checked first, so a charging order
				// shows orderBe even when it is abnormal. The error text needs a non-manual order
				// that is abnormal or has orderStatus "-500". These checks read getOrderStatus,
				// while the money and label steps below read getStatus.
				if("200".equals(item.getOrderStatus())) {
					helper.setVisible(R.id.orderBe, true);
				}else if(item.isAbnormal() && !item.isManual()) {
					helper.setVisible(R.id.order_error_tv, true);
				}else if("-500".equals(item.getOrderStatus()) && !item.isManual()){
					helper.setVisible(R.id.order_error_tv, true);
				}
				if(item.isAbnormal()||"-500".equals(item.getOrderStatus())) {
					item.isManual();
				}
			}catch (Exception e){
				Log.e(TAG, e.getMessage(), e);
			}
			// Statuses "200" and "-500" show the frozen amount, or "0" when it is null. Statuses
			// 2000/1000/800/500/0 show orderPrice to two decimals, e.g. 12.5 -> "12.50". Any other
			// status leaves orderMoney as inflated.
			if ("200".equals(item.getStatus())||"-500".equals(item.getStatus())) {
				try{
					if (item.getFrozenAmount() == null) {
						helper.setText(R.id.orderMoney, "0");
					} else {
						helper.setText(R.id.orderMoney, item.getFrozenAmount().toPlainString());
					}
				}catch (Exception e){
					Log.e(TAG, e.getMessage(), e);
				}

			} else if ("2000".equals(item.getStatus())||"1000".equals(item.getStatus())||"800".equals(item.getStatus())||"500".equals(item.getStatus())||"0".equals(item.getStatus())) {
				try {
					// DecimalFormat rounds with HALF_EVEN by default. A value that Double.valueOf
					// rejects leaves the money text unset.
					Double money = Double.valueOf(item.getOrderPrice());
					DecimalFormat df = new DecimalFormat("0.00");
					helper.setText(R.id.orderMoney, df.format(money));
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
			// Labels cover statuses 2000, 1000, 800 or 500, 200 and 0. The invoiced label is
			// reached only for any other status, such as "-500", and only when invoicedId is not
			// "0", which includes a null invoicedId. Otherwise the label keeps its layout text.
			if ("2000".equals(item.getStatus())) {
				helper.setText(R.id.orderStatus,"已结算");
			}else if("1000".equals(item.getStatus())){
				helper.setText(R.id.orderStatus,"支付中");
			} else if ("800".equals(item.getStatus())||"500".equals(item.getStatus())) {
				helper.setText(R.id.orderStatus,"待支付");
			} else if ("200".equals(item.getStatus())) {
				helper.setText(R.id.orderStatus,"充电中");
			}else if ("0".equals(item.getStatus())) {
				helper.setText(R.id.orderStatus,"订单未激活");
			}else if(!"0".equals(item.getInvoicedId())){
				helper.setText(R.id.orderStatus,"已开票");
			}
			Log.i(TAG, "order.status = " + item.getStatus() + ", cusPostStatus = " + item.getCusPostStatus());
			// Unlike the badges, the comment tag is set both ways: visible only for status "2000"
			// with cusPostStatus UNKNOWN, hidden otherwise.
			if("2000".equals(item.getStatus()) && CusPostStatus.UNKNOWN == item.getCusPostStatus()){
				helper.setVisible(R.id.tv_tag_comment, true);
			}else{
				helper.setVisible(R.id.tv_tag_comment, false);
			}
		}catch (Exception e){
			Log.e(TAG, e.getMessage(), e);
		}

	}
}
