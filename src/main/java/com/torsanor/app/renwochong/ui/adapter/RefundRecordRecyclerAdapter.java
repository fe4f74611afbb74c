/*
 * Binds each RefundRecord into a RecyclerView row through BaseQuickAdapter. A row shows a
 * pay-channel logo, the refund reason text, the creation time, the refund amount to two decimals,
 * and a status label chosen from numeric status codes. The Context given at construction is used
 * only to load the logo drawables. A static helper also formats second-based timestamps with a
 * pattern the caller supplies.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.dc.app.model.order.RefundRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RefundRecordRecyclerAdapter extends BaseQuickAdapter<RefundRecord, BaseViewHolder> {

    private Context mContext;
    private int newResourceId;

    public RefundRecordRecyclerAdapter(Context context, int resource, List objects) {
        super(resource, objects);
        this.mContext = context;
        this.newResourceId = resource;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundRecord item) {
        // Marks this holder as not recyclable, so RecyclerView does not return it to its pool for
        // reuse by another item.
        helper.setIsRecyclable(false);

        // Parsing is not guarded here, so an amount that Double.valueOf cannot read throws out of
        // convert.
        Double money2 = Double.valueOf(item.getRefundAmount()); //退款金额
        DecimalFormat df = new DecimalFormat("0.00");
        String money2Str = df.format(money2);

        //付款方式
        if ("ALIPAY".equals(item.getPayChannel())) {
            //支付宝
            helper.setImageDrawable(R.id.imgs, mContext.getResources().getDrawable(R.mipmap.ic_alipay_logo));
        } else if ("WXPAY".equals(item.getPayChannel())) {
            //微信
            helper.setImageDrawable(R.id.imgs, mContext.getResources().getDrawable(R.mipmap.ic_wx_logo));
        } else {
            helper.setImageDrawable(R.id.imgs, mContext.getResources().getDrawable(R.drawable.ab_us_img));
        }

        // Appending "" makes a null tip or create time print as "null" rather than fail.
        helper.setText(R.id.typename_tv, item.getRefundTip() + "");  //退款原因tip
        helper.setText(R.id.date_tv, item.getCreateTime() + ""); //充值日期
        helper.setText(R.id.money_tv, money2Str + ""); //退款金额

        //退款状态
        if ("0".equals(item.getStatus())) {
            // Only the eight listed codes set a label. Any other status, including null, leaves
            // isdraw_tv untouched.
            helper.setText(R.id.isdraw_tv, "未知");
        } else if ("1".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "待处理");
        } else if ("2".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "客服审核");
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "客服拒回");
        } else if ("4".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "已审核");
        } else if ("5".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "已拒绝");
        } else if ("20".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "退款成功");
        } else if ("21".equals(item.getStatus())) {
            helper.setText(R.id.isdraw_tv, "自动退款失败");
        }
    }

    /**
     * 按格式输出秒级时间戳，时间戳为0时返回空串
     */
    public static String formatData(String dataFormat, long seconds) {

        // Zero is treated as no time and gives an empty string rather than the epoch date.
        if (seconds == 0L) {

            return "";

        }

        // Seconds are scaled to the milliseconds Date expects, so 1 becomes 1000. The formatter
        // uses its default locale and time zone.
        long timestamp = seconds * 1000;

        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));

    }
}
