/*
 * Renders wallet log entries as rows of an ArrayAdapter and reuses each row's TextViews through a
 * ViewHolder2 kept in the view tag. getView inflates wallet_item only when no view is offered for
 * reuse. It then writes the description, a signed amount with a unit, and the time.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.WalletLogs;

import java.util.List;

public class WalletDetailAdapter extends ArrayAdapter<WalletLogs> {

    /**
     * Keeps the constructor's resource id, but getView inflates wallet_item whatever id was given.
     */
    private int newResourceId = 0;

    public WalletDetailAdapter(Context context, int resource, List<WalletLogs> datas) {
        super(context, resource, datas);
        this.newResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder2;
        View ret = null;
        if (null != convertView) {
            ret = convertView;
            holder2 = (ViewHolder2) ret.getTag();
        } else {
            holder2 = new ViewHolder2();
            // Inflated against parent but not attached, so the list itself adds the row.
            ret = LayoutInflater.from(this.getContext()).inflate(R.layout.wallet_item, parent, false);
            Log.d("CityAdapter", "test context" + this.getContext());
            try {
                holder2.walletTypeName = ((TextView) ret.findViewById(R.id.walletTypeName));
                holder2.walletDate = ((TextView) ret.findViewById(R.id.walletDate));
                holder2.walletMoney = ((TextView) ret.findViewById(R.id.walletMoney));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The tag is what lets a reused convertView skip the findViewById lookups.
            ret.setTag(holder2);
        }
        try {
            String amountx;
            // The unit comes from a global flag read on every call, so rows drawn after the flag
            // changes use the new unit.
            if (APP.getInstance().isIsdjb()) {
                amountx = "代金币";
            } else {
                amountx = "元";
            }
            holder2.walletTypeName.setText(getItem(position).getDesc());
            if ("RECHARGE".equals(getItem(position).getLogType())) {
                // Colour is set in every branch because a reused row may still carry the previous
                // entry's colour. An amount of "5.00" with unit 元 reads "+5.00元".
                holder2.walletMoney.setText("+" + getItem(position).getAmount() + amountx);
                holder2.walletMoney.setTextColor(this.getContext().getResources().getColor(R.color.headbackground));
            } else if ("PAY_ORDER".equals(getItem(position).getLogType())) {
                holder2.walletMoney.setText("-" + getItem(position).getAmount() + amountx);
                holder2.walletMoney.setTextColor(this.getContext().getResources().getColor(R.color.black));
            } else {
                holder2.walletMoney.setText(getItem(position).getAmount() + amountx);
                holder2.walletMoney.setTextColor(this.getContext().getResources().getColor(R.color.black));
            }
            holder2.walletDate.setText(getItem(position).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("CityAdapter", "getView is called");
        return ret;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder2 {
        public TextView walletTypeName;
        public TextView walletDate;
        public TextView walletMoney;
    }
}
