/*
 * Reads boolean flags from the app's private "config" preferences file, returning defValue when
 * the key is absent.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;

/**
 * SharedPreferences 读取, 文件名 config
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
