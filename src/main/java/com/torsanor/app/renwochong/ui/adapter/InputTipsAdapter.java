/*
 * Lists AMap search input tips, showing each tip's name and, when present, its address. The
 * adapter holds the caller's list by reference and treats a null list as empty, so it shows
 * whatever that list contains at the next redraw.
 */
package com.torsanor.app.renwochong.ui.adapter;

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

	private List<Tip> mListTips;
	private Context mContext;
	
	public InputTipsAdapter(Context context,List<Tip> listString) {
		this.mContext = context;
		this.mListTips = listString;
	}	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		if(mListTips!=null){
			return mListTips.size();
		}else{
			return 0;
		}			
	}

	@Override
	public Object getItem(int position) {
		if(mListTips!=null){
			return mListTips.get(position);
		}else{
			return null;
		}		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView==null){
			holder = new Holder();
			// Inflated without a parent, so the row root's layout_* attributes are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_inputtips,null);
			holder.mName = (TextView) convertView.findViewById(R.id.name);
			holder.mAddress = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		if(mListTips == null){
			return convertView;
		}
		holder.mName.setText(mListTips.get(position).getName());
		String buffer = mListTips.get(position).getAddress();
		// A null or empty address hides the address line so the row shows only the name.
		if (buffer != null && !buffer.equals("")) {
			holder.mAddress.setVisibility(View.VISIBLE);
			holder.mAddress.setText(buffer.toString());
		} else {
			holder.mAddress.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class Holder{
		TextView mName;
		TextView mAddress;
	}
	

}
