package com.torsanor.app.renwochong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class DateTimeHelper {

    /**
     * 当前时间, 如 "14:05", 用于通知栏显示
     */
    public static String formatCurTime() {
        return formatToString(new Date(), "HH:mm");
    }

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a "yyyy-MM" month such as "2020-01" to the first moment of that month.
     */
    public static Date parseStringToDate(String yearMonth) throws ParseException {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(yearMonth);
    }
}
