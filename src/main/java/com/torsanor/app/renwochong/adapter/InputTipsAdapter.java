/*
 * Shows AMap Tip suggestions as rows that hold a name and an address. A null list counts as zero
 * rows and returns null items. getView inflates adapter_inputtips once per recycled row and keeps
 * its two TextViews in a Holder tag. It hides the address line when a tip has no address.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.torsanor.app.renwochong.R;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {

	private Context mContext;
	private List<Tip> mListTips;

	public InputTipsAdapter(Context context, List<Tip> inputlist) {
		mContext = context;
		mListTips = inputlist;
	}

	public int getCount() {
		if (null != mListTips) {
			return this.mListTips.size();
		} else {
			return 0;
		}
	}

	public Object getItem(int position) {
		if (null != mListTips) {
			return this.mListTips.get(position);
		} else {
			return null;
		}
	}

	/**
	 * The row id is simply the position, so ids are not stable across list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;

		// A null convertView means a new row. Otherwise the tag is the Holder set when that row
		// was first inflated.
		if (null == convertView) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_inputtips, null);
			holder.mName = (TextView) convertView.findViewById(R.id.name);
			holder.mAddress = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(holder);
		} else {

			holder = (Holder) convertView.getTag();
		}

		// With no list the row is returned unfilled, although getCount is zero in that case.
		if (null == mListTips) {
			return convertView;
		}

		holder.mName.setText(mListTips.get(position).getName());
		String address = mListTips.get(position).getAddress();
		// An empty or null address hides the line. The other branch sets VISIBLE again because a
		// recycled row may have been hidden before.
		if (null == address || address.equals("")) {
			holder.mAddress.setVisibility(View.GONE);
		} else {
			holder.mAddress.setVisibility(View.VISIBLE);
			holder.mAddress.setText(address);
		}

		return convertView;
	}

	/**
	 * Stored as each row's tag, so the name and address views are found only once per row.
	 */
	class Holder {
		TextView mName;
		TextView mAddress;
	}

}
