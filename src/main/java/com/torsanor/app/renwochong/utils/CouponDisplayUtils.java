/*
 * Turns coupon type codes and amounts into Chinese display labels. Only SERV_FEE_FIX and TOTAL_FEE
 * are recognized; other codes get the generic name and an empty rule. The site-list summary uses
 * the short rule of the first obtained coupon.
 */
package com.torsanor.app.renwochong.utils;

import android.text.TextUtils;

import com.dc.app.model.user.CouponActivityDto;

import java.math.BigDecimal;
import java.util.List;

//优惠券显示工具类
public class CouponDisplayUtils {


	public static String formatCouponName(String couponType) {
		if ("SERV_FEE_FIX".equals(couponType)) {
			return "服务费满减券";
		} else if ("TOTAL_FEE".equals(couponType)) {
			return "金额满减券";
		}
		return "优惠券";
	}

	/**
	 * Amounts are cut to whole numbers by intValue, so a condition of 100.9 and a discount of 10
	 * give 服务费满100减10; both amounts must be non-null for the two known types.
	 */
	public static String formatCouponDiscountRule(String couponType, BigDecimal discountAmount,BigDecimal conditionAmount) {
		if ("SERV_FEE_FIX".equals(couponType)) {
			return "服务费满" + conditionAmount.intValue() + "减" + discountAmount.intValue();
		} else if ("TOTAL_FEE".equals(couponType)) {
			return "满" + conditionAmount.intValue() + "减" + discountAmount.intValue();
		}
		return "";
	}


	/**
	 * Both known types produce the same text here, without the service-fee prefix.
	 */
	public static String formatCouponShortDiscountRule(String couponType, BigDecimal discountAmount,BigDecimal conditionAmount) {
		if ("SERV_FEE_FIX".equals(couponType)) {
			return "满" + conditionAmount.intValue() + "减" + discountAmount.intValue();
		} else if ("TOTAL_FEE".equals(couponType)) {
			return "满" + conditionAmount.intValue() + "减" + discountAmount.intValue();
		}
		return "";
	}



	/**
	 * A null or empty list gives an empty string, and entries whose obtained flag is false or null
	 * are skipped; if no entry yields text, 领券 is returned.
	 */
	public static String formatShortCouponRule4SiteList(List<CouponActivityDto> listIn) {
		if (CollectionUtils.isNullOrEmpty(listIn)) {
			return "";
		}
		for (CouponActivityDto couponActivityDto:listIn) {
			if (Boolean.TRUE.equals(couponActivityDto.getObtained())) {
				String couponInfo = formatCouponShortDiscountRule(couponActivityDto.getCouponType(),couponActivityDto.getAmount(),couponActivityDto.getConditionAmount());
				if (!TextUtils.isEmpty(couponInfo)) {
					return couponInfo;
				}
			}
		}

		return "领券";
	}
}
