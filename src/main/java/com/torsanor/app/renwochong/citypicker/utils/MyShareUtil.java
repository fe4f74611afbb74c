/*
 * Reads strings from the citypicker preferences file, with "" as the default for a missing key.
 */
package com.torsanor.app.renwochong.citypicker.utils;

import android.content.Context;

/**
 * 城市选择用的 SharedPreferences (文件 citypicker)
 */
public class MyShareUtil {

    private static final String FILE_NAME = "citypicker";

    /**
     * 未保存时返回 ""
     */
    public static String getSharedString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
