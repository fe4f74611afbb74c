package com.torsanor.app.renwochong.citypicker.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 城市列表的分组字母
 */
public class PinyinUtils {

    /**
     * The upper-case first letter of a city's pinyin, e.g. "shenzhen" gives "S". The three header
     * rows of the list carry "0", "1" and "2" as pinyin and give "定位", "历史" and "热门". Empty
     * or non-letter pinyin gives "#".
     */
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String first = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        switch (first) {
            case "0":
                return "定位";
            case "1":
                return "历史";
            case "2":
                return "热门";
            default:
                return first.matches("[A-Z]") ? first : "#";
        }
    }
}
