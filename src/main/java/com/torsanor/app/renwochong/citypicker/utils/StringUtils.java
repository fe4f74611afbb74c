/*
 * Drops the last character of the city name when it contains 县, and otherwise of the province
 * name.
 */
package com.torsanor.app.renwochong.citypicker.utils;

public class StringUtils {

    public static String extractLocation(String province, String city) {
        return city.contains("县") ? city.substring(0, city.length() - 1) : province.substring(0, province.length() - 1);
    }
}
