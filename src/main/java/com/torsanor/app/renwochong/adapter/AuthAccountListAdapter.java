package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.AuthAccountList;
import com.torsanor.app.renwochong.ui.dialog.MyDialogDescCenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows one credit account per row: holder name, monthly limit, available balance and an info
 * dialog.
 */
public class AuthAccountListAdapter extends ArrayAdapter<AuthAccountList> {

    private int newResourceId;
    private Context mContext;
    public AuthAccountListAdapter(Context context, int newResourceId, List<AuthAccountList> objects) {
        super(context, newResourceId, objects);
        this.mContext=context;
        this.newResourceId = newResourceId;
    }



    public class ViewHolder2 {

        public TextView accountPrice;//账户
        public TextView price;
        public TextView name;
        public LinearLayout drawbackDesc;//余额说明



    }

    //获取每个Item项的方法
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder2 viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder2) convertView.getTag();

            view = convertView;
        } else {
            viewHolder = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.auth_account_item, parent, false);

            viewHolder.accountPrice = (TextView) view.findViewById(R.id.accountPrice);
            viewHolder.price = (TextView) view.findViewById(R.id.price);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.drawbackDesc = (LinearLayout) view.findViewById(R.id.drawback_desc);

            view.setTag(viewHolder);
        }
        // With the outer try, any failure in this bind is only logged, and the row view is still
        // returned.
        try {

            viewHolder.name.setText(AuthAccountListAdapter.this.getItem(i).getBlocUserName()); //授信名称

            try {
                // Stored amounts are divided by 100 and shown with two decimals, so 12345 becomes
                // "123.45元/月". A failed parse writes a zero limit.
                Double doubleBudget = Double.valueOf(AuthAccountListAdapter.this.getItem(i).getLimitMoney())/100.0;
               String billgePrice = new DecimalFormat("0.00").format(doubleBudget);
                viewHolder.price.setText(billgePrice+"元/月"); //支出预算
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.price.setText("0.00元/月"); //支出预算
            }

            try {
                Double availablePrice = Double.valueOf(AuthAccountListAdapter.this.getItem(i).getAvailableMoney())/100.0;
               String price = new DecimalFormat("0.00").format(availablePrice);
                viewHolder.accountPrice.setText(price+"元");//账户金额
            } catch (Exception e) {
                e.printStackTrace();
                // Like the limit, a failed balance parse still writes text. A recycled row
                // therefore never keeps another account's balance.
                viewHolder.accountPrice.setText("0.00元");//账户金额
            }

            viewHolder.drawbackDesc.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is built with the constructor context. It shows a fixed message
                    // and closes on confirm.
                    final MyDialogDescCenter roundCornerDialog = new MyDialogDescCenter(mContext);
                    roundCornerDialog.setMessage("如果对授信账户余额有疑问，请确认企业账户余额是否充足。");
                    roundCornerDialog.setConfirmText("确定");//按钮text值 可选
                    roundCornerDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            roundCornerDialog.dismiss();
                        }
                    });
                    roundCornerDialog.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }
}
