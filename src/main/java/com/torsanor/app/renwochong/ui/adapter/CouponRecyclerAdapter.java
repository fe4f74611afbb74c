/*
 * Binds each Coupon to a coupon card in a RecyclerView through BaseQuickAdapter. `convert` first
 * picks colours, the status icon and the action button from the coupon status (ENABLE, USED,
 * EXPIRE or anything else). It then fills in the type label, the usage condition, the validity
 * text and the account scope. The action button either opens SiteListActivity with the coupon's
 * usable site ids or opens OrderDetailActivity for the order the coupon was used on. A separate
 * control expands or collapses an extra info panel in place, and the Context given at construction
 * is kept for toasts, drawables and starting activities.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.activity.SiteListActivity;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.user.Coupon;

import java.util.List;

public class CouponRecyclerAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    private static final String TAG = CouponRecyclerAdapter.class.getSimpleName();

    private int newResourceId;
    /**
     * Used for the "no usable site" toast, for loading the green button background and as the
     * launcher for both target activities.
     */
    private Context context;

    public CouponRecyclerAdapter(Context context, int layoutId, List<Coupon> data) {
        super(layoutId, data);
        this.newResourceId = layoutId;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Coupon coupon) {
        // The expanded state of ll_more_info lives only in the view and is never reset here, so
        // keeping this holder out of reuse stops one card's expanded panel, listeners and mutated
        // backgrounds from showing up on another coupon.
        baseViewHolder.setIsRecyclable(false);
        int color;
        try {

            baseViewHolder.setVisible(R.id.iv_coupon_tag_selected, false);
            // Left-pads the id with zeros to six digits, so an id of 42 is shown as 000042.
            baseViewHolder.setText(R.id.tv_coupon_no, String.format("%06d", coupon.getId()));
            baseViewHolder.setText(R.id.tv_coupon_amount, coupon.getAmount().setScale(2).toString());

            View dashLine = baseViewHolder.getView(R.id.v_dash_line);
            // `mutate()` gives this view its own drawable state, so the `setStroke` calls below
            // recolour only this card and not every view that shares the same background resource.
            GradientDrawable dashLineDrawable = (GradientDrawable) dashLine.getBackground().mutate();

            TextView btnSites = baseViewHolder.getView(R.id.bn_available_sites);
            GradientDrawable btnBgDrawable = (GradientDrawable) btnSites.getBackground().mutate();

            ImageView ivStatus = baseViewHolder.getView(R.id.iv_coupon_status);
            // 可用优惠券
            if ("ENABLE".equalsIgnoreCase(coupon.getStatus())) {
                color = COLOR_ENABLE;
                baseViewHolder.setTextColor(R.id.tv_rmb, color);
                baseViewHolder.setTextColor(R.id.tv_coupon_amount, color);

                baseViewHolder.setVisible(R.id.ll_bn_available_sites, true);
                baseViewHolder.setTextColor(R.id.bn_available_sites, color);

                dashLineDrawable.setStroke(5, color, 5.0f, 5.0f);
                dashLine.setBackground(dashLineDrawable);

                btnBgDrawable.setStroke(5, color);
                btnSites.setBackground(btnBgDrawable);

                ivStatus.setVisibility(View.GONE);

                // Only usable coupons get the site-list action; the button row is shown and
                // outlined in the enabled colour.
                baseViewHolder.getView(R.id.ll_bn_available_sites).setOnClickListener(v -> {
                    onClickAvailableSites(coupon);
                });
            }
            // 不可用优惠券
            else {
                color = COLOR_DISABLE;
                baseViewHolder.setTextColor(R.id.tv_rmb, color);
                baseViewHolder.setTextColor(R.id.tv_coupon_amount, color);

                // The button row is hidden by default for unusable coupons; only the USED branch
                // below shows it again, as a green "关联订单" button.
                baseViewHolder.setVisible(R.id.ll_bn_available_sites, false);
                baseViewHolder.setTextColor(R.id.bn_available_sites, color);

                dashLineDrawable.setStroke(5, color, 5.0f, 5.0f);
                dashLine.setBackground(dashLineDrawable);
                // 已使用优惠券
                if ("USED".equalsIgnoreCase(coupon.getStatus())) {
                    baseViewHolder.setVisible(R.id.ll_bn_available_sites, true);
                    baseViewHolder.setTextColor(R.id.bn_available_sites, Color.parseColor("#0DCC6C"));
                    btnSites.setBackground(context.getDrawable(R.drawable.bg_green_empty_radius_8));
                    btnSites.setText("关联订单");

                    ivStatus.setImageResource(R.mipmap.ic_coupon_used);
                    baseViewHolder.getView(R.id.ll_bn_available_sites).setOnClickListener(v -> {
                        onClickOrder(coupon);
                    });
                }
                // 已过期优惠券
                else if ("EXPIRE".equalsIgnoreCase(coupon.getStatus())) {
                    // Expired coupons keep the hidden button row and only get the expired icon and
                    // a grey outline.
                    ivStatus.setImageResource(R.mipmap.ic_coupon_expire);
                    btnBgDrawable.setStroke(5, color);
                    btnSites.setBackground(btnBgDrawable);
                }
                // 其它未知状态
                else {
                    Log.d(TAG, "coupon.id = " + coupon.getId() + ", status = " + coupon.getStatus());
                    // An unrecognised status is treated like a disabled coupon with no status
                    // icon; the status is logged so it can be traced.
                    ivStatus.setVisibility(View.GONE);
                    btnBgDrawable.setStroke(5, color);
                    btnSites.setBackground(btnBgDrawable);
                }
            }

            // The type is compared case-sensitively, unlike the status. With a condition of 100
            // and an amount of 10, the text reads 订单服务费满100元减10元.
            boolean isServFeeFix = "SERV_FEE_FIX".equals(coupon.getType()) ? true : false;
            String limitStr = "";
            if (isServFeeFix) {
                baseViewHolder.setText(R.id.tv_coupon_type, "服务费满减券");
                // `intValue()` drops any fraction, so an amount of 9.50 appears as 9 in this
                // sentence even though tv_coupon_amount shows 9.50.
                limitStr = "订单服务费满" + coupon.getConditionAmount().intValue() + "元减" + coupon.getAmount().intValue() + "元";
            } else if ("TOTAL_FEE".equals(coupon.getType())) {
                baseViewHolder.setText(R.id.tv_coupon_type, "总额满减券");
                limitStr = "订单总额满" + coupon.getConditionAmount().intValue() + "元减" + coupon.getAmount().intValue() + "元";
            } else {
                // Other types get the generic label and no condition text, so `setText` hides
                // tv_coupon_usage.
                baseViewHolder.setText(R.id.tv_coupon_type, "优惠券");
            }
            setText(baseViewHolder, R.id.tv_coupon_usage, limitStr);

            String validTimeStr = "";
            // Only the part before the first space of each value is shown, which drops a
            // time-of-day part. A start with no end gives empty text, and the date line is then
            // hidden.
            if (!TextUtils.isEmpty(coupon.getValidTimeFrom()) && !TextUtils.isEmpty(coupon.getValidTimeTo())) {
                validTimeStr = "有效期: " + coupon.getValidTimeFrom().split(" ")[0] + "至" + coupon.getValidTimeTo().split(" ")[0];
            } else if (!TextUtils.isEmpty(coupon.getValidTimeTo())) {
                validTimeStr = "有效期: " + "至" + coupon.getValidTimeTo().split(" ")[0];
            }
            setText(baseViewHolder, R.id.tv_coupon_date, validTimeStr);
            baseViewHolder.setText(R.id.tv_coupon_accounts, getAccountScope(coupon));
            baseViewHolder.getView(R.id.ll_show_more_info).setOnClickListener(v -> {
                onClickMoreInfo(baseViewHolder);
            });

        } catch (Exception e) {
            // Any exception thrown while binding stops the remaining steps; views set before that
            // point keep their new values, and the rest keep whatever the layout had.
            Log.e(TAG, e.getMessage(), e);
        }

    }


    /**
     * Each enabled scope adds a label followed by 、; the final 、 is cut off and the result is
     * wrapped as 限…使用. For example, personal and prepay enabled give 限个人账户、即充即退使用. With no scope
     * enabled, `sb2` is empty, the else branch takes it, and the result is just 使用.
     */
    private String getAccountScope(Coupon coupon) {//个人账户、即充即退和商会会员。
        StringBuilder sb1 = new StringBuilder();
        sb1.append("限");
        StringBuilder sb2 = new StringBuilder();

        if (Boolean.TRUE.equals(coupon.getPersonalEnable())) {
            sb2.append("个人账户、");
        }
        if (Boolean.TRUE.equals(coupon.getPrepayEnable())) {
            sb2.append("即充即退、");
        }
        if (Boolean.TRUE.equals(coupon.getCommEnable())) {
            sb2.append("商会会员");
            if (!TextUtils.isEmpty(coupon.getCommName())) {
                sb2.append("(").append(coupon.getCommName()).append(")");
            }
            sb2.append("、");
        }
        final String s = sb2.toString();
        if (s.endsWith("、")) {
            sb1.append(s.substring(0, s.length() - 1));
        } else {
            sb1 = sb2;
        }

        return sb1.append("使用").toString();
    }

    /**
     * Visibility of the panel is the only state; the arrow is turned to -90 when collapsed and 90
     * when expanded, so each tap flips both.
     */
    private void onClickMoreInfo(BaseViewHolder baseViewHolder) {
        View llMoreInfo = baseViewHolder.getView(R.id.ll_more_info);
        TextView btnArrow = baseViewHolder.getView(R.id.bn_arrow);

        if (llMoreInfo.getVisibility() == View.VISIBLE) {
            llMoreInfo.setVisibility(View.GONE);
            btnArrow.setRotation(-90);
        } else {
            llMoreInfo.setVisibility(View.VISIBLE);
            btnArrow.setRotation(90);
        }
    }

    /**
     * A null or empty site list shows a toast and opens nothing. Otherwise the ids are passed as a
     * String array, and the site list is opened without its search bar or filter.
     */
    private void onClickAvailableSites(Coupon coupon) {
        List<String> siteIdList = coupon.getUsableSiteIdList();

        if (CollectionUtils.isNullOrEmpty(siteIdList)) {
            Toast.makeText(context, "无可用场站", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(context, SiteListActivity.class);
        String[] siteIdArray = new String[siteIdList.size()];
        String[] siteIds = siteIdList.toArray(siteIdArray);

        intent.putExtra("showSearchBar", false);
        intent.putExtra("showFilter", false);
        intent.putExtra("siteIds", siteIds);
        context.startActivity(intent);
    }

    private void onClickOrder(Coupon coupon) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();

        // isfromSuccess: 代表是否从下单成功页跳转到订单详情页
        bundle.putString("orderNo", coupon.getOrderNo());
        bundle.putString("isfromSuccess", "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Null or empty text hides the view entirely instead of leaving a blank line; non-empty text
     * makes it visible again and sets it.
     */
    private void setText(BaseViewHolder baseViewHolder, int resourceId, String text) {
        if (TextUtils.isEmpty(text)) {
            baseViewHolder.getView(resourceId).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(resourceId).setVisibility(View.VISIBLE);
            baseViewHolder.setText(resourceId, text);
        }
    }

    /**
     * Accent colour for usable coupons and the grey for every other status, applied to the amount,
     * the currency sign, the dashed divider and the button outline.
     */
    public static final int COLOR_ENABLE = Color.parseColor("#FF9000");
    public static final int COLOR_DISABLE = Color.parseColor("#B5B5B5");
}
