/*
 * Each parser trims the text and catches any exception, so both null (NullPointerException on
 * trim) and malformed text return the default.
 */
package com.torsanor.app.renwochong.utils;

import java.math.BigDecimal;

/**
 * 字符串转数字, 空或格式不对时返回默认值
 */
public class NumberUtils {

    public static BigDecimal parseDecimal(String str, BigDecimal defaultValue) {
        try {
            return new BigDecimal(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Double parseDouble(String str, Double defaultValue) {
        try {
            // Double.valueOf also accepts forms such as "1e3" and "NaN".
            return Double.valueOf(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Chosen when the default is a Long or null. A plain long default such as 0 picks the
     * primitive overload below.
     */
    public static Long parseLong(String str, Long defaultValue) {
        try {
            return Long.valueOf(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Primitive form, so that a plain number such as 0 can be given as the default.
     */
    public static long parseLong(String str, long defaultValue) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
