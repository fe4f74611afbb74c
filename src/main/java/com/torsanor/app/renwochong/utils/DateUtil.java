package com.torsanor.app.renwochong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串格式转换
 */
public class DateUtil {

    /**
     * "2023-05-17 14:30:00" gives "2023-05-17". Null gives "". Text that is not in
     * yyyy-MM-dd HH:mm:ss form is returned unchanged.
     */
    public static String formatDateToYyyyMMdd(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
