/*
 * Shows groups of child records as an expandable list with a checkbox on every row, and keeps the
 * selection in the checked flags of the GroupBean and ChildBean objects it was given. Every group
 * click, child click or allChecked call first updates those flags. It then recomputes the number
 * of checked children, the sum of their invoice amounts and the list of their order numbers, and
 * posts each result through the default EventBus. Finally it calls notifyDataSetChanged so the
 * rows redraw from the flags. Group changes spread down to all of that group's children, while a
 * child change recomputes only its own group's flag.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ChildBean;
import com.torsanor.app.renwochong.bean.GroupBean;
import com.torsanor.app.renwochong.bean.IdList;
import com.torsanor.app.renwochong.bean.MessageCounEvent;
import com.torsanor.app.renwochong.bean.MessageEvent;
import com.torsanor.app.renwochong.bean.MessagePriceEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAdapter extends  BaseExpandableListAdapter{
	
	private Context context;
	
	private List<GroupBean> grouplist;
	
	private List<List<ChildBean>> childlist;
	/**
	 * lists holds the latest result of idlists() and is replaced on every recompute; idList holds
	 * the last entry created there.
	 */
	List<IdList> lists = new ArrayList<IdList>();
	IdList idList = new IdList();
	/**
	 * count and price are overwritten by totalCount and totalPrice on every call, so they only
	 * mirror the latest computation.
	 */
	private int count;
	private Double price;
	/**
	 * The adapter keeps the caller's lists themselves, so checked flags set here show up in the
	 * caller's beans. childlist must hold one inner list per group index, or the lookups below
	 * throw.
	 */
	public BillAdapter(Context context, List<GroupBean> grouplist, 
			List<List<ChildBean>> childlist){
		this.context = context;
		this.grouplist = grouplist;
		this.childlist = childlist;
	}
	@Override
	public int getGroupCount() {
		return grouplist.size();
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		return childlist.get(groupPosition).size();
	}
	@Override
	public Object getGroup(int groupPosition) {
		return grouplist.get(groupPosition);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childlist.get(groupPosition).get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	/**
	 * Child ids restart at 0 in every group, so they repeat across groups; hasStableIds returns
	 * false, so they are not treated as stable.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	class GroupViewHolder{
		CheckBox cb;
		TextView tv;
		LinearLayout showandHide;
        ImageView group_state;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View view = null;		
		GroupViewHolder holder;		
		// New rows inflate the layout and cache their views in a holder, while recycled rows take
		// the holder from the tag. Because of this, every field below must be set on each call.
		if(convertView == null){
			holder = new GroupViewHolder();
			view = View.inflate(context, R.layout.bill_item, null);
			holder.cb = (CheckBox)view.findViewById(R.id.cbGroup);
			holder.tv = (TextView)view.findViewById(R.id.tvNameGroup);
			holder.showandHide=(LinearLayout)view.findViewById(R.id.showandHide);
            holder.group_state=(ImageView)view.findViewById(R.id.group_state);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (GroupViewHolder)view.getTag();
		}
        // The arrow icon follows the expand state, so it must be reset here for recycled rows too.
        if (isExpanded){
            holder.group_state.setImageResource(R.mipmap.bill_up);
        }else{
            holder.group_state.setImageResource(R.mipmap.bill_down);

        }

		GroupBean group = grouplist.get(groupPosition);
		holder.cb.setChecked(group.isChecked());
		holder.tv.setText(group.getGroupName());
		
		// A fresh listener is attached on every bind because a recycled row may now show a
		// different group position.
		holder.cb.setOnClickListener(new GroupCbOnClick(groupPosition));
		
		return view;
	}

	
	class GroupCbOnClick implements View.OnClickListener{
		private int groupPostion;
		
		public GroupCbOnClick(int groupPosition){
			groupPostion = groupPosition;
		}
		@Override
		public void onClick(View v) {			
			if(v instanceof CheckBox){

				CheckBox cb = (CheckBox)v;
				// CheckBox toggles itself before the click listener runs, so isChecked() already
				// gives the new state that is copied to the group and its children.
				grouplist.get(groupPostion).setChecked(cb.isChecked());			
				for(ChildBean child : childlist.get(groupPostion)){
					child.setChecked(cb.isChecked());
				}

                MessageCounEvent event = new MessageCounEvent();
				event.setCount(totalCount());
                EventBus.getDefault().post(event);

                MessagePriceEvent event1 = new MessagePriceEvent();
				event1.setCount(totalPrice());
                EventBus.getDefault().post(event1);

                List<IdList> idlists= new ArrayList<IdList>();
				idlists = idlists();
                EventBus.getDefault().post(idlists);

                MessageEvent event2 = new MessageEvent();
                // The flag is true only when every group is checked, e.g. to drive a select-all
                // box.
                event2.setFlag(isGroupChecked());
                EventBus.getDefault().post(event2);

                // The redraw makes the child rows show the flags just copied down from the group.
                notifyDataSetChanged();
			}
			
		}
		
	}
	
	/**
	 * Returns true for an empty group list.
	 */
	private boolean isGroupChecked(){
		for(GroupBean group : grouplist){
			if(!group.isChecked()){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Sets every group and child to flag and posts count, price and ids. Unlike the click
	 * handlers, it posts no MessageEvent.
	 */
	public void allChecked(boolean flag){
		for(int i = 0; i < grouplist.size(); i++){
			grouplist.get(i).setChecked(flag);
			for(int j = 0; j < childlist.get(i).size(); j++){
				childlist.get(i).get(j).setChecked(flag);
			}
		}

        MessageCounEvent event = new MessageCounEvent();
		event.setCount(totalCount());
        EventBus.getDefault().post(event);

        MessagePriceEvent event1 = new MessagePriceEvent();
		event1.setCount(totalPrice());
        EventBus.getDefault().post(event1);

        List<IdList> idlists = new ArrayList<IdList>();
		idlists = idlists();
        EventBus.getDefault().post(idlists);

        notifyDataSetChanged();
	}
	
	/**
	 * Returns true only if every child is checked, and true for an empty list.
	 */
	private boolean isChildChecked(List<ChildBean> childBeans){
		for(int i = 0; i < childBeans.size(); i++){
			if(!childBeans.get(i).isChecked()){
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	class ChildViewHolder{
		CheckBox cb;
		TextView tv;
		TextView ordernumber;
		TextView  chargingname;
		TextView createDate;
		TextView chargingposition;
		TextView orderMoney;
		TextView charginkw;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {		
		View view = null;
		ChildViewHolder holder;
		if(convertView == null){
			holder = new ChildViewHolder();
			view = View.inflate(context, R.layout.bill_choose_item, null);
			holder.cb = (CheckBox)view.findViewById(R.id.cb);
			holder.tv = (TextView)view.findViewById(R.id.tvName);
			holder.ordernumber = (TextView)view.findViewById(R.id.ordernumber);
			holder.chargingname = (TextView)view.findViewById(R.id.chargingname);
			holder.createDate = (TextView)view.findViewById(R.id.createDate);
			holder.chargingposition = (TextView)view.findViewById(R.id.chargingposition);
			holder.orderMoney = (TextView)view.findViewById(R.id.orderMoney);
			holder.charginkw = (TextView)view.findViewById(R.id.charginkw);

			view.setTag(holder);
		}else{
			view = convertView;
			holder = (ChildViewHolder)view.getTag();
		}
		// If any lookup below throws, the remaining fields and the click listener keep whatever
		// the recycled row held from its previous binding.
		try{

		
		ChildBean child = childlist.get(groupPosition).get(childPosition);
		holder.cb.setChecked(child.isChecked());
		holder.tv.setText(child.getChildName());
		holder.ordernumber.setText(child.getOrderNo());
		holder.chargingname.setText(child.getCommercialName());
		holder.charginkw.setText(child.getChargingTimes());

		String cutCreateDate = child.getOrderTime();
		try{
			holder.createDate.setText(cutCreateDate);}
			catch (Exception e){
				e.printStackTrace();
			}
			holder.chargingposition.setText(child.getStationName());
		try {
			// The amount arrives as a string and is shown with two decimals, e.g. "12.5" shows
			// "12.50". A null or non-numeric value is logged and the field is cleared.
			Double money = Double.valueOf(child.getInvoiceAmount());
			DecimalFormat df = new DecimalFormat("0.00");
			String	orderMoney = df.format(money);
			holder.orderMoney.setText(orderMoney);
		}catch (Exception e){
			holder.orderMoney.setText("");
			e.printStackTrace();
		}

		// The listener captures both positions so a click updates the right bean even after the
		// row is recycled.
		holder.cb.setOnClickListener(new ChildCbOnClick(groupPosition,childPosition));}
		catch (Exception e){
			e.printStackTrace();

		}
		return view;
	}

	class ChildCbOnClick implements View.OnClickListener{
		private int groupPosition;
		private int childPosition;
		
		public ChildCbOnClick(int groupPosition, int childPosition){
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}
		@Override
		public void onClick(View v) {
			if(v instanceof CheckBox){
				CheckBox childBox = (CheckBox)v;
				List<ChildBean> childLists = childlist.get(groupPosition);
				childLists.get(childPosition).setChecked(childBox.isChecked());
				
				MessageCounEvent event = new MessageCounEvent();
				event.setCount(totalCount());
                EventBus.getDefault().post(event);

                MessagePriceEvent event1 = new MessagePriceEvent();
				event1.setCount(totalPrice());
                EventBus.getDefault().post(event1);

                List<IdList> idlists = new ArrayList<IdList>();
				idlists = idlists();
                EventBus.getDefault().post(idlists);

				// For example, a group whose children A and B are checked and unchecked becomes
				// unchecked and posts false directly, since one unchecked group already makes the
				// overall flag false. Checking B then marks the group checked and posts
				// isGroupChecked(), which is true only if every other group is checked too.
				if(isChildChecked(childLists)){
					grouplist.get(groupPosition).setChecked(true);
                    MessageEvent event2 = new MessageEvent();
                    event2.setFlag(isGroupChecked());
                    EventBus.getDefault().post(event2);
                    notifyDataSetChanged();
				}
				else{
					grouplist.get(groupPosition).setChecked(false);
                    MessageEvent event2 = new MessageEvent();
                    event2.setFlag(false);
                    EventBus.getDefault().post(event2);
                    notifyDataSetChanged();
                }
				
			}
		}
		
	}

	/**
	 * Counts checked children across all groups, e.g. groups with 2 and 1 checked children give 3.
	 */
	private  int totalCount(){
		count = 0 ;
		for (int i = 0; i < grouplist.size(); i++) {
			for (int j = 0; j < childlist.get(i).size(); j++) {
				if (childlist.get(i).get(j).isChecked()) {
					count++;
				}

			}
		}
		return count;
	}
	/**
	 * Adds the invoice amounts of checked children, parsed from strings. An amount that fails to
	 * parse is logged and skipped, e.g. "12.5", "abc" and "7.5" give 20.0.
	 */
	private  Double totalPrice(){
		price = 0.0;
		for (int i = 0; i < grouplist.size(); i++) {
			for (int j = 0; j < childlist.get(i).size(); j++) {
				if (childlist.get(i).get(j).isChecked()) {
					try {
						price += Double.valueOf(childlist.get(i).get(j).getInvoiceAmount());
					}catch (Exception e){
						e.printStackTrace();
					}
				}

			}
		}

		return price;
	}
	/**
	 * Builds a new list of order numbers of checked children, in group order then child order, and
	 * stores it in lists before returning it.
	 */
	private List<IdList> idlists(){
		lists = new ArrayList<IdList>();
		for (int i = 0; i < grouplist.size(); i++) {
			for (int j = 0; j < childlist.get(i).size(); j++) {
				if (childlist.get(i).get(j).isChecked()){
					try{
						// each selected order needs its own entry
						idList = new IdList();
						idList.setId(childlist.get(i).get(j).getOrderNo());
					lists.addAll(Arrays.asList(idList));}
					catch (Exception e){
						e.printStackTrace();
					}
				}

			}
		}
		return lists;
	}
}
