/*
 * Shows wallet log entries in a list using ArrayAdapter's view-holder pattern. getView inflates
 * the fixed wallet_item layout only when no convertView is given, and caches its four TextViews in
 * a ViewHolder2 stored as the view's tag. On every call it fills the description, order number,
 * signed amount with currency unit, and time from the item at that position. The unit comes from
 * the APP singleton's flag at bind time.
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
import com.torsanor.app.renwochong.app.APP;
import com.dc.app.model.user.WalletLogs;

import java.util.List;

public class WalletDetailAdapter extends ArrayAdapter<WalletLogs> {

    private int newResourceId;
    private static final String TAG = WalletDetailAdapter.class.getSimpleName();

    public WalletDetailAdapter(Context context, int resouceId, List<WalletLogs> cityList) {

        super(context, resouceId, cityList);

        newResourceId = resouceId;

    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {

        ViewHolder2 holder = null;

        if (null != convertView) {
            holder = (ViewHolder2) convertView.getTag();
        } else {
            holder = new ViewHolder2();

            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.wallet_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            // If a lookup throws, the holder keeps null fields and is still tagged. The fill step
            // below then fails and logs, leaving that row's text unset.
            try{
                holder.tvOrderNo = convertView.findViewById(R.id.tv_order_no);
                holder.tvTime = convertView.findViewById(R.id.tv_time);
                holder.walletTypeName = (TextView) convertView.findViewById(R.id.walletTypeName);
                holder.walletMoney = (TextView) convertView.findViewById(R.id.walletMoney);
            }catch (Exception e){
                Log.e(TAG, e.getMessage(), e);
            }

            convertView.setTag(holder);
        }

        try{
            String unit="元";
            if(APP.getInstance().isIsdjb()){
                unit="代金币";
            }
            holder.walletTypeName.setText(getItem(position).getDesc());
            holder.tvOrderNo.setText("订单号: "+getItem(position).getOrderNo());
            // Log type picks sign and colour. An amount of 10 with RECHARGE shows "+10" plus the
            // unit in the headbackground colour. PAY_ORDER shows "-10" in black, and any other
            // type shows "10" in black.
            if ("RECHARGE".equals(getItem(position).getLogType())) {//充值
                holder.walletMoney.setText("+" + getItem(position).getAmount()+unit);
                // Each branch sets the colour because a reused row keeps the colour of the entry
                // it showed before.
                holder.walletMoney.setTextColor(getContext().getResources().getColor(R.color.headbackground));
            } else if ("PAY_ORDER".equals(getItem(position).getLogType())){//消费
                holder.walletMoney.setText("-" + getItem(position).getAmount()+unit);//显示 减号
                holder.walletMoney.setTextColor(getContext().getResources().getColor(R.color.black));
            }else{
                holder.walletMoney.setText(getItem(position).getAmount()+unit);
                holder.walletMoney.setTextColor(getContext().getResources().getColor(R.color.black));
            }
            holder.tvTime.setText(getItem(position).getTime());
        }catch (Exception e){
            Log.e(TAG, e.getMessage(), e);
        }

        Log.d("CityAdapter", "getView is called");
        return convertView;
    }

    /**
     * Holds one row's views so reused rows skip findViewById; its fields are set only in getView.
     */
    public class ViewHolder2 {
        TextView tvOrderNo;
        TextView tvTime;
        public TextView walletTypeName;
        public TextView walletMoney;
    }
}
