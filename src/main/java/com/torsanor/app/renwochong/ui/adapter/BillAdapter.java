/*
 * Drives an expandable list of orders that can be picked for invoicing. Groups show a checkbox, a
 * name and an expand arrow, and children show one order's details with its own checkbox. A group
 * click, a child click or allChecked changes the checked flags on the GroupBean and ChildBean
 * objects passed to the constructor, since the adapter keeps no copy of them. It then recounts the
 * checked orders, sums their invoice amounts, collects their order numbers and posts each result
 * on the default EventBus. The two click listeners also post a MessageEvent telling whether every
 * group is checked, and each change ends with notifyDataSetChanged so all checkboxes are redrawn.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.MessageCounEvent;
import com.torsanor.app.renwochong.bean.MessageEvent;
import com.torsanor.app.renwochong.bean.MessagePriceEvent;
import com.dc.app.model.invoice.ChildBean;
import com.dc.app.model.invoice.GroupBean;
import com.dc.app.model.invoice.IdList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAdapter extends BaseExpandableListAdapter {

	private static final String TAG = "BillAdapter";
	private List<GroupBean> groupList;
	private Context context;
	/**
	 * Replaced by a new list on every idlists call, so a list already posted is not changed by
	 * later selections.
	 */
	List<IdList> lists=new ArrayList<>();

    public BillAdapter(Context context, List<GroupBean> grouplist) {
		super();
		this.context = context;
		this.groupList = grouplist;
	}

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds reports false, so the list view cannot track
        // rows by identity across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		// A recycled row keeps its child views in the holder stored as the tag, which saves
		// repeated findViewById calls.
		if(convertView == null){
			holder = new GroupViewHolder();
			convertView = View.inflate(context, R.layout.bill_item, null);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cbGroup);
			holder.tv = (TextView) convertView.findViewById(R.id.tvNameGroup);
			holder.showandHide= (LinearLayout) convertView.findViewById(R.id.showandHide);
			holder.group_state= (ImageView) convertView.findViewById(R.id.group_state);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder) convertView.getTag();
		}
        // The arrow is set on every bind, because a recycled row would otherwise keep the arrow of
        // the group it showed before.
        if(isExpanded){
            holder.group_state.setImageResource(R.mipmap.bill_up);
        }else {
            holder.group_state.setImageResource(R.mipmap.bill_down);
        }
        GroupBean group = groupList.get(groupPosition);
		holder.cb.setChecked(group.isChecked());
		holder.tv.setText((group.getGroupName()));
		// A new listener is made on every bind so that it holds this row's current position. It is
		// a click listener, not a checked-change listener, so the setChecked call above does not
		// fire it.
		holder.cb.setOnClickListener(new GroupCbOnClick(groupPosition));
		return convertView;
	}

	class GroupViewHolder{
		CheckBox cb;	//组CheckBox
		TextView tv;	//组名称TextView
		ImageView group_state;
		LinearLayout showandHide;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		if(convertView == null){
			holder = new ChildViewHolder();
			convertView = View.inflate(context, R.layout.bill_choose_item, null);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb);
			holder.tv = (TextView) convertView.findViewById(R.id.tvName);
			holder.ordernumber=(TextView) convertView.findViewById(R.id.ordernumber);
			holder.chargingname=(TextView) convertView.findViewById(R.id.chargingname);
			holder.createDate=(TextView) convertView.findViewById(R.id.createDate);
			holder.chargingposition=(TextView) convertView.findViewById(R.id.chargingposition);
			holder.orderMoney=(TextView) convertView.findViewById(R.id.orderMoney);
			holder.charginkw=(TextView) convertView.findViewById(R.id.charginkw);
			convertView.setTag(holder);
		}else{
			holder = (ChildViewHolder) convertView.getTag();
		}
        // Any failure while binding is logged, and the row is returned with whatever fields were
        // already filled in.
        try {
            final ChildBean child= groupList.get(groupPosition).getChildren().get(childPosition);
            holder.cb.setChecked(child.isChecked());
            holder.tv.setText(child.getChildName());
            holder.ordernumber.setText(child.getOrderNo());
            holder.chargingname.setText(child.getCommercialName());
            String strTime = "";
            try {
                // The value is read as seconds. Example: 45 gives one minute and 900 gives 15
                // minutes. 3725 gives 1 hour, and since 3725 % 3600 = 125 is at least 60 it adds
                // (3725 / 60) % 60 = 2 minutes. 3630 gives 1 hour only.
                Integer time = Integer.parseInt(child.getChargingTimes());
                if (time < 60) {
                    strTime = "1分钟";
                } else if (time < 60 * 60){
                    strTime = time / 60 + "分钟";
                } else {
                    strTime = time / 60 / 60 + "小时";
                    if (time % 3600 >= 60) {
                        strTime += ((time / 60) % 60) + "分钟";
                    }
                }
            } catch (Exception e) {
                // an unparsable charging time leaves the duration blank
            }
            // The text is set even when it is blank, so a recycled row does not keep the previous
            // order's duration.
            holder.charginkw.setText(strTime);
            try {
                holder.createDate.setText(child.getOrderTime());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            holder.chargingposition.setText(child.getStationName());
            try {
                // The amount is shown with two decimals, so "12.5" becomes "12.50". An amount that
                // cannot be parsed clears the field.
                Double order = Double.valueOf(child.getInvoiceAmount());
                DecimalFormat decTime = new DecimalFormat("0.00");
                String orderMoney = decTime.format(order);
                holder.orderMoney.setText(orderMoney);
            } catch (Exception e) {
                holder.orderMoney.setText("");
                Log.e(TAG, e.getMessage(), e);
            }
			holder.cb.setOnClickListener(new ChildCbOnClick(groupPosition, childPosition));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return convertView;
	}

	class ChildViewHolder{
		CheckBox cb;
		TextView tv;
		TextView ordernumber;
		TextView chargingname;
		TextView createDate;
		TextView chargingposition;
		TextView orderMoney;
		TextView charginkw;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 组CheckBox 单击监听器
	 */
	class GroupCbOnClick implements View.OnClickListener {

		private int groupPostion;
		public GroupCbOnClick(int groupPostion) {
			super();
			this.groupPostion = groupPostion;
		}

		@Override
		public void onClick(View v) {
			// By the time the listener runs, the click has already toggled the checkbox, so its
			// state is the new selection. It is copied to the group and to every child in it.
			if (v instanceof CheckBox) {
                CheckBox groupCb = (CheckBox) v;
                groupList.get(groupPostion).setChecked(groupCb.isChecked());
				List<ChildBean> childList = groupList.get(groupPostion).getChildren();
				for (ChildBean child : childList) {
					child.setChecked(groupCb.isChecked());
				}
                MessageCounEvent counEvent = new MessageCounEvent();
                int countFlag = totalCount();
                counEvent.setCount(countFlag);
                EventBus.getDefault().post(counEvent);

                MessagePriceEvent priceEvent = new MessagePriceEvent();
                Double priceflag = totalPrice();
                priceEvent.setCount(priceflag);
                EventBus.getDefault().post(priceEvent);

				// The selected order numbers are posted as a bare list, with no wrapper event, so
				// subscribers receive them by list type.
				List<IdList> idList = new ArrayList<>();
				idList = idlists();
				EventBus.getDefault().post(idList);
				MessageEvent event = new MessageEvent();
				Boolean flag = isGroupChecked();
				event.setFlag(flag);
				EventBus.getDefault().post(event);
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 子条目CheckBox 单击监听器
	 */
	class ChildCbOnClick implements View.OnClickListener {

		private int groupPosition;
		private int childPosition;
		public ChildCbOnClick(int groupPostion, int childPosition) {
			super();
			this.groupPosition = groupPostion;
			this.childPosition = childPosition;
		}
		@Override
		public void onClick(View v) {
			if (v instanceof CheckBox) {
				CheckBox childCb = (CheckBox) v;
				List<ChildBean> childList = groupList.get(groupPosition).getChildren();
				childList.get(childPosition).setChecked(childCb.isChecked());
				MessageCounEvent counEvent = new MessageCounEvent();
				counEvent.setCount(totalCount());
				EventBus.getDefault().post(counEvent);
				MessagePriceEvent pricecount = new MessagePriceEvent();
				pricecount.setCount(totalPrice());
				EventBus.getDefault().post(pricecount);
				List<IdList> idList = new ArrayList<>();
				idList = idlists();
				EventBus.getDefault().post(idList);
                // The group becomes checked only if every child is checked. Otherwise the group is
                // cleared, and the all-groups flag is posted as false without a scan, because one
                // unchecked group is already enough.
                if (isChildChecked(childList)) {
                    groupList.get(groupPosition).setChecked(true);
                    MessageEvent event = new MessageEvent();
                    Boolean flag = isGroupChecked();
                    event.setFlag(flag);
                    EventBus.getDefault().post(event);
                    notifyDataSetChanged();
                } else {
                    groupList.get(groupPosition).setChecked(false);

					MessageEvent event = new MessageEvent();
					event.setFlag(false);
					EventBus.getDefault().post(event);
					notifyDataSetChanged();
                }
			}
		}
	}

	/**
	 * 判断组中是否全为勾中状态
     */
	private boolean isChildChecked(List<ChildBean> childBeen) {
		// An empty child list counts as fully checked.
		for (int i = 0; i < childBeen.size(); i++) {
			if (!childBeen.get(i).isChecked()) {
				return false;
			}
		}
		return true;
	}

    /**
     * Returns true for an empty group list. It checks only the group flags, not the children.
     */
    private boolean isGroupChecked() {
        for (GroupBean group : groupList) {
            if (!group.isChecked()){
                return false;
            }
        }
        return true;
    }

    /**
     * 全选
     */
    public void allChecked(boolean flag) {
        // Sets every group and every child to the flag, then posts the count, the price and the id
        // list. No MessageEvent is posted here.
        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).setChecked(flag);
            for (int j = 0; j < groupList.get(i).getChildren().size(); j++) {
                groupList.get(i).getChildren().get(j).setChecked(flag);
            }
        }
        MessageCounEvent counEvent = new MessageCounEvent();
        int count =totalCount();
        counEvent.setCount(count);
        EventBus.getDefault().post(counEvent);

        MessagePriceEvent priceCount = new MessagePriceEvent();
        Double priceflag = totalPrice();
        priceCount.setCount(priceflag);
        EventBus.getDefault().post(priceCount);

        ArrayList<IdList> idList = new ArrayList<IdList>();
        List<IdList> idlist = idlists();
        EventBus.getDefault().post(idlist);
        notifyDataSetChanged();
    }
    private int count;
    /**
     * 统计订单数
     */
	private int totalCount(){
	     // The field is reset on every call, so the result is the number of checked children
	     // across all groups at this moment.
	     count = 0;
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getChildren().size(); j++) {
                if (groupList.get(i).getChildren().get(j).isChecked()) {
					count++;
				}
			}
		}
        return count;
    }
    private Double price;
    /**
     * 统计订单金额
     */
	private Double totalPrice(){
	     // Only checked children are summed. An amount that cannot be parsed is logged and
	     // skipped, so checked amounts "10.5" and "abc" give 10.5. The sum is an unrounded double.
	     price=0.0d;
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getChildren().size(); j++) {
                if (groupList.get(i).getChildren().get(j).isChecked()) {
					try {
						price=price+Double.valueOf(groupList.get(i).getChildren().get(j).getInvoiceAmount());
					}catch (Exception e){
						Log.e(TAG, e.getMessage(), e);
					}
				}
			}
		}
        return price;
    }

    IdList idList=new IdList();

	private List<IdList> idlists() {
		lists=new ArrayList<>();
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getChildren().size(); j++) {
				if (groupList.get(i).getChildren().get(j).isChecked()) {
					try {
						// Each checked child gives one IdList holding its order number. The list
						// follows group order, then child order, and duplicates are kept.
						idList = new IdList();
						idList.setId(groupList.get(i).getChildren().get(j).getOrderNo());
						lists.addAll(Arrays.asList(idList));
					}catch (Exception e){
						Log.e(TAG, e.getMessage(), e);
					}
				}
			}
		}
		return lists;
	}


}
