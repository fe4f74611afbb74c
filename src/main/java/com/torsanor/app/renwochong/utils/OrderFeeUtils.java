/*
 * Adds the electricity and service fees through DecimalUtils.add and formats the sum for display.
 */
package com.torsanor.app.renwochong.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 订单费用: 总费用 = 电费 + 服务费
 */
public class OrderFeeUtils {

    /**
     * 缺少的一项按 0 计
     */
    public static BigDecimal getTotalFee(BigDecimal elecFee, BigDecimal servFee) {
        return DecimalUtils.add(elecFee, servFee);
    }

    /**
     * 两位小数, 如 "22.50". 两项都缺少时显示 "--".
     */
    public static String formatTotalFee(BigDecimal elecFee, BigDecimal servFee) {
        if (elecFee == null && servFee == null) {
            return "--";
        }
        // Rounds HALF_UP, so 10.005 plus 12.5 gives 22.505, which shows as "22.51".
        return getTotalFee(elecFee, servFee).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
