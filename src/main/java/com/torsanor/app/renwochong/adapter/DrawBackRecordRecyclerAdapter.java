/*
 * Binds refund records into RecyclerView rows through BaseQuickAdapter's convert. Each row gets a
 * channel icon, the refund tip, the creation time, the refund amount to two decimals and a status
 * text chosen from the status code. formatData is a static helper that turns a timestamp in
 * seconds into text with a given pattern.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.DrawBackRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DrawBackRecordRecyclerAdapter extends BaseQuickAdapter<DrawBackRecord, BaseViewHolder> {
    private final Context mContext;
    private int newResourceId;



    public DrawBackRecordRecyclerAdapter(Context context, int newResourceId, List data) {
        super(newResourceId, data);
        mContext = context;
        this.newResourceId = newResourceId;
    }

    @Override
    protected void convert(BaseViewHolder holder,DrawBackRecord item) {

        // Marks the holder as not recyclable, so RecyclerView does not hand it to another item.
        holder.setIsRecyclable(false);

        // The refund amount is parsed without scaling, so "12.5" shows as "12.50"; there is no try
        // here, so an unparsable value throws out of convert.
        Double amount = Double.valueOf(item.getRefundAmount());//退款金额
        DecimalFormat freeAmountFormat = new DecimalFormat("0.00");
        String str_amount = freeAmountFormat.format(amount);

        // ALIPAY and WXPAY get their own icons; any other channel, including null, gets ab_us_img.
        if ("ALIPAY".equals(item.getPayChannel())) {
            holder.setImageDrawable(R.id.imgs,mContext.getResources().getDrawable(R.drawable.alipay));
        } else if ("WXPAY".equals(item.getPayChannel())) {
            holder.setImageDrawable(R.id.imgs,mContext.getResources().getDrawable(R.drawable.weixin));
        } else {
            holder.setImageDrawable(R.id.imgs,mContext.getResources().getDrawable( R.drawable.ab_us_img));
        }
        holder.setText(R.id.typename_tv, item.getRefundTip()+"");
        holder.setText(R.id.date_tv, item.getCreateTime() + "");
        holder.setText(R.id.money_tv, str_amount+"");

        //退款状态 0-未知 1-待处理 2-客服审核 3-客服拒绝 4-已审核 5-已拒绝 20-退款成功 21-自动退款失败
        if("0".equals(item.getStatus())){
            // Only the eight listed codes set a text; any other code leaves isdraw_tv as it is.
            holder.setText(R.id.isdraw_tv, "未知");
        }else if("1".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "待处理");
        }else if("2".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "客服审核");
        }else if("3".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "客服拒绝");
        }else if("4".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "已审核");
        }else if("5".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "已拒绝");
        }else if("20".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "退款成功");
        }else if("21".equals(item.getStatus())){
            holder.setText(R.id.isdraw_tv, "自动退款失败");
        }

    }

    /**
     * timeStamp is taken as seconds and multiplied by 1000 for Date, and 0 returns an empty string
     * instead of the epoch. The pattern is applied in the default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        String result;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp));
        return result;
    }
}
