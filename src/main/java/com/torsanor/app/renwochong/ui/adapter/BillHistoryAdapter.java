/*
 * Shows invoice records in a list, one row each, with an invoice-type label, the creation date and
 * the amount to two decimals. Row views are recycled, and their text fields are kept in a holder
 * stored as the view's tag.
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
import com.dc.app.model.invoice.InvoiceRecord;

import java.text.DecimalFormat;
import java.util.List;

public class BillHistoryAdapter extends ArrayAdapter<InvoiceRecord> {

	private static final String TAG = "BillHistoryAdapter";

	public BillHistoryAdapter(Context context, int resource, List<InvoiceRecord> objects) {
		super(context, resource, objects);
	}



	@Override
	public View getView(final int position, View citem, ViewGroup parent) {
		ViewHolder2 holder2;		
		if(citem == null) {

			LayoutInflater inflater = LayoutInflater.from(getContext());
			// The row is inflated against the parent so its layout params apply, but it is not
			// attached; the list view adds it itself.
			citem = inflater.inflate(R.layout.bill_history_item, parent, false);
			Log.d("CityAdapter", "test context" + getContext());
			holder2 = new ViewHolder2();
			// 获取组件
			try {
				holder2.billName = (TextView) citem.findViewById(R.id.billName);
				holder2.billDate = (TextView) citem.findViewById(R.id.billDate);
				holder2.billPrice = (TextView) citem.findViewById(R.id.billPrice);
			} catch(Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
			citem.setTag(holder2);
		} else {
			// 重新获取组件对象
			holder2 = (ViewHolder2) citem.getTag();
		}
		// 给组件赋值
		try {
			// Only these two type codes have their own labels. Any other value, null included,
			// falls to the last label.
			if ("PER_COMMON".equals(getItem(position).getInvoiceType())) {
				holder2.billName.setText("个人普票");
			} else if ("ENTER_COMMON".equals(getItem(position).getInvoiceType())) {
				holder2.billName.setText("企业普票");
			} else {
				holder2.billName.setText("企业专票");
			}
			// Keeps only the first 10 characters of the created date. A shorter or null string
			// throws, and the date and amount stay empty.
			holder2.billDate.setText("");
			holder2.billPrice.setText("");
			holder2.billDate.setText(getItem(position).getCreatedDate().substring(0, 10));
			DecimalFormat decTime = new DecimalFormat("0.00");
			// Formats the amount with two decimals, so 8 becomes "8.00". If it cannot be parsed,
			// the exception leaves the price as cleared above.
			String orderAmount = decTime.format(Double.valueOf(getItem(position).getInvoiceAmount()));
			holder2.billPrice.setText(orderAmount);
		} catch(Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return citem;
	}

	public class ViewHolder2 {
		public TextView billName, billDate, billPrice;
	}
}
