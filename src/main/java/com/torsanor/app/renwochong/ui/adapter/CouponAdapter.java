/*
 * Binds Coupon items to coupon_item rows: the amount with two decimals, a type name and usage
 * line, a validity range, a selected marker, a zero-padded number and the account scope built by
 * getAccountScope. Text and dash colors come from CouponRecyclerAdapter.COLOR_ENABLE for every
 * row, and the sites button and status icon are hidden. Each row has a collapsible details panel
 * that getView resets to collapsed and onClickMoreInfo toggles through the row's ViewHolder2.
 * Binding runs in one try block, so a failure is logged and the rest of that row keeps whatever
 * the recycled view last showed.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.dc.app.model.user.Coupon;

import java.util.List;

public class CouponAdapter extends ArrayAdapter<Coupon> {

    private static final String TAG = CouponAdapter.class.getSimpleName();

    private int newResourceId;

    public CouponAdapter(Context context, int textViewResourceId, List<Coupon> couponList) {
        super(context, textViewResourceId, couponList);
        newResourceId = textViewResourceId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        // 判断convertView是否为空
        // 如果不为空可以复用之前的View
        if (convertView != null) {
            viewHolder = (ViewHolder2) convertView.getTag();
        } else {
            // Inflating against the parent with attachToRoot false gives the row its layout params
            // without adding it to the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_item, parent, false);
            viewHolder = new ViewHolder2(convertView);
        }
        try {
            Coupon coupon = getItem(position);
            viewHolder.tvRmb.setTextColor(CouponRecyclerAdapter.COLOR_ENABLE);
            // BigDecimal.setScale(2) without a rounding mode pads, e.g. 5 gives "5.00", but throws
            // if nonzero decimals would be lost; the catch below then logs it.
            viewHolder.tvCouponAmount.setText(coupon.getAmount().setScale(2).toString());
            viewHolder.tvCouponAmount.setTextColor(CouponRecyclerAdapter.COLOR_ENABLE);
            viewHolder.bnAvailableSites.setVisibility(View.GONE);
            viewHolder.ivCouponStatus.setVisibility(View.GONE);
            // 设置虚线的宽度、颜色和间隔
            GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.vDashLine.getBackground();
            // Mutates the row's existing background, so the layout must give this view a
            // GradientDrawable background or the cast fails.
            gradientDrawable.setStroke(5, CouponRecyclerAdapter.COLOR_ENABLE, 5, 5);
            viewHolder.vDashLine.setBackground(gradientDrawable);

            String strUsage = "";
            // Only SERV_FEE_FIX gets a usage line; any other type shows a generic name and the
            // usage view is hidden.
            if ("SERV_FEE_FIX".equals(coupon.getType())) {
                viewHolder.tvCouponName.setText("服务费满减券");
                // intValue drops decimals, e.g. a condition of 100.00 and an amount of 10.50 give
                // "订单服务费满100减10元".
                strUsage = "订单服务费满" + coupon.getConditionAmount().intValue() + "减" + coupon.getAmount().intValue() + "元";
            } else {
                viewHolder.tvCouponName.setText("优惠券");
            }
            setText(viewHolder.tvCouponUsage, strUsage);

            String strExpireDate = "";
            // Splitting on a space keeps only the text before the first space. With only an end
            // time the line reads "有效期: 至" plus that part; with no end time it is empty.
            if (!TextUtils.isEmpty(coupon.getValidTimeFrom()) && !TextUtils.isEmpty(coupon.getValidTimeTo())) {
                strExpireDate = "有效期: " + coupon.getValidTimeFrom().split(" ")[0]
                        + "至" + coupon.getValidTimeTo().split(" ")[0];
            } else if (!TextUtils.isEmpty(coupon.getValidTimeTo())) {
                strExpireDate = "有效期: " + "至" + coupon.getValidTimeTo().split(" ")[0];
            }
            viewHolder.tvValidDate.setText(strExpireDate);

            // A null selected flag counts as not selected.
            if (Boolean.TRUE.equals(coupon.getSelected())) {
                viewHolder.ivSelectTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSelectTag.setVisibility(View.GONE);
            }
            // Zero-pads the id to six digits, e.g. 42 becomes "000042".
            viewHolder.tvCouponNo.setText(String.format("%06d", coupon.getId()));
            viewHolder.tvAccounts.setText(getAccountScope(coupon));

            // The lambda captures this row's holder, so the toggle only affects this row's views.
            // The expanded state is kept on the view, not on the coupon, and is collapsed on each bind.
            viewHolder.llMoreInfo.setVisibility(View.GONE);
            viewHolder.bnArrow.setRotation(-90);
            viewHolder.llShowMoreInfo.setOnClickListener(view -> onClickMoreInfo(viewHolder));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // Set after binding so both the new-row and recycled paths leave the holder on the view.
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void onClickMoreInfo(final ViewHolder2 viewHolder) {
        // A visible panel collapses and turns the arrow to -90 degrees; any other state expands it
        // and turns the arrow to 90, matching the collapsed default set in getView.
        int status = viewHolder.llMoreInfo.getVisibility();
        if (status == View.VISIBLE) {
            viewHolder.llMoreInfo.setVisibility(View.GONE);
            viewHolder.bnArrow.setRotation(-90);
        } else {
            viewHolder.llMoreInfo.setVisibility(View.VISIBLE);
            viewHolder.bnArrow.setRotation(90);
        }
    }

    /**
     * Builds the account-scope line. Personal plus prepay gives "限个人账户、即充即退使用". If commEnable is
     * on without commName, the text lacks a trailing "、" and is kept whole after the "限" prefix,
     * giving "限个人账户、商会会员使用". If nothing is enabled, the result is just "使用".
     */
    private String getAccountScope(Coupon coupon) {
        StringBuilder sbAccounts = new StringBuilder();
        sbAccounts.append("限");
        StringBuilder sbAccountsText = new StringBuilder();
        if (Boolean.TRUE.equals(coupon.getPersonalEnable())) {
            sbAccountsText.append("个人账户、");
        }
        if (Boolean.TRUE.equals(coupon.getPrepayEnable())) {
            sbAccountsText.append("即充即退、");
        }
        if (Boolean.TRUE.equals(coupon.getCommEnable())) {
            sbAccountsText.append("商会会员");
            if (!TextUtils.isEmpty(coupon.getCommName())) {
                // With a commName, e.g. personal plus a commerce group named X, the text
                // "个人账户、商会会员(X)、" loses its last "、" and the result is "限个人账户、商会会员(X)使用".
                sbAccountsText.append("(").append(coupon.getCommName()).append(")").append("、");
            }
        }
        String strText = sbAccountsText.toString();
        if (strText.endsWith("、")) {
            sbAccounts.append(strText.substring(0, strText.length() - 1));
        } else {
            // When no account type is enabled the builder is swapped for the empty one, which
            // drops the "限" prefix.
            sbAccounts = strText.isEmpty() ? sbAccountsText : sbAccounts.append(strText);
        }
        sbAccounts.append("使用");
        return sbAccounts.toString();
    }

    /**
     * Looks up every row view once at inflation; getView reads them back from the tag on reuse.
     */
    public class ViewHolder2 {
        TextView tvRmb;
        TextView tvCouponAmount;
        TextView bnAvailableSites;
        ImageView ivCouponStatus;
        View vDashLine;
        ImageView ivSelectTag;
        TextView tvCouponName;
        TextView tvCouponUsage;
        TextView tvValidDate;

        RelativeLayout llShowMoreInfo;

        TextView bnArrow;
        LinearLayout llMoreInfo;
        TextView tvCouponNo;
        TextView tvAccounts;

        public ViewHolder2(View view) {
            tvRmb = view.findViewById(R.id.tv_rmb);
            tvCouponAmount = view.findViewById(R.id.tv_coupon_amount);
            bnAvailableSites = view.findViewById(R.id.bn_available_sites);
            ivCouponStatus = view.findViewById(R.id.iv_coupon_status);
            vDashLine = view.findViewById(R.id.v_dash_line);
            ivSelectTag = view.findViewById(R.id.iv_coupon_tag_selected);
            tvCouponName = view.findViewById(R.id.tv_coupon_type);
            tvCouponUsage = view.findViewById(R.id.tv_coupon_usage);
            tvValidDate = view.findViewById(R.id.tv_coupon_date);

            llShowMoreInfo = view.findViewById(R.id.ll_show_more_info);
            bnArrow = view.findViewById(R.id.bn_arrow);

            llMoreInfo = view.findViewById(R.id.ll_more_info);
            tvCouponNo = view.findViewById(R.id.tv_coupon_no);
            tvAccounts = view.findViewById(R.id.tv_coupon_accounts);
        }
    }

    /**
     * Hides the view for null or empty text instead of showing a blank line, and makes it visible
     * again when a reused row has text.
     */
    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
