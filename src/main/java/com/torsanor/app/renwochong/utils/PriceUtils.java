package com.torsanor.app.renwochong.utils;

import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.PriceItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 充电价格计算与显示. 价格 = 电费 + 服务费 (元/kW·h); 时段为 "HHmm" 字符串, 含开始不含结束.
 */
public class PriceUtils {

    /**
     * 显示形式: 最多4位小数, 至少2位小数. 例如 1.2 显示 "1.20", 1.23456 显示 "1.2346".
     */
    public static String formatPriceDisplayB(BigDecimal price, String defaultValue) {
        if (price == null) {
            return defaultValue;
        }
        BigDecimal value = price.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
        if (value.scale() < 2) {
            value = value.setScale(2, RoundingMode.HALF_UP);
        }
        return value.toPlainString();
    }

    /**
     * Same display as the BigDecimal form. Null or text that is not a number shows "--".
     */
    public static String formatPriceDisplayB(String price) {
        if (price == null) {
            return "--";
        }
        try {
            return formatPriceDisplayB(new BigDecimal(price.trim()), "--");
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    /**
     * 一个时段的电费加服务费, 缺少的一项按 0 计
     */
    public static String formatTotalPriceDisplayB(PriceItem item) {
        return formatPriceDisplayB(DecimalUtils.add(item.getElecPrice(), item.getServPrice()), "--");
    }

    /**
     * The total of the item whose time slot holds the current minute of the day, or null when the
     * template is null, has no items, or no item covers now. When items overlap the last match
     * wins.
     */
    public static BigDecimal getCurrentPrice(ChargePrice chargePrice) {
        if (chargePrice == null || CollectionUtils.isNullOrEmpty(chargePrice.getItemList())) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        BigDecimal current = null;
        for (PriceItem item : chargePrice.getItemList()) {
            Integer start = parseMinutes(item.getStartTime());
            Integer end = parseMinutes(item.getEndTime());
            if (start != null && end != null && nowMinutes >= start && nowMinutes < end) {
                current = DecimalUtils.add(item.getElecPrice(), item.getServPrice());
            }
        }
        return current;
    }

    /**
     * The lowest current price among the list's templates and the site's own template. Templates
     * without a current price are skipped; null when none has one.
     */
    public static BigDecimal getMinPrice(List<ChargePrice> chargePriceList, ChargePrice sitePrice) {
        BigDecimal min = null;
        for (ChargePrice chargePrice : allTemplates(chargePriceList, sitePrice)) {
            BigDecimal price = getCurrentPrice(chargePrice);
            if (price != null && (min == null || price.compareTo(min) < 0)) {
                min = price;
            }
        }
        return min;
    }

    /**
     * 所有时段中的最低价和最高价, 如 "0.80~1.50"; 只有一个价格时显示该价格, 没有价格时显示 "--".
     */
    public static String formatPriceRange(List<ChargePrice> chargePriceList, ChargePrice sitePrice) {
        BigDecimal min = null;
        BigDecimal max = null;
        for (ChargePrice chargePrice : allTemplates(chargePriceList, sitePrice)) {
            if (CollectionUtils.isNullOrEmpty(chargePrice.getItemList())) {
                continue;
            }
            for (PriceItem item : chargePrice.getItemList()) {
                BigDecimal price = DecimalUtils.add(item.getElecPrice(), item.getServPrice());
                if (min == null || price.compareTo(min) < 0) {
                    min = price;
                }
                if (max == null || price.compareTo(max) > 0) {
                    max = price;
                }
            }
        }
        if (min == null) {
            return "--";
        }
        if (min.compareTo(max) == 0) {
            return formatPriceDisplayB(min, "--");
        }
        return formatPriceDisplayB(min, "--") + "~" + formatPriceDisplayB(max, "--");
    }

    private static List<ChargePrice> allTemplates(List<ChargePrice> chargePriceList, ChargePrice sitePrice) {
        List<ChargePrice> all = new ArrayList<>();
        if (chargePriceList != null) {
            for (ChargePrice chargePrice : chargePriceList) {
                if (chargePrice != null) {
                    all.add(chargePrice);
                }
            }
        }
        if (sitePrice != null) {
            all.add(sitePrice);
        }
        return all;
    }

    /**
     * "0830" gives 510. Null or malformed text gives null.
     */
    private static Integer parseMinutes(String hhmm) {
        try {
            return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4));
        } catch (Exception e) {
            return null;
        }
    }
}
