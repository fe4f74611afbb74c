package com.torsanor.app.renwochong.adapter;

import com.torsanor.app.renwochong.http.URLUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.BankCard;
import com.torsanor.app.renwochong.ui.CashoutActivity;
import com.torsanor.app.renwochong.ui.UpBankCardActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * Bank cards on the cash-out screen. Each row masks the card number and offers edit and delete.
 * Deletions call back into the owning CashoutActivity to refresh it.
 */
public class BankListAdapter extends ArrayAdapter<BankCard> {

    private int newResourceId;
    private CashoutActivity cashoutActivity;

    public BankListAdapter(Context context, int newResourceId, List<BankCard> objects, CashoutActivity cashout) {

        super(context, newResourceId, objects);

        this.newResourceId = newResourceId;
        this.cashoutActivity = cashout;
    }

    public class ViewHolder2 {

        public TextView bankName;
        public TextView card_type;//银行卡类型
        public TextView bankNo;//银行卡号
        public TextView delBanNo;//删除
        public TextView edCard_tv;//编辑银行卡信息

    }
    //获取每个Item项的方法

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Captured as final so the edit listener can start the activity from this context.
        final Context testContext = getContext();
        View view;
        final ViewHolder2 viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder2) convertView.getTag();
            view = convertView;
        } else {
            viewHolder = new ViewHolder2();
            //将Layout转换为View
            view = LayoutInflater.from(getContext()).inflate(R.layout.bank_list_item, parent, false);
            Log.d("CityAdapter", "test context" + testContext);
            try {
                viewHolder.bankName = (TextView) view.findViewById(R.id.bankName);
                viewHolder.card_type = (TextView) view.findViewById(R.id.card_type);
                viewHolder.bankNo = (TextView) view.findViewById(R.id.bankNo);
                viewHolder.delBanNo = (TextView) view.findViewById(R.id.delBanNo);
                viewHolder.edCard_tv = (TextView) view.findViewById(R.id.edCard_tv);

            } catch (Exception e) {
                e.printStackTrace();
            }
            //将ViewHolder2存储在View中（即将控件的引用添加到View中）
            view.setTag(viewHolder);
        }
        viewHolder.bankName.setText(getItem(position).getBankName());
        // Only the last three characters are shown, so "12345678" gives "***** **** **** 678". A
        // card number shorter than three characters makes substring throw.
        String cardSuffix = getItem(position).getCardNo().substring(getItem(position).getCardNo().length() - 3);
        viewHolder.bankNo.setText("***** **** **** " + cardSuffix);
        viewHolder.delBanNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final MyDialogHasCancel roundCornerDialog = new MyDialogHasCancel(BankListAdapter.this.getContext());
                roundCornerDialog.setTitle("提示");//对话框的title可选
                roundCornerDialog.setMessage("确定要将银行卡信息删除吗??");
                roundCornerDialog.setConfirmText("确定");//按钮text值 可选
                roundCornerDialog.setCancelText("取消");
                roundCornerDialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        // The request is asynchronous, so the dialog closes at once without
                        // waiting for the result.
                        deleteBankCard(BankListAdapter.this.getItem(position).getCardNo());

                        roundCornerDialog.dismiss();

                    }
                });


                roundCornerDialog.show();

            }
        });
        viewHolder.edCard_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(testContext, UpBankCardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cardNo", BankListAdapter.this.getItem(position).getCardNo());
                bundle.putString("bankName", BankListAdapter.this.getItem(position).getBankName());
                bundle.putString("owerName", BankListAdapter.this.getItem(position).getOwnerName());
                bundle.putString("id", BankListAdapter.this.getItem(position).getId());
                intent.putExtras(bundle);
                testContext.startActivity(intent);
            }
        });

        return view;

    }

    //删除银行卡
    public void deleteBankCard(String cardNo) {
        RequestParams p = new RequestParams();
        p.add("cardNo", cardNo);
        // getContext() must be an Activity, or this cast throws ClassCastException.
        AsyncHttpUtil.ParamsPost((Activity) getContext(),
                URLUtils.BASE_URL + "v2/cus/bankCard/deleteBankCard", p,
                new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int responseCode, Object object) {
                try {
                    // responseCode 0 means success. Either way upUI and notifyDataSetChanged run,
                    // so the list is redrawn after any server answer.
                    if (responseCode == 0) {
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    }
                    cashoutActivity.upUI();
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

            @Override
            public void onPostStart() {

            }
        });
    }

}
