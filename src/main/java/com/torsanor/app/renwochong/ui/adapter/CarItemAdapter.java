/*
 * Lists the user's cars by plate number. Tapping a row opens MyCarInfoActivity with the car's
 * number, id and VIN as extras, all taken from the car last bound to that row. Row views are
 * recycled, and their widgets are kept in a holder stored as the view's tag.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.MyCarInfoActivity;
import com.dc.app.model.user.Car;

import java.util.List;

public class CarItemAdapter extends ArrayAdapter<Car> {
	private static final String TAG = "CarItemAdapter";
	public CarItemAdapter(Context context, int resource, List<Car> objects, int len) {
		super(context, resource, objects);
	}


	@Override
	public View getView(final int position, View citem, ViewGroup parent) {
		final ViewHolder2 holder2;
		if(citem == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			citem = inflater.inflate(R.layout.car_item, parent, false);

			holder2 = new ViewHolder2();
			// 获取组件
			try {
				holder2.llCarItem = (LinearLayout) citem.findViewById(R.id.llCarItem);
				holder2.carNo = (TextView) citem.findViewById(R.id.tvCarNo);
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
			// The car is kept in the holder so the click listener reads the row's current car when
			// it is clicked, not a value copied at bind time.
			holder2.car = getItem(position);
			holder2.carNo.setText(getItem(position).getCarNo());
			// The listener is replaced on every bind, since recycling gives one row view to
			// different cars over time.
			holder2.llCarItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The activity is started from the adapter's context, which is the context
					// passed to the constructor.
					Intent intent = new Intent(getContext(), MyCarInfoActivity.class);
					intent.putExtra("carNo", holder2.car.getCarNo());
					intent.putExtra("carId", holder2.car.getId());
					intent.putExtra("vin", holder2.car.getVin());
					getContext().startActivity(intent);
				}
			});
		} catch(Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return citem;
	}

	public class ViewHolder2 {
		public Car car;
		public TextView carNo;
		public LinearLayout llCarItem;
	}
}
