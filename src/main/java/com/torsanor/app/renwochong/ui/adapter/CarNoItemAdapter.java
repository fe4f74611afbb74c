/*
 * Shows each VIN entry's car number as a button and passes the tapped entry to the callback given
 * at construction. Row views are recycled, and the button is kept in a holder stored as the view's
 * tag.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.torsanor.app.renwochong.R;
import com.dc.app.model.user.VIN;

import java.util.List;

public class CarNoItemAdapter extends ArrayAdapter<VIN> {
	private static final String TAG = "CarNoItemAdapter";
	private CarNoItemCallback cb;
	public CarNoItemAdapter(Context context, int resource, List<VIN> objects, int len, CarNoItemCallback cb) {
		super(context, resource, objects);
		this.cb = cb;
	}


	@Override
	public View getView(final int position, View citem, ViewGroup parent) {
		final ViewHolder2 holder2;
		if(citem == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			citem = inflater.inflate(R.layout.item_car_no, parent, false);

			holder2 = new ViewHolder2();
			// 获取组件
			try {
				holder2.bnCarNo = (Button) citem.findViewById(R.id.bnCarNo);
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
			holder2.bnCarNo.setText(getItem(position).getCarNo());
			// A fresh listener on every bind holds this row's position. A recycled button would
			// otherwise report the entry it showed before.
			holder2.bnCarNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The item is looked up by position at click time, so the callback gets
					// whatever entry sits at that position in the adapter's list at that moment.
					VIN vin = getItem(position);
					cb.onClick(vin);
				}
			});
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return citem;
	}



	/**
	 * Lets the hosting screen decide what choosing a car number does. The adapter only reports
	 * which entry was tapped.
	 */
	public interface CarNoItemCallback {
		void onClick(final VIN item);
	}


	public class ViewHolder2 {
		public Button bnCarNo;
	}
}
