/*
 * Lists coupon activities on coupon_item_b rows, showing the amount, a name and discount rule from
 * CouponDisplayUtils, an end date, a count for FREE_ACQUIRE activities and whether the user has
 * already obtained the coupon. Unclaimed rows send clicks on the claim area and its text to the
 * ClickCouponListener given to the constructor, passing the row's item; obtained rows have those
 * listeners removed. Rows are reused through the ViewHolder2 kept in each view's tag.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.CouponDisplayUtils;
import com.dc.app.model.user.CouponActivityDto;

import java.util.List;

public class CouponBAdapter extends ArrayAdapter<CouponActivityDto> {

    private static final String TAG = CouponBAdapter.class.getSimpleName();

    private static final int RESOURCE_ID = R.layout.coupon_item_b;

    /**
     * Called for every click on an unclaimed row, so it must be non-null whenever such a row can
     * be tapped.
     */
    private ClickCouponListener clickCouponListener;

    public CouponBAdapter(Context context, ClickCouponListener clickCouponListener, List<CouponActivityDto> couponList) {
        super(context, RESOURCE_ID, couponList);
        this.clickCouponListener = clickCouponListener;
    }

    public interface ClickCouponListener {

        void onClickCoupon(CouponActivityDto couponActivityDto);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        // 判断convertView是否为空
        // 如果不为空可以复用之前的View
        if (convertView != null) {
            viewHolder = (ViewHolder2) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_item_b, parent, false);
            viewHolder = new ViewHolder2(convertView);
        }
        try {
            CouponActivityDto coupon = getItem(position);
            viewHolder.tvRmb.setTextColor(CouponRecyclerAdapter.COLOR_ENABLE);
            // setScale(2) pads to two decimals and throws if rounding would be needed; the catch
            // then logs and skips the rest of this row's binding.
            viewHolder.tvCouponAmount.setText(coupon.getAmount().setScale(2).toString());
            viewHolder.tvCouponName.setText(CouponDisplayUtils.formatCouponName(coupon.getCouponType()));
            viewHolder.tvDiscountRule.setText(CouponDisplayUtils.formatCouponDiscountRule(
                    coupon.getCouponType(), coupon.getAmount(), coupon.getConditionAmount()));
            // Shows only the part of timeTo before its first space; a missing end time hides the
            // line.
            if (!TextUtils.isEmpty(coupon.getTimeTo())) {
                String strExpireDate = "有效期至" + coupon.getTimeTo().split(" ")[0];
                viewHolder.tvValidDate.setText(strExpireDate);
                viewHolder.tvValidDate.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvValidDate.setVisibility(View.GONE);
            }
            // The type check ignores case; e.g. an acquire count of 3 shows "3张" with its tag
            // icon, and other types hide both.
            if ("FREE_ACQUIRE".equalsIgnoreCase(coupon.getType())) {
                viewHolder.tvCouponNum.setText(coupon.getAcquireCount() + "张");
                viewHolder.ivCouponNumTag.setVisibility(View.VISIBLE);
                viewHolder.tvCouponNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCouponNumTag.setVisibility(View.GONE);
                viewHolder.tvCouponNum.setVisibility(View.GONE);
            }
            // A null obtained flag counts as not obtained, so the row stays claimable and uses the
            // highlighted color.
            if (Boolean.TRUE.equals(coupon.getObtained())) {
                viewHolder.tvAcquireCoupon.setText("已领取");
                viewHolder.tvAcquireCoupon.setTextColor(Color.parseColor("#999999"));
            } else {
                viewHolder.tvAcquireCoupon.setText("立即领券");
                viewHolder.tvAcquireCoupon.setTextColor(Color.parseColor("#FF9000"));
            }
            // Runs last so the listeners always match the claimed state just rendered.
            setListener(viewHolder, convertView, coupon);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * Obtained coupons get their listeners cleared, so a reused row claims nothing.
     */
    private void setListener(ViewHolder2 viewHolder, View convertView, CouponActivityDto coupon) {
        if (!Boolean.TRUE.equals(coupon.getObtained())) {
            // The claim container is looked up on each bind because the holder does not cache it;
            // both views forward the same captured item.
            convertView.findViewById(R.id.rl_get_coupon).setOnClickListener(view -> clickCouponListener.onClickCoupon(coupon));
            viewHolder.tvAcquireCoupon.setOnClickListener(view -> clickCouponListener.onClickCoupon(coupon));
        } else {
            convertView.findViewById(R.id.rl_get_coupon).setOnClickListener(null);
            viewHolder.tvAcquireCoupon.setOnClickListener(null);
        }
    }

    public class ViewHolder2 {
        TextView tvRmb;
        TextView tvCouponAmount;
        TextView tvCouponName;
        TextView tvDiscountRule;
        TextView tvValidDate;
        TextView tvAcquireCoupon;
        ImageView ivCouponNumTag;
        TextView tvCouponNum;

        public ViewHolder2(View view) {
            tvRmb = view.findViewById(R.id.tv_rmb);
            tvCouponAmount = view.findViewById(R.id.tv_coupon_amount);
            tvCouponName = view.findViewById(R.id.tv_coupon_type);
            tvDiscountRule = view.findViewById(R.id.tv_coupon_discount_rule);
            tvValidDate = view.findViewById(R.id.tv_coupon_date);
            tvAcquireCoupon = view.findViewById(R.id.tv_get_coupon);
            ivCouponNumTag = view.findViewById(R.id.iv_coupon_tag_num);
            tvCouponNum = view.findViewById(R.id.tv_coupon_num);
        }
    }
}
