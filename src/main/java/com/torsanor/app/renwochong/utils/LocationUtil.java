package com.torsanor.app.renwochong.utils;

/**
 * 定位工具. MainFragment only holds a field of this type and calls nothing on it.
 */
public class LocationUtil {
}
