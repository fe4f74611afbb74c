/*
 * Builds list rows for saved bank cards on the cash-out screen, showing the bank name and a masked
 * card number. getView inflates bank_list_item only when no recycled view is passed in, and keeps
 * its child views in a ViewHolder2 set as the tag. Each row has two actions: delBanNo shows a
 * confirm-or-cancel MyDialogHasCancel prompt, and edCard_tv starts UpBankCardActivity with the
 * card's fields in a Bundle.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.CashoutActivity;
import com.torsanor.app.renwochong.ui.activity.UpBankCardActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.dc.app.model.user.BankCard;

import java.util.List;

public class BankListAdapter extends ArrayAdapter<BankCard> {
    private static final String TAG = BankListAdapter.class.getSimpleName();
    private CashoutActivity cashoutActivity;
    public BankListAdapter(Context context, int textViewResourceId, List<BankCard> billList, CashoutActivity cashoutActivity) {
        super(context, textViewResourceId,billList);
        this.cashoutActivity = cashoutActivity;
    }

    public View getView(final int position, View convertView, ViewGroup parent){
        // Made final so the edit click listener below can use it to start the activity.
        final Context testContext = getContext();
        ViewHolder2 viewHolder;
        if(convertView!=null){
            // A recycled row carries the holder that was tagged onto it on first inflation.
            viewHolder = (ViewHolder2) convertView.getTag();
        }else{
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.bank_list_item,parent,false);
            Log.d("CityAdapter","test context"+testContext);
            try{
                viewHolder.bankName = (TextView)convertView.findViewById(R.id.bankName);
                viewHolder.card_type = (TextView)convertView.findViewById(R.id.card_type);
                viewHolder.bankNo = (TextView)convertView.findViewById(R.id.bankNo);
                viewHolder.delBanNo = (TextView)convertView.findViewById(R.id.delBanNo);
                viewHolder.edCard_tv = (TextView)convertView.findViewById(R.id.edCard_tv);
            }catch (Exception e){
                Log.e(TAG,e.getMessage(),e);
            }

            convertView.setTag(viewHolder);
        }

        viewHolder.bankName.setText(getItem(position).getBankName());
        // Only the last three characters of the card number are kept; for example, "1234567890"
        // gives "890" and shows as "***** **** **** 890", while a number shorter than three
        // characters makes substring throw.
        String num=getItem(position).getCardNo().substring(getItem(position).getCardNo().length()-3);
        viewHolder.bankNo.setText("***** **** **** "+num);

        viewHolder.delBanNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh prompt is built on each tap, and its title, message and both button
                // texts are set before it is shown.
                final MyDialogHasCancel myDialogHasCancel = new MyDialogHasCancel(getContext());
                myDialogHasCancel.setTitle("提示");
                myDialogHasCancel.setMessage("确定要将银行卡信息删除吗??");
                myDialogHasCancel.setConfirmText("确定");
                myDialogHasCancel.setCancelText("取消");
                myDialogHasCancel.show();

            }
        });

        // Like the delete listener, this is replaced on each bind, and position is captured so the
        // click reads the card shown now.
        viewHolder.edCard_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(testContext, UpBankCardActivity.class);
                Bundle bundle=new Bundle();
                // The full card number, bank name, owner name and id go as strings under these
                // exact keys, including "owerName", which the receiving screen looks them up by.
                bundle.putString("cardNo",getItem(position).getCardNo());
                bundle.putString("bankName",getItem(position).getBankName());
                bundle.putString("owerName",getItem(position).getOwnerName());
                bundle.putString("id",getItem(position).getId());
                intent.putExtras(bundle);
                // Started as a plain activity, so no result comes back to this list.
                testContext.startActivity(intent);
            }
        });

         return convertView;
    }
    public  class ViewHolder2{
        public TextView bankName;
        public TextView card_type;
        public TextView bankNo;
        public TextView delBanNo;
        public TextView edCard_tv;
    }

}
