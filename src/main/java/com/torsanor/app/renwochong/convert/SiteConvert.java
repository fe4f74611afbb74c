/*
 * Maps a site business-type code to a Chinese display label; only SELF and HLHT get a non-empty
 * label, and any other value, including null or a non-String, yields an empty string.
 */
package com.torsanor.app.renwochong.convert;

public class SiteConvert {

    public static String siteBizType(final Object val) {
        if (val instanceof String) {
            if ("SELF".equals(val)) {
                return "自营";
            } else if ("NON_SELF".equals(val)) {
                return "";
            }else if ("HLHT".equals(val)) {
                return "互联互通";
            } else if ("OFFLINE_SELF".equals(val)){
                return "";
            } else if ("OFFLINE_NON_SELF".equals(val)) {
                return "";
            }
        }
        return "";
    }
}
