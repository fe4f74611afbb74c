/*
 * Holds the nine child views of the coupon_item_b layout: an ImageView, a RelativeLayout and seven
 * TextViews under a LinearLayout root. inflate creates the tree, attaches it to a parent when
 * asked, and passes the root to bind. bind looks up each id in the order the fields are declared
 * and stops at the first missing view, throwing with its resource name. Only when all nine are
 * found does bind call the private constructor.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class CouponItemBBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given View to LinearLayout, so the layout root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCouponTagNum;

    /**
     * The single RelativeLayout child. The lookup infers this type, so a view of another class
     * under rl_get_coupon fails with ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout rlGetCoupon;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvCouponDate;

    @NonNull
    public final TextView tvCouponDiscountRule;

    @NonNull
    public final TextView tvCouponNum;

    @NonNull
    public final TextView tvCouponType;

    @NonNull
    public final TextView tvGetCoupon;

    @NonNull
    public final TextView tvRmb;

    /**
     * Private; bind is its only caller, and passes views it has already null-checked, in the same
     * order the fields are declared.
     */
    private CouponItemBBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCouponTagNum,
            @NonNull RelativeLayout rlGetCoupon, @NonNull TextView tvCouponAmount,
            @NonNull TextView tvCouponDate, @NonNull TextView tvCouponDiscountRule,
            @NonNull TextView tvCouponNum, @NonNull TextView tvCouponType,
            @NonNull TextView tvGetCoupon, @NonNull TextView tvRmb) {
        this.rootView = rootView;
        this.ivCouponTagNum = ivCouponTagNum;
        this.rlGetCoupon = rlGetCoupon;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponDate = tvCouponDate;
        this.tvCouponDiscountRule = tvCouponDiscountRule;
        this.tvCouponNum = tvCouponNum;
        this.tvCouponType = tvCouponType;
        this.tvGetCoupon = tvGetCoupon;
        this.tvRmb = tvRmb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so it returns a detached tree.
     */
    @NonNull
    public static CouponItemBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponItemBBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. parent, when present, only shapes the root's layout
        // parameters, and the addView below attaches the root instead.
        View root = inflater.inflate(R.layout.coupon_item_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponItemBBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // If tv_coupon_amount and tv_rmb are both missing, the block exits at tv_coupon_amount
        // with id set to R.id.tv_coupon_amount, so only that name reaches the message.
        missingId: {
            id = R.id.iv_coupon_tag_num;
            ImageView ivCouponTagNum = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponTagNum == null) {
                break missingId;
            }

            id = R.id.rl_get_coupon;
            RelativeLayout rlGetCoupon = ViewBindings.findChildViewById(rootView, id);
            if (rlGetCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount;
            TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponAmount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_date;
            TextView tvCouponDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDate == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount_rule;
            TextView tvCouponDiscountRule = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscountRule == null) {
                break missingId;
            }

            id = R.id.tv_coupon_num;
            TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponNum == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type;
            TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponType == null) {
                break missingId;
            }

            id = R.id.tv_get_coupon;
            TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCoupon == null) {
                break missingId;
            }

            id = R.id.tv_rmb;
            TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
            if (tvRmb == null) {
                break missingId;
            }

            // Reached only after all nine lookups have returned non-null views.
            return new CouponItemBBinding((LinearLayout) rootView, ivCouponTagNum, rlGetCoupon,
                    tvCouponAmount, tvCouponDate, tvCouponDiscountRule, tvCouponNum, tvCouponType,
                    tvGetCoupon, tvRmb);
        }
        // getResourceName gives the id's package:type/entry name, which is appended to the message
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so every public field of a returned
        // instance is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
