/*
 * Binds each DrawBack recharge into a reusable ListView row. A row shows a payment logo, the total
 * credited amount, the creation time and the amount still refundable, and it is always labelled
 * 可退款. Rows are inflated from ac_drawback_item once, and their child lookups are cached in a
 * ViewHolder2 stored as the view's tag, so a reused view only has its text and images rebound. The
 * accType given at construction is read on every bind: COMMERCIAL uses the unit 代金币, and anything
 * else uses 元.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.dc.app.model.order.DrawBack;

import java.text.DecimalFormat;
import java.util.List;

public class RefundListAdapter extends ArrayAdapter<DrawBack> {
    private static final String TAG = RefundListAdapter.class.getSimpleName();
    private int newResourceId;
    /**
     * Compared with "COMMERCIAL" on each bind, so null or any other value falls through to the 元
     * wording.
     */
    private String accType;

    public RefundListAdapter(Context context, int resource, List<DrawBack> objects, String accType) {
        super(context, resource, objects);
        this.newResourceId = resource;
        this.accType = accType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder2 = null;
        // A null convertView means there is no view to reuse. The row is inflated with
        // attachToRoot false so the ListView can add it itself, and its children are looked up
        // only this once.
        if (convertView == null) {
            holder2 = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ac_drawback_item, parent, false);

            holder2.imgs = (ImageView) convertView.findViewById(R.id.imgs);
            holder2.typename_tv = (TextView) convertView.findViewById(R.id.typename_tv);
            holder2.date_tv = (TextView) convertView.findViewById(R.id.date_tv);
            holder2.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            holder2.zsje_tv = (TextView) convertView.findViewById(R.id.zsje_tv);
            holder2.isdraw_tv = (TextView) convertView.findViewById(R.id.isdraw_tv);

            Context context = getContext();
            // The tag is how the reuse branch gets the cached views back. Without it getTag would
            // return null and every holder access in the bind would fail.
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }

        // Any exception in the bind, such as a null item or an unparsable amount, is logged here.
        // The row is then returned with whatever its views already held, which for a reused view
        // is the previous item's content.
        try {
            // WX_LITE and ALIPAY_LITE map straight to their logos. Android and iOS app sources use
            // the pay channel to pick the logo instead. Any other source, including null, gets the
            // default image.
            if ("WX_LITE".equals(getItem(position).getSourceType())) {
                //微信公众号
                Glide.with(getContext()).load(R.mipmap.ic_wx_logo).into(holder2.imgs);
            } else if ("ALIPAY_LITE".equals(getItem(position).getSourceType())) {
                //支付宝生活号
                Glide.with(getContext()).load(R.mipmap.ic_alipay_logo).into(holder2.imgs);
            } else if ("ANDROID_APP".equals(getItem(position).getSourceType()) || "IOS_APP".equals(getItem(position).getSourceType())) {
                //APP
                if ("ALIPAY".equals(getItem(position).getPayChannel())) {
                    //支付宝
                    Glide.with(getContext()).load(R.mipmap.ic_alipay_logo).into(holder2.imgs);
                } else if ("WXPAY".equals(getItem(position).getPayChannel())) {
                    //微信
                    Glide.with(getContext()).load(R.mipmap.ic_wx_logo).into(holder2.imgs);
                } else {
                    Glide.with(getContext()).load(R.drawable.ab_us_img).into(holder2.imgs);
                }
            } else {
                Glide.with(getContext()).load(R.drawable.ab_us_img).into(holder2.imgs);
            }

            //充值金额
            Double money = Double.valueOf(getItem(position).getAmount());
            //可退款金额
            Double money2 = Double.valueOf(getItem(position).getCanRefundAmount());

            // The "0.00" pattern keeps at least one integer digit and exactly two decimals, so 5
            // prints as "5.00" and 0.5 as "0.50".
            DecimalFormat df = new DecimalFormat("0.00");
            //字符串保存两位小数
            try {
                // This inner try keeps a bad free amount from blanking the whole row. money stays
                // the plain recharge amount, and zsje_tv is hidden.
                Double zsmoney = Double.valueOf(getItem(position).getFreeAmount());
                // A free amount of zero or below hides the gift label and leaves money as the
                // recharge amount alone.
                if (zsmoney > 0) {

                    holder2.zsje_tv.setVisibility(View.VISIBLE); //显示赠送金额
                    zsmoney = Double.valueOf(getItem(position).getFreeAmount()); //赠送金额
                    String zsje = df.format(zsmoney);

                    if ("COMMERCIAL".equals(accType)) {
                        holder2.zsje_tv.setText("(含赠送" + zsje + "代金币)");
                    } else {
                        holder2.zsje_tv.setText("(含赠送" + zsje + "元)");
                    }

                    // Example: an amount of 100 with a free amount of 20 under COMMERCIAL shows
                    // "(含赠送20.00代金币)" here and "充值120.00代金币" as the title, so the title is the
                    // recharge plus the gift.
                    money += zsmoney; //充值金额
                } else {
                    holder2.zsje_tv.setVisibility(View.GONE);
                }
            } catch (Exception e22) {
                holder2.zsje_tv.setVisibility(View.GONE);
                Log.e(TAG, e22.getMessage(), e22);
            }

            String moneyStr = df.format(money);
            // The refundable amount is shown as given, without the gift added, so in the example
            // above a canRefundAmount of 80 prints "80.00".
            String money2Str = df.format(money2);
            if ("COMMERCIAL".equals(accType)) {
                holder2.typename_tv.setText("充值" + moneyStr + "代金币");
            } else {
                holder2.typename_tv.setText("充值" + moneyStr + "元");
            }
            // String concatenation turns a null create time into the text "null" instead of
            // throwing.
            holder2.date_tv.setText("" + getItem(position).getCreateTime()); //充值日期
            holder2.money_tv.setText("" + money2Str); //可退款金额
            holder2.isdraw_tv.setText("可退款");

        } catch (Exception e2) {
            Log.e(TAG, e2.getMessage(), e2);
        }
        return convertView;
    }

    /**
     * Holds the six child views found once per inflated row. The fields are filled only in the
     * inflate branch and are read on every bind.
     */
    public class ViewHolder2 {
        public ImageView imgs;
        public TextView typename_tv;
        public TextView date_tv;
        public TextView money_tv;
        public TextView zsje_tv;
        public TextView isdraw_tv;
    }

}
