/*
 * Converts integer amounts in tenths, hundredths, thousandths and ten-thousandths to BigDecimal
 * and back by shifting the decimal point, and offers comparisons, HALF_UP rounding and string
 * formatting on BigDecimal. The divide methods come in pairs: the one-argument form passes a null
 * default to the two-argument form. That form falls back to the default when the input is null,
 * and returns null only when both are null. Comparisons use compareTo, so values that differ only
 * in scale, such as 1.0 and 1.00, compare equal.
 */
package com.torsanor.app.renwochong.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

    /**
     * 2位小数，价格保留2位
     */
    public static final int SCALE_2 = 2;

    /**
     * 类似这种数字 0.00
     */
    public static final BigDecimal ZERO = BigDecimal.valueOf(0, SCALE_2);

    /**
     * 分转元，精确到分
     * @param fen
     * @return
     */
    public static BigDecimal fen2Yuan(long fen){
        // The long is boxed to Long, so this resolves to divide100(Long); 1234 fen gives 12.34 and
        // 100 gives 1.00, since the result keeps scale 2.
        return DecimalUtils.divide100(fen);
    }

    public static BigDecimal divide10(Long inVal) {
        return DecimalUtils.divide10(inVal,null);
    }

    public static BigDecimal divide10(Long inVal, Long defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }

        // When inVal is null the default is used, so past the check above the result is never
        // null.
        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        // Shifting left by one divides by ten exactly with no rounding: 25 becomes 2.5 and 20
        // becomes 2.0.
        return num.movePointLeft(1);
    }

    public static BigDecimal divide10(Integer inVal) {
        return DecimalUtils.divide10(inVal,null);
    }

    public static BigDecimal divide10(Integer inVal, Integer defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }

        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        return num.movePointLeft(1);
    }

    /**
     * 除100
     *
     * @param inVal
     * @return
     */
    public static BigDecimal divide100(Integer inVal) {
        return DecimalUtils.divide100(inVal,null);
    }

    /**
     * 除100
     *
     * @param inVal
     * @param defaultValue
     * @return
     */
    public static BigDecimal divide100(Integer inVal, Integer defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }
        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        // An integer input starts at scale 0, so shifting by two gives scale 2: 5 becomes 0.05 and
        // -150 becomes -1.50.
        return num.movePointLeft(2);
    }

    /**
     * 除100
     *
     * @param inVal
     * @return
     */
    public static BigDecimal divide100(Long inVal) {
        return DecimalUtils.divide100(inVal,null);
    }

    /**
     * 除100
     *
     * @param inVal
     * @param defaultValue
     * @return
     */
    public static BigDecimal divide100(Long inVal, Long defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }

        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        return num.movePointLeft(2);
    }

    public static BigDecimal divide1000(Integer inVal) {
        return DecimalUtils.divide1000(inVal,null);
    }

    public static BigDecimal divide1000(Integer inVal, Integer defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }

        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        return num.movePointLeft(3);
    }

    public static BigDecimal divide1000(Long inVal) {
        return DecimalUtils.divide1000(inVal,null);
    }

    public static BigDecimal divide1000(Long inVal, Long defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }

        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        // 1234 becomes 1.234; for integer input the shift count sets the scale, so the result has
        // three decimals.
        return num.movePointLeft(3);
    }

    public static BigDecimal divide10000(Long inVal) {
        return DecimalUtils.divide10000(inVal,null);
    }


    public static BigDecimal divide10000(Long inVal, Long defaultValue) {
        if (inVal == null && defaultValue == null) {
            return null;
        }

        BigDecimal num = inVal == null ? new BigDecimal(defaultValue):new BigDecimal(inVal);
        // Same as the other divides with a shift of four: 12345 becomes 1.2345.
        return num.movePointLeft(4);
    }

    public static Integer multiply10(BigDecimal inVal) {
        // intValue drops any fraction left after the shift and rounds toward zero, so 1.25 becomes
        // 12.5 and then 12, and -1.25 gives -12.
        return inVal == null ? null : inVal.movePointRight(1).intValue();
    }

    /**
     * 乘100
     *
     * @param inVal
     * @return
     */
    public static BigDecimal multiply100(BigDecimal inVal) {
        // Exact shift with no rounding; the scale drops by two but not below 0, so 1.234 becomes
        // 123.4 and 5 becomes 500.
        return inVal == null ? null : inVal.movePointRight(2);
    }

    /**
     * 乘1000
     *
     * @param inVal
     * @return
     */
    public static BigDecimal multiply1000(BigDecimal inVal) {
        return inVal == null ? null : inVal.movePointRight(3);
    }

    public static BigDecimal multiply10000(BigDecimal inVal) {
        return inVal == null ? null : inVal.movePointRight(4);
    }

    /**
     * 元转分
     *
     * @param inVal
     * @return
     */
    public static Long yuan2fen(BigDecimal inVal) {
        // longValue truncates toward zero after the shift, so 12.345 yuan gives 1234 fen, not
        // 1235.
        return inVal == null ? null : multiply100(inVal).longValue();
    }

    /**
     * 获取有效小数点数量
     * 1.00 --> 2
     * 1.0  --> 1
     * 1    --> 0
     * @param val
     * @return
     */
    public static int getDecimalPlacesNum(BigDecimal val) {
        // toPlainString avoids exponent notation, so 1E+2 becomes "100" and counts 0 places;
        // trailing zeros are counted, so 1.50 gives 2. A null val throws NullPointerException.
        String value = val.toPlainString();
        int indexOf = value.indexOf(".");
        if(indexOf < 0) {
            return 0;
        }
        // Counts the characters after the dot: for "12.345" the dot is at index 2 and the length
        // is 6, so 6 - 2 - 1 = 3.
        return value.length() - indexOf - 1;
    }

    /**
     * 是否为0
     *
     * @param val
     * @return
     */
    public static boolean isZero(BigDecimal val) {
        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero, whereas equals would
        // reject 0.00 against BigDecimal.ZERO; a null val throws.
        return BigDecimal.ZERO.compareTo(val) == 0;
    }

    /**
     * 小于
     *
     * @param left
     * @param right
     * @return
     */
    public static boolean lt(BigDecimal left, BigDecimal right) {
        return left.compareTo(right) < 0;
    }

    /**
     * 小于等于
     *
     * @param left
     * @param right
     * @return
     */
    public static boolean lte(BigDecimal left, BigDecimal right) {
        // BigDecimal.compareTo returns only -1, 0 or 1, so < 1 means less than or equal; neither
        // argument may be null here or in the other comparisons except eq.
        return left.compareTo(right) < 1;
    }

    /**
     * 小于零
     *
     * @param left
     * @return
     */
    public static boolean ltZero(BigDecimal left) {
        return left.compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * 小于等于0
     *
     * @param left
     * @return
     */
    public static boolean lteZero(BigDecimal left) {
        return left.compareTo(BigDecimal.ZERO) < 1;
    }

    /**
     * 大于
     *
     * @param left
     * @param right
     * @return
     */
    public static boolean gt(BigDecimal left, BigDecimal right) {
        return left.compareTo(right) > 0;
    }

    /**
     * >=
     *
     * @param left
     * @param right
     * @return
     */
    public static boolean gte(BigDecimal left, BigDecimal right) {
        // > -1 means greater than or equal, for the same reason as in lte.
        return left.compareTo(right) > -1;
    }


    /**
     * 大于0
     *
     * @param left
     * @return
     */
    public static boolean gtZero(BigDecimal left) {
        return left.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 大于等于0
     *
     * @param left
     * @return
     */
    public static boolean gteZero(BigDecimal left) {
        return left.compareTo(BigDecimal.ZERO) > -1;
    }

    /**
     * 等号，1.00和1在compareTo比较时才是0
     *
     * @param left
     * @param right
     * @return
     */
    public static boolean eq(BigDecimal left, BigDecimal right){
        if(left == null || right == null){
            // Any null operand gives false, even when both are null.
            return Boolean.FALSE;
        }

        return left.compareTo(right) == 0;
    }


    /**
     * 获取较小值
     * @param left
     * @param right
     * @return
     */
    public static BigDecimal min(BigDecimal left, BigDecimal right){
        // When the two values compare equal, left is returned, so min(1.0, 1.00) yields 1.0 with
        // its own scale.
        return gt(left, right) ? right : left;
    }

    /**
     * 加法
     *
     * @param in1
     * @param in2
     * @return
     */
    public static BigDecimal add(BigDecimal in1, BigDecimal in2) {
        // A null operand counts as zero; with both null the result is BigDecimal.ZERO with scale
        // 0, not the two-place ZERO above. The sum takes the larger scale, so 1.5 + 2.25 gives
        // 3.75.
        BigDecimal real1 = in1 == null ? BigDecimal.ZERO : in1;
        BigDecimal real2 = in2 == null ? BigDecimal.ZERO : in2;
        return real1.add(real2);
    }

    /**
     * 保留两位小数 HALF_UP四舍五入
     *
     * @param left
     * @return
     */
    public static BigDecimal roundS2(BigDecimal left) {
        // HALF_UP rounds ties away from zero: 2.345 becomes 2.35 and -2.345 becomes -2.35; shorter
        // values are padded, so 2 becomes 2.00. A null argument throws.
        return left.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 保留3位小数 HALF_UP四舍五入
     *
     * @param left
     * @return
     */
    public static BigDecimal roundS3(BigDecimal left) {
        return left.setScale(3, RoundingMode.HALF_UP);
    }

    /**
     * 保留4位小数 HALF_UP四舍五入
     *
     * @param left
     * @return
     */
    public static BigDecimal roundS4(BigDecimal left) {
        return left.setScale(4, RoundingMode.HALF_UP);
    }

    /**
     * BigDecimal 转string类型小数点
     * @param val
     * @param format
     * @param defVal
     * @return
     */
    public static String toString(BigDecimal val,String format,String defVal){
        if(val == null){
            // A null value returns defVal unchanged, so the caller chooses what to show for a
            // missing amount.
            return defVal;
        }
        DecimalFormat dft = new DecimalFormat(format);
        // The value passes through double before formatting, so digits beyond double precision are
        // lost, and DecimalFormat rounds with HALF_EVEN by default; with pattern "0.00", 1.5 gives
        // "1.50".
        return dft.format(val.doubleValue());
    }
}
