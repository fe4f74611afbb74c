/*
 * Builds list rows for corporate credit accounts, each showing the account holder name, the
 * spending limit with its cycle, and the available balance. getView inflates auth_account_item
 * only when no recycled view is passed in, and keeps its child views in a ViewHolder2 set as the
 * tag. Each row's drawback_desc area opens a MyDialogTishi with a fixed two-point note that closes
 * on confirm. Each display step sits in its own try block, so a bad value in one field shows a
 * placeholder instead of stopping the rest of the row.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.dc.app.model.user.CorpAccount;

import java.text.DecimalFormat;
import java.util.List;

public class AuthAccountListAdapter extends ArrayAdapter<CorpAccount> {
    private static final String TAG = AuthAccountListAdapter.class.getSimpleName();
    /**
     * Kept for building the note dialog when a row's drawback_desc area is tapped.
     */
    private Context mContext;
    public AuthAccountListAdapter(Context context, int textViewResourceId, List<CorpAccount> cbargList) {
        super(context, textViewResourceId,cbargList);
        mContext = context;
    }

    public View getView(final int position, View convertView, ViewGroup parent){
        ViewHolder2 viewHolder;
        if(convertView!=null){
            viewHolder = (ViewHolder2) convertView.getTag();
        }else{
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.auth_account_item,parent,false);
            viewHolder.accountPrice=(TextView)convertView.findViewById(R.id.accountPrice);
            viewHolder.price=(TextView)convertView.findViewById(R.id.price);
            viewHolder.name=(TextView)convertView.findViewById(R.id.name);
            viewHolder.drawbackDesc=(LinearLayout)convertView.findViewById(R.id.drawback_desc);

            final Context testContext = getContext();
            convertView.setTag(viewHolder);
        }
        try{
            viewHolder.name.setText(getItem(position).getBlocUserName());
            try {
                // The limit is shown with two decimals, e.g. 150 becomes "150.00元/天". If it fails
                // to parse, or the cycle is null, the error is logged and the price shows "--".
                Double money= Double.valueOf(getItem(position).getLimitMoney());
                String aftP= new DecimalFormat( "0.00").format(money);
                // The amount is parsed before the cycle is checked, so an unparseable limit shows
                // "--" even for UNLIMITED; UNKNOWN and UNLIMITED show fixed text and ignore the
                // amount, and a code outside this list leaves the price text unchanged.
                if(getItem(position).getLimitCycle().equals("UNKNOWN")){
                    viewHolder.price.setText("未知");
                }else if(getItem(position).getLimitCycle().equals("DAILY")){
                    viewHolder.price.setText(aftP+"元/天");
                }else if(getItem(position).getLimitCycle().equals("WEEKLY")){
                    viewHolder.price.setText(aftP+"元/周");
                }else if(getItem(position).getLimitCycle().equals("MONTHLY")){
                    viewHolder.price.setText(aftP+"元/月");
                }else if(getItem(position).getLimitCycle().equals("YEARLY")){
                    viewHolder.price.setText(aftP+"元/年");
                }else if(getItem(position).getLimitCycle().equals("NONCYCLE")){
                    viewHolder.price.setText(aftP+"元/无周期");
                }else if(getItem(position).getLimitCycle().equals("UNLIMITED")){
                    viewHolder.price.setText("无限制");
                }

            }catch (Exception e){
                Log.e(TAG,e.getMessage(),e);
                viewHolder.price.setText("--");
            }
           //账户余额
            try {
                // An UNLIMITED account shows "--" as its balance; otherwise an empty or null
                // balance reads as 0.00元 and, for example, "12.5" shows as "12.50元".
                if(getItem(position).getLimitCycle().equals("UNLIMITED")){
                    viewHolder.accountPrice.setText("--");
                }else{
                    if(!TextUtils.isEmpty(getItem(position).getAvailableMoney())){
                        Double money= Double.valueOf(getItem(position).getAvailableMoney());
                        String aftP= new DecimalFormat( "0.00").format(money);
                        viewHolder.accountPrice.setText(aftP+"元");
                    }else{
                        viewHolder.accountPrice.setText("0.00元");
                    }
                }
            }catch (Exception e){
                Log.e(TAG,e.getMessage(),e);
                viewHolder.accountPrice.setText("0.00元");
            }

            // The listener is reset on each bind; the dialog is built on the stored context, and
            // its confirm button only dismisses it.
            viewHolder.drawbackDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MyDialogTishi roundCornerDialog = new MyDialogTishi(mContext);
                    roundCornerDialog.setMessage("1,签订协议价的企业客户授信账户开启的充电，服务费单价以协议价为结算价格；\r\n2,如果对授信账户余额有疑问，请确认企业账户余额是否充足。");
                    roundCornerDialog.setConfirmText("确定");
                    roundCornerDialog.setConfirmListener(new MyDialogTishi.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            roundCornerDialog.dismiss();
                        }
                    });
                    roundCornerDialog.show();
                }
            });
        }catch(Exception e){
            Log.e(TAG,e.getMessage(),e);
        }
        return convertView;
    }
    public class ViewHolder2{
        public TextView accountPrice;
        public TextView price;
        public TextView name;
        public LinearLayout drawbackDesc;
    }
}
