package com.torsanor.app.renwochong.base;

/**
 * 当前位置. MainFragment only holds a field of this type and calls nothing on it.
 */
public class LocationBean {
}
