/*
 * Binds merchant membership-card accounts into list rows for a BaseQuickAdapter. Each bind looks
 * up the row views and shows the merchant name with a "会员卡" suffix, the balance to two decimals
 * and the phone. It then styles the row by the enable flag: "0" gives a disabled look, while "1"
 * shows the level and, when allowed, buy and refund buttons. Those buttons launch
 * BuyCommPointActivity or RefundActivity with Bundle extras. Any exception during binding is
 * logged and leaves the row partly filled.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointActivity;
import com.torsanor.app.renwochong.ui.activity.RefundActivity;
import com.dc.app.model.user.CommAccountList;

import java.text.DecimalFormat;
import java.util.List;

public class CommAccountAdapter extends BaseQuickAdapter<CommAccountList,BaseViewHolder> {

    private int newResourceId;
    /**
     * Used both for colors and for starting the purchase and refund screens.
     */
    private Context context;

    private final static String TAG = CommAccountAdapter.class.getSimpleName();

    public CommAccountAdapter(Context context, int resource, List<CommAccountList> cbargList) {
        super(resource,cbargList);
        newResourceId = resource;
        this.context = context;
    }


    @Override
    protected void convert( BaseViewHolder helper, final CommAccountList item) {
        // Marks this holder as not recyclable, so RecyclerView does not hand these views to
        // another item while the flag is off.
        helper.setIsRecyclable(false);
        ViewHolder2 viewHolder2 = new ViewHolder2();
        try {
            viewHolder2.phone = (TextView) helper.findView(R.id.phone);
            viewHolder2.price = (TextView) helper.findView(R.id.price);
            viewHolder2.name = (TextView)  helper.findView(R.id.name);
            viewHolder2.ivLogo = (ImageView)  helper.findView(R.id.iv_logo);
            viewHolder2.stopit_img = (ImageView)  helper.findView(R.id.stopit_img);
            viewHolder2.ivLevel = (ImageView)  helper.findView(R.id.iv_level);
            viewHolder2.tvLevel = (TextView)  helper.findView(R.id.tv_level);
            viewHolder2.bnBuy = (TextView)  helper.findView(R.id.bn_buy);
            viewHolder2.tvRefund = (TextView)  helper.findView(R.id.tv_refund);

            viewHolder2.name.setText(item.getCommercialName()+"会员卡");
            DecimalFormat format = new DecimalFormat("0.00");
            // The value is formatted as-is with no division, e.g. 12.5 shows as "12.50"; a null or
            // non-numeric value lands in the catch.
            String response = format.format(Double.valueOf(item.getAvailable()));
            viewHolder2.price.setText("" + response);

            viewHolder2.phone.setText(item.getCommercialPhone());

            // Normal price color and active logo are set first, because only the "0" branch
            // overrides them.
            viewHolder2.price.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder2.ivLogo.setActivated(true);

            // Enable values other than "0" or "1" match neither branch and keep the layout's
            // default visibilities.
            if ("0".equals(item.getEnable())) {//会员卡失效
                viewHolder2.price.setTextColor(context.getResources().getColor(R.color.color_dcdcdc));
                viewHolder2.ivLogo.setActivated(false);
                viewHolder2.stopit_img.setVisibility(View.VISIBLE);
                viewHolder2.ivLevel.setVisibility(View.GONE);
                viewHolder2.tvLevel.setVisibility(View.GONE);
                viewHolder2.bnBuy.setVisibility(View.GONE);
                viewHolder2.tvRefund.setVisibility(View.GONE);
            } else if ("1".equals(item.getEnable())) {//可用
                viewHolder2.stopit_img.setVisibility(View.GONE);

                if (item.getLevel() == null) {//会员卡级别
                    viewHolder2.ivLevel.setVisibility(View.GONE);
                    viewHolder2.tvLevel.setVisibility(View.GONE);
                } else {
                    // A level below 1 shows "初级"; otherwise, for example, 3 shows "Lv3".
                    if (item.getLevel() < 1) {

                        viewHolder2.tvLevel.setText("初级");
                    } else {
                        viewHolder2.tvLevel.setText("Lv" + item.getLevel());
                    }
                    viewHolder2.ivLevel.setVisibility(View.VISIBLE);
                    viewHolder2.tvLevel.setVisibility(View.VISIBLE);
                }

                // The buy button needs online pay explicitly TRUE (null counts as off) and at
                // least one non-empty merchant id for WeChat Pay or Alipay.
                if (Boolean.TRUE.equals(item.getEnableOnlinePay())
                        && (!TextUtils.isEmpty(item.getWxMchId()) || !TextUtils.isEmpty(item.getAlipayMchId()))) {
                    viewHolder2.bnBuy.setOnClickListener(view -> {

                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getCommercialName());
                        bundle.putLong("commId", item.getCommercialId().intValue());
                        bundle.putString("accountId", item.getId());
                        bundle.putString("accountType", "COMMERCIAL");

                        // These flags tell the purchase screen which payment channels to offer.
                        boolean enableWxPay = !TextUtils.isEmpty(item.getWxMchId());
                        boolean enableAlipay = !TextUtils.isEmpty(item.getAlipayMchId());
                        bundle.putBoolean("rwcEnableWxPay", enableWxPay);
                        bundle.putBoolean("rwcEnableAlipay", enableAlipay);

                        Intent intent = new Intent(context, BuyCommPointActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    });
                    //立即购买代金币
                    viewHolder2.bnBuy.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.bnBuy.setVisibility(View.GONE);
                }

                // The refund link appears only when enableRefund is TRUE; its bundle carries the
                // type, card name, merchant id and merchant phone.
                if (Boolean.TRUE.equals(item.getEnableRefund())) {
                    viewHolder2.tvRefund.setOnClickListener(view -> {
                        //申请退款
                        Bundle bundle = new Bundle();
                        bundle.putString("accountType", "COMMERCIAL");//账户类型
                        // 给会员卡名称 加上 “会员卡”
                        bundle.putString("accountName", item.getCommercialName() + " 会员卡");//会员卡名称
                        bundle.putLong("commId", item.getCommercialId().intValue());//商户ID
                        bundle.putString("commPhone", item.getCommercialPhone());//商户手机号
                        Intent intent = new Intent(context, RefundActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    });
                    //申请退款
                    viewHolder2.tvRefund.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.tvRefund.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        Log.d(TAG, "getView is called");


    }


    public class ViewHolder2 {
        public TextView phone, price, name;
        ImageView ivLogo;
        public ImageView stopit_img;
        ImageView ivLevel;
        TextView tvLevel;
        TextView bnBuy, tvRefund;
    }
}
