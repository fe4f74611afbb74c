/*
 * Lists top-up records that can be refunded. Each row shows an icon for where the payment came
 * from, the top-up total including any free amount, the creation time, the refundable amount and a
 * fixed label. Rows are inflated only when no view is passed for reuse, and the looked-up views
 * are cached in a ViewHolder2 in the row's tag.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.DrawBack;

import java.text.DecimalFormat;
import java.util.List;

public class DrawBackListAdapter extends ArrayAdapter<DrawBack> {
    private int newResourceId;


    public DrawBackListAdapter(Context context, int resourceId, List<DrawBack> objects) {
        super(context, resourceId, objects);
        newResourceId = resourceId;


    }

    public View getView(int pos, View convertView, ViewGroup parent) {

        ViewHolder2 viewHolder;
        View view;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            viewHolder = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.ac_drawback_item, parent, false);

            viewHolder.imgs = (ImageView) view.findViewById(R.id.imgs);
            viewHolder.typename_tv = (TextView) view.findViewById(R.id.typename_tv);
            viewHolder.date_tv = (TextView) view.findViewById(R.id.date_tv);
            viewHolder.money_tv = (TextView) view.findViewById(R.id.money_tv);
            viewHolder.zsje_tv = (TextView) view.findViewById(R.id.zsje_tv);
            viewHolder.isdraw_tv = (TextView) view.findViewById(R.id.isdraw_tv);
            view.setTag(viewHolder);

        }
        try {
            // WX_LITE gets the weixin icon and ALIPAY_LITE the alipay icon. ANDROID_APP and
            // IOS_APP choose by payChannel, and any other source or channel falls back to
            // ab_us_img.
            if ("WX_LITE".equals(getItem(pos).getSourceType())) {
                Glide.with(getContext()).load(R.drawable.weixin).into(viewHolder.imgs);
            } else if ("ALIPAY_LITE".equals(getItem(pos).getSourceType())) {
                Glide.with(getContext()).load(R.drawable.alipay).into(viewHolder.imgs);
            } else if ("ANDROID_APP".equals(getItem(pos).getSourceType()) || "IOS_APP".equals(getItem(pos).getSourceType())) {
                if ("ALIPAY".equals(getItem(pos).getPayChannel())) {
                    Glide.with(getContext()).load(R.drawable.alipay).into(viewHolder.imgs);
                } else if ("WXPAY".equals(getItem(pos).getPayChannel())) {
                    Glide.with(getContext()).load(R.drawable.weixin).into(viewHolder.imgs);
                } else {
                    Glide.with(getContext()).load(R.drawable.ab_us_img).into(viewHolder.imgs);
                }
            } else {
                Glide.with(getContext()).load(R.drawable.ab_us_img).into(viewHolder.imgs);
            }
            // Both amounts are read as plain numbers with no scaling; a value that cannot be
            // parsed jumps to the outer catch, which skips all text binding for this row.
            Double amount = Double.valueOf(getItem(pos).getAmount());//充值金额
            Double canRefundAmount = Double.valueOf(getItem(pos).getCanRefundAmount());/** 可退金额 */
            DecimalFormat freeAmountFormat = new DecimalFormat("0.00");
            // The free amount has its own try, so a bad value only hides the gift note and the
            // total stays at the top-up amount alone.
            try {
                if (Double.valueOf(getItem(pos).getFreeAmount()) > 0) {// 赠送金额
                    viewHolder.zsje_tv.setVisibility(View.VISIBLE);
                    Double freeAmount = Double.valueOf(getItem(pos).getFreeAmount());// 赠送金额
                    String str = freeAmountFormat.format(freeAmount);//赠送余额
                    viewHolder.zsje_tv.setText("(含赠送" + str + "元)");
                    // Example: amount "100" and free amount "20" give "充值120.00元" with the note
                    // "(含赠送20.00元)".
                    amount = amount + freeAmount;
                } else {
                    viewHolder.zsje_tv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.zsje_tv.setVisibility(View.GONE);
                e.printStackTrace();
            }

            String str_amount = freeAmountFormat.format(amount);
            String str_canRefundAmount = freeAmountFormat.format(canRefundAmount);//可退金额
            viewHolder.typename_tv.setText("充值" + str_amount + "元");
            // Appending "" turns a null time into the text "null".
            viewHolder.date_tv.setText(getItem(pos).getCreateTime () + "");
            viewHolder.money_tv.setText(str_canRefundAmount + "");

            // Every row gets the same label; no per-record status is read here.
            viewHolder.isdraw_tv.setText("可退款");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;


    }

    public class ViewHolder2 {
        public ImageView imgs;
        public TextView typename_tv, date_tv, money_tv, isdraw_tv, zsje_tv;
    }

}
