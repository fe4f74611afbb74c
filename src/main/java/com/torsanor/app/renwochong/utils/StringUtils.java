/*
 * Null-or-empty check for strings; a whitespace-only string counts as non-empty.
 */
package com.torsanor.app.renwochong.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
